// Stand-in for groupie (not on Maven Central): the GroupAdapter for plain GroupieViewHolders.
package com.xwray.groupie;

public class GroupieAdapter extends GroupAdapter<GroupieViewHolder> {
}

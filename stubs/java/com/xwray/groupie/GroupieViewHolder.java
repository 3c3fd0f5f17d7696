// Stand-in for groupie (not on Maven Central): the RecyclerView view holder a GroupAdapter binds
// its Items to.
package com.xwray.groupie;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GroupieViewHolder extends RecyclerView.ViewHolder {

    public GroupieViewHolder(View itemView) {
        super(itemView);
    }
}

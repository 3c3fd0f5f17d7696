// Stand-in for groupie (not on Maven Central): told of a tap on a row of a GroupAdapter.
package com.xwray.groupie;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(Item<?> item, View view);
}

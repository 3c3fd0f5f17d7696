// Stand-in for futuremind recyclerviewfastscroll (not on Maven Central): an adapter that names the
// section of a position, shown in FastScroller's bubble while dragging.
package com.futuremind.recyclerviewfastscroll;

public interface SectionTitleProvider {
    String getSectionTitle(int position);
}

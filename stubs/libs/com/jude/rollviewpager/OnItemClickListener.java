// Stand-in for RollPagerView (com.jude.rollviewpager): only the members this app calls.
package com.jude.rollviewpager;

public interface OnItemClickListener {
    void onItemClick(int position);
}

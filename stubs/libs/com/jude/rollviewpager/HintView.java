// Stand-in for RollPagerView (com.jude.rollviewpager): only the members this app calls.
package com.jude.rollviewpager;

/** The page indicator shown over a RollPagerView (a View implementing this). */
public interface HintView {
}

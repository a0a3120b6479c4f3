// Stand-in for SmartRefreshLayout 1.0.x (com.scwang.smartrefresh.layout): only the members this app calls.
package com.scwang.smartrefresh.layout.constant;

/**
 * How a header or footer moves while the content is pulled: Translate moves it with the content,
 * FixedBehind leaves it in place behind the content.
 */
public enum SpinnerStyle {
    Translate, FixedBehind
}

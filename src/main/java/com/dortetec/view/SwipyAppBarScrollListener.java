package com.dortetec.view;

import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Lets the refresh layout take a pull only while the app bar is fully open and the list is at its
 * top, so that a pull inside the list scrolls the list instead.
 */
public class SwipyAppBarScrollListener extends RecyclerView.OnScrollListener {

    private final SmartRefreshLayout refreshLayout;
    private final RecyclerView recyclerView;
    private boolean appBarOpen = true;

    public SwipyAppBarScrollListener(AppBarLayout appBarLayout, SmartRefreshLayout refreshLayout,
                                     RecyclerView recyclerView) {
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBar, int verticalOffset) {
                appBarOpen = verticalOffset == 0;
                update();
            }
        });
    }

    @Override
    public void onScrolled(RecyclerView view, int dx, int dy) {
        update();
    }

    private void update() {
        refreshLayout.setEnabled(appBarOpen && !recyclerView.canScrollVertically(-1));
    }
}

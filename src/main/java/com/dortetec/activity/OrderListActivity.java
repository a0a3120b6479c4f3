/*
 * Hosts two order lists, fan orders and share orders, as two fragments in a ViewPager under a
 * fixed TabLayout. onCreate reads the starting page from the "tabflag" extra, with 0 as the
 * default, builds the pager and turns to that page. Each time page 1 is selected, the share
 * fragment's refresh() is called. The back button finishes the activity, and the other header
 * button opens DIngDanFindActivity.
 */
package com.dortetec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortetec.R;
import com.dortetec.fragment.FansOrderFragment;
import com.dortetec.fragment.ShareOrderFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 订单列表界面
 */

public class OrderListActivity extends BaseActivity {
    @BindView(R.id.order_list_tabLayout)
    TabLayout orderListTabLayout;
    @BindView(R.id.order_list_pager)
    ViewPager orderListPager;
    @BindView(R.id.order_list_back)
    ImageView orderListBack;
    @BindView(R.id.order_list_handfind)
    TextView orderListHandfind;
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> titleList = new ArrayList<>();
    private OrderPagerAdapter pagerAdapter;
    private FansOrderFragment fansFragment;
    private ShareOrderFragment shareFragment;
    /**
     * Index of the page shown first: 0 for fan orders, 1 for share orders.
     */
    private int tabFlag;
    /**
     * Set to 1 in onCreate and never changed, so getCurrentTab() always returns 1.
     */
    private int currentTab;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list_layout);
        ButterKnife.bind(this);
        tabFlag = getIntent().getIntExtra("tabflag", 0);
        currentTab = 1;
        initViewPager();
        // Must come after initViewPager, because the pager needs its adapter before it can move to
        // a page.
        orderListPager.setCurrentItem(tabFlag);
        pagerAdapter.notifyDataSetChanged();
    }


    /**
     * ViewPager加载数据适配器
     */
    class OrderPagerAdapter extends FragmentPagerAdapter {
        /**
         * These are the activity's own lists, so the pages and titles are in the order
         * initViewPager adds them.
         */
        private List<Fragment> fragments;
        private List<String> titles;

        public OrderPagerAdapter(FragmentManager fm, List<Fragment> fragments, List<String> titles) {
            super(fm);
            this.fragments = fragments;
            this.titles = titles;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the instance stored in the list rather than a new fragment, so callers get
            // the same fragment each time.
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // The modulo keeps the index inside titles; with two titles, positions 0 and 1 map to
            // themselves.
            return titles.get(position % titles.size());
        }
    }

    private void initViewPager() {
        fansFragment = FansOrderFragment.newInstance();
        shareFragment = ShareOrderFragment.newInstance();
        // The share fragment is given type 1 before it is added to the pager.
        shareFragment.setType(1);
        fragmentList.add(fansFragment);
        fragmentList.add(shareFragment);
        titleList.add("粉丝订单");
        titleList.add("分享订单");
        orderListTabLayout.setTabMode(TabLayout.MODE_FIXED);
        orderListTabLayout.addTab(orderListTabLayout.newTab().setText("粉丝订单"));
        orderListTabLayout.addTab(orderListTabLayout.newTab().setText("分享订单"));
        pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager(), fragmentList, titleList);
        orderListPager.setAdapter(pagerAdapter);
        // setupWithViewPager rebuilds the tabs from the adapter's page titles and keeps tab and
        // page selection in step.
        orderListTabLayout.setupWithViewPager(orderListPager);
        orderListPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (position == 1) {
                    // getItem returns the fragment stored at index 1, which is shareFragment, so
                    // the cast holds while the list keeps that order.
                    ShareOrderFragment orderFragment = (ShareOrderFragment) pagerAdapter.getItem(position);
                    orderFragment.refresh();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    public int getCurrentTab() {
        return currentTab;
    }

    @Override
    @OnClick({R.id.order_list_back, R.id.order_list_handfind})
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.order_list_back:
                finish();
                break;
            //手动找齐订单
            case R.id.order_list_handfind:
                startActivity(new Intent(this, DIngDanFindActivity.class));
                break;
        }
    }
}

/*
 * Shows a four-page swipe guide on first launch and otherwise forwards straight to QiDongActivity.
 * onCreate reads the "isfirst" preference, and only the value "0" (the default when unset)
 * inflates the layout, binds views and builds the pager from four inflated pages. The page
 * listener shows welcomeText only on the last page. Tapping it is what writes "1" to the
 * preference and opens MainActivity, so the guide comes back on every launch until a user reaches
 * the end and taps it.
 */
package com.dortetec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortetec.MainActivity;
import com.dortetec.R;
import com.dortetec.utils.PrefUtils;

import java.util.ArrayList;

public class WelcomeActivity extends BaseActivity {

    @BindView(R.id.welcome_vp)
    ViewPager welcomeVp;
    @BindView(R.id.welcome_text)
    TextView welcomeText;

    /**
     * Filled by setupPages; the adapter reads pages from this list by position.
     */
    private ArrayList<View> pageViews;
    private WelcomePagerAdapter pagerAdapter;
    private WelcomePageListener pageListener;
    PrefUtils prefs = new PrefUtils();
    private String isFirst;

    /**
     * Creating the list here means setupPages only appends to it, so calling setupPages twice
     * would give eight pages.
     */
    public WelcomeActivity() {
        pageViews = new ArrayList<View>();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //隐藏状态栏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        //从配置文件中读取应用的状态
        isFirst = prefs.getString(WelcomeActivity.this, "isfirst", "0");
        if (isFirst.equals("0")) { //“0”为没有进入过APP   “1”为进入过APP
            setContentView(R.layout.welcome_layout);
            ButterKnife.bind(this);
            setupPages();
        } else {
            // Any value other than "0" skips ButterKnife binding entirely, so the bound fields
            // stay null on this path and the activity finishes right after starting
            // QiDongActivity.
            Intent i = new Intent();
            i.setClass(WelcomeActivity.this, QiDongActivity.class);
            startActivity(i);
            finish();
        }
    }

    /**
     * Inflates each page with a null parent, leaving it detached so the adapter can add it to the
     * ViewPager container itself.
     */
    private void setupPages() {
        //初始化
        View pageView1 = getLayoutInflater().inflate(R.layout.welcome_one, null);
        View pageView2 = getLayoutInflater().inflate(R.layout.welcome_two, null);
        View pageView3 = getLayoutInflater().inflate(R.layout.welcome_three, null);
        View pageView4 = getLayoutInflater().inflate(R.layout.welcome_four, null);
        pageViews.add(pageView1);
        pageViews.add(pageView2);
        pageViews.add(pageView3);
        pageViews.add(pageView4);
        pagerAdapter = new WelcomePagerAdapter(pageViews);
        //让viewpager添加界面适配器
        welcomeVp.setAdapter(pagerAdapter);
        welcomeVp.setCurrentItem(0);
        pageListener = new WelcomePageListener();
        //viewpager添加监听器
        welcomeVp.addOnPageChangeListener(pageListener);
    }

    class WelcomePageListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            // Index 3 is the last of the four pages, so the entry text shows only there; swiping
            // back from it hides the text again.
            switch (i) {
                case 0://第一页
                    welcomeText.setVisibility(View.GONE);
                    break;
                case 1:
                    welcomeText.setVisibility(View.GONE);
                    break;
                case 2:
                    welcomeText.setVisibility(View.GONE);
                    break;
                case 3:
                    welcomeText.setVisibility(View.VISIBLE);
                    break;
            }

        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    }

    //定义适配器
    class WelcomePagerAdapter extends PagerAdapter {
        ArrayList<View> views = new ArrayList<View>();

        public WelcomePagerAdapter(ArrayList views) {
            this.views.addAll(views);
        }

        @Override
        public int getCount() {
            return pageViews.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(pageViews.get(position));
            return pageViews.get(position);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages stay in pageViews after removal, so a later instantiateItem re-adds the same
            // view instance rather than inflating a new one.
            container.removeView(pageViews.get(position));
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }
    }

    @OnClick(R.id.welcome_text)
    public void onClick() {
        // Writing "1" before leaving makes later launches skip the guide in onCreate.
        prefs.putString(WelcomeActivity.this, "isfirst", "1");
        Intent i = new Intent();
        i.setClass(WelcomeActivity.this, MainActivity.class);
        startActivity(i);
        WelcomeActivity.this.finish();
    }
}

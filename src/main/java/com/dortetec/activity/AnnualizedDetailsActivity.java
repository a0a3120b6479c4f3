/*
 * Shows a credit-score chart built from five fixed sub-scores out of 20 and a fixed total of
 * 13.55, and colours the screen by the band the total falls in. Tapping a chart segment fills
 * imageResIds with the same five images rotated by the tapped index, dims the window and opens a
 * centred popup whose looping pager reads that array through DetailsImageAdapter. Dismissing the
 * popup restores the window's full opacity through DismissRestoreListener. imageResIds is the
 * shared state: the score listener writes it before building the adapter, and the adapter reads it
 * for every page and for its count.
 */
package com.dortetec.activity;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortetec.R;
import com.dortetec.utils.StatusBarUtils;
import com.dortetec.view.CreditScoreView;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;

public class AnnualizedDetailsActivity extends BaseActivity {

    @BindView(R.id.details_btimg_back) ImageView detailsBtimgBack;
    @BindView(R.id.details_cread_view) CreditScoreView detailsCreadView;
    @BindView(R.id.details_rl) RelativeLayout detailsRl;
    @BindView(R.id.details_img_dengjitu) ImageView detailsImgDengjitu;
    @BindView(R.id.details_rl_title) RelativeLayout detailsRlTitle;
    /**
     * Points at the pager in the most recently opened popup; each tap replaces it.
     */
    private RollPagerView rollPager;
    /**
     * Starts empty and is replaced on a tap of index 0 to 4; any other index keeps the array from
     * the previous tap.
     */
    private int[] imageResIds = {};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_annualized_details);
        ButterKnife.bind(this);
        setupCreditView();

    }

    private void setupCreditView() {
        // Five sub-scores, each within the maximum of 20 set below.
        float[] scores = {18.25f, 16.33f, 13.21f, 19.11f, 15.33f};
        float max = 20f;
        detailsCreadView.setMax(max);//最大分数
        detailsCreadView.setDatas(scores);//各个得分;
        // The total is passed as text, here "13.55".
        detailsCreadView.setScore("" + 13.55f);//总得分;
        //根据分数，切换不同的等级图
        if (13.55f <= 4 & 13.55f >= 1) {//较低
            detailsImgDengjitu.setImageResource(R.mipmap.syqb_lijnhsyl_dengji_jiaodi);
            detailsCreadView.setBackgroundColor(getResources().getColor(R.color.color_xinyong_jiaodi));
            detailsRlTitle.setBackgroundColor(getResources().getColor(R.color.color_xinyong_jiaodi));
            // The status bar takes the same colour as the chart and title bar, so the top of the
            // screen reads as one block.
            StatusBarUtils.setStatusBarColor(this,getResources().getColor(R.color.color_xinyong_jiaodi));
        } else if (13.55f <= 8 & 13.55f > 4) {//中等
            detailsImgDengjitu.setImageResource(R.mipmap.syqb_lijnhsyl_dengji_zhongdeng);
            detailsCreadView.setBackgroundColor(getResources().getColor(R.color.color_xinyong_zhongdeng));
            detailsRlTitle.setBackgroundColor(getResources().getColor(R.color.color_xinyong_zhongdeng));
            StatusBarUtils.setStatusBarColor(this, getResources().getColor(R.color.color_xinyong_zhongdeng));
        } else if (13.55f <= 12 & 13.55f > 8) {//良好
            detailsImgDengjitu.setImageResource(R.mipmap.syqb_lijnhsyl_dengji_lianghao);
            detailsCreadView.setBackgroundColor(getResources().getColor(R.color.color_xinyong_lianghao));
            detailsRlTitle.setBackgroundColor(getResources().getColor(R.color.color_xinyong_lianghao));
            StatusBarUtils.setStatusBarColor(this,getResources().getColor(R.color.color_xinyong_lianghao));
        } else if (13.55f <= 16 & 13.55f > 12) {//优秀
            detailsImgDengjitu.setImageResource(R.mipmap.syqb_lijnhsyl_dengji_youxiu);
            detailsCreadView.setBackgroundColor(getResources().getColor(R.color.color_xinyong_youxiu));
            detailsRlTitle.setBackgroundColor(getResources().getColor(R.color.color_xinyong_youxiu));
            StatusBarUtils.setStatusBarColor(this,getResources().getColor(R.color.color_xinyong_youxiu));
        } else if (13.55f <= max & 13.55f > 16) {//极好
            detailsImgDengjitu.setImageResource(R.mipmap.syqb_lijnhsyl_dengji_jihao);
            detailsCreadView.setBackgroundColor(getResources().getColor(R.color.color_xinyong_jihao));
            detailsRlTitle.setBackgroundColor(getResources().getColor(R.color.color_xinyong_jihao));
            StatusBarUtils.setStatusBarColor(this,getResources().getColor(R.color.color_xinyong_jihao));
        }


        // The listener receives the index of the chosen segment and builds a new popup on every
        // call.
        detailsCreadView.setOnClickListener(new CreditScoreView.ScoreChangeListener() {
            @Override
            public void onScoreSelected(int index) {

                // Each index gives a rotation of one cycle of five images, so only the starting
                // image and the ones after it shift: index 0 starts with xiaofeinengli, index 1
                // with fenxianglv, index 2 with shiyonglv, index 3 with gouwuxingwei, index 4 with
                // haoyouyaaoqing.
                if (index == 0){
                    imageResIds = new int[]{R.mipmap.syqb_lijnhsyl_pic_xiaofeinengli, R.mipmap.syqb_lijnhsyl_pic_haoyouyaaoqing,
                            R.mipmap.syqb_lijnhsyl_pic_gouwuxingwei, R.mipmap.syqb_lijnhsyl_pic_fenxianglv,
                            R.mipmap.syqb_lijnhsyl_pic_shiyonglv};
                }

                if (index == 1){
                    imageResIds = new int[]{R.mipmap.syqb_lijnhsyl_pic_fenxianglv, R.mipmap.syqb_lijnhsyl_pic_shiyonglv,
                            R.mipmap.syqb_lijnhsyl_pic_xiaofeinengli,R.mipmap.syqb_lijnhsyl_pic_haoyouyaaoqing,
                            R.mipmap.syqb_lijnhsyl_pic_gouwuxingwei};
                }
                if (index == 2){
                    imageResIds = new int[]{R.mipmap.syqb_lijnhsyl_pic_shiyonglv, R.mipmap.syqb_lijnhsyl_pic_xiaofeinengli,
                            R.mipmap.syqb_lijnhsyl_pic_haoyouyaaoqing,R.mipmap.syqb_lijnhsyl_pic_gouwuxingwei,
                            R.mipmap.syqb_lijnhsyl_pic_fenxianglv};
                }
                if (index == 3){
                    imageResIds = new int[]{R.mipmap.syqb_lijnhsyl_pic_gouwuxingwei, R.mipmap.syqb_lijnhsyl_pic_fenxianglv,
                            R.mipmap.syqb_lijnhsyl_pic_shiyonglv,R.mipmap.syqb_lijnhsyl_pic_xiaofeinengli,
                            R.mipmap.syqb_lijnhsyl_pic_haoyouyaaoqing};
                }
                if (index == 4){
                    imageResIds = new int[]{R.mipmap.syqb_lijnhsyl_pic_haoyouyaaoqing, R.mipmap.syqb_lijnhsyl_pic_gouwuxingwei,
                            R.mipmap.syqb_lijnhsyl_pic_fenxianglv,R.mipmap.syqb_lijnhsyl_pic_shiyonglv,
                            R.mipmap.syqb_lijnhsyl_pic_xiaofeinengli};
                }
                //虚化背景
                dimBackground();
                View contentView = getLayoutInflater().inflate(R.layout.details_rollpagerview, null);
                // Wraps the inflated layout; the last argument makes the popup focusable from
                // creation.
                PopupWindow popupWin = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT, true);
                popupWin.setFocusable(true);
                // Together with focus, this lets a touch outside the popup dismiss it.
                popupWin.setOutsideTouchable(true);
                // 这个是为了点击“返回Back”也能使其消失，并且并不会影响你的背景
                popupWin.setBackgroundDrawable(new ColorDrawable(0x00FFFFFF));
                // Without this listener the window would stay at half opacity after the popup
                // closes.
                popupWin.setOnDismissListener(new DismissRestoreListener());
                // 设置好参数之后再show
                popupWin.showAtLocation(detailsRl, Gravity.CENTER, 0, 0);
                // The pager is looked up in the popup's own view, not in the activity layout, so
                // it must be read after inflation.
                rollPager = (RollPagerView) contentView.findViewById(R.id.details_roll_pager);
                //不显示指示器
                rollPager.setHintView(null);
                // A fresh adapter per popup reads the imageResIds just set for this tap.
                rollPager.setAdapter(new DetailsImageAdapter(rollPager));
            }
        });

    }

    @OnClick(R.id.details_btimg_back)
    public void onViewClicked() {
        finish();

    }

    //虚化背景
    private void dimBackground() {
        // Lowering alpha on the window's attributes fades the whole activity window behind the
        // popup; 0.5 halves its opacity.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.alpha = 0.5f;//设置透明度
        getWindow().setAttributes(params);
    }

    /**
     * Serves the popup pager from imageResIds: getRealCount reports the array's length and getView
     * uses the position as an index into it.
     */
    class DetailsImageAdapter extends LoopPagerAdapter {
        public DetailsImageAdapter(RollPagerView viewPager) {
            super(viewPager);
        }
        @Override
        public View getView(ViewGroup container, final int position) {
            // A new ImageView is built for each call, sized to its image.
            ImageView view = new ImageView(AnnualizedDetailsActivity.this);
            view.setImageResource(imageResIds[position]);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return view;
        }

        @Override
        public int getRealCount() {
            return imageResIds.length;
        }

    }

    class DismissRestoreListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            // Restores the alpha set by dimBackground, returning the window to full opacity.
            WindowManager.LayoutParams params = getWindow()
                    .getAttributes();
            params.alpha = 1.0f;
            getWindow().setAttributes(params);

        }

    }
}

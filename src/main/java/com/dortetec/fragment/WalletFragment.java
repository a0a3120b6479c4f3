/*
 * Shows a wallet screen and routes taps on eight areas to detail activities; its gauge is filled
 * with a fixed value and the current time when the view is created. ButterKnife.bind in
 * onCreateView uses WalletFragment_ViewBinding to fill the @BindView fields and register
 * onViewClicked for the listed ids. onDestroyView releases them through the returned Unbinder. Two
 * destinations, available balance and accumulated earnings, first require a signed-in user via
 * signInFirst.
 */
package com.dortetec.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dortetec.R;
import com.dortetec.activity.AnnualizedDetailsActivity;
import com.dortetec.activity.AnnualizedShowActivity;
import com.dortetec.activity.ConsumeTotalActivity;
import com.dortetec.activity.DepositAmountActivity;
import com.dortetec.activity.KeYongYEActivity;
import com.dortetec.activity.LoginActivity;
import com.dortetec.activity.RebateHelpActivity;
import com.dortetec.activity.ShouZhiActivity;
import com.dortetec.activity.TodayEarningsActivity;
import com.dortetec.utils.ApiUrls;
import com.dortetec.utils.LoginUtils;
import com.dortetec.view.CircleBar;

import java.text.SimpleDateFormat;
import java.util.Date;

public class WalletFragment extends Fragment {

    /**
     * Set in onCreateView and used in onDestroyView; it is the WalletFragment_ViewBinding
     * instance, whose unbind throws if called a second time.
     */
    Unbinder unbinder;
    /**
     * These fields are filled by WalletFragment_ViewBinding and set back to null on unbind, so
     * they are usable only between onCreateView and onDestroyView.
     */
    @BindView(R.id.wallet_bttext_snhsyl)
    TextView walletBttextSnhsyl;
    @BindView(R.id.wallet_bttext_ljnhsyl)
    TextView walletBttextLjnhsyl;
    @BindView(R.id.wallet_text_jrsy)
    TextView walletTextJrsy;
    @BindView(R.id.wallet_btrl_jrsy)
    RelativeLayout walletBtrlJrsy;
    @BindView(R.id.wallet_img_xiaofei)
    ImageView walletImgXiaofei;
    @BindView(R.id.wallet_text_xfprice)
    TextView walletTextXfprice;
    @BindView(R.id.wallet_btrl_xfzck)
    RelativeLayout walletBtrlXfzck;
    @BindView(R.id.wallet_img_yue)
    ImageView walletImgYue;
    @BindView(R.id.wallet_text_yeprice)
    TextView walletTextYeprice;
    @BindView(R.id.wallet_btrl_kyye)
    RelativeLayout walletBtrlKyye;
    @BindView(R.id.wallet_img_shouyi)
    ImageView walletImgShouyi;
    @BindView(R.id.wallet_text_syprice)
    TextView walletTextSyprice;
    @BindView(R.id.wallet_btrl_ljsy)
    RelativeLayout walletBtrlLjsy;
    @BindView(R.id.wallet_img_cunkuan)
    ImageView walletImgCunkuan;
    @BindView(R.id.wallet_text_ckprice)
    TextView walletTextCkprice;
    @BindView(R.id.wallet_btrl_ckbs)
    RelativeLayout walletBtrlCkbs;
    @BindView(R.id.wallet_btimg_help)
    ImageView walletBtimgHelp;
    @BindView(R.id.pointcirc_bar)
    CircleBar pointcircBar;
    /**
     * 定义一个布局
     **/
    private View rootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the layout's root layout_ attributes are not applied;
        // the fragment framework attaches the returned view itself.
        rootView = inflater.inflate(R.layout.wallet_layout, null);
        // Binding must happen before refreshPointBar, which reads pointcircBar.
        unbinder = ButterKnife.bind(this, rootView);
        refreshPointBar();
        return rootView;
    }

    private void refreshPointBar() {
        // The timestamp is taken once per view creation in month-day hour:minute form on a 24-hour
        // clock, using the device's default locale and time zone.
        String updateTime = new SimpleDateFormat("MM-dd HH:mm").format(new Date());
        // The displayed text and the sweep below both use 8.5 and must be changed together, or the
        // label and the arc will disagree.
        pointcircBar.setText("8.5");
        // Sweep is the fraction of a 240-degree arc given by 8.5 out of a maximum of 20: 240 × 8.5
        // / 20 = 102 degrees.
        pointcircBar.setSweepAngle(240 * (8.5f / 20));
        pointcircBar.startAnimation();
        pointcircBar.setTimeText("更新时间：" + updateTime);
    }

    @Override
    public void onDestroyView() {//生命周期
        super.onDestroyView();
        // Releasing the bindings here clears the view fields and click listeners so the fragment
        // does not keep the destroyed layout alive; the next onCreateView sets unbinder again.
        unbinder.unbind();
    }

    @OnClick({R.id.wallet_bttext_snhsyl, R.id.wallet_bttext_ljnhsyl, R.id.wallet_btrl_jrsy, R.id.wallet_btrl_xfzck, R.id.wallet_btrl_kyye, R.id.wallet_btrl_ljsy, R.id.wallet_btrl_ckbs, R.id.wallet_btimg_help})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wallet_btimg_help:
                startActivity(new Intent(getContext(), RebateHelpActivity.class));
                break;
            case R.id.wallet_bttext_snhsyl:
                startActivity(new Intent(getContext(), AnnualizedShowActivity.class));//转到年化收益率页面
                break;
            case R.id.wallet_bttext_ljnhsyl:
                startActivity(new Intent(getContext(), AnnualizedDetailsActivity.class));//转到累计年化收益率页面
                break;
            case R.id.wallet_btrl_jrsy:
                startActivity(new Intent(getContext(), TodayEarningsActivity.class));//转到今日收益页面
                break;
            case R.id.wallet_btrl_xfzck:
                startActivity(new Intent(getContext(), ConsumeTotalActivity.class));//转到消费总存款页面
                break;
            case R.id.wallet_btrl_kyye:
                // signInFirst returns true after sending the user to sign in, and break then skips
                // the protected screen; only this case and the accumulated-earnings case are
                // gated.
                if (signInFirst()) break;
                startActivity(new Intent(getContext(), KeYongYEActivity.class));//转到可用余额页面
                break;
            case R.id.wallet_btrl_ljsy:
                if (signInFirst()) break;
                // The extra under ApiUrls.TYPE passes "shouru" to ShouZhiActivity; it is the only
                // destination here that receives an extra.
                startActivity(new Intent(getContext(), ShouZhiActivity.class).putExtra(ApiUrls.TYPE, "shouru"));//转到累计收益页面
                break;
            case R.id.wallet_btrl_ckbs:
                startActivity(new Intent(getContext(), DepositAmountActivity.class));//转到存款笔数页面
                break;
        }
    }

    /** A signed-out user is asked to sign in first, as the home goods rows do; true when so. */
    private boolean signInFirst() {
        // When the user is signed in, it returns false with no side effects, so the caller falls
        // through to its startActivity.
        if (!LoginUtils.isNotLoggedIn(getContext())) return false;
        Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
        startActivity(new Intent(getContext(), LoginActivity.class));
        return true;
    }

}

/*
 * Builds an account tab that shows either a logged-out panel or a pull-to-refresh account panel,
 * depending on login state. The user's nickname, balance and avatar, and a rebate name kept in
 * static fields, are fetched with JSON POSTs through OkHttpUtils; each reply is re-decoded as
 * UTF-8 and parsed with Gson. EventBus messages switch the panels or trigger a reload, and one
 * click handler sends each button to an activity, a toast, an EventBus post or the JD cart page.
 * Views are bound only between onCreateView and onDestroyView, so callbacks that touch views check
 * getView first.
 */
package com.dortetec.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.dortetec.R;
import com.dortetec.activity.AnQuanActivity;
import com.dortetec.activity.DingDanActivity;
import com.dortetec.activity.KeYongYEActivity;
import com.dortetec.activity.LiuLanZuJiActivity;
import com.dortetec.activity.LoginActivity;
import com.dortetec.activity.MsgActivity;
import com.dortetec.activity.RebateHelpActivity;
import com.dortetec.activity.SettingActivity;
import com.dortetec.activity.ShopWebViewActivity;
import com.dortetec.activity.UserInfoActivity;
import com.dortetec.activity.ZHJTActivity;
import com.dortetec.activity.ZhuanPanActivity;
import com.dortetec.bean.DLBean;
import com.dortetec.bean.EventBean;
import com.dortetec.bean.UserInfoBean;
import com.dortetec.utils.ApiUrls;
import com.dortetec.utils.DelayUtils;
import com.dortetec.utils.LoginUtils;
import com.dortetec.utils.PrefUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.exception.KeplerBufferOverflowException;
import com.liji.circleimageview.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.Subscribe;

public class MyFragment extends Fragment {

    private View rootView;

    /**
     * Replaced by each user info reply, including replies whose result code is not 200.
     */
    private UserInfoBean userInfo;
    /**
     * Filled by the rebate reply; its rebate name is copied into the static fields below.
     */
    private DLBean rebateInfo;//反利信息

    @BindView(R.id.wd_smart_class)
    ClassicsHeader wdSmartClass;
    @BindView(R.id.wd_smart_refresh)
    SmartRefreshLayout wdSmartRefresh;
    @BindView(R.id.wd_text_lv)
    TextView edTextLv;
    @BindView(R.id.wd_view_line)
    TextView wdViewLine;
    @BindView(R.id.wdno_btimg_setting)
    ImageView wdnoBtimgSetting;
    @BindView(R.id.wdno_bt_login)
    Button wdnoBtLogin;
    @BindView(R.id.wdno_ll)
    LinearLayout wdnoLl;
    @BindView(R.id.wd_rl_fu)
    RelativeLayout wdRlFu;
    @BindView(R.id.wd_bt_anquancenter)
    Button wdBtAnquancenter;
    @BindView(R.id.wd_bt_daifk)
    Button wdBtDaifk;
    @BindView(R.id.wd_bt_fenxiangzq)
    Button wdBtFenxiangzq;
    @BindView(R.id.wd_bt_footprint)
    Button wdBtFootprint;
    @BindView(R.id.wd_bt_helpcenter)
    Button wdBtHelpcenter;
    @BindView(R.id.wd_bt_jdgouwuche)
    Button wdBtJdgouwuche;
    @BindView(R.id.wd_bt_luckpan)
    Button wdBtLuckpan;
    @BindView(R.id.wd_bt_qiandao)
    Button wdBtQiandao;
    @BindView(R.id.wd_bt_quanbu)
    Button wdBtQuanbu;
    @BindView(R.id.wd_bt_redpackage)
    Button wdBtRedpackage;
    @BindView(R.id.wd_bt_success)
    Button wdBtSuccess;
    @BindView(R.id.wd_bt_superquan)
    Button wdBtSuperquan;
    @BindView(R.id.wd_bt_tbgouwuche)
    Button wdBtTbgouwuche;
    @BindView(R.id.wd_bt_vip)
    Button wdBtVip;
    @BindView(R.id.wd_bt_wuxiao)
    Button wdBtWuxiao;
    @BindView(R.id.wd_bt_yaoqingjl)
    Button wdBtYaoqingjl;
    @BindView(R.id.wd_bt_yifk)
    Button wdBtYifk;
    @BindView(R.id.wd_btimg_touxiang)
    CircleImageView wdBtimgTouxiang;//头像
    @BindView(R.id.wd_text_name)
    TextView wdTextName;//昵称
    @BindView(R.id.wd_text_available)
    TextView wdTextAvailable;//可用
    @BindView(R.id.wd_text_availableprice)
    TextView wdTextAvailableprice;//余额
    @BindView(R.id.wd_btimg_msg)
    ImageView wdBtimgMsg;
    @BindView(R.id.wd_btimg_setting)
    ImageView wdBtimgSetting;
    @BindView(R.id.wd_rl_info)
    RelativeLayout wdRlInfo;
    @BindView(R.id.wd_bttext_nowyong)
    TextView wdBttextNowyong;
    @BindView(R.id.wd_btrl_keyongye)
    RelativeLayout wdBtrlKeyongye;
    @BindView(R.id.wd_text_dingdan)
    TextView wdBttextQuanbudd;


    /**
     * Returned by ButterKnife.bind; it is what clears the bound fields in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * Static, so it is shared by every instance of this fragment and stays null until a rebate
     * reply with result code 200 arrives.
     */
    public static String rebateName;//返利名称 自定义
    /** The unit order rows show after the rebate amount: the same rebate name. */
    public static String INTEGRAL_UNIT;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.my_layout, null);
        // Binding must happen before any @BindView field is touched below. The fields become null
        // again in onDestroyView, which also unregisters, so a new view registers again.
        unbinder = ButterKnife.bind(this, rootView);
        org.greenrobot.eventbus.EventBus.getDefault().register(this);

        // The panel is chosen once here; only a logged-in user triggers a user info request, while
        // the rebate name is requested in both cases.
        if (LoginUtils.isLoggedOut(getContext())) {//没有登录
            wdnoLl.setVisibility(View.VISIBLE);
            wdSmartRefresh.setVisibility(View.GONE);
        } else {
            loadUserInfo();
            wdnoLl.setVisibility(View.GONE);
            wdSmartRefresh.setVisibility(View.VISIBLE);
        }
        initRefresh();
        loadRebate();
        return rootView;
    }


    /**
     * EventBus 接受事件
     * 登录了，需要刷新本页信息
     */
    @Subscribe(threadMode = org.greenrobot.eventbus.ThreadMode.MAIN)
    public void regist(EventBean bean){
        // Dispatches on the message text. "denglu" shows the account panel and fetches info,
        // "tuichu" shows the logged-out panel without clearing the name or balance already shown,
        // and "syshuaxin" and "kyyeshuaxin" only refetch. Any other message is ignored. The MAIN
        // thread mode lets the views be changed directly.
        if (bean.getMsg().equals("denglu")){//已经登录
            wdnoLl.setVisibility(View.GONE);
            wdSmartRefresh.setVisibility(View.VISIBLE);
            loadUserInfo();
        } else if (bean.getMsg().equals("tuichu")){//已经退出
            wdnoLl.setVisibility(View.VISIBLE);
            wdSmartRefresh.setVisibility(View.GONE);
        }else if (bean.getMsg().equals("syshuaxin")){
            loadUserInfo();
        } else if (bean.getMsg().equals("kyyeshuaxin")){
            loadUserInfo();
        }
    }

    /**
     * 刷新头
     */
    private void initRefresh() {
        // A pull-down on the account panel reloads the user info; the rebate name is not reloaded
        // here.
        wdSmartRefresh.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // The reload runs 1000 ms later, the figure given to finishRefresh. Change both
                // together.
                wdSmartRefresh.finishRefresh(1000);
                DelayUtils.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The tab's view may be gone by now.
                        if (getView() != null) {
                            loadUserInfo();
                        }
                    }
                }, 1000);
            }

        });
        // Load-more is turned off, so only a pull from the top starts a refresh.
        wdSmartRefresh.setEnableLoadmore(false);
    }

    /**
     * 查询个人信息
     */
    private void loadUserInfo() {
        // Builds the body {"user_id": ...} from the saved user id, falling back to the empty
        // default when none is saved.
        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("user_id", PrefUtils.getString(getActivity(), ApiUrls.userId, ""));
        String string = new Gson().toJson(jsonParams);
        // postString sends the JSON text as the raw body with the UTF-8 JSON media type, not as
        // form fields.
        OkHttpUtils.postString().url(ApiUrls.userInfoUrl)
                .content(string)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure only a toast is shown, and the name, balance and avatar keep
                        // their previous values; after the view is gone, nothing is shown.
                        if (getView() != null) {
                            Toast.makeText(getActivity(), R.string.onError, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A reply that lands after onDestroyView unbound the views is dropped.
                        if (response != null && getView() != null) {
                            try {
                                // Turns the reply's characters back into bytes one per char with
                                // ISO-8859-1, then decodes those bytes as UTF-8. This undoes a
                                // Latin-1 reading of UTF-8 text: the three bytes E5 85 83 read as
                                // three Latin-1 chars become 元 again. Both charsets are required
                                // in every Java runtime, so the catch is not reached in practice.
                                String temp = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                Gson gson = new Gson();
                                userInfo = gson.fromJson(temp, UserInfoBean.class);
                                // Only code 200 updates the views; any other code shows a toast
                                // and leaves the old values in place.
                                if (userInfo.getResult_code() == 200) {
                                    wdTextName.setText(userInfo.getResult_user().getNickname());
                                    // Shows the balance's string form followed by 元, so a balance
                                    // of 12.5 appears as 12.5元.
                                    wdTextAvailableprice.setText(userInfo.getResult_user().getBalance()+"元");
                                    // Glide caches the original downloaded image on disk and skips
                                    // the fade-in when placing it in the round avatar view.
                                    Glide.with(getActivity()).load(userInfo.getResult_user().getHead()).dontAnimate().diskCacheStrategy(DiskCacheStrategy.SOURCE).into(wdBtimgTouxiang);
                                } else {
                                    Toast.makeText(getActivity(), "更新个人信息失败，请稍后重试", Toast.LENGTH_SHORT).show();
                                }
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });

    }

    /**
     * 获取返利名称
     */
    private void loadRebate() {
        // Sends a JSON object with a single entry and no user id, so the reply does not depend on
        // who is logged in.
        Map<String, Object> jsonParams = new HashMap<>();
        jsonParams.put("", "");
        String string = new Gson().toJson(jsonParams);
        OkHttpUtils.postString().url(ApiUrls.rebateUrl)
                .content(string)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    // A failure is silent, and rebateName keeps its previous value, which is null
                    // if no reply has succeeded yet.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // No getView check is made because this reply only writes fields, not
                        // views, so it is applied even after the view is gone.
                        if (response != null) {
                            try {
                                String temp = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                Gson gson = new Gson();
                                rebateInfo = gson.fromJson(temp, DLBean.class);
                                if (rebateInfo.getResult_code() == 200) {
                                    // Both static fields receive the same name, so readers of
                                    // either one see the same value.
                                    rebateName = rebateInfo.getResult_data().getRebate_name();
                                    INTEGRAL_UNIT = rebateName;
                                }
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    @OnClick({R.id.wdno_btimg_setting, R.id.wdno_bt_login, R.id.wd_btimg_msg, R.id.wd_btimg_setting, R.id.wd_rl_info,
            R.id.wd_btrl_keyongye, R.id.wd_bttext_nowyong, R.id.wd_bt_quanbu, R.id.wd_bt_daifk, R.id.wd_bt_yifk,
            R.id.wd_bt_success, R.id.wd_bt_wuxiao, R.id.wd_bt_qiandao, R.id.wd_bt_yaoqingjl, R.id.wd_bt_fenxiangzq,
            R.id.wd_bt_luckpan, R.id.wd_bt_redpackage, R.id.wd_bt_superquan, R.id.wd_bt_tbgouwuche, R.id.wd_bt_jdgouwuche,
            R.id.wd_bt_anquancenter, R.id.wd_bt_footprint, R.id.wd_bt_vip, R.id.wd_bt_helpcenter
    })
    public void onViewClicked(View view) {
        // Each bound id leads to exactly one action; an id with no case does nothing.
        switch (view.getId()) {
            case R.id.wdno_bt_login://登录
                startActivity(new Intent(getActivity(), LoginActivity.class));
                break;
            case R.id.wdno_btimg_setting://设置
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.wd_btimg_msg://消息？
                startActivity(new Intent(getActivity(), MsgActivity.class));
                break;
            case R.id.wd_btimg_setting://设置
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.wd_rl_info://个人信息
                startActivity(new Intent(getActivity(), UserInfoActivity.class));
                break;
            // The balance row and its text both open the same balance screen.
            case R.id.wd_btrl_keyongye:
                startActivity(new Intent(getActivity(), KeYongYEActivity.class));
                break;
            case R.id.wd_bttext_nowyong:
                startActivity(new Intent(getActivity(), KeYongYEActivity.class));
                break;
            // Each order button opens the order list with a status code under the
            // ApiUrls.orderStatus key, and also posts the same code as an EventBean to any
            // subscriber.
            case R.id.wd_bt_quanbu://全部
                startActivity(new Intent(getActivity(), DingDanActivity.class).putExtra(ApiUrls.orderStatus,"quanbu"));
                org.greenrobot.eventbus.EventBus.getDefault().post(new EventBean("quanbu"));
                break;
            case R.id.wd_bt_daifk://待付款
                startActivity(new Intent(getActivity(), DingDanActivity.class).putExtra(ApiUrls.orderStatus,"dfk"));
                org.greenrobot.eventbus.EventBus.getDefault().post(new EventBean("dfk"));
                break;
            case R.id.wd_bt_yifk://已付款待返款
                startActivity(new Intent(getActivity(), DingDanActivity.class).putExtra(ApiUrls.orderStatus,"yfk"));
                org.greenrobot.eventbus.EventBus.getDefault().post(new EventBean("yfk"));
                break;
            case R.id.wd_bt_success://已完成订单
                startActivity(new Intent(getActivity(), DingDanActivity.class).putExtra(ApiUrls.orderStatus,"ywc"));
                org.greenrobot.eventbus.EventBus.getDefault().post(new EventBean("ywc"));
                break;
            case R.id.wd_bt_wuxiao://失效
                startActivity(new Intent(getActivity(), DingDanActivity.class).putExtra(ApiUrls.orderStatus,"wx"));
                org.greenrobot.eventbus.EventBus.getDefault().post(new EventBean("wx"));
                break;
            case R.id.wd_bt_qiandao://签到
                // The sign-in page URL carries the saved user id and the domain name as query
                // parameters, and the page title is passed as a separate extra.
                startActivity(new Intent(getContext(), ZHJTActivity.class).putExtra("zhjturl", ApiUrls.signInUrl + "?userId=" + PrefUtils.getString(getContext(), ApiUrls.userId, "") + "&domain_Name=" + ApiUrls.domainName).putExtra("title", "签到"));
                break;
            case R.id.wd_bt_yaoqingjl://邀请奖励

                // The invitation page uses a fixed address with only the domain name appended.
                String yaoqingurl = "http://www.app.example/soukeAppService/h5/html/yaoqing.html?domain_Name=" + ApiUrls.domainName;
                startActivity(new Intent(getActivity(), ZHJTActivity.class).putExtra("zhjturl", yaoqingurl).putExtra("title", "邀请奖励"));
                break;
            case R.id.wd_bt_fenxiangzq://分享赚钱
                // Shows a coming-soon toast; no screen is opened.
                Toast.makeText(getActivity(),"即将上线",Toast.LENGTH_SHORT).show();
                break;
            case R.id.wd_bt_luckpan://幸运彩金
                startActivity(new Intent(getActivity(), ZhuanPanActivity.class));
                break;
            case R.id.wd_bt_redpackage://天降红包
                Toast.makeText(getActivity(),"即将上线",Toast.LENGTH_SHORT).show();
                break;
            case R.id.wd_bt_superquan://超级卷
                // Posts a plain String rather than an EventBean, so regist above does not receive
                // it; EventBus delivers it only to subscribers whose parameter type is String.
                org.greenrobot.eventbus.EventBus.getDefault().post("superquan");
                break;
            case R.id.wd_bt_tbgouwuche://淘宝购物车
                startActivity(new Intent(getActivity(), ShopWebViewActivity.class));
                break;
            case R.id.wd_bt_jdgouwuche://京东购物车
                // Opens the JD cart page through the Kepler SDK; if it throws
                // KeplerBufferOverflowException, the stack trace is printed and nothing else
                // happens.
                try {
                    KeplerApiManager.getWebViewService()
                            .openCartWebViewPage("kepler_customer_Info");
                } catch (KeplerBufferOverflowException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.wd_bt_anquancenter://安全中心
                startActivity(new Intent(getActivity(), AnQuanActivity.class));
                break;
            case R.id.wd_bt_footprint://我的足迹
                startActivity(new Intent(getActivity(), LiuLanZuJiActivity.class));
                break;
            case R.id.wd_bt_vip://vip中心
                // Shows the same coming-soon toast as the share and red packet buttons.
                Toast.makeText(getActivity(),"即将上线",Toast.LENGTH_SHORT).show();
                break;
            case R.id.wd_bt_helpcenter://帮助中心
                startActivity(new Intent(getActivity(), RebateHelpActivity.class));
                break;
        }
    }

    @OnClick(R.id.wd_rl_info)
    public void onViewClicked() {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, every @BindView field is null, so no event may reach regist.
        unbinder.unbind();
        // Pairs with the register call in onCreateView, so each new view registers exactly once.
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Tears down the Alibaba trade SDK when the fragment itself is destroyed, not when only
        // its view is destroyed.
        AlibcTradeSDK.destory();
    }
}

/*
 * Shows the user's available balance, rebate totals and points on one screen, and opens the
 * income, expense, withdrawal and exchange screens. onCreate fires three independent POST
 * requests. The exchange config fills lowest, minimumMoney, multiple and moneyMultiple; the rebate
 * config fills rebateName and proportion; the user info is written straight into the TextViews.
 * Their callbacks may finish in any order, so the user-info labels take whatever rebateName holds
 * when that response lands. Pull-to-refresh and matching EventBus messages rerun only the
 * user-info request. The withdrawal and exchange buttons read all three results before starting
 * the next screen.
 */
package com.dortetec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortetec.R;
import com.dortetec.bean.DLBean;
import com.dortetec.bean.EventBean;
import com.dortetec.bean.GZBean;
import com.dortetec.bean.UserInfoBean;
import com.dortetec.utils.ApiUrls;
import com.dortetec.utils.PrefUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 可用余额页面
 */

public class KeYongYEActivity extends BaseActivity {

    @BindView(R.id.keyongye_btimg_back)
    ImageView keyongyeBtimgBack;
    @BindView(R.id.keyongye_text_yue)
    TextView keyongyeTextYue;
    @BindView(R.id.keyongye_bt_shouru)
    Button keyongyeBtShouru;
    @BindView(R.id.keyongye_bt_zhichu)
    Button keyongyeBtZhichu;
    @BindView(R.id.keyongye_text_fanli)
    TextView keyongyeTextFanli;
    @BindView(R.id.keyongye_btrl_wodefanli)
    RelativeLayout keyongyeBtrlWodefanli;
    @BindView(R.id.keyongye_text_jfshuliang)
    TextView keyongyeTextJfshuliang;
    @BindView(R.id.keyongyue_btrl_wodejifen)
    RelativeLayout keyongyueBtrlWodejifen;
    @BindView(R.id.keyongye_text_hongbao)
    TextView keyongyeTextHongbao;
    @BindView(R.id.keyongyue_btrl_wodehongbao)
    RelativeLayout keyongyueBtrlWodehongbao;
    @BindView(R.id.keyongye_img_tixian)
    ImageView keyongyeImgTixian;
    @BindView(R.id.keyongye_text_tixian)
    TextView keyongyeTextTixian;
    @BindView(R.id.keyongyue_bt_shenqingtixian)
    Button keyongyueBtShenqingtixian;
    @BindView(R.id.keyongye_img_jifen)
    ImageView keyongyeImgJifen;
    @BindView(R.id.keyongye_text_jifen)
    TextView keyongyeTextJifen;
    @BindView(R.id.keyongyue_bt_shenqingduihuan)
    Button keyongyueBtShenqingduihuan;
    @BindView(R.id.keyongye_text_jijiangfl)
    TextView keyongyeTextJijiangfl;
    @BindView(R.id.keyongye_text_yihuofl)
    TextView keyongyeTextYihuofl;
    @BindView(R.id.keyongyue_text_zdyname)
    TextView keyongyueTextZdyname;
    @BindView(R.id.keyongye_smart_refresh)
    SmartRefreshLayout keyongyeSmartRefresh;

    /**
     * Last parsed user-info response, replaced on every reload; the click handler reads its
     * authorization flag and treats null as not yet loaded.
     */
    private UserInfoBean userInfo;
    /**
     * Last parsed exchange-config response, kept so the click handler can check that one has
     * arrived.
     */
    private GZBean gzBean;

    private String rebateName;//自定义名称
    /**
     * Parsed from the rebate config; stays 0 until that response succeeds, and is passed to both
     * follow-up screens as "duilv".
     */
    private int proportion;//兑换比例
    private String balance;//余额
    /**
     * Last parsed rebate-config response, kept for the same null check as gzBean.
     */
    private DLBean dlBean;
    //积分兑换所需最低
    private String lowest;
    //积分兑换倍数
    private String minimumMoney;
    //提现所需最低
    private String multiple;
    //提现兑换倍数
    private String moneyMultiple;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered before any request so an EventBean posted while this screen lives reaches
        // regist; onDestroy removes the registration.
        EventBus.getDefault().register(this);
        setContentView(R.layout.activity_ke_yong_ye);
        ButterKnife.bind(this);
        // The three loads run in parallel and none waits for another, so calling loadRebateConfig
        // before loadUserInfo does not guarantee rebateName is set when the user info is
        // displayed.
        loadLowestConfig();
        loadRebateConfig();
        loadUserInfo();
        setupRefresh();
    }

    private void setupRefresh() {
        // Only pull-down is used; loading more at the bottom is switched off.
        keyongyeSmartRefresh.setEnableLoadmore(false);
        //下拉刷新用户信息
        keyongyeSmartRefresh.setOnRefreshListener(new com.scwang.smartrefresh.layout.listener.OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadUserInfo();
                // Closes the indicator 1000 ms later, whether or not the user-info response has
                // arrived by then.
                keyongyeSmartRefresh.finishRefresh(1000);
            }
        });
    }

    /**
     * 获取积分兑换配置
     */
    private void loadLowestConfig() {
        Map<String, String> map = new HashMap<>();
        // Gson turns this map into a JSON object whose single key and value are empty strings, and
        // that object is the whole request body.
        map.put("", "");
        OkHttpUtils.postString().url(ApiUrls.EXCHANGE_CONFIG).content(new Gson().toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(KeYongYEActivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                if (response != null) {
                    try {
                        // Each char of the response is turned back into one byte via ISO-8859-1
                        // and the bytes are decoded as UTF-8, so Chinese text reads correctly only
                        // if the body arrived decoded as Latin-1; both charsets are always present
                        // in Java, so the catch below does not fire.
                        String str = new String(response.getBytes("ISO-8859-1"), "utf-8");
                        Log.e("qwe",str);
                        Gson gson = new Gson();
                        // An empty body makes Gson return null, and the next line then throws a
                        // NullPointerException that this callback does not catch.
                        gzBean = gson.fromJson(str, GZBean.class);
                        // Only code 200 updates the four limits; any other code shows the server's
                        // message and leaves the previous values, which are null on first load.
                        if (gzBean.getResult_code() == 200) {
                            lowest = gzBean.getResult_data().getLowest();
                            minimumMoney = gzBean.getResult_data().getMinimum_money();
                            multiple = gzBean.getResult_data().getMultiple();
                            moneyMultiple = gzBean.getResult_data().getMoney_multiple();
                        } else {
                            Toast.makeText(KeYongYEActivity.this, gzBean.getResult_message(), Toast.LENGTH_SHORT).show();
                        }

                    } catch (UnsupportedEncodingException e1) {
                        e1.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 取得返利兑换比例
     */
    private void loadRebateConfig() {
        Map<String, String> map = new HashMap<>();
        map.put("", "");
        OkHttpUtils.postString().url(ApiUrls.REBATE_CONFIG).content(new Gson().toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(KeYongYEActivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                if (response != null) {
                    try {
                        String str = new String(response.getBytes("ISO-8859-1"), "utf-8");
                        Gson gson = new Gson();
                        dlBean = gson.fromJson(str, DLBean.class);
                        if (dlBean.getResult_code() == 200) {
                            rebateName = dlBean.getResult_data().getRebate_name();
                            String proportionText = dlBean.getResult_data().getProportion();
                            // For example "5" gives 5; a non-numeric or empty text throws
                            // NumberFormatException, which the catch below does not handle.
                            proportion = Integer.parseInt(proportionText);
                        } else {
                            Toast.makeText(KeYongYEActivity.this, dlBean.getResult_message(), Toast.LENGTH_SHORT).show();
                        }
                    } catch (UnsupportedEncodingException e1) {
                        e1.printStackTrace();
                    }
                }
            }
        });
    }

    /*
    *获取用户信息
    *
    * */
    private void loadUserInfo() {
        Map<String, String> map = new HashMap<>();
        // The stored user id, or an empty string when none is saved, selects whose figures come
        // back.
        map.put("user_id", PrefUtils.getString(KeYongYEActivity.this, ApiUrls.USER_ID, ""));
        OkHttpUtils.postString().url(ApiUrls.USER_INFO).content(new Gson().toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(KeYongYEActivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                if (response != null) {
                    try {
                        String str = new String(response.getBytes("ISO-8859-1"), "utf-8");
                        Log.e("qwe",str);
                        Gson gson = new Gson();
                        userInfo = gson.fromJson(str, UserInfoBean.class);
                        if (userInfo.getResult_code() == 200) {
                            int jifen = userInfo.getResult_user().getIntegral();//我的积分
                            // Uses the rebateName set by loadRebateConfig so far; if that response
                            // has not yet succeeded, the field is null and string concatenation
                            // renders it as "null".
                            keyongyueTextZdyname.setText("我的" + rebateName);
                            // The balance is kept as the server's string and shown unformatted, so
                            // "12.50" becomes "12.50元".
                            balance = userInfo.getResult_user().getBalance();
                            keyongyeTextYue.setText( balance+ "元");
                            keyongyeTextFanli.setText(userInfo.getResult_user().getRebate() + "元");
                            // Prefixing an empty string turns the int into text; passing the int
                            // directly would make setText treat it as a string resource id.
                            keyongyeTextJfshuliang.setText("" + jifen);
                            keyongyeTextJijiangfl.setText(userInfo.getResult_user().getArrival() + "元");
                            keyongyueBtShenqingduihuan.setText("限"+rebateName);
                            keyongyeTextYihuofl.setText(userInfo.getResult_user().getAccumulate() + "元");
                        } else {
                            Toast.makeText(KeYongYEActivity.this, userInfo.getResult_message(), Toast.LENGTH_SHORT).show();
                        }

                    } catch (UnsupportedEncodingException e1) {
                        e1.printStackTrace();
                    }
                }
            }
        });
    }

    @OnClick({R.id.keyongye_btimg_back, R.id.keyongye_bt_shouru, R.id.keyongye_bt_zhichu, R.id.keyongye_btrl_wodefanli, R.id.keyongyue_btrl_wodejifen, R.id.keyongyue_btrl_wodehongbao, R.id.keyongyue_bt_shenqingtixian, R.id.keyongyue_bt_shenqingduihuan})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.keyongye_btimg_back:
                finish();
                break;
            case R.id.keyongye_bt_shouru:
                startActivity(new Intent(KeYongYEActivity.this, ShouZhiActivity.class).putExtra(ApiUrls.TYPE, "shouru").putExtra("zdyname", rebateName));
                break;
            case R.id.keyongye_bt_zhichu:
                startActivity(new Intent(KeYongYEActivity.this, ShouZhiActivity.class).putExtra(ApiUrls.TYPE, "zhichu").putExtra("zdyname", rebateName));
                break;
            case R.id.keyongyue_bt_shenqingtixian:
                // The three null checks only prove that each response was parsed, not that its
                // code was 200; while any is still missing, the tap does nothing.
                if (userInfo!=null){
                    if (dlBean!=null){
                        if (gzBean!=null){
                            // Accounts not yet authorized go to the binding screen with type "zfb"
                            // instead; a later "zfbshuaxin" event reloads the user info so this
                            // flag can change.
                            if (userInfo.getResult_user().isIs_accredit()) {
                                // Withdrawal receives proportion plus the multiple and
                                // moneyMultiple values from the exchange config.
                                startActivity(new Intent(KeYongYEActivity.this, SQTiXianActivity.class).
                                        putExtra("duilv", proportion).putExtra("txjineshu", multiple).putExtra("txjinebei", moneyMultiple).putExtra("zdyname", rebateName));
                            } else {
                                startActivity(new Intent(KeYongYEActivity.this, BoundActivity.class).putExtra(ApiUrls.TYPE, "zfb"));
                            }
                        }
                    }
                }
                break;
            case R.id.keyongyue_bt_shenqingduihuan:
                if (userInfo!=null){
                    if (dlBean!=null){
                        if (gzBean!=null){
                            if (userInfo.getResult_user().isIs_accredit()){
                                // Exchange receives proportion plus lowest and minimumMoney, the
                                // other pair from the exchange config.
                                startActivity(new Intent(KeYongYEActivity.this, SQTJfbActivity.class).
                                        putExtra("duilv",proportion).putExtra("jfbzdshu",lowest).putExtra("jfbzdbei",minimumMoney).putExtra("zdyname",rebateName));
                            }else {
                                startActivity(new Intent(KeYongYEActivity.this, BoundActivity.class).putExtra(ApiUrls.TYPE,"zfb"));
                            }
                        }
                    }
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate so the bus stops holding and calling this
        // finished activity.
        EventBus.getDefault().unregister(this);
    }

    //收到刷新事件时重新加载用户信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void regist(EventBean event) {
        // "kyyeshuaxin" and "zfbshuaxin" (an Alipay account bound) reload the user info. Any other message on the bus for
        // EventBean is ignored, and a null msg throws.
        if (event.getMsg().equals("kyyeshuaxin") || event.getMsg().equals("zfbshuaxin")){
            loadUserInfo();
        }
    }
}

/*
 * Shows a paged product search list inside ZhanNeiSearchActivity, with sort tabs, a filter popup
 * and a share flow for each row. Creation binds the views, builds the list and the popup, then
 * starts three independent requests: user status (fills resultCode), share config (shareRatio,
 * isShare, isInformation) and loadConfig, whose reply stores the minimum thresholds and loads page
 * 1. loadPage refills one shared params map from the keyword, the checked tabs and the popup
 * fields, then either replaces or appends the adapter data depending on the page number. The share
 * sheet leads either to a poster or to requestTaokouling, then showTaokoulingDialog and
 * showShareDialog, which pass picUrl, shareType, the fetched text and a captured bitmap between
 * them through fields.
 */
package com.dortetec.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dortetec.R;
import com.dortetec.activity.BaseActivity;
import com.dortetec.activity.LoginActivity;
import com.dortetec.activity.ShopContentLayoutActivity;
import com.dortetec.activity.ZhanNeiSearchActivity;
import com.dortetec.bean.EventBean;
import com.dortetec.bean.QuanWangSearchBeanTbk;
import com.dortetec.utils.ApiConstants;
import com.dortetec.utils.LogUtils;
import com.dortetec.utils.PriceSpanBuilder;
import com.dortetec.utils.LoginHelper;
import com.dortetec.utils.PreferenceUtils;
import com.dortetec.utils.PriceUtils;
import com.dortetec.view.SortPopupWindow;
import com.dortetec.view.DrawableSpan;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.othershe.nicedialog.ViewHolder;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements View.OnClickListener so that one onClick serves both the tab bar bound by ButterKnife
 * and the popup controls wired up in initSortPopup.
 */
public class QuanWangSearchFragment extends Fragment implements View.OnClickListener {


    /**
     * The default sort tab; while it is checked, loadPage sends an empty sort value.
     */
    @BindView(R.id.quanwang_zonghe)
    CheckBox quanwangZonghe;
    /**
     * Hosts ResultAdapter; it has to be bound before initRecyclerView runs.
     */
    @BindView(R.id.quanwang_rv)
    RecyclerView quanwangRv;
    /**
     * The tab bar that the filter popup drops down beneath.
     */
    @BindView(R.id.quanwang_paixu_ll)
    LinearLayout quanwangPaixuLl;
    /**
     * The sales tab; while it is checked, loadPage asks for total_sales_des ordering.
     */
    @BindView(R.id.quanwang_xiaoliang)
    CheckBox quanwangXiaoliang;
    /**
     * The price tab; its checked state after each click picks sortType 3 or 4.
     */
    @BindView(R.id.quanwang_jiage)
    CheckBox quanwangJiage;
    /**
     * The filter tab; checking it opens the popup and unchecking it closes the popup.
     */
    @BindView(R.id.quanwang_shaixuan)
    CheckBox quanwangShaixuan;
    /**
     * Released in onDestroyView.
     */
    Unbinder unbinder;
    private View rootView;
    private ResultAdapter adapter;
    private LinearLayoutManager layoutManager;//列表
    private BaseActivity activity;
    private View sortView;//排序筛选
    private RadioButton allRadio, tmallRadio;
    private CheckBox couponCheck, overseasCheck;
    private EditText minPriceEdit, maxPriceEdit;
    private Button clearButton, okButton;
    private SortPopupWindow sortPopup;
    private Drawable normalArrow, upArrow, downArrow;
    private int sortType = 1;//1为综合排序, 2为销量排序3为升序4为降序
    /**
     * A 1-based page counter shared by load-more and every fresh query; each fresh query resets it
     * to 1.
     */
    private int pageNo = 1;
    /**
     * The last parsed reply; only the page currently being handled reads it.
     */
    private QuanWangSearchBeanTbk searchResult;
    /**
     * Filled by the copy button in showTaokoulingDialog and then sent by both targets in
     * showShareDialog.
     */
    private Bitmap shareBitmap;
    private Gson gson = new Gson();
    private String commission, price, volume;//最小返佣比例，最小价格，最小销量
    private String shareRatio;//分享赚比例
    private String userId;//用户id
    private String searchUrl = "http://pub.alimama.com/items/search.json?";
    private int isShare;//是否分享赚，1开启，0不开启
    private int isInformation;//是否计入信息流，1表示计入，0表示不计入
    /**
     * The reused request body for loadPage, cleared and refilled on each call; gson.toJson runs
     * before the request is queued, so a later clear does not change a body already built.
     */
    private final Map<String, Object> params = new HashMap<>();
    private String taokouling;//转链淘口令
    private String picUrl;//分享图片
    private ImageView taokoulingImage;
    /**
     * The item id of the row whose share button was tapped last; the poster link and
     * requestTaokouling read it after the click callback has returned.
     */
    private String numIid;
    private ClipboardManager clipboard;
    /**
     * Set to 1 by the share-sheet button before the text is requested; the copy handler in
     * showTaokoulingDialog branches on it.
     */
    private int shareType;
    /**
     * Stays 0 until loadUserStatus replies; only 200 lets the share button open the share sheet.
     */
    private int resultCode;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so layout params from a container are not applied to the root.
        rootView = inflater.inflate(R.layout.fragment_quanwang_search_layout, null);
        // Binding must come first, because initRecyclerView, loadSortDrawables and onClick all use
        // the bound views.
        unbinder = ButterKnife.bind(this, rootView);
        // Paired with the unregister in onDestroyView, so regist receives events only while this
        // view exists.
        EventBus.getDefault().register(this);
        // The host must be a BaseActivity; its loading indicator and share helpers are used
        // throughout.
        activity = (BaseActivity) getActivity();
        userId = PreferenceUtils.getString(getActivity(), ApiConstants.USER_ID, "");
        initRecyclerView();
        // Has to run before loadConfig's reply calls loadPage, which reads the radio buttons,
        // check boxes and price fields created here.
        initSortPopup();
        loadSortDrawables();
        loadUserStatus();//获取用户是否开启媒体位
        loadShareConfig();//获取全网搜分享比例配置
        // The three requests run independently and may reply in any order; the first page comes
        // from this request's reply, not from here.
        loadConfig();
        setItemListeners();
        return rootView;
    }

    /**
     * Runs on the main thread; a "topsearch" event whose searchTaokouling flag is 1 reloads the
     * config, and with it page 1, for the activity's current keyword.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void regist(EventBean eventBean) {
        if (eventBean.getMsg().equals("topsearch")) {
            LogUtils.print("是已经通过解析打开搜索页面了接收到的信息吗");
            if (eventBean.getSearchTaokouling() == 1) {
                loadConfig();
            }
        }
    }

    //查询用户媒体位是否开启
    private void loadUserStatus() {
        // Posts the stored user id as JSON; the reply only moves the resultCode field to 200 or
        // 500, so any other code, an error or a parse failure leaves the earlier value (0 at
        // start).
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", PreferenceUtils.getString(getActivity(), ApiConstants.USER_ID, ""));
        OkHttpUtils.postString().url(ApiConstants.USER_MEDIA_URL).content(gson.toJson(params)).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                LogUtils.log("onError", "" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                String result = null;
                try {
                    // Re-encodes each char as one ISO-8859-1 byte and decodes those bytes as
                    // UTF-8; this gives back UTF-8 text only when the body was read as Latin-1,
                    // and every callback in this class repeats the same step.
                    result = new String(response.getBytes("ISO-8859-1"), "utf-8");
                    LogUtils.log("获取用户媒体位信息返回的数据", result);
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("result_code");
                    if (resultCode == 200) {
                        // The local resultCode shadows the field, so the write has to be
                        // qualified.
                        QuanWangSearchFragment.this.resultCode = 200;
                    } else if (resultCode == 500) {
                        QuanWangSearchFragment.this.resultCode = 500;
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });
    }

    //查询全网搜分享比例配置
    private void loadShareConfig() {
        // Fills shareRatio, isInformation and isShare from result_data only when the code is 200;
        // until then isShare stays 0, and calcShareMoney returns "0.00" without reading the ratio.
        Map<String, Object> params = new HashMap<>();
        params.put("section_id", "999");
        OkHttpUtils.postString().url(ApiConstants.SHARE_RATIO_URL).content(gson.toJson(params)).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                LogUtils.log("onError", "" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                String result = null;
                try {
                    result = new String(response.getBytes("ISO-8859-1"), "utf-8");
                    LogUtils.log("获取全网搜佣金比率", result);
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("result_code");
                    if (resultCode == 200) {
                        JSONObject jsonObject1 = jsonObject.getJSONObject("result_data");
                        shareRatio = jsonObject1.getString("share_ratio");
                        isInformation = jsonObject1.getInt("is_information");
                        isShare = jsonObject1.getInt("is_share");
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }


            }
        });
    }

    /**
     * Builds the filter popup once and sends its clickable controls to this fragment's onClick;
     * the price fields have no listener and are only read when loadPage builds a request.
     */
    private void initSortPopup() {
        sortView = getActivity().getLayoutInflater().inflate(R.layout.fragment_quanwang_paixu_layout, null);
        allRadio = (RadioButton) sortView.findViewById(R.id.quanwang_all);
        allRadio.setOnClickListener(this);
        tmallRadio = (RadioButton) sortView.findViewById(R.id.quanwang_tianmao);
        tmallRadio.setOnClickListener(this);
        couponCheck = (CheckBox) sortView.findViewById(R.id.quanwang_youquan);
        couponCheck.setOnClickListener(this);
        overseasCheck = (CheckBox) sortView.findViewById(R.id.quanwang_haiwai);
        overseasCheck.setOnClickListener(this);
        minPriceEdit = (EditText) sortView.findViewById(R.id.quanwang_zuidijia);
        maxPriceEdit = (EditText) sortView.findViewById(R.id.quanwang_zuigaojia);
        clearButton = (Button) sortView.findViewById(R.id.quanwang_clear);
        clearButton.setOnClickListener(this);
        okButton = (Button) sortView.findViewById(R.id.quanwang_ok);
        okButton.setOnClickListener(this);
        // Full-size and focusable so the price fields can take keyboard input; a touch outside
        // dismisses it.
        sortPopup = new SortPopupWindow(sortView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        sortPopup.setFocusable(true);
        sortPopup.setOutsideTouchable(true);
    }

    /**
     * Needs the adapter created by initRecyclerView. Tapping a row opens the detail screen;
     * tapping the row's share view, registered in convert, opens the share sheet.
     */
    private void setItemListeners() {
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Three outcomes: not logged in shows a prompt and opens login; logged in but not
                // authorized asks LoginHelper for authorization; only the last case opens the
                // detail screen.
                if (LoginHelper.isNotLoggedIn(getContext())) {
                    Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(getContext(), LoginActivity.class));
                } else {
                    if (LoginHelper.isAuthorized(getContext())) {
                        String numIid = String.valueOf(QuanWangSearchFragment.this.adapter.getData().get(position).getNum_iid());
                        String title = QuanWangSearchFragment.this.adapter.getData().get(position).getTitle();
                        String pic = QuanWangSearchFragment.this.adapter.getData().get(position).getPict_url();
                        String finalPrice = QuanWangSearchFragment.this.adapter.getData().get(position).getZk_final_price();
                        String store = QuanWangSearchFragment.this.adapter.getData().get(position).getShop_title();
                        String tkRate = QuanWangSearchFragment.this.adapter.getData().get(position).getCommission_rate();
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("TBKShop", QuanWangSearchFragment.this.adapter.getData().get(position));
                        // Passes the row itself plus its id and fixed marker values. shareprice is
                        // calcShareMoney of (zk_final_price minus the coupon) and
                        // commission_rate/100; for example, 59.90 minus 10 gives 49.90, and a rate
                        // of 1500 becomes 15.
                        startActivity(new Intent(QuanWangSearchFragment.this.getActivity(), ShopContentLayoutActivity.class).putExtra("numiid", String.valueOf(QuanWangSearchFragment.this.adapter.getData().get(position).getNum_iid())).putExtra("section_id", "-1").putExtra("commission_rate", "zhanwai").putExtra("commission_type", "0").putExtra("shareprice", calcShareMoney(new BigDecimal(QuanWangSearchFragment.this.adapter.getData().get(position).getZk_final_price()).subtract(new BigDecimal(PriceUtils.getCouponAmount(QuanWangSearchFragment.this.adapter.getData().get(position).getCoupon_info()))).toString(), new BigDecimal(QuanWangSearchFragment.this.adapter.getData().get(position).getCommission_rate()).divide(new BigDecimal(100)).toString(), shareRatio)).putExtras(bundle));
                        // History is posted after the detail screen has started, with the title
                        // passed through LoginHelper.formatTitle first.
                        recordBrowseHistory(numIid, LoginHelper.formatTitle(title), pic, finalPrice, store, tkRate);
                    } else {
                        LoginHelper.requestAuthorization(getContext());
                    }
                }
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                //分享赚
                if (resultCode == 200) {
                    // Stored in the field because the poster link and the text request read it
                    // after this callback returns.
                    numIid = String.valueOf(QuanWangSearchFragment.this.adapter.getData().get(position).getNum_iid());
                    NiceDialog.init().setLayoutId(R.layout.shop_share_layout).setConvertListener(new ViewConvertListener() {
                        @Override
                        public void convertView(ViewHolder holder, BaseNiceDialog dialog) {
                            // The same share amount the detail screen receives. compareTo(...) ==
                            // 1 means strictly above zero, so "0.00" hides the money logo, the
                            // label and the amount.
                            final String shareMoney = calcShareMoney(new BigDecimal(QuanWangSearchFragment.this.adapter.getData().get(position).getZk_final_price()).subtract(new BigDecimal(PriceUtils.getCouponAmount(QuanWangSearchFragment.this.adapter.getData().get(position).getCoupon_info()))).toString(), new BigDecimal(QuanWangSearchFragment.this.adapter.getData().get(position).getCommission_rate()).divide(new BigDecimal(100)).toString(), shareRatio);
                            if (new BigDecimal(shareMoney).compareTo(BigDecimal.ZERO) == 1) {
                                holder.getView(R.id.shop_share_money_logo).setVisibility(View.VISIBLE);
                                holder.getView(R.id.shop_share_wenzi_ll).setVisibility(View.VISIBLE);
                                holder.getView(R.id.shop_share_jifen).setVisibility(View.VISIBLE);
                                holder.setText(R.id.shop_share_jifen, "￥" + shareMoney);
                                // isInformation selects the wording of the reward sentence; both
                                // wordings carry the same amount.
                                if (isInformation == 0) {
                                    holder.setText(R.id.shop_share_text_jifen, "当小伙伴从你分享的链接进入购物并确认收货时，你将获得￥" + shareMoney + "奖励 (最终金额以实际结算金额为准)");
                                } else {
                                    holder.setText(R.id.shop_share_text_jifen, "当小伙伴从你分享的链接进入购物并确认收货时，你将获得￥" + shareMoney + "存款奖励 (最终金额以实际结算金额为准)");
                                }
                            } else {
                                holder.getView(R.id.shop_share_money_logo).setVisibility(View.GONE);
                                holder.getView(R.id.shop_share_wenzi_ll).setVisibility(View.GONE);
                                holder.getView(R.id.shop_share_jifen).setVisibility(View.GONE);
                            }
                            holder.setOnClickListener(R.id.shop_share_taokouling, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Only a logged-in user can request the text; otherwise this
                                    // opens login and leaves the sheet open.
                                    if (LoginHelper.isNotLoggedIn(getActivity())) {
                                        Toast.makeText(getActivity(), "请先登录", Toast.LENGTH_SHORT).show();
                                        startActivity(new Intent(getActivity(), LoginActivity.class));
                                    } else {
                                        // shareType 1 makes the copy button put the text on the
                                        // clipboard; picUrl is read later, when
                                        // showTaokoulingDialog loads the image.
                                        shareType = 1;
                                        picUrl = QuanWangSearchFragment.this.adapter.getData().get(position).getPict_url();
                                        // The argument order passes zk_final_price as realPrice
                                        // and reserve_price as zkFinalPrice; the coupon amount and
                                        // the coupon id come last.
                                        requestTaokouling(numIid, QuanWangSearchFragment.this.adapter.getData().get(position).getTitle(), QuanWangSearchFragment.this.adapter.getData().get(position).getPict_url(), QuanWangSearchFragment.this.adapter.getData().get(position).getZk_final_price(), QuanWangSearchFragment.this.adapter.getData().get(position).getReserve_price(), PriceUtils.getCouponAmount(QuanWangSearchFragment.this.adapter.getData().get(position).getCoupon_info()), QuanWangSearchFragment.this.adapter.getData().get(position).getCoupon_id());
                                        dialog.dismiss();
                                    }
                                }
                            });
                            holder.setOnClickListener(R.id.shop_share_haibao, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    // The poster shows both the sale price and the after-coupon
                                    // price; for example, zk_final_price 39.90 with a 5 coupon
                                    // gives 34.90.
                                    BigDecimal afterCouponPrice = new BigDecimal(QuanWangSearchFragment.this.adapter.getData().get(position).getZk_final_price()).subtract(new BigDecimal(PriceUtils.getCouponAmount(QuanWangSearchFragment.this.adapter.getData().get(position).getCoupon_info())));
                                    String title = LoginHelper.formatTitle(QuanWangSearchFragment.this.adapter.getData().get(position).getTitle());
                                    // With a coupon above zero the struck price is zk_final_price,
                                    // otherwise reserve_price, which matches the list row.
                                    String zkprice = new BigDecimal(PriceUtils.getCouponAmount(QuanWangSearchFragment.this.adapter.getData().get(position).getCoupon_info())).compareTo(BigDecimal.ZERO) == 1 ? QuanWangSearchFragment.this.adapter.getData().get(position).getZk_final_price() : QuanWangSearchFragment.this.adapter.getData().get(position).getReserve_price();
                                    // intValue truncates, so a 5.50 coupon is shown as 5.
                                    int couponAmount = new BigDecimal(PriceUtils.getCouponAmount(QuanWangSearchFragment.this.adapter.getData().get(position).getCoupon_info())).intValue();
                                    int type = QuanWangSearchFragment.this.adapter.getData().get(position).getUser_type();
                                    String img = QuanWangSearchFragment.this.adapter.getData().get(position).getPict_url();
                                    // The link carries the item id from the numIid field, the
                                    // userId read at creation, and is_out=1.
                                    LoginHelper.showPoster(getActivity(), title, zkprice, String.valueOf(couponAmount), type, afterCouponPrice.toString(), img, ApiConstants.H5_HOST + "/mobile/item/item.html?is_ios=0&item_id=" + numIid + "&user_id=" + userId + "&is_out=1");
                                    dialog.dismiss();
                                }
                            });
                            holder.setOnClickListener(R.id.fenxiang_cancal, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dialog.dismiss();
                                }
                            });
                        }
                    }).setDimAmount(0.3f).setShowBottom(true).setOutCancel(true).show(QuanWangSearchFragment.this.getActivity().getSupportFragmentManager());

                } else {
                    Toast.makeText(getActivity(), "您现在无分享赚资格~~", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    /**
     * 浏览记录
     */

    private void recordBrowseHistory(final String auctionId, final String title, final String pictUrl, String zkPrice, final String shopTitle, final String tkRate) {
        // Posts one browse record. The reply is only decoded and logged, and failures are only
        // logged, so the caller is never told the outcome.
        Map<String, Object> params = new HashMap<>();
        params.put("user_id", PreferenceUtils.getString(getActivity(), ApiConstants.USER_ID, ""));
        params.put("auctionId", auctionId);
        params.put("title", title);
        params.put("pictUrl", pictUrl);
        params.put("zkPrice", zkPrice);
        params.put("shopTitle", shopTitle);
        params.put("tkRate", tkRate);
        OkHttpUtils.postString().url(ApiConstants.BROWSE_HISTORY_URL).content(gson.toJson(params)).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                LogUtils.log("onError", "" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                String result = null;
                if (response != null) {
                    try {
                        result = new String(response.getBytes("ISO-8859-1"), "utf-8");
                        LogUtils.log("记录浏览历史返回数据", "" + result);
                        JSONObject jsonObject = new JSONObject(result);
                        // Reading result_code sends a reply that lacks it into the JSONException
                        // handler; the value itself is dropped.
                        jsonObject.getInt("result_code");

                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    //转化淘口令
    public void requestTaokouling(String numIid, String title, String picUrl, String realPrice, String zkFinalPrice, String quanjian, String quanId) {
        // Builds the conversion request with is_ios 0 and url_type 1 as fixed values; the user id
        // is read again from preferences.
        Map<String, Object> params = new HashMap<>();
        params.put("is_ios", 0);
        params.put("item_id", numIid);
        params.put("item_title", LoginHelper.formatTitle(title));
        params.put("pic_url", picUrl);
        params.put("real_price", realPrice);
        params.put("zk_final_price", zkFinalPrice);
        // jian is sent only for a coupon strictly above zero; a quanjian that is not numeric
        // throws NumberFormatException here, before any request is made.
        if (new BigDecimal(quanjian).compareTo(BigDecimal.ZERO) == 1) {
            params.put("jian", quanjian);
        }
        params.put("url_type", 1);
        params.put("quan_id", quanId);
        params.put("user_id", PreferenceUtils.getString(getActivity(), ApiConstants.USER_ID, ""));
        OkHttpUtils.postString().url(ApiConstants.TAOKOULING_URL).content(gson.toJson(params)).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                LogUtils.log("onError", "" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                String result;
                try {
                    result = new String(response.getBytes("ISO-8859-1"), "utf-8");
                    LogUtils.log("转淘口令返回数据", result);
                    JSONObject jsonObject = new JSONObject(result);
                    int resultCode = jsonObject.getInt("result_code");
                    // Only code 200 goes on: the text is stored in the field and the dialog opens
                    // from this callback. Other codes and parse errors show nothing.
                    if (resultCode == 200) {
                        String taokouling = jsonObject.getString("reuslt_data");
                        taokouling = taokouling.trim();
                        QuanWangSearchFragment.this.taokouling = taokouling.replaceAll("<br>", "\n");//服务器返回数据有<br>隔开
                        LogUtils.log("生成淘口令", result + "===" + QuanWangSearchFragment.this.taokouling);
                        showTaokoulingDialog(QuanWangSearchFragment.this.taokouling);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Shows the text alongside the item picture from the picUrl field; a touch outside does not
     * cancel the dialog, only its back or copy buttons close it.
     */
    public void showTaokoulingDialog(final String taokouling) {
        NiceDialog.init().setLayoutId(R.layout.share_zhuan_taokouling).setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(final ViewHolder holder, final BaseNiceDialog dialog) {
                // Kept in a field so the copy handler can capture what Glide drew into it.
                taokoulingImage = (ImageView) holder.getView(R.id.taokouling_img);
                Glide.with(getActivity()).load(picUrl).into((ImageView) holder.getView(R.id.taokouling_img));
                holder.setText(R.id.share_zhuan_taokouling, taokouling);
                holder.setOnClickListener(R.id.share_zhuan_back, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                holder.setOnClickListener(R.id.share_zhuan_copy, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                        // The drawing cache is switched on only for the capture, and the bitmap is
                        // taken before the cache is disabled below.
                        taokoulingImage.setDrawingCacheEnabled(true);
                        shareBitmap = Bitmap.createBitmap(taokoulingImage.getDrawingCache());
                        // shareType 1 copies the text and then offers the share dialog; 2 goes
                        // straight to shareImageToMoments.
                        if (shareType == 1) {
                            clipboard.setPrimaryClip(ClipData.newPlainText(null, QuanWangSearchFragment.this.taokouling));
                            showShareDialog();
                        } else if (shareType == 2) {
                            activity.shareImageToMoments(shareBitmap);
                        }
                        taokoulingImage.setDrawingCacheEnabled(false);
                        dialog.dismiss();
                    }
                });
            }
        }).setWidth(300).setOutCancel(false).setAnimStyle(R.style.EnterExitAnimation).show(getActivity().getSupportFragmentManager());

    }

    //显示分享对话框
    public void showShareDialog() {
        // Both share targets send shareBitmap, so this dialog must follow the copy step that sets
        // it.
        NiceDialog.init().setLayoutId(R.layout.fenxiang_layout).setConvertListener(new ViewConvertListener() {
            @Override
            public void convertView(ViewHolder holder, final BaseNiceDialog dialog) {
                holder.setOnClickListener(R.id.weixin, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.shareImageToWeixin(shareBitmap);
                        dialog.dismiss();
                    }
                });
                holder.setOnClickListener(R.id.pengyouquan, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        activity.shareImageToMoments(shareBitmap);
                        dialog.dismiss();
                    }
                });
                holder.setOnClickListener(R.id.fenxiang_cancal, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        }).setDimAmount(0.3f).setShowBottom(true).show(getActivity().getSupportFragmentManager());
    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(getActivity());
        adapter = new ResultAdapter(getActivity());
        // A fixed size lets changes to the items skip relaying out the RecyclerView itself.
        quanwangRv.setHasFixedSize(true);
        quanwangRv.setLayoutManager(layoutManager);
        quanwangRv.setAdapter(adapter);
        // Load-more stays off while the first page does not fill the screen.
        adapter.disableLoadMoreIfNotFullPage(quanwangRv);
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // pageNo is advanced before the request; a failed request puts it back, so the
                // page is retried at the same number.
                loadPage(++pageNo);
            }
        }, quanwangRv);
        // Shown whenever the adapter data is empty, as after the "no items" branches in loadPage.
        adapter.setEmptyView(R.layout.rv_empty_layout);
    }

    /**
     * Restores the default tab look: neutral price arrow, default tab highlighted, sales and price
     * tabs in black; check states are left as they are.
     */
    public void resetSortColors() {
        quanwangJiage.setCompoundDrawables(null, null, normalArrow, null);
        quanwangZonghe.setTextColor(getResources().getColor(R.color.zhudiaocolor));
        quanwangXiaoliang.setTextColor(getResources().getColor(R.color.black));
        quanwangJiage.setTextColor(getResources().getColor(R.color.black));

    }


    public void loadConfig() {
        pageNo = 1;
        // Resets to page 1 and posts an empty body. Only a 200 reply stores the thresholds and
        // loads the page, so an error leaves the list as it was.
        OkHttpUtils.postString().url(ApiConstants.SEARCH_CONFIG_URL).content("").mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                LogUtils.log("onError", "" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                String result = null;
                if (response != null) {
                    try {
                        result = new String(response.getBytes("ISO-8859-1"), "utf-8");
                        LogUtils.log("获取的配置参数", "" + result);
                        JSONObject jsonObject = new JSONObject(result);
                        int resultCode = jsonObject.getInt("result_code");
                        if (resultCode == 200) {
                            volume = jsonObject.getString("result_volume");
                            // commission and price feed start_tk_rate and start_price in loadPage.
                            commission = jsonObject.getString("result_commission");
                            price = jsonObject.getString("result_price");
                            loadPage(pageNo);
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }


    /**
     * Shows the loading indicator, refills params and posts one page; page 1 replaces the list and
     * later pages append to it.
     */
    private void loadPage(final int page) {
        activity.showLoading();
        params.clear();
        // The host must be a ZhanNeiSearchActivity; the keyword is read fresh for every page.
        params.put("q", ((ZhanNeiSearchActivity) getActivity()).getKeyword());
        params.put("page_no", page);
        // Asks for 100 rows per request, while page 1 treats fewer than 10 rows as the end.
        params.put("page_size", "100");
        params.put("start_tk_rate", commission);
        params.put("start_price", price);
        // Each put overwrites sort, so the last matching rule wins; with no tab checked and
        // sortType 1 or 2, no sort key is sent.
        if (quanwangZonghe.isChecked()) {
            params.put("sort", "");
        }
        if (quanwangXiaoliang.isChecked()) {
            params.put("sort", "total_sales_des");
        }
        if (sortType == 3) {
            params.put("sort", "price_asc");
        } else if (sortType == 4) {
            params.put("sort", "price_des");
        }
        // With neither radio checked, no is_tmall key is sent.
        if (allRadio.isChecked()) {
            params.put("is_tmall", "false");
        }
        if (tmallRadio.isChecked()) {
            params.put("is_tmall", "true");
        }
        if (couponCheck.isChecked()) {
            params.put("has_coupon", "true");
        }
        if (overseasCheck.isChecked()) {
            params.put("is_overseas", "true");
        }
        // A typed minimum replaces the configured start_price and an empty field restores it; for
        // example, "20" sends 20 and a blank field sends price.
        if (!TextUtils.isEmpty(minPriceEdit.getText().toString())) {
            params.put("start_price", minPriceEdit.getText().toString());
        } else {
            params.put("start_price", price);
        }
        if (!TextUtils.isEmpty(maxPriceEdit.getText().toString())) {
            // end_price is sent only when a maximum is typed.
            params.put("end_price", maxPriceEdit.getText().toString());
        }
        OkHttpUtils.postString().url(ApiConstants.QUANWANG_SEARCH_URL).content(gson.toJson(params)).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int i) {
                LogUtils.log("onError", "" + e.getMessage());
                activity.hideLoading();
                // The failed page is asked for again on the next load-more.
                pageNo = page - 1;
                adapter.loadMoreFail();
            }

            @Override
            public void onResponse(String response, int id) {
                String result = null;
                if (response != null) {
                    try {
                        result = new String(response.getBytes("ISO-8859-1"), "utf-8");
                        LogUtils.log("全网搜的返回数据", result);
                        JSONObject jsonObject = new JSONObject(result);
                        int resultCode = jsonObject.getInt("result_code");
                        if (resultCode == 200) {
                            JSONObject jsonObject1 = new JSONObject(jsonObject.get("result_data").toString());
                            // An error_response inside result_data clears the list, even on later
                            // pages.
                            if (!jsonObject1.has("error_response")) {
                                // Maps the whole reply, not just result_data.
                                searchResult = gson.fromJson(result, QuanWangSearchBeanTbk.class);
                                if (page == 1) {
                                    if (searchResult.getResult_data().getTbk_dg_material_optional_response().getResult_list() != null && searchResult.getResult_data().getTbk_dg_material_optional_response().getResult_list().getMap_data() != null) {
                                        // Page 1 with fewer than 10 rows, such as 7, ends paging;
                                        // 10 or more leaves load-more on.
                                        if (searchResult.getResult_data().getTbk_dg_material_optional_response().getResult_list().getMap_data().size() < 10) {
                                            adapter.setNewData(searchResult.getResult_data().getTbk_dg_material_optional_response().getResult_list().getMap_data());
                                            adapter.loadMoreEnd();
                                        } else {
                                            adapter.setNewData(searchResult.getResult_data().getTbk_dg_material_optional_response().getResult_list().getMap_data());
                                            adapter.loadMoreComplete();
                                        }
                                    } else {
                                        // A missing list or map_data on page 1 empties the list,
                                        // shows a toast and ends paging.
                                        adapter.setNewData(new ArrayList());
                                        Toast.makeText(getActivity(), "没有该类商品", Toast.LENGTH_SHORT).show();
                                        adapter.loadMoreEnd();
                                    }
                                } else {
                                    if (searchResult.getResult_data().getTbk_dg_material_optional_response().getResult_list() != null && searchResult.getResult_data().getTbk_dg_material_optional_response().getResult_list().getMap_data() != null) {
                                        // Later pages end only on an empty or missing batch; any
                                        // batch that is not empty, even a single row, keeps
                                        // load-more on.
                                        if (searchResult.getResult_data().getTbk_dg_material_optional_response().getResult_list().getMap_data().size() != 0) {
                                            adapter.addData(searchResult.getResult_data().getTbk_dg_material_optional_response().getResult_list().getMap_data());
                                            adapter.loadMoreComplete();
                                        } else {
                                            adapter.loadMoreEnd();
                                        }
                                    } else {
                                        adapter.loadMoreEnd();
                                    }
                                }
                            } else {
                                adapter.setNewData(new ArrayList());
                                adapter.loadMoreEnd();
                                Toast.makeText(getActivity(), "没有该类商品", Toast.LENGTH_SHORT).show();
                            }
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // The loading indicator is hidden whatever the reply held.
                activity.hideLoading();
            }
        });
    }

    @OnClick({R.id.quanwang_zonghe, R.id.quanwang_xiaoliang, R.id.quanwang_jiage, R.id.quanwang_shaixuan})
    @Override
    public void onClick(View v) {
        // Handles the four tab check boxes bound by @OnClick and the popup controls registered in
        // initSortPopup. Each sort-tab case resets pageNo to 1, recolors the tabs and reloads; the
        // filter tab only opens or closes the popup.
        switch (v.getId()) {
            //筛选--全部
            case R.id.quanwang_all:
                // Keeps at most one of the two radios checked by clearing the other whenever one
                // ends up checked.
                if (allRadio.isChecked()) {
                    tmallRadio.setChecked(false);
                }
                break;
            //筛选--天猫
            case R.id.quanwang_tianmao:
                if (tmallRadio.isChecked()) {
                    allRadio.setChecked(false);
                }
                break;
            //筛选--清空
            case R.id.quanwang_clear:
                // Restores the filter defaults without reloading; the list changes only when OK is
                // pressed.
                allRadio.setChecked(true);
                tmallRadio.setChecked(false);
                couponCheck.setChecked(false);
                overseasCheck.setChecked(false);
                minPriceEdit.setText("");
                maxPriceEdit.setText("");
                break;
            //筛选--确定
            case R.id.quanwang_ok:
                // Applies the popup filters starting from page 1 and closes the popup.
                pageNo = 1;
                loadPage(pageNo);
                dismissSortPopup();
                break;
            //综合排序
            case R.id.quanwang_zonghe:
                // Unchecks the other tabs and resets the price arrow so that sortType 1 sends the
                // empty sort value.
                sortType = 1;
                pageNo = 1;
                quanwangXiaoliang.setChecked(false);
                quanwangJiage.setChecked(false);
                quanwangJiage.setCompoundDrawables(null, null, normalArrow, null);
                quanwangZonghe.setTextColor(getResources().getColor(R.color.zhudiaocolor));
                quanwangXiaoliang.setTextColor(getResources().getColor(R.color.black));
                quanwangJiage.setTextColor(getResources().getColor(R.color.black));
                quanwangShaixuan.setTextColor(getResources().getColor(R.color.black));
                loadPage(pageNo);
                dismissSortPopup();
                break;

            //销量排序
            case R.id.quanwang_xiaoliang:
                // Unchecks the other tabs so that only total_sales_des is sent.
                sortType = 2;
                pageNo = 1;
                quanwangZonghe.setChecked(false);
                quanwangJiage.setChecked(false);
                quanwangJiage.setCompoundDrawables(null, null, normalArrow, null);
                quanwangJiage.setTextColor(getResources().getColor(R.color.black));
                quanwangXiaoliang.setTextColor(getResources().getColor(R.color.zhudiaocolor));
                quanwangZonghe.setTextColor(getResources().getColor(R.color.black));
                quanwangShaixuan.setTextColor(getResources().getColor(R.color.black));
                loadPage(pageNo);
                dismissSortPopup();
                break;
            //价格排序，选中为升序，否则为降序
            case R.id.quanwang_jiage:
                pageNo = 1;
                quanwangZonghe.setChecked(false);
                quanwangXiaoliang.setChecked(false);
                quanwangJiage.setTextColor(getResources().getColor(R.color.zhudiaocolor));
                quanwangZonghe.setTextColor(getResources().getColor(R.color.black));
                quanwangXiaoliang.setTextColor(getResources().getColor(R.color.black));
                quanwangShaixuan.setTextColor(getResources().getColor(R.color.black));
                // A CheckBox toggles before onClick runs, so clicks alternate: the first click
                // sorts ascending with the up arrow, the next sorts descending with the down
                // arrow.
                if (quanwangJiage.isChecked()) {
                    sortType = 3;
                    quanwangJiage.setCompoundDrawables(null, null, upArrow, null);
                } else {
                    sortType = 4;
                    quanwangJiage.setCompoundDrawables(null, null, downArrow, null);
                }
                loadPage(pageNo);
                dismissSortPopup();
                break;

            //筛选--展开或收起筛选栏
            case R.id.quanwang_shaixuan:
                // pageNo is reset but no request is sent; a fresh load waits for OK or a sort tab.
                pageNo=1;
                quanwangJiage.setCompoundDrawables(null, null, normalArrow, null);
                quanwangJiage.setTextColor(getResources().getColor(R.color.black));
                quanwangShaixuan.setTextColor(getResources().getColor(R.color.zhudiaocolor));
                quanwangXiaoliang.setTextColor(getResources().getColor(R.color.black));
                quanwangZonghe.setTextColor(getResources().getColor(R.color.black));
                if (quanwangShaixuan.isChecked()) {
                    sortPopup.showAsDropDown(quanwangPaixuLl);
                } else {
                    quanwangShaixuan.setTextColor(getResources().getColor(R.color.black));
                    dismissSortPopup();
                }
                break;
        }
    }

    public void dismissSortPopup() {
        // Guarded, so calling it while the popup is closed does nothing.
        if (sortPopup.isShowing()) {
            sortPopup.dismiss();
        }
    }

    private void loadSortDrawables() {
        // Marks the default tab as active at start.
        quanwangZonghe.setTextColor(getResources().getColor(R.color.zhudiaocolor));
        Resources resources = getResources();
        normalArrow = resources.getDrawable(R.mipmap.shouye_shaixuan_n);
        upArrow = resources.getDrawable(R.mipmap.shouye_shaixuan_up);
        downArrow = resources.getDrawable(R.mipmap.shouye_shaixuan_down);
        // setCompoundDrawables draws only inside the bounds, so each arrow gets its minimum size
        // here, once.
        normalArrow.setBounds(0, 0, normalArrow.getMinimumWidth(), normalArrow.getMinimumHeight());
        upArrow.setBounds(0, 0, upArrow.getMinimumWidth(), upArrow.getMinimumHeight());
        downArrow.setBounds(0, 0, downArrow.getMinimumWidth(), downArrow.getMinimumHeight());
    }

    /**
     * Binds one search row: the picture, a title with a leading icon span, the prices and the
     * share label; taps on the share label reach onItemChildClick.
     */
    class ResultAdapter extends BaseQuickAdapter<QuanWangSearchBeanTbk.ResultDataBean.TbkDgMaterialOptionalResponseBean.ResultListBean.MapDataBean,
            BaseViewHolder> {
        private Context context;

        public ResultAdapter(Context context) {
            super(R.layout.home_shop_item);
            this.context = context;
        }

        private SpannableStringBuilder taobaoTitle, tmallTitle;

        @Override
        protected void convert(BaseViewHolder holder, QuanWangSearchBeanTbk.ResultDataBean.TbkDgMaterialOptionalResponseBean.ResultListBean.MapDataBean item) {
            // SOURCE caches the original download rather than resized copies.
            Glide.with(context).load(item.getPict_url()).placeholder(R.mipmap.commom_images_banner_shangpin).diskCacheStrategy(DiskCacheStrategy.SOURCE).into((ImageView) holder.getView(R.id.linear_icon));

            // user_type 0 uses one icon and any other value uses the other. The title gets two
            // leading spaces; the span covers the first with the icon and leaves the second as a
            // gap.
            if (item.getUser_type() == 0) {
                Drawable drawableTaobao = context.getResources().getDrawable(R.mipmap.common_icon_taobao);
                drawableTaobao.setBounds(0, 0, drawableTaobao.getIntrinsicWidth(), drawableTaobao.getIntrinsicHeight());
                String title = "  " + LoginHelper.formatTitle(item.getTitle());
                taobaoTitle = new SpannableStringBuilder(title);
                DrawableSpan drawableSpanTaobao = new DrawableSpan(drawableTaobao);
                taobaoTitle.setSpan(drawableSpanTaobao, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                holder.setText(R.id.linear_title, taobaoTitle);
            } else {
                Drawable drawableTmall = context.getResources().getDrawable(R.mipmap.commom_icon_tianmao);
                drawableTmall.setBounds(0, 0, drawableTmall.getIntrinsicWidth(), drawableTmall.getIntrinsicHeight());
                String title = "  " + LoginHelper.formatTitle(item.getTitle());
                tmallTitle = new SpannableStringBuilder(title);
                DrawableSpan drawableSpanTmall = new DrawableSpan(drawableTmall);
                tmallTitle.setSpan(drawableSpanTmall, 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                holder.setText(R.id.linear_title, tmallTitle);
            }
            TextView textView = holder.getView(R.id.linear_zongjia);
            // The strike-through marks the original price.
            textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            BigDecimal afterCouponPrice;
            // The after-coupon price; for example, 39.90 minus 5 gives 34.90, and with no coupon
            // it equals zk_final_price.
            afterCouponPrice = new BigDecimal(item.getZk_final_price()).subtract(new BigDecimal(PriceUtils.getCouponAmount(item.getCoupon_info())));
            // With a coupon, the struck price is zk_final_price and the badge shows the
            // whole-number coupon amount; without one, the struck price is reserve_price and the
            // badge is hidden.
            if (new BigDecimal(PriceUtils.getCouponAmount(item.getCoupon_info())).compareTo(BigDecimal.ZERO) == 1) {
                holder.setText(R.id.linear_zongjia, "￥" + item.getZk_final_price());
                holder.setText(R.id.linear_price_state, "券后价");
                PriceSpanBuilder.create("", context).append("￥").append(afterCouponPrice.toString()).into((TextView) holder.getView(R.id.linear_quanhou));
                holder.setGone(R.id.linear_quane, true);
                holder.setText(R.id.linear_quane, new BigDecimal(PriceUtils.getCouponAmount(item.getCoupon_info())).intValue() + "元券");
            } else {
                holder.setText(R.id.linear_price_state, "促销价");
                PriceSpanBuilder.create("", context).append("￥").append(afterCouponPrice.toString()).into((TextView) holder.getView(R.id.linear_quanhou));
                holder.setText(R.id.linear_zongjia, "￥" + item.getReserve_price());
                holder.setGone(R.id.linear_quane, false);
            }
            // Uses the same formula as the detail and share screens, with commission_rate divided
            // by 100.
            final String shareMoney = calcShareMoney(afterCouponPrice.toString(), new BigDecimal(item.getCommission_rate()).divide(new BigDecimal("100")).toString(), shareRatio);
            // isShare 0 hides the share label and its divider; otherwise the label shows the
            // amount only when it is above zero, worded according to isInformation.
            if (isShare == 0) {
                holder.setGone(R.id.linear_sharezhuan, false);
                holder.setGone(R.id.linear_sharezhuan_xian, false);
            } else {
                holder.setGone(R.id.linear_sharezhuan, true);
                holder.setGone(R.id.linear_sharezhuan_xian, true);
                if (new BigDecimal(shareMoney).compareTo(BigDecimal.ZERO) == 1) {
                    if (isInformation == 0) {
                        holder.setText(R.id.linear_sharezhuan, "分享赚\n￥" + shareMoney);
                    } else {
                        holder.setText(R.id.linear_sharezhuan, "分享存款\n￥" + shareMoney);
                    }
                } else {
                    holder.setText(R.id.linear_sharezhuan, "分享赚");
                }
            }
            // Registers the label so that taps reach onItemChildClick.
            holder.addOnClickListener(R.id.linear_sharezhuan);
        }
    }

    /**
     * Returns a string with 2 decimal places, rounded half up. With isShare 1 and isInformation 0
     * the result is finalFee × tkRate × ratio / 10000, e.g. 50 × 15 × 30 / 10000 = 2.25. With
     * isInformation nonzero the rate is ignored: 50 × 30 / 100 = 15.00. Any isShare other than 1
     * gives "0.00". Both divisors are powers of ten, so divide never meets a non-terminating
     * expansion.
     */
    private String calcShareMoney(String finalFee, String tkRate, String ratio) {
        if (isShare == 1) {
            if (isInformation == 0) {//不计入信息流
                return new BigDecimal(finalFee).multiply(new BigDecimal(tkRate)).multiply(new BigDecimal(ratio)).divide(new BigDecimal(10000)).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
            } else {
                return new BigDecimal(finalFee).multiply(new BigDecimal(ratio)).divide(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP).toString();
            }
        } else {
            return "0.00";
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches onCreateView, so a recreated view binds and registers afresh; EventBus throws if
        // the same subscriber is registered twice.
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }
}

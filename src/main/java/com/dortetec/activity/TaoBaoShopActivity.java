/*
 * Shows a keyword product search as a RecyclerView list that pages in more results on load-more,
 * can be re-sorted or narrowed through a price and seller filter popup, and switches between one
 * and two columns. First-page searches go through fetchShopItems or searchWithFilters, which POST
 * the params as JSON to ApiUrls.SEARCH_URL, keep a copy in lastParams and build a new ShopAdapter
 * from the parsed FanLiShopBean. loadNextPage reuses lastParams with the next page number and
 * appends to the same items list that the adapter reads. Since the click listener lives on the
 * adapter, setupItemClicks runs again after each new adapter, and a tap checks login and
 * authorization before opening a link.
 */
package com.dortetec.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortetec.R;
import com.dortetec.bean.FanLiShopBean;
import com.dortetec.utils.ApiUrls;
import com.dortetec.utils.LogUtils;
import com.dortetec.utils.LoginUtils;
import com.dortetec.utils.PrefUtils;
import com.dortetec.view.CenteredImageSpan;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

public class TaoBaoShopActivity extends BaseActivity {
    private Context context = this;
    /**
     * Every new keyword search, sort and filter resets this to 1, and each load-more adds one.
     */
    private int page = 1;
    private PrefUtils prefs = new PrefUtils();

    @BindView(R.id.taobaofanli_back)
    ImageView taobaofanliBack;
    @BindView(R.id.home_search)
    EditText homeSearch;
    @BindView(R.id.taobao_fanli_search)
    LinearLayout taobaoFanliSearch;
    @BindView(R.id.taobao_fanli_shaixuan)
    RadioButton taobaoFanliShaixuan;
    @BindView(R.id.taobao_fanli_shop_recycle)
    RecyclerView taobaoFanliShopRecycle;
    @BindView(R.id.hengxiang_daohang)
    LinearLayout hengxiangDaohang;
    @BindView(R.id.switch_layout)
    CheckBox switchLayout;
    @BindView(R.id.fl_smart_refresh)
    SmartRefreshLayout flSmartRefresh;
    @BindView(R.id.refresh_footer)
    ClassicsFooter refreshFooter;
    @BindView(R.id.network_error)
    ImageView networkError;

    /**
     * Replaced by each parsed response, including load-more pages, so after a load-more it no
     * longer is the bean the current adapter was built with.
     */
    private FanLiShopBean shopBean;
    /**
     * After a first-page search this is the very list inside the adapter's bean, which is why
     * appending to it in loadNextPage grows what the adapter shows.
     */
    private List<FanLiShopBean.ResultDataBean.ItemsBean> items;
    private ShopAdapter adapter;
    private GridLayoutManager layoutManager;
    private String numIid;
    private String userId;
    private String keyword;
    private PopupWindow popupWindow;
    private View filterView;
    private EditText priceMinEdit;
    private EditText priceMaxEdit;
    private String minPrice;
    private String maxPrice;
    private RadioButton tianmaoRadio;
    private Button filterOkButton;
    /**
     * Reused and cleared on each filter confirm; searchWithFilters copies it into lastParams, so
     * the clear does not change what load-more sends.
     */
    HashMap<String, Object> filterParams = new HashMap<>();
    /**
     * A copy of the params of the last first-page request, sort and filter keys included;
     * loadNextPage starts from it and then overwrites page, key_word and client_type.
     */
    private HashMap<String, Object> lastParams = new HashMap<>();
     /**
      * 0 means the price fields are usable: both are filled, or neither is filled; every
      * confirm reads the fields again. 1 means only a minimum was entered, and 2 means only a maximum was entered.
      */
     int priceState =0;//标识价格状态

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_xiangqing_layout);
        // Binding has to come before any use of the @BindView fields below, homeSearch first of
        // all.
        ButterKnife.bind(this);
        keyword = getIntent().getStringExtra("shopname");
        homeSearch.setText(keyword);
        // The request is asynchronous, so its callback runs later and uses layoutManager, which is
        // set up only on the next line.
        searchFirstPage();
        setupLayoutManager();
        setupRefresh();
        setupSearchEditor();
    }

    /**
     * 搜索第一页内容的时候
     */
    private void searchFirstPage() {

        HashMap<String, Object> params = new HashMap<>();
        // Unlike the editor and search-button paths, this keyword is not trimmed, so text made
        // only of spaces is still sent.
        if (!keyword.equals("")) {
            page = 1;
            params.put("page", page);
            params.put("key_word", keyword);
            params.put("client_type", "android");
            fetchShopItems(params);
        }
    }

    /**
     * 设置EditText监听，回车的时候进行搜索
     */
    private void setupSearchEditor() {
        homeSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Handles both the keyboard's search action and a hardware Enter key; an Enter
                // event can arrive with any actionId.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    HashMap<String, Object> params = new HashMap<>();
                    // The keyword is taken from the field only here and in the search button; sort
                    // buttons and load-more reuse the stored keyword.
                    keyword = homeSearch.getText().toString();
                    if (!keyword.trim().equals("")) {
                        page = 1;
                        params.put("page", page);
                        params.put("key_word", keyword);
                        params.put("client_type", "android");
                        // Sends no sort or filter keys, so lastParams is reset to a plain keyword
                        // search and later pages drop any earlier sort.
                        fetchShopItems(params);
                    } else {
                        Toast.makeText(context, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                    }

                    // Returns true for a blank keyword too, so the key is consumed even though
                    // only a toast is shown.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 设置刷新
     */
    public void setupRefresh() {
        refreshFooter.setArrowResource(R.mipmap.xiaobaidian);
        // A zero finish duration hides the footer at once when finishLoadmore is called.
        refreshFooter.setFinishDuration(0);
        //设置刷新回调
        flSmartRefresh.setOnLoadmoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Skipped before the first response, when items is still null; the footer is
                // finished right away and new rows show up only when the page response arrives.
                if (items != null) {
                    loadNextPage();
                    flSmartRefresh.finishLoadmore();
                }
                // Also fires after a search that returned no rows; page is not advanced in that
                // case because loadNextPage was not called for null, and for an empty list it was.
                if (items == null || items.size() == 0) {
                    flSmartRefresh.finishLoadmore();
                    Toast.makeText(context, "没有更多数据了", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * 从第二页开始刷新
     */
    public void loadNextPage() {
        page++;
        // The sort and filter keys of the list's last request carry over to its next pages.
        HashMap<String, Object> params = new HashMap<>(lastParams);
        params.put("page", page);
        params.put("key_word", keyword);
        params.put("client_type", "android");
        OkHttpUtils.postString().url(ApiUrls.SEARCH_URL)
                .content(new Gson().toJson(params))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.log("onError", "" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                if (response != null) {
                    try {
                        // Turns each char back into one byte through ISO-8859-1 and decodes the
                        // bytes as UTF-8, which recovers multi-byte text only when the body was
                        // first decoded one byte per char.
                        String res = new String(response.getBytes("ISO-8859-1"), "utf-8");
                        Gson gson = new Gson();
                        shopBean = gson.fromJson(res, FanLiShopBean.class);
                        // Appends to the list shared with the adapter's bean, so
                        // notifyDataSetChanged shows the old rows followed by the new page; for
                        // example 20 rows plus a 20-row page gives 40.
                        items.addAll(shopBean.getResult_data().getItems());
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                            // The adapter is the same object as before, so setting the listener
                            // again keeps the same behaviour.
                            setupItemClicks();
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
        });

    }

    private void fetchShopItems(HashMap<String, Object> params) {
        // Copying keeps lastParams apart from the caller's map, so later edits by the caller do
        // not leak into load-more requests.
        lastParams = new HashMap<>(params);
        OkHttpUtils.postString().url(ApiUrls.SEARCH_URL)
                .content(new Gson().toJson(params))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.log("onError", "" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                if (response != null) {
                    try {
                        String res = new String(response.getBytes("ISO-8859-1"), "utf-8");
                        LogUtils.log("搜索的商品", "" + res);
                        Gson gson = new Gson();
                        shopBean = gson.fromJson(res, FanLiShopBean.class);
                        // From here on items and the new adapter's bean share one list object.
                        items = shopBean.getResult_data().getItems();
                        // An empty result hides the list and shows the networkError image instead;
                        // the old adapter stays attached but hidden.
                        if (items.size() == 0) {
                            networkError.setVisibility(View.VISIBLE);
                            taobaoFanliShopRecycle.setVisibility(View.GONE);
                        } else {
                            networkError.setVisibility(View.GONE);
                            taobaoFanliShopRecycle.setVisibility(View.VISIBLE);

                            // A new adapter is built per first-page result instead of swapping
                            // data into the old one, which also drops the old click listener.
                            adapter = new ShopAdapter(context, layoutManager, shopBean);
                            taobaoFanliShopRecycle.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            // Needed after each new adapter because the listener is stored on the
                            // adapter instance.
                            setupItemClicks();

                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * 条目点击事件
     */
    public void setupItemClicks() {
        // position comes from the tag that onBindViewHolder set on the item view and is used as an
        // index into items.
        adapter.setOnItemClickListener(new ShopAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {


                // Not logged in: open the login screen; logged in but not authorized: start
                // authorization; only when both checks pass is a link opened.
                if (LoginUtils.isNotLoggedIn(context)) {
                    Toast.makeText(context, "请先登录", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(context, LoginActivity.class));
                } else {
                    if (LoginUtils.isAuthorized(context)) {
                        numIid = items.get(position).getNum_iid();
                        userId = prefs.getString(context, ApiUrls.USER_ID_KEY, "");
                        // The item detail request runs in the background and its response is not
                        // read; opening the link does not wait for it.
                        requestItemDetail(numIid, userId);
                        // Link order: coupon click URL first, then the plain click URL, then an H5
                        // page opened with the num_iid as the isshopid extra.
                        if (!items.get(position).getCoupon_click_url().equals("")) {
                            String dataUrl = items.get(position).getCoupon_click_url();
                            LoginUtils.openCouponUrl(TaoBaoShopActivity.this, dataUrl,
                                    items.get(position).getUser_type(),
                                    items.get(position).getPrice(),
                                    items.get(position).getRebate(),
                                    items.get(position).getReal_price(),
                                    1);
                        } else {
                            if (!items.get(position).getClick_url().equals("")) {
                                String dataUrl = items.get(position).getClick_url();
                                LoginUtils.openUrl(TaoBaoShopActivity.this, dataUrl);
                            } else {
                                String shopId = items.get(position).getNum_iid();
                                startActivity(new Intent(context, H5ShopWebAcitivity.class).putExtra("isshopid", shopId));

                            }
                        }
                    } else {
                        LoginUtils.authorize(context);
                    }
                }
            }
        });
    }

    /**
     * 提交商品id和用户id
     */
    public void requestItemDetail(String numiid, String userId) {
        // Both values are sent as strings; userId falls back to an empty string when no user id is
        // stored in prefs.
        final HashMap<String, Object> params = new HashMap<>();
        params.put("num_iid", numiid);
        params.put("user_id", userId);

        OkHttpUtils.postString().url(ApiUrls.ITEM_DETAIL_URL)
                .content(new Gson().toJson(params))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.log("onError", "" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
            }
        });

    }

    private void setupLayoutManager() {
        // Starts with one span, which makes ShopAdapter use the row layout until toggleSpanCount
        // switches to two.
        layoutManager = new GridLayoutManager(context, 1);
        taobaoFanliShopRecycle.setLayoutManager(layoutManager);
    }

    /**
     * The sort and filter buttons start again from page 1. zonghe sends no sort fields, volume and
     * rebate sort descending.
     */
    @OnClick({R.id.taobao_fanli_search, R.id.taobaofanli_back, R.id.taobao_fanli_zonghe, R.id.taobao_fanli_xiaoliang,
            R.id.taobao_fanli_fanli, R.id.taobao_fanli_shaixuan, R.id.switch_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.taobao_fanli_search:
                HashMap<String, Object> params = new HashMap<>();
                // Same steps as the editor action: a blank keyword only shows a toast and leaves
                // page and lastParams unchanged.
                keyword = homeSearch.getText().toString();
                if (!keyword.trim().equals("")) {
                    page = 1;
                    params.put("page", page);
                    params.put("key_word", keyword);
                    params.put("client_type", "android");
                    fetchShopItems(params);
                } else {
                    Toast.makeText(context, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.taobaofanli_back:
                finish();
                break;
            case R.id.taobao_fanli_zonghe:
                HashMap<String, Object> overallParams = new HashMap<>();
                page = 1;
                overallParams.put("page", page);
                // Uses the stored keyword, not the current text of homeSearch, so text typed but
                // not yet searched is ignored here and in the next two cases.
                overallParams.put("key_word", keyword);
                overallParams.put("client_type", "android");
                fetchShopItems(overallParams);
                break;
            case R.id.taobao_fanli_xiaoliang:
                HashMap<String, Object> volumeParams = new HashMap<>();
                page = 1;
                volumeParams.put("page", page);
                volumeParams.put("key_word", keyword);
                // Sort keys go into lastParams through fetchShopItems, so load-more pages keep
                // this order; the rebate case below does the same with the rebate field.
                volumeParams.put("sort_field", "volume");
                volumeParams.put("sort_order", "DESC");
                volumeParams.put("client_type", "android");
                fetchShopItems(volumeParams);
                break;
            case R.id.taobao_fanli_fanli:
                HashMap<String, Object> rebateParams = new HashMap<>();
                page = 1;
                rebateParams.put("page", page);
                rebateParams.put("key_word", keyword);
                rebateParams.put("sort_field", "rebate");
                rebateParams.put("sort_order", "DESC");
                rebateParams.put("client_type", "android");
                fetchShopItems(rebateParams);
                break;

            //做个筛选条件
            case R.id.taobao_fanli_shaixuan:
                // A fresh layout is inflated on each press, so prices and the seller choice typed
                // before are not kept between openings.
                filterView = getLayoutInflater().inflate(R.layout.fanli_shaixuan_layout, null);
                priceMinEdit = (EditText) filterView.findViewById(R.id.fanli_bootom_price);
                priceMaxEdit = (EditText) filterView.findViewById(R.id.fanli_top_price);
                tianmaoRadio = (RadioButton) filterView.findViewById(R.id.fanli_shangjia_tianmao);
                filterOkButton = (Button) filterView.findViewById(R.id.fanli_ok);
                filterOkButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                 // Clearing first means a filter search never carries the sort
                                 // keys from a sort button, nor prices from an earlier confirm.
                                 filterParams.clear();

                                // Fills filterParams with prices and seller_type and sets
                                // priceState; the key_word, page and client_type keys are added
                                // only when it is 0.
                                readFilterInputs();
                                // With priceState 1 or 2 nothing is sent, the popup stays open and
                                // a toast asks for the missing price.
                                if(priceState == 0){
                                    filterParams.put("key_word", keyword);
                                    page = 1;
                                    filterParams.put("page", page);
                                    filterParams.put("client_type", "android");
                                    searchWithFilters(filterParams);
                                    popupWindow.dismiss();
                                }else if(priceState == 1){
                                    Toast.makeText(context, "请输入最高价格", Toast.LENGTH_SHORT).show();
                                }else if(priceState == 2){
                                    Toast.makeText(context, "请输入最低价格", Toast.LENGTH_SHORT).show();
                                }
                            }
                        }
                );
                // The filter button is a RadioButton, so the popup opens while it is checked and
                // is dismissed when the button reports unchecked.
                if (taobaoFanliShaixuan.isChecked()) {
                    popupWindow = new PopupWindow(filterView, ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT, true);
                    popupWindow.setFocusable(true);
                    popupWindow.setOutsideTouchable(true);
                    popupWindow.setOnDismissListener(new DismissListener());
                    // Drops down below the hengxiang_daohang bar, full width and as tall as its
                    // content.
                    popupWindow.showAsDropDown(hengxiangDaohang);
                } else {
                    // Dismisses the window created by an earlier opening; the view inflated above
                    // in this call is not shown.
                    popupWindow.dismiss();
                }
                break;

            //切换列表显示效果
            case R.id.switch_layout:
                // Both branches do the same thing, so each tap flips between one and two columns
                // whatever the checked state is.
                if (switchLayout.isChecked()) {
                    toggleSpanCount();
                } else {
                    toggleSpanCount();
                }
                break;
        }
    }

    /**
     * 读取用户输入的参数
     */
    private void readFilterInputs() {
        // Reset first, so a failed earlier confirm does not block this one once both prices, or
        // neither, are filled.
        priceState = 0;
        minPrice = priceMinEdit.getText().toString();
        maxPrice = priceMaxEdit.getText().toString();
        // Example: min "10" and max "50" add both keys as strings and leave 0; min "10" with max
        // "" gives 1; min "" with max "50" gives 2; both empty give 0 and send no price keys.
        if(!minPrice.equals("")){
            if(!maxPrice.equals("")){
                filterParams.put("min_price", minPrice);
                filterParams.put("max_price", maxPrice);
                priceState = 0;
            }else{
                priceState = 1;
            }
        }else{
            if(minPrice.equals("")&&!maxPrice.equals("")){
                priceState = 2;
            }
        }

        // seller_type is added as the Integer 1 only when the tianmao radio is checked; otherwise
        // no seller key is sent.
        if(tianmaoRadio.isChecked()){
            filterParams.put("seller_type",1);
        }
    }

    /**
     * 添加筛选条件后再次搜索
     */
    public void searchWithFilters(HashMap<String, Object> params) {
        // The copy matters here because the caller passes filterParams, which the next confirm
        // clears.
        lastParams = new HashMap<>(params);

        OkHttpUtils.postString().url(ApiUrls.SEARCH_URL)
                .content(new Gson().toJson(params))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.log("onError", "" + e.getMessage());
            }

            @Override
            public void onResponse(String response, int id) {
                if (response != null) {
                    try {
                        String res = new String(response.getBytes("ISO-8859-1"), "utf-8");
                        LogUtils.log("搜索的商品", "++++++++" + res);
                        Gson gson = new Gson();
                        shopBean = gson.fromJson(res, FanLiShopBean.class);
                        // Unlike fetchShopItems, an empty result does not switch to the
                        // networkError image; the list simply shows no rows.
                        items = shopBean.getResult_data().getItems();
                        // The adapter is bound to this bean, so its list is the one loadNextPage
                        // appends to from now on.
                        adapter = new ShopAdapter(TaoBaoShopActivity.this, layoutManager, shopBean);
                        taobaoFanliShopRecycle.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        setupItemClicks();

                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }


    /**
     * 切换列表显示模式
     */
    private void toggleSpanCount() {
        // Alternates between 1 and 2 spans; any other count would also be set back to 1.
        if (layoutManager.getSpanCount() == 1) {
            layoutManager.setSpanCount(2);
        } else {
            layoutManager.setSpanCount(1);
        }
        if (adapter != null) {
            // Rebinding every row makes RecyclerView ask getItemViewType again, and a changed type
            // makes it create holders from the other layout.
            adapter.notifyItemRangeChanged(0, adapter.getItemCount());
        }
    }

    /**
     * Reads rows straight from the FanLiShopBean it was given and picks the row or grid layout
     * from the span count of the shared GridLayoutManager, so one adapter serves both modes.
     */
    static class ShopAdapter extends RecyclerView.Adapter<ShopAdapter.ItemHolder> implements View.OnClickListener {
        private Context context;
        private FanLiShopBean shopBean;
        private GridLayoutManager layoutManager;
        private ItemClickListener itemClickListener;
        private SpannableStringBuilder tianmaoTitle;
        private SpannableStringBuilder taobaoTitle;

        public ShopAdapter(Context context, GridLayoutManager layoutManager, FanLiShopBean shopBean) {

            this.context = context;
            this.shopBean = shopBean;
            this.layoutManager = layoutManager;
        }

        @Override
        public int getItemViewType(int position) {
            // View type 3 means one span and uses the row layout. Type 1 means the grid layout.
            // onCreateViewHolder relies on these same numbers.
            return layoutManager.getSpanCount() == 1 ? 3 : 1;
        }

        @Override
        public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            // Falls back to the RecyclerView's context when the adapter was built with a null one.
            if (context == null) {
                context = parent.getContext();
            }

            if (viewType == 3) {
                view = LayoutInflater.from(context).inflate(R.layout.taobao_fanli_shop_item, parent, false);
                // Every item view uses the adapter itself as click listener, which forwards to
                // itemClickListener using the position tag.
                view.setOnClickListener(this);

            } else {
                view = LayoutInflater.from(context).inflate(R.layout.taobao_fanli_shop_grid_item, parent, false);
                view.setOnClickListener(this);
            }
            return new ItemHolder(view, viewType);

        }

        @Override
        public void onBindViewHolder(ItemHolder holder, int position) {
            // Only items being non-null is checked; getItemCount returns 0 when result_data is
            // null, so no bind happens then.
            if (shopBean.getResult_data().getItems() != null) {
                // 使用 Glide 请求图片
                Glide.with(context).load(shopBean.getResult_data().getItems().get(position).getPic_url())
                        .placeholder(R.mipmap.commom_images_banner_shangpin)
                        .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                        .into(holder.icon);
                //是否是天猫商品
                if (shopBean.getResult_data().getItems().get(position).getUser_type() == 1) {
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.commom_icon_tianmao);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    // Two leading spaces: the span over index 0 to 1 swaps the first one for the
                    // icon and the second keeps a gap before the title.
                    tianmaoTitle = new SpannableStringBuilder("  " + shopBean.getResult_data().getItems().get(position).getTitle());
                    tianmaoTitle.setSpan(new CenteredImageSpan(drawable), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    holder.title.setText(tianmaoTitle);
                } else {
                    Drawable drawable = context.getResources().getDrawable(R.mipmap.common_icon_taobao);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    taobaoTitle = new SpannableStringBuilder("  " + shopBean.getResult_data().getItems().get(position).getTitle());
                    taobaoTitle.setSpan(new CenteredImageSpan(drawable), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                    holder.title.setText(taobaoTitle);
                }
                holder.sales.setText("已抢：" + shopBean.getResult_data().getItems().get(position).getVolume());
                holder.price.setText("￥" + shopBean.getResult_data().getItems().get(position).getPrice());
                DecimalFormat df = new DecimalFormat("0.00");
                // Rebate arrives as a string; parsed and formatted with two decimals, "3.5" shows
                // as 3.50 and "12" as 12.00, while the price is shown as received.
                Double rebate = Double.parseDouble(shopBean.getResult_data().getItems().get(position).getRebate());
                holder.rebate.setText("返￥" + df.format(rebate));

                // Written on every bind, so recycled views carry the position of the row they show
                // now.
                holder.itemView.setTag(position);//设置条目点击的tag
            }

        }

        @Override
        public int getItemCount() {
            // The count is read live from the bean's list, so rows appended to that list are
            // counted after notifyDataSetChanged.
            return shopBean.getResult_data() != null ? shopBean.getResult_data().getItems().size() : 0;
        }

        @Override
        public void onClick(View view) {

            if (itemClickListener != null) {
                // The cast expects the Integer tag set in onBindViewHolder.
                itemClickListener.onItemClick(view, (Integer) view.getTag());
            }
        }

        public interface ItemClickListener {
            void onItemClick(View view, int position);
        }

        public void setOnItemClickListener(ItemClickListener listener) {
            this.itemClickListener = listener;
        }

        /**
         * Both item layouts have to provide these five view ids, because the same holder is used
         * for either view type.
         */
        class ItemHolder extends RecyclerView.ViewHolder {
            private ImageView icon;
            private TextView title;
            private TextView price;
            private TextView rebate;
            private TextView sales;

            public ItemHolder(View itemView, int viewType) {
                super(itemView);

                icon = (ImageView) itemView.findViewById(R.id.taobao_fanli_linear_icon);
                title = (TextView) itemView.findViewById(R.id.taobao_fanli_linear_title);
                price = (TextView) itemView.findViewById(R.id.taobao_fanli_linear_zongjia);
                rebate = (TextView) itemView.findViewById(R.id.taobao_fanli_linear_fanlijia);
                sales = (TextView) itemView.findViewById(R.id.taobao_fanli_xiaoliang);

            }
        }
    }

    /**
     * 防止筛选窗口结束后背景色不改变
     */
    class DismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            // Sets the activity window's alpha back to 1.0 whenever the filter popup closes,
            // whether by the confirm button, an outside touch or the filter button.
            WindowManager.LayoutParams lp = getWindow().getAttributes();
            lp.alpha = 1.0f;
            getWindow().setAttributes(lp);
        }
    }

}

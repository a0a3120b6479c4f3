/*
 * Builds a discovery screen with three parts: a horizontal row of five menu entries, four buttons
 * that open web pages whose links come from a banner request, and a vertical product list fetched
 * from a section endpoint one page at a time. onCreateView binds the views, sets up both lists and
 * then fires the list and banner requests. Their replies arrive later and fill the fields that the
 * click handlers read. Pull-to-refresh starts again from page 1, and load-more appends the next
 * page to the list the product adapter already shows. Tapping a product checks login and
 * authorization, records the click, then opens a coupon link, an item link or an in-app page.
 */
package com.dortetec.fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dortetec.R;
import com.dortetec.activity.H5ShopWebAcitivity;
import com.dortetec.activity.LoginActivity;
import com.dortetec.activity.NineActivity;
import com.dortetec.activity.ZongHeSearchAcitivity;
import com.dortetec.activity.SuperHuiXuanActivity;
import com.dortetec.activity.ZHJTActivity;
import com.dortetec.bean.BanKuaiShop;
import com.dortetec.bean.FaXianURL;
import com.dortetec.bean.GridData;
import com.dortetec.utils.ApiUrls;
import com.dortetec.utils.LogUtils;
import com.dortetec.utils.LoginUtils;
import com.dortetec.utils.PrefUtils;
import com.dortetec.view.CenteredImageSpan;
import com.dortetec.view.GridDivider;
import com.dortetec.view.LoadMoreRecyclerView;
import com.dortetec.view.MyProgress;
import com.dortetec.view.SwipyAppBarScrollListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callbacks from the network library, the refresh layouts and the adapters all share this
 * fragment's fields. Those fields keep their values as long as the fragment instance lives, even
 * after its view is destroyed.
 */
public class FindFragment extends Fragment {
    @BindView(R.id.find_bttext_search)
    TextView findBttextSearch;
    @BindView(R.id.find_bt_zhuanxiang)
    Button findBtZhuanxiang;
    @BindView(R.id.find_bt_taobtm)
    Button findBtTaobtm;
    @BindView(R.id.find_bt_juhs)
    Button findBtJuhs;
    @BindView(R.id.find_bt_taoqg)
    Button findBtTaoqg;
    @BindView(R.id.find_recy_horizaontal)
    LoadMoreRecyclerView findRecyHorizaontal;
    @BindView(R.id.find_recy_vertical)
    RecyclerView findRecyVertical;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout findRefersh;
    @BindView(R.id.smartLayout_recyclerview)
    SmartRefreshLayout smartLayoutRecyclerview;
    @BindView(R.id.find_appbar)
    AppBarLayout findAppbar;
    @BindView(R.id.find_footer)
    ClassicsFooter findFooter;
    private View rootView;

    /**
     * Filled from gridTitles and gridIcons by initGridMenu and handed to GridAdapter2, which reads
     * rows from this same list.
     */
    private List<GridData> gridItems = new ArrayList<>();
    private GridData gridItem;
    /**
     * Pairs with gridIcons by index, so title i shows above icon i. Both arrays hold five entries,
     * the fixed row count that GridAdapter2 reports.
     */
    private String[] gridTitles = {"超级惠选", "9块9包邮", "新手教程", "分享赚钱", "超级红包"};
    private int[] gridIcons = {R.mipmap.faxian_icon_chaojihuixuan, R.mipmap.faxian_icon_jiukuaijiu, R.mipmap.faxian_icon_xinshoujiaocheng, R.mipmap.faxian_icon_fenxiangzhuanqian, R.mipmap.faxian_icon_chaojihongbao};


    private ShopAdapter shopAdapter;
    private LinearLayoutManager verticalLayoutManager;


    /**
     * Holds the page parsed most recently, whether it came from loadShops or loadMoreShops.
     * onLoadmore reads it to decide whether another page is worth asking for.
     */
    private BanKuaiShop shopData;
    /**
     * The item list of the first page parsed by loadShops. Later pages are appended to this same
     * list object. ShopAdapter reads that object through its own first-page reference, so the
     * click positions and the displayed rows stay aligned.
     */
    private List<BanKuaiShop.ResultDataBean.ItemsBean> shopItems;
    /**
     * Number of the last page requested. It is reset to 1 by loadShops, raised by loadMoreShops,
     * and lowered again when a load-more request fails.
     */
    private int currentPage = 1;
    private FaXianURL bannerData;
    /**
     * Link URLs in the order the banner reply lists them. onViewClicked maps each of its four
     * buttons to a fixed index in this list.
     */
    private ArrayList<String> bannerList = new ArrayList<>();
    /**
     * Both are set on every authorized product click, just before they are passed to recordClick.
     */
    private String selectedNumIid;
    private String userId;
    private PrefUtils prefsHelper = new PrefUtils();

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflating with a null parent means the root element's layout_* attributes from the XML
        // are not applied. The fragment's container then decides the root's size.
        rootView = inflater.inflate(R.layout.find_layout, null);
        // Binding has to happen before the init and load calls, because they use the bound views
        // straight away.
        unbinder = ButterKnife.bind(this, rootView);

        initGridMenu();
        initShopList();
        // Both requests are asynchronous. onCreateView returns before either reply arrives, so the
        // product list and bannerList start empty.
        loadShops();//加载列表
        loadBanners();

        return rootView;
    }

    /**
     * Posts a JSON body with a section id to the banner endpoint. On success it appends the
     * link_url of each advert_banner entry to bannerList. Failures are only logged, and the four
     * link buttons then stay inert.
     */
    public void loadBanners() {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("section_id", 6);
        String jsonParams = new Gson().toJson(paramsMap);
        OkHttpUtils.postString().url(ApiUrls.FIND_BANNER_URL)
                .content(jsonParams)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.log("onError", e.getMessage() + "");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null) {
                            try {
                                // Each character of the body is turned back into one ISO-8859-1
                                // byte, and the bytes are decoded as UTF-8. If UTF-8 bytes were
                                // read as Latin-1, this restores the intended text, such as
                                // Chinese titles.
                                String dataString = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                Gson jsonConverters = new Gson();
                                bannerData = jsonConverters.fromJson(dataString, FaXianURL.class);
                                // No view is touched here, so unlike the list callbacks this one
                                // does not check getView().
                                for (int i = 0; i < bannerData.getResult_data().getAdvert_banner().size(); i++) {
                                    String linkUrl = bannerData.getResult_data().getAdvert_banner().get(i).getLink_url();
                                    bannerList.add(linkUrl);
                                }
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }



    /**
     * Builds one GridData per title/icon pair and shows them in a horizontal LinearLayoutManager
     * row. Clicks are routed by adapter position.
     */
    private void initGridMenu() {
        for (int i = 0; i < gridTitles.length; i++) {
            gridItem = new GridData();
            gridItem.setName(gridTitles[i]);
            gridItem.setImage(gridIcons[i]);

            gridItems.add(gridItem);
        }
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(getActivity());
        gridLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

        findRecyHorizaontal.setLayoutManager(gridLayoutManager);
        GridAdapter2 gridAdapter = new GridAdapter2(getActivity(), gridItems);
        findRecyHorizaontal.setAdapter(gridAdapter);

        // The adapter reports the position it stored as the clicked view's tag. This handler maps
        // position 0 and position 1 to their own activities, and every other entry only shows a
        // toast.
        gridAdapter.setOnItemClickListener(new GridAdapter2.GridItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (position == 0) {//超级惠选
                    Intent intent_chaojihuixuan = new Intent(getActivity(), SuperHuiXuanActivity.class);
                    startActivity(intent_chaojihuixuan);
                } else if (position == 1) {//9块9
                    Intent intent_jiushijiu = new Intent(getActivity(), NineActivity.class);
                    startActivity(intent_jiushijiu);

                } else {
                    Toast.makeText(getActivity(), "即将上线", Toast.LENGTH_SHORT).show();
                }


            }
        });
    }


    /**
     * 加载列表
     */
    public void loadShops() {
        // A refresh always restarts paging. A later load-more therefore asks for page 2 no matter
        // how far the list had been scrolled before.
        currentPage = 1;
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("page", currentPage);
        paramsMap.put("section_id", 6);
        String jsonParams = new Gson().toJson(paramsMap);
        OkHttpUtils.postString().url(ApiUrls.SECTION_SHOP_URL)
                .content(jsonParams)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.log("onError", e.getMessage() + "");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A reply that lands after onDestroyView unbound the views is dropped.
                        if (response != null && getView() != null) {
                            try {
                                String dataString = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                Gson jsonConverters = new Gson();
                                // The body is first checked with org.json for a result_data
                                // object. Gson parsing, adapter replacement and listener wiring
                                // happen only when that object is present; otherwise the old list
                                // stays on screen.
                                JSONObject resultObject = new JSONObject(dataString);
                                JSONObject result_dateObject = resultObject.optJSONObject("result_data");
                                if (result_dateObject != null) {
                                    shopData = jsonConverters.fromJson(dataString, BanKuaiShop.class);
                                    // From here on, shopItems and the new adapter share this list
                                    // object, and loadMoreShops appends further pages to it.
                                    shopItems = shopData.getResult_data().getItems();
                                    // Every successful reload installs a fresh adapter instead of
                                    // changing the old one. The click listener is therefore
                                    // attached again right after this.
                                    shopAdapter = new ShopAdapter(getActivity(), shopData);
                                    findRecyVertical.setAdapter(shopAdapter);
                                    shopAdapter.notifyDataSetChanged();
                                    setShopClickListener();

                                } else {
                                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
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
     * Decides in order what a product tap does. Logged-out users are sent to LoginActivity.
     * Logged-in users who are not authorized go through LoginUtils.authorize. Authorized users
     * have the click recorded and are then sent to the first target that is present: coupon link,
     * item link, or the in-app page keyed by num_iid.
     */
    public void setShopClickListener() {
        shopAdapter.setOnItemClickListener(new ShopAdapter.ShopItemClickListener() {
            @Override
            public void onItemClick(View view, int postion) {
                if(LoginUtils.isNotLoggedIn(getContext())){
                    Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }else{
                    if (LoginUtils.isAuthorized(getContext())) {
                        // The position indexes shopItems, which holds every page appended so far.
                        // It therefore points at the same item the adapter drew at that row.
                        selectedNumIid = shopItems.get(postion).getNum_iid();
                        // The user id comes from preferences and defaults to an empty string when
                        // nothing is stored.
                        userId = prefsHelper.getString(getActivity(), ApiUrls.USER_ID, "");
                        recordClick(selectedNumIid, userId);
                        // A non-empty coupon link takes priority. The price, coupon and user_type
                        // fields of the same item are passed along with it, together with the
                        // fixed argument 1.
                        if (!shopItems.get(postion).getCoupon_click_url().equals("")) {//优惠券地址不为空
                            String couponClickUrl = shopItems.get(postion).getCoupon_click_url();
                            LoginUtils.openCouponLink(getActivity(), couponClickUrl, shopItems.get(postion).getUser_type(),
                                    shopItems.get(postion).getZk_final_price(), shopItems.get(postion).getCoupon_jian(),
                                    shopItems.get(postion).getReal_price(), 1);

                        } else {
                            if (!shopItems.get(postion).getClick_url().equals("")) {//优惠券地址为空，查看一下商品地址
                                String commonItemsUrl = shopItems.get(postion).getClick_url();
                                LoginUtils.openLink(getActivity(), commonItemsUrl);
                            } else {
                                // If both links are empty, the Taobao item id is the only thing
                                // left. It goes to the web activity under the "isshopid" extra.
                                String taobaoId = shopItems.get(postion).getNum_iid();
                                Intent intent_inside = new Intent(getActivity(), H5ShopWebAcitivity.class).putExtra("isshopid", taobaoId);
                                startActivity(intent_inside);
                            }

                        }
                    }else{
                        LoginUtils.authorize(getContext());
                    }
                }

            }
        });
    }


    /**
     * Posts the item id and user id as JSON to the click-record endpoint without waiting for the
     * reply. The product is opened right away, and the reply does not change the screen.
     */
    public void recordClick(String num_iid, String userId) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("num_iid", num_iid);
        paramsMap.put("user_id", userId);

        String jsonParams = new Gson().toJson(paramsMap);
        OkHttpUtils.postString().url(ApiUrls.CLICK_RECORD_URL)
                .content(jsonParams)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.log("onError", e.getMessage() + "");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null) {
                            try {
                                String dataString = new String(response.getBytes("ISO-8859-1"), "utf-8");

                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * Sets up the vertical product list and wires its two gestures. Pull-to-refresh on findRefersh
     * calls loadShops, and load-more on smartLayoutRecyclerview calls loadMoreShops.
     */
    private void initShopList() {
        verticalLayoutManager = new LinearLayoutManager(getActivity());
        findRecyVertical.addItemDecoration(new GridDivider(getActivity(), 1, getResources().getColor(R.color.color_bg_d9d9d9)));//List颜色
        findRecyVertical.setLayoutManager(verticalLayoutManager);
        // The scroll listener is given the app bar, the outer refresh layout and the list, so it
        // can coordinate the three as the list scrolls.
        findRecyVertical.addOnScrollListener(new SwipyAppBarScrollListener(findAppbar, findRefersh, findRecyVertical));
        findRefersh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                loadShops();
                // The refresh indicator is closed right after the request starts, not when the
                // reply arrives. An empty or failed reply therefore leaves no spinner running.
                findRefersh.finishRefresh();

            }
        });
        findFooter.setArrowResource(R.mipmap.xiaobaidian);
        findFooter.setFinishDuration(0);

        smartLayoutRecyclerview.setOnLoadmoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // shopData is only assigned once the first page arrives; a load-more gesture before
                // that has nothing to add to.
                if (shopData == null) {
                    smartLayoutRecyclerview.finishLoadmore();
                    return;
                }
                // These are the items of the most recently parsed page. If the last page came back
                // with a null or empty item list, this branch shows the end-of-data toast.
                List<BanKuaiShop.ResultDataBean.ItemsBean> datas = shopData.getResult_data().getItems();
                if (datas != null) {
                    // The load-more indicator is closed as soon as the next request is sent,
                    // before its reply arrives. If the last page had an empty (non-null) list,
                    // both this branch and the toast below run.
                    loadMoreShops();
                    smartLayoutRecyclerview.finishLoadmore();
                }
                if (datas == null||datas.size()==0) {
                    smartLayoutRecyclerview.finishLoadmore();
                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                }
            }
        });


    }

    /**
     * 加载更多
     */
    public void loadMoreShops() {
        // The page number goes up before the request is sent. Two load-more gestures in quick
        // succession therefore ask for consecutive pages, for example 2 and then 3.
        currentPage++;
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("page", currentPage);
        paramsMap.put("section_id", 6);
        String jsonParams = new Gson().toJson(paramsMap);
        OkHttpUtils.postString().url(ApiUrls.SECTION_SHOP_URL)
                .content(jsonParams)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.log("onError", e.getMessage() + "");
                        // The failed page is asked for again on the next pull.
                        currentPage--;
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A reply that lands after onDestroyView unbound the views is dropped.
                        if (response != null && getView() != null) {
                            try {
                                String dataString = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                Gson jsonConverters = new Gson();
                                JSONObject resultObject = new JSONObject(dataString);
                                JSONObject result_dateObject = resultObject.optJSONObject("result_data");
                                if (result_dateObject != null) {
                                    shopData = jsonConverters.fromJson(dataString, BanKuaiShop.class);
                                    // The new page is appended to the first page's list object,
                                    // which the current adapter reads. notifyDataSetChanged then
                                    // redraws all rows, old and new.
                                    shopItems.addAll(shopData.getResult_data().getItems());
                                    shopAdapter.notifyDataSetChanged();
                                } else {
                                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                                    smartLayoutRecyclerview.finishLoadmore();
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


    //*********************************************************************内部类
    static class GridAdapter2 extends RecyclerView.Adapter implements View.OnClickListener {
        /**
         * A null context is replaced by the parent's context when the first holder is created.
         */
        private Context context;
        private List<GridData> gridList = new ArrayList<>();
        private GridData gridData;

        /**
         * Only one listener is kept. Setting a new one replaces the previous one.
         */
        private GridItemClickListener itemClickListener;

        /**
         * 构造方法
         */
        public GridAdapter2(Context context, List<GridData> gridList) {
            this.context = context;
            this.gridList = gridList;
        }

        @Override
        public GridViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            //父容器上下文
            if (context == null) {
                context = parent.getContext();
            }
            View itemView = LayoutInflater.from(context).inflate(R.layout.find_grid_layout, parent, false);//线性管理器item
            // A single click handler, the adapter itself, serves every row. The row is identified
            // by the position tag written in bindGridItem.
            itemView.setOnClickListener(this);

            return new GridViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            //绑定Item
            GridViewHolder myHolder = (GridViewHolder) holder;
            bindGridItem(myHolder, position);
        }


        public void bindGridItem(GridViewHolder holder, int position) {
            // The tag is written on every bind, so a recycled view always carries its current
            // position. For example, a view that moved from row 4 to row 1 reports 1.
            holder.itemView.setTag(position);//item的position
            gridData = gridList.get(position);//模块集合
            holder.titleView.setText(gridData.getName());
            holder.iconView.setImageResource(gridData.getImage());
        }


        @Override
        public int getItemCount() {
            // Reports a fixed five rows, the number of entries in gridTitles and gridIcons. Rows
            // are looked up in gridList by position.
            return 5;
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // The tag is unboxed to int, so this relies on bindGridItem having stored an
                // Integer.
                itemClickListener.onItemClick(v, (int) v.getTag());
            }
        }


        /**
         * 设置RecyclerView的点击事件方法
         */
        public void setOnItemClickListener(GridItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }


        /**
         * 给Item添加点击事件接口
         */
        public interface GridItemClickListener {
            void onItemClick(View view, int position);
        }


        class GridViewHolder extends RecyclerView.ViewHolder {

            private ImageView iconView;
            private TextView titleView;

            public GridViewHolder(View itemView) {
                super(itemView);
                titleView = (TextView) itemView.findViewById(R.id.hengxiang_title);
                iconView = (ImageView) itemView.findViewById(R.id.hengxiang_image);
            }
        }
    }


    /**
     * Draws one product row per item of the BanKuaiShop it was built with: image, title with a
     * platform icon, prices, rebate, a coupon progress bar and the sold count. Taps are reported
     * as positions through ShopItemClickListener.
     */
    static class ShopAdapter extends RecyclerView.Adapter implements View.OnClickListener {
        private Context context;
        /**
         * This stays the page given at construction. Pages appended by loadMoreShops reach this
         * adapter only because they are added to this page's item list.
         */
        private BanKuaiShop shopData;
        private ShopItemClickListener itemClickListener;
        private SpannableStringBuilder titleSpan;
        private SpannableStringBuilder taobaoTitleSpan;

        public ShopAdapter(Context context, BanKuaiShop shopData) {
            this.context = context;
            this.shopData = shopData;
        }


        @Override
        public ShopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            //父容器上下文
            if (context == null) {
                context = parent.getContext();
            }
            View itemView = LayoutInflater.from(context).inflate(R.layout.shop_item, parent, false);//线性管理器item
            itemView.setOnClickListener(this);

            return new ShopViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            //绑定Item
            ShopViewHolder myHolder = (ShopViewHolder) holder;
            bindShopItem(myHolder, position);
        }


        public void bindShopItem(ShopViewHolder holder, int position) {

            // When result_data is null, getItemCount reports zero rows, so this method is not
            // reached for such a page.
            if (shopData.getResult_data() != null) {
                if (shopData.getResult_data().getItems() != null) {
                    Glide.with(context).load(shopData.getResult_data().getItems().get(position).getPict_url())
                            .dontAnimate().diskCacheStrategy(DiskCacheStrategy.SOURCE)
                            .placeholder(R.mipmap.commom_images_banner_shangpin).into(holder.iconView);//图片
                    // This plain title with leading spaces is replaced further down by a spanned
                    // title on both branches of the user_type check.
                    holder.titleView.setText("            " + shopData.getResult_data().getItems().get(position).getTitle());

                    holder.priceView.setText("￥" + shopData.getResult_data().getItems().get(position).getReal_price());
                    holder.originalPriceView.setText(shopData.getResult_data().getItems().get(position).getZk_final_price());
                    String singleItemRebate = shopData.getResult_data().getItems().get(position).getSingleitem_rebate();
                    DecimalFormat df = new DecimalFormat("0.00");
                    // A string exactly equal to "0.00" selects section_rebate instead of
                    // singleitem_rebate. The chosen string is parsed and shown with two decimals;
                    // for example, "3.5" becomes 返￥3.50.
                    if (singleItemRebate.equals("0.00")) {
                        Double fanli = Double.parseDouble(shopData.getResult_data().getItems().get(position).getSection_rebate());
                        holder.rebateView.setText("返￥" + df.format(fanli));
                    } else {
                        Double fanli = Double.parseDouble(shopData.getResult_data().getItems().get(position).getSingleitem_rebate());
                        holder.rebateView.setText("返￥" + df.format(fanli));
                    }
                    // Percentage of coupons already taken. For example, total 200 and remain 50
                    // gives (150/200)*100 = 75. With a total of 0 and remain 0, the float division
                    // gives NaN, and intValue turns NaN into 0.
                    Float value = ((float) (shopData.getResult_data().getItems().get(position).getCoupon_total_count()
                            - shopData.getResult_data().getItems().get(position).getCoupon_remain_count()) / shopData.getResult_data().getItems().get(position).getCoupon_total_count()) * 100;
                    holder.progressBar.setProgress(value.intValue());
                    holder.soldView.setText("已抢：" + shopData.getResult_data().getItems().get(position).getVolume());
                    // user_type 0 gets one platform icon, and every other value gets the other
                    // icon. The two branches differ only in the drawable and in which span field
                    // they fill.
                    if (shopData.getResult_data().getItems().get(position).getUser_type() == 0) {//淘宝
                        Drawable drawable = context.getResources().getDrawable(R.mipmap.common_icon_taobao);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());// 必须设置图片大小，否则不显示
                        taobaoTitleSpan = new SpannableStringBuilder("  " + shopData.getResult_data().getItems().get(position).getTitle());
                        // The image span covers character 0, the first of the two leading spaces.
                        // The icon replaces that space, and the second space separates it from the
                        // title.
                        taobaoTitleSpan.setSpan(new CenteredImageSpan(drawable), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);

                        holder.titleView.setText(taobaoTitleSpan);
                    } else {//天猫
                        Drawable drawable = context.getResources().getDrawable(R.mipmap.commom_icon_tianmao);
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        titleSpan = new SpannableStringBuilder("  " + shopData.getResult_data().getItems().get(position).getTitle());
                        titleSpan.setSpan(new CenteredImageSpan(drawable), 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                        holder.titleView.setText(titleSpan);
                    }


                }

                holder.itemView.setTag(position);
            }

        }


        @Override
        public int getItemCount() {
            // Row count follows the item list of the page held here, including anything appended
            // to it by load-more.
            return shopData.getResult_data() != null ? shopData.getResult_data().getItems().size() : 0;

        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // An unbound row has no tag, but rows only exist for positions below getItemCount,
                // and those are all bound with a tag.
                itemClickListener.onItemClick(v, (int) v.getTag());
            }
        }


        /**
         * 设置RecyclerView的点击事件方法
         */
        public void setOnItemClickListener(ShopItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }


        /**
         * 给Item添加点击事件接口
         */
        public interface ShopItemClickListener {
            void onItemClick(View view, int position);
        }

        class ShopViewHolder extends RecyclerView.ViewHolder {

            private TextView titleView;
            private ImageView iconView;
            private TextView originalPriceView;
            private TextView rebateView;
            private TextView priceView;
            private TextView soldView;
            private MyProgress progressBar;

            public ShopViewHolder(View itemView) {
                super(itemView);
                titleView = (TextView) itemView.findViewById(R.id.linear_title);
                iconView = (ImageView) itemView.findViewById(R.id.linear_icon);
                originalPriceView = (TextView) itemView.findViewById(R.id.linear_zongjia);
                originalPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 添加删除线样式
                rebateView = (TextView) itemView.findViewById(R.id.linear_fanlijia);
                priceView = (TextView) itemView.findViewById(R.id.linear_price);
                soldView = (TextView) itemView.findViewById(R.id.linear_yiqiang);
                progressBar = (MyProgress) itemView.findViewById(R.id.progressBar);
            }
        }
    }

    /**
     * Set in onCreateView by ButterKnife.bind and released in onDestroyView. Its value is replaced
     * each time the view is created again.
     */
    Unbinder unbinder;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding releases the bound views; request callbacks that arrive after this check
        // getView() and touch none of them.
        unbinder.unbind();

    }

    /**
     * Routes the search button and the four link buttons. The link buttons open ZHJTActivity with
     * a URL taken from bannerList by a fixed index, 0 to 3, plus a fixed title.
     */
    @OnClick({R.id.find_bttext_search, R.id.find_bt_zhuanxiang, R.id.find_bt_taoqg, R.id.find_bt_juhs, R.id.find_bt_taobtm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.find_bttext_search:
                startActivity(new Intent(getActivity(), ZongHeSearchAcitivity.class));
                break;
            case R.id.find_bt_zhuanxiang:
                // Each link button checks the list size first. A button does nothing until the
                // banner reply arrives, or if that reply held too few links; with three links, for
                // example, only the index-3 button stays inert.
                if (bannerList.size() > 0) {
                    startActivity(new Intent(getContext(), ZHJTActivity.class).putExtra("zhjturl", bannerList.get(0)).putExtra("title", "专享券"));
                }
                break;
            case R.id.find_bt_taoqg:
                if (bannerList.size() > 1) {
                    startActivity(new Intent(getContext(), ZHJTActivity.class).putExtra("zhjturl", bannerList.get(1)).putExtra("title", "淘抢购"));
                }
                break;
            case R.id.find_bt_juhs:
                if (bannerList.size() > 2) {
                    startActivity(new Intent(getContext(), ZHJTActivity.class).putExtra("zhjturl", bannerList.get(2)).putExtra("title", "聚划算"));
                }
                break;
            case R.id.find_bt_taobtm:
                if (bannerList.size() > 3) {
                    startActivity(new Intent(getContext(), ZHJTActivity.class).putExtra("zhjturl", bannerList.get(3)).putExtra("title", "淘宝特卖"));
                }
                break;
        }
    }
}

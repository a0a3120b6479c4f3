/*
 * Shows one section's middle advert and its goods, where the section comes from the SECTION_ID
 * argument and defaults to 1. onCreateView wires the views and the listeners, then starts the
 * advert request and the request for goods page 1. Every request posts its parameters as a JSON
 * body. Page 1 replaces the item list and the adapter, and a later page is appended to that list.
 * The fields page, items, shopAdapter and gridLayoutManager are shared by the refresh, load-more,
 * column-toggle and item-click paths. A tap goes through openItem, which asks for login and then
 * for Taobao authorization before it records the click and opens the item.
 */
package com.dortetec.fragment.superbackfragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Toast;

import com.dortetec.R;
import com.dortetec.activity.H5ShopWebAcitivity;
import com.dortetec.activity.LoginActivity;
import com.dortetec.adapter.SuperBackHengAdapter;
import com.dortetec.adapter.SuperBackShopAdapter;
import com.dortetec.bean.BanKuaiLunBo;
import com.dortetec.bean.BanKuaiShop;
import com.dortetec.listener.ItemClickListener;
import com.dortetec.utils.ApiUrls;
import com.dortetec.utils.LogUtils;
import com.dortetec.utils.LoginUtils;
import com.dortetec.utils.PrefUtils;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

/**
 * 超级返 tab: the section's middle advert and its goods, as a list or a two-column grid, with
 * pull-to-refresh and load-more. The section-goods screens (9块9, 超级惠选, 今日上新) show it for
 * their own section, given in the SECTION_ID argument.
 */
public class SuperBackFragment extends Fragment {

    /**
     * Argument key that forSection writes and onCreateView reads.
     */
    public static final String SECTION_ID = "section_id";
    /** The 超级返 section (module id 1). */
    private static final int SUPER_BACK_SECTION = 1;

    /**
     * Sent as section_id with both the advert request and the goods request.
     */
    private int sectionId;
    /**
     * The last page that added rows, and load-more asks for page + 1. For example, after page 3 a
     * load-more asks for 4; if page 4 is empty this stays 3, so the next load-more asks for 4
     * again.
     */
    private int page = 1;
    private RecyclerView advertView;
    private RecyclerView goodsView;
    private View emptyView;
    private SmartRefreshLayout refreshLayout;
    /**
     * Kept as a field so the column toggle can change its span count; it is also handed to each
     * new adapter.
     */
    private GridLayoutManager gridLayoutManager;
    private SuperBackShopAdapter shopAdapter;
    /**
     * The list from the page 1 reply, with later pages appended; click positions index into it.
     */
    private List<BanKuaiShop.ResultDataBean.ItemsBean> items;

    public static SuperBackFragment forSection(int sectionId) {
        SuperBackFragment fragment = new SuperBackFragment();
        Bundle args = new Bundle();
        args.putInt(SECTION_ID, sectionId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.superback_layout, container, false);
        // When there are no arguments or no key, the fragment falls back to section 1.
        sectionId = getArguments() == null ? SUPER_BACK_SECTION : getArguments().getInt(SECTION_ID, SUPER_BACK_SECTION);
        advertView = (RecyclerView) rootView.findViewById(R.id.superback_advert);
        goodsView = (RecyclerView) rootView.findViewById(R.id.superback_rv);
        emptyView = rootView.findViewById(R.id.superback_noshop);
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(R.id.superback_refresh);
        final CheckBox listChange = (CheckBox) rootView.findViewById(R.id.superback_list_change);

        advertView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        // Starts as a single-column list.
        gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        goodsView.setLayoutManager(gridLayoutManager);
        listChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked gives two columns and unchecked gives one; the range change makes the
                // rows already shown bind again under the new span count.
                gridLayoutManager.setSpanCount(listChange.isChecked() ? 2 : 1);
                // Stays null until the first goods reply arrives.
                if (shopAdapter != null) {
                    shopAdapter.notifyItemRangeChanged(0, shopAdapter.getItemCount());
                }
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // A refresh always reloads page 1, which rebuilds the list and the adapter.
                loadGoods(1);
            }
        });
        refreshLayout.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout layout) {
                loadGoods(page + 1);
            }
        });
        // These two requests run independently, so either reply can arrive first.
        loadAdvert();
        loadGoods(1);
        return rootView;
    }

    /**
     * Gson turns the params into the JSON body, which is sent with a JSON content type; the reply
     * or the error goes to the given callback.
     */
    private void post(String url, HashMap<String, Object> params, StringCallback callback) {
        OkHttpUtils.postString().url(url).content(new Gson().toJson(params))
                .mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(callback);
    }

    /** The section's middle advert, shown above the goods when the section has one. */
    private void loadAdvert() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("section_id", sectionId);
        post(ApiUrls.BANNER_URL, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.log("onError", e.getMessage() + "");
            }

            @Override
            public void onResponse(String response, int id) {
                BanKuaiLunBo advert = new Gson().fromJson(utf8(response), BanKuaiLunBo.class);
                // The advert shows only when result_data and advert_middle are both present and
                // the list is not empty; otherwise the strip is hidden.
                boolean shown = advert.getResult_data() != null && advert.getResult_data().getAdvert_middle() != null
                        && !advert.getResult_data().getAdvert_middle().isEmpty();
                if (shown) {
                    advertView.setAdapter(new SuperBackHengAdapter(getActivity(), advert));
                }
                advertView.setVisibility(shown ? View.VISIBLE : View.GONE);
            }
        });
    }

    /** Page 1 replaces the list; a later page is added to it. */
    private void loadGoods(final int pageNo) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", pageNo);
        params.put("section_id", sectionId);
        post(ApiUrls.SECTION_SHOP_URL, params, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                LogUtils.log("onError", e.getMessage() + "");
                // The error path cannot tell whether a refresh or a load-more started it, so it
                // ends both indicators.
                refreshLayout.finishRefresh();
                refreshLayout.finishLoadmore();
            }

            @Override
            public void onResponse(String response, int id) {
                BanKuaiShop shop = new Gson().fromJson(utf8(response), BanKuaiShop.class);
                List<BanKuaiShop.ResultDataBean.ItemsBean> pageItems = shop.getResult_data().getItems();
                if (pageNo == 1) {
                    // Resetting the page makes the next load-more ask for page 2.
                    page = 1;
                    items = pageItems;
                    // A new adapter is built for each page 1 reply instead of clearing the old
                    // one.
                    shopAdapter = new SuperBackShopAdapter(getActivity(), gridLayoutManager, shop);
                    shopAdapter.setOnItemClickListener(new ItemClickListener() {
                        @Override
                        public void onItemClick(View view, int position) {
                            // The item is looked up in items at tap time, so rows appended later
                            // also resolve.
                            openItem(items.get(position));
                        }
                    });
                    goodsView.setAdapter(shopAdapter);
                    // Only a page 1 reply decides the empty view; later pages never show it.
                    emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
                    refreshLayout.finishRefresh();
                } else {
                    // An empty later page only shows a toast and leaves page unchanged.
                    if (pageItems.isEmpty()) {
                        Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                    } else {
                        // The page number advances only when the page actually added rows.
                        page = pageNo;
                        items.addAll(pageItems);
                        shopAdapter.notifyDataSetChanged();
                    }
                    refreshLayout.finishLoadmore();
                }
            }
        });
    }

    /** Login, then Taobao authorization; then the click is recorded and the item's link opens. */
    private void openItem(BanKuaiShop.ResultDataBean.ItemsBean item) {
        // Each check ends the tap without opening anything: login comes first, then Taobao
        // authorization, and the user has to tap again after either one.
        if (LoginUtils.isNotLoggedIn(getContext())) {
            Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
            startActivity(new Intent(getContext(), LoginActivity.class));
        } else if (!LoginUtils.isAuthorized(getContext())) {
            LoginUtils.authorize(getContext());
        } else {
            HashMap<String, Object> params = new HashMap<>();
            params.put("num_iid", item.getNum_iid());
            params.put("user_id", PrefUtils.getString(getActivity(), ApiUrls.USER_ID, ""));
            // The click record is sent without waiting: its reply is ignored and the item opens
            // right away.
            post(ApiUrls.CLICK_RECORD_URL, params, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    LogUtils.log("onError", e.getMessage() + "");
                }

                @Override
                public void onResponse(String response, int id) {
                }
            });
            // The coupon link comes first, then the plain click link, then the in-app page for the
            // item id.
            if (!item.getCoupon_click_url().equals("")) {
                LoginUtils.openCouponUrl(getActivity(), item.getCoupon_click_url(), item.getUser_type(),
                        item.getZk_final_price(), item.getCoupon_jian(), item.getReal_price(), 1);
            } else if (!item.getClick_url().equals("")) {
                LoginUtils.openUrl(getActivity(), item.getClick_url());
            } else {
                startActivity(new Intent(getActivity(), H5ShopWebAcitivity.class).putExtra("isshopid", item.getNum_iid()));
            }
        }
    }

    /** The replies are ASCII JSON read as ISO-8859-1; this gives back their UTF-8 text. */
    private static String utf8(String response) {
        try {
            // ISO-8859-1 maps every char from 0 to 255 to the single byte of the same value, so
            // getBytes gets back the raw reply bytes, which are then read as UTF-8. For example, a
            // two-byte UTF-8 character that was read as two chars becomes one char again.
            return new String(response.getBytes("ISO-8859-1"), "utf-8");
        } catch (UnsupportedEncodingException e) {
            // Both charsets must exist on every Java platform, so this fallback only returns the
            // text unchanged.
            return response;
        }
    }
}

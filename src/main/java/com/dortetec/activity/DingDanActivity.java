/*
 * Shows the orders of the user whose id is stored under USER_ID, with five status tabs, and
 * reloads them when a tab is picked or the list is pulled to refresh. Each load posts two JSON
 * requests. The user-orders reply is only checked for its result code. The order-list request
 * carries a page number and a status value chosen by the tab. A 200 reply with items is copied
 * into eight index-aligned lists that DingDanAdapter reads by position, and an empty one replaces
 * the list with an empty-state image.
 */
package com.dortetec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortetec.MyApplication;
import com.dortetec.R;
import com.dortetec.bean.DingDanBean;
import com.dortetec.bean.YzmDate;
import com.dortetec.fragment.MyFragment;
import com.dortetec.listener.ItemClickListener;
import com.dortetec.utils.ApiUrls;
import com.dortetec.utils.PrefUtils;
import com.dortetec.view.LoadMoreRecyclerView;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.MediaType;

public class DingDanActivity extends BaseActivity {

    @BindView(R.id.dingdan_img_help)
    ImageView dingdanImgHelp;
    @BindView(R.id.dingdan_img_nosp)
    ImageView dingdanImgNosp;
    @BindView(R.id.dingdan_recycleview)
    LoadMoreRecyclerView dingdanRecycleview;
    @BindView(R.id.dingdan_tabLayout)
    TabLayout dingdanTabLayout;
    @BindView(R.id.dingdan_rbt_taobao)
    RadioButton dingdanRbtTaobao;
    @BindView(R.id.dingdan_rbt_shangcheng)
    RadioButton dingdanRbtShangcheng;
    @BindView(R.id.dingdan_smart_refresh)
    SmartRefreshLayout dingdanSmartRefresh;
    @BindView(R.id.dingdan_text_nofind)
    TextView dingdanTextNofind;
    @BindView(R.id.dingdan_img_back)
    ImageView dingdanImgBack;
    /**
     * Read once from the intent in initTabs. Only "quanbu", "dfk", "yfk", "ywc" or "wx" picks a
     * starting tab and loads it; an empty or other value loads nothing at start.
     */
    private String tabFilter;
    /**
     * Position 0 to 4 of the last tab loaded by initTabs or the tab listener. The refresh handler
     * maps it back to the same status, e.g. tabIndex 1 gives requestOrders(7). It stays 0 when no
     * tab was loaded, so a refresh then asks for status 0.
     */
    private int tabIndex = 0;


    /**
     * Per-order columns, rebuilt together on each 200 reply that has items. Element i of every
     * list comes from result_data element i, so all eight have one length and onBindViewHolder
     * indexes them with the same position. They are null until the first such reply.
     */
    private ArrayList<String> orderIds = null;
    private ArrayList<String> createTimes = null;
    private ArrayList<String> pictUrls = null;
    private ArrayList<String> titles = null;
    private ArrayList<String> integrals = null;
    private ArrayList<String> realPays = null;
    private ArrayList<Integer> orderTypes = null;
    private ArrayList<Integer> auctionAmounts = null;


    /**
     * The last parsed order-list reply. getItemCount and the item click handler read result_data
     * from it directly rather than from the lists.
     */
    private DingDanBean orderBean;
    private DingDanAdapter adapter;

    /**
     * Sent as "pageNo" with every order-list request. It is reset to 1 when the tabs are built and
     * whenever a tab is picked, but not on refresh.
     */
    private int pageNo = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ding_dan);
        ButterKnife.bind(this);

        // initTabListener comes after initTabs, so the select() calls in initTabs do not reach the
        // listener and start a second pair of requests. initRecyclerView has to create adapter
        // before any reply to initTabs' requests is handled, since that reply calls
        // setAdapter(adapter).
        initTabs();
        initRecyclerView();
        initTabListener();
        initRefreshListener();

    }

    private void initRefreshListener() {
        // A refresh repeats the current tab's two requests, using the same status mapping as the
        // tab listener: 0 → 0, 1 → 7, 2 → 2, 3 → 6, 4 → "4,8,10,11". pageNo keeps its current
        // value.
        dingdanSmartRefresh.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {

                if (tabIndex == 0) {
                    requestOrderList();
                    requestOrders(0);
                } else if (tabIndex == 1) {
                    requestOrderList();
                    requestOrders(7);

                } else if (tabIndex == 2) {
                    requestOrderList();
                    requestOrders(2);
                } else if (tabIndex == 3) {
                    requestOrderList();
                    requestOrders(6);
                } else if (tabIndex == 4) {
                    requestOrderList();
                    requestOrders("4,8,10,11");

                }
            }

        });

    }

    /**
     * 提交用户 id，结果码不为 200 时结束刷新并提示错误
     */
    private void requestOrderList() {

        // The body is a one-key JSON object, e.g. {"user_id":"42"} for a stored id of "42".
        HashMap<String, String> map = new HashMap<>();
        String id = PrefUtils.getString(this, ApiUrls.USER_ID, "");
        map.put("user_id", id);

        String json = new Gson().toJson(map);
        // The request runs asynchronously. Its reply only drives the error check below, and
        // nothing from it reaches the list.
        OkHttpUtils.postString().url(ApiUrls.USER_ORDERS_URL)
                .content(json).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // This callback does not end the refresh. finishRefresh is called only by the
                // non-200 branch below and by requestOrders' callbacks.
                Toast.makeText(DingDanActivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {

                if (response != null) {


                    String result = null;
                    try {
                        // The response text is re-encoded to ISO-8859-1 bytes, one byte per char,
                        // and those bytes are decoded as UTF-8. This rebuilds multibyte characters
                        // from text that was read one byte per char.
                        result = new String(response.getBytes("ISO-8859-1"), "utf-8");
                        Gson gson = new Gson();
                        // YzmDate is used here only for its result_code.
                        YzmDate date = gson.fromJson(result, YzmDate.class);
                        int code = date.getResult_code();
                        if (code != 200) {
                            dingdanSmartRefresh.finishRefresh();
                            Toast.makeText(DingDanActivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    private void initTabListener() {
        dingdanTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {

                // A tab loads only while the taobao radio button is checked: it resets pageNo,
                // sends both requests with its status and records its position in tabIndex. With
                // the shangcheng button checked, the list area gives way to the empty-state image
                // and no request is sent. With neither checked, nothing happens.
                int position = tab.getPosition();

                if (dingdanRbtTaobao.isChecked() == true) {
                    if (position == 0) {

                        pageNo = 1;
                        requestOrderList();
                        requestOrders(0);
                        tabIndex = 0;

                    } else if (position == 1) {

                        pageNo = 1;
                        requestOrderList();
                        requestOrders(7);
                        tabIndex = 1;
                    } else if (position == 2) {


                        pageNo = 1;
                        requestOrderList();
                        requestOrders(2);
                        tabIndex = 2;
                    } else if (position == 3) {

                        pageNo = 1;
                        requestOrderList();
                        requestOrders(6);
                        tabIndex = 3;
                    } else if (position == 4) {
                        pageNo = 1;
                        requestOrderList();
                        // Tab 4 sends a comma-separated string instead of one number, which is why
                        // requestOrders takes an Object.
                        requestOrders("4,8,10,11");
                        tabIndex = 4;
                    }


                } else if (dingdanRbtShangcheng.isChecked() == true) {

                    dingdanImgNosp.setVisibility(View.VISIBLE);
                    dingdanSmartRefresh.setVisibility(View.GONE);

                }

            }

            // Unselecting or reselecting a tab does nothing, so tapping the current tab does not
            // reload; pull-to-refresh does that.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    public void initTabs() {
        pageNo = 1;
        tabFilter = getIntent().getStringExtra(ApiUrls.ORDER_TAB);
        dingdanTabLayout.addTab(dingdanTabLayout.newTab().setText("全部"));
        dingdanTabLayout.addTab(dingdanTabLayout.newTab().setText("待付款"));
        dingdanTabLayout.addTab(dingdanTabLayout.newTab().setText("已付款"));
        dingdanTabLayout.addTab(dingdanTabLayout.newTab().setText("已完成"));
        dingdanTabLayout.addTab(dingdanTabLayout.newTab().setText("无效"));
        // Each match selects its tab and loads it here, because the tab listener is not registered
        // yet when onCreate calls this method. The five checks are separate ifs, but at most one
        // can match because the values are distinct strings.
        if (!TextUtils.isEmpty(tabFilter)) {
            if (tabFilter.equals("quanbu")) {
                dingdanTabLayout.getTabAt(0).select();
                requestOrderList();
                requestOrders(0);
                tabIndex = 0;
            }
            if (tabFilter.equals("dfk")) {
                dingdanTabLayout.getTabAt(1).select();
                requestOrderList();
                requestOrders(7);
                tabIndex = 1;
            }
            if (tabFilter.equals("yfk")) {
                dingdanTabLayout.getTabAt(2).select();
                requestOrderList();
                requestOrders(2);
                tabIndex = 2;

            }
            if (tabFilter.equals("ywc")) {
                dingdanTabLayout.getTabAt(3).select();
                requestOrderList();
                requestOrders(6);
                tabIndex = 3;
            }
            if (tabFilter.equals("wx")) {
                dingdanTabLayout.getTabAt(4).select();
                requestOrderList();
                requestOrders("4,8,10,11");
                tabIndex = 4;
            }

        }

    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        dingdanRecycleview.setLayoutManager(linearLayoutManager);
        // The adapter is not attached to the list here; requestOrders attaches it on its first 200
        // reply that has items.
        adapter = new DingDanAdapter();
        adapter.setItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // position is the tag stored in onBindViewHolder. The order_type at that index of
                // orderBean is passed to AliSdkWebViewProxyActivity as the int extra "page".
                int order_type = orderBean.getResult_data().get(position).getOrder_type();
                startActivity(new Intent(DingDanActivity.this, AliSdkWebViewProxyActivity.class).putExtra("page", order_type));
            }
        });
    }

    /**
     * orderStatus is an Object so Gson writes it as either a number or a string. For example, tab
     * 1 sends order_status 7 and tab 4 sends order_status "4,8,10,11", next to buyer_id and
     * pageNo.
     */
    private void requestOrders(Object orderStatus) {


        HashMap<String, Object> map = new HashMap<>();
        String id = PrefUtils.getString(this, ApiUrls.USER_ID, "");
        map.put("buyer_id", id);
        map.put("pageNo", pageNo);
        map.put("order_status", orderStatus);
        String json = new Gson().toJson(map);
        OkHttpUtils.postString().url(ApiUrls.ORDER_LIST_URL)
                .content(json).mediaType(MediaType.parse("application/json; charset=utf-8")).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // After a network failure the refresh ends and a toast appears, and the list keeps
                // its previous content.
                dingdanSmartRefresh.finishRefresh();
                Toast.makeText(DingDanActivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {

                if (response != null) {


                    String result;
                    try {
                        result = new String(response.getBytes("ISO-8859-1"), "utf-8");
                        Log.e("zxc", result);
                        Gson gson = new Gson();
                        // orderBean is assigned before the result code is checked, so every parsed
                        // reply replaces it, whatever its code or size.
                        orderBean = gson.fromJson(result, DingDanBean.class);

                        if (orderBean.getResult_code() == 200) {
                            // When there are zero items, the empty-state image shows and the
                            // refresh layout is hidden. The lists from the previous reply stay as
                            // they were.
                            if (orderBean.getResult_data().size() != 0) {

                                // New list objects are created rather than the old ones cleared.
                                // The adapter reads these fields on every bind, so it picks up the
                                // new instances.
                                orderIds = new ArrayList<String>();
                                createTimes = new ArrayList<String>();
                                pictUrls = new ArrayList<String>();
                                titles = new ArrayList<String>();
                                integrals = new ArrayList<String>();
                                realPays = new ArrayList<String>();
                                orderTypes = new ArrayList<Integer>();
                                auctionAmounts = new ArrayList<Integer>();

                                // Copies one field per list in result order. With three orders,
                                // each list ends with three entries, and index 2 in every list is
                                // the third order.
                                for (int i = 0; i < orderBean.getResult_data().size(); i++) {

                                    String orderId = orderBean.getResult_data().get(i).getOrder_id();
                                    orderIds.add(orderId);
                                    String createTime = orderBean.getResult_data().get(i).getCreate_order_time();
                                    createTimes.add(createTime);
                                    String title = orderBean.getResult_data().get(i).getAuction_title();
                                    titles.add(title);
                                    String pictUrl = orderBean.getResult_data().get(i).getAuction_pict_url();
                                    pictUrls.add(pictUrl);
                                    String integral = orderBean.getResult_data().get(i).getIntegral();
                                    integrals.add(integral);
                                    String realPay = orderBean.getResult_data().get(i).getReal_pay();
                                    realPays.add(realPay);
                                    int orderType = orderBean.getResult_data().get(i).getOrder_type();
                                    orderTypes.add(orderType);
                                    int auctionAmount = orderBean.getResult_data().get(i).getAuction_amount();
                                    auctionAmounts.add(auctionAmount);

                                }

                                dingdanImgNosp.setVisibility(View.GONE);
                                dingdanSmartRefresh.setVisibility(View.VISIBLE);

                                // Attaching the adapter and then calling notifyDataSetChanged
                                // makes the list re-read getItemCount and rebind every row from
                                // the new lists.
                                dingdanRecycleview.setAdapter(adapter);
                                adapter.notifyDataSetChanged();
                                // A reply ends the refresh only on a non-empty 200 result; a failed
                                // request ends it in onError.
                                dingdanSmartRefresh.finishRefresh();
                            } else {
                                dingdanImgNosp.setVisibility(View.VISIBLE);
                                dingdanSmartRefresh.setVisibility(View.GONE);
                            }

                        }
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    /**
     * Five ids are bound, but the help image has no case below, so clicking it does nothing.
     */
    @OnClick({R.id.dingdan_img_back, R.id.dingdan_rbt_taobao, R.id.dingdan_rbt_shangcheng, R.id.dingdan_img_help, R.id.dingdan_text_nofind})
    public void onViewClicked(View view) {
        switch (view.getId()) {


            case R.id.dingdan_img_back:

                finish();
                break;
            // The two radio buttons switch between the list area and the empty-state image, and
            // each click adds the tab listener again through addOnTabSelectedListener. Neither
            // sends a request; loading waits for a tab pick or a refresh.
            case R.id.dingdan_rbt_taobao:

                dingdanImgNosp.setVisibility(View.GONE);
                dingdanSmartRefresh.setVisibility(View.VISIBLE);
                initTabListener();


                break;
            case R.id.dingdan_rbt_shangcheng:

                dingdanImgNosp.setVisibility(View.VISIBLE);
                dingdanSmartRefresh.setVisibility(View.GONE);
                initTabListener();

                break;
            case R.id.dingdan_text_nofind:

                startActivity(new Intent(this, DIngDanFindActivity.class));

                break;
        }
    }

    /**
     * Each inflated row gets this adapter as its click listener. onClick reads the position stored
     * in the row's tag and passes it to the ItemClickListener. Rows are filled by position from
     * the activity's parallel lists.
     */
    class DingDanAdapter extends RecyclerView.Adapter implements View.OnClickListener {

        private ItemClickListener itemClickListener = null;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The row is inflated with a null parent, so layout_ attributes on the root of
            // dingdan_list are not applied.
            View itemView = View.inflate(DingDanActivity.this, R.layout.dingdan_list, null);
            itemView.setOnClickListener(this);
            return new DingDanHolder(itemView);
        }

        @OnClick
        @Override
        public void onClick(View v) {
            // Taps are ignored until a listener is set. The tag is an Integer because
            // onBindViewHolder stores the bound position there.
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, (Integer) v.getTag());
            }

        }

        public void setItemClickListener(ItemClickListener itemClickListener) {
            this.itemClickListener = itemClickListener;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

            DingDanHolder viewHolder = (DingDanHolder) holder;
            // The tag is rewritten on every bind, so a recycled row reports its current position
            // when clicked.
            holder.itemView.setTag(position);

            viewHolder.ddlistTextBianhao.setText("订单编号：" + orderIds.get(position));
            viewHolder.ddlistTextShijian.setText("下单时间："+createTimes.get(position));

            // Images load through the application context, so Glide ties the request to the
            // application's lifecycle rather than this activity's.
            Glide.with(MyApplication.getAppContext()).load(pictUrls.get(position)).centerCrop().into(viewHolder.ddlistImgSpicon);
            viewHolder.ddlistTextSpname.setText(titles.get(position));
            // For example, integral "30", real pay "12.5" and amount 2 show as 返30 followed by
            // INTEGRAL_UNIT, ￥12.5 and x2.
            viewHolder.ddlistTextJifen.setText("返" + integrals.get(position) + MyFragment.INTEGRAL_UNIT);
            viewHolder.ddlistTextPay.setText("￥" + realPays.get(position));
            viewHolder.ddlistTextShulinag.setText("x" + auctionAmounts.get(position));

            // Types 4, 8, 2 and 6 get a disabled button on the color_btbg_e7 color, and type 7
            // gets an enabled button with the yellow_bt_shape drawable. Any other type leaves the
            // text, background and enabled state that the recycled row last had.
            int orderType = orderTypes.get(position);//4   8   7   2   6
            if (orderType == 4) {
                viewHolder.ddlistBt.setText("交易关闭");
                viewHolder.ddlistBt.setBackgroundColor(getResources().getColor(R.color.color_btbg_e7));
                viewHolder.ddlistBt.setEnabled(false);
            } else if (orderType == 8) {
                viewHolder.ddlistBt.setText("交易关闭");
                viewHolder.ddlistBt.setBackgroundColor(getResources().getColor(R.color.color_btbg_e7));
                viewHolder.ddlistBt.setEnabled(false);
            } else if (orderType == 7) {
                viewHolder.ddlistBt.setText("待付款");
                viewHolder.ddlistBt.setBackground(getResources().getDrawable(R.drawable.yellow_bt_shape));
                viewHolder.ddlistBt.setEnabled(true);
            } else if (orderType == 2) {
                viewHolder.ddlistBt.setText("已付款");
                viewHolder.ddlistBt.setBackgroundColor(getResources().getColor(R.color.color_btbg_e7));
                viewHolder.ddlistBt.setEnabled(false);
            } else if (orderType == 6) {
                viewHolder.ddlistBt.setText("交易完成");
                viewHolder.ddlistBt.setBackgroundColor(getResources().getColor(R.color.color_btbg_e7));
                viewHolder.ddlistBt.setEnabled(false);
            }


        }

        @Override
        public int getItemCount() {
            // The count comes from orderBean's result_data, not from the parallel lists.
            return orderBean.getResult_data().size();
        }
    }

    /**
     * The constructor fills every field through ButterKnife.bind, so all views exist before
     * onBindViewHolder uses them.
     */
    class DingDanHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ddlist_text_bianhao)
        TextView ddlistTextBianhao;
        @BindView(R.id.ddlist_text_shijian)
        TextView ddlistTextShijian;
        @BindView(R.id.ddlist_text_lin1)
        TextView ddlistTextLin1;
        @BindView(R.id.ddlist_img_spicon)
        ImageView ddlistImgSpicon;
        @BindView(R.id.ddlist_text_spname)
        TextView ddlistTextSpname;
        @BindView(R.id.ddlist_text_jifen)
        TextView ddlistTextJifen;
        @BindView(R.id.ddlist_btrl_shangpin)
        RelativeLayout ddlistBtrlShangpin;
        @BindView(R.id.ddlist_bt)
        Button ddlistBt;
        @BindView(R.id.ddlist_text_pay)
        TextView ddlistTextPay;
        @BindView(R.id.ddlist_text_shulinag)
        TextView ddlistTextShulinag;
        @BindView(R.id.ddlist_rl_item)
        RelativeLayout ddlistRlItem;

        public DingDanHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}

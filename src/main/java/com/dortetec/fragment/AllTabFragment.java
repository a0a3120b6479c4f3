/*
 * Shows a paged product list in a RecyclerView and opens a tapped product's page through the Alibc
 * trade SDK. onCreateView binds the views, starts loadData and attaches the load-more listener.
 * When loadData's reply arrives, it stores dataRoot and itemList and sends message 1, and the
 * handler then builds the real adapter and its click listener. Each load-more raises pageNo, posts
 * the request and appends the new page to itemList, with the progress bar's visibility acting as
 * the only busy flag. A local broadcast flips the grid between one and two columns, and
 * onDestroyView unregisters it and unbinds the views.
 */
package com.dortetec.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.dortetec.R;
import com.dortetec.adapter.AllTabAdapter;
import com.dortetec.bean.DataRoot;
import com.dortetec.listener.ItemClickListener;
import com.dortetec.utils.ApiUrls;
import com.google.gson.Gson;
import com.mugen.Mugen;
import com.mugen.MugenCallbacks;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 全部商品标签页
 */
public class AllTabFragment extends Fragment
{
    private View rootView;
    private LinearLayoutManager linearLayoutManager;
    /**
     * This is the layout the list uses, and it is also handed to the adapter; toggleSpanCount
     * flips its span count between 1 and 2.
     */
    private GridLayoutManager gridLayoutManager;

    /**
     * Starts as an empty AllTabAdapter from initViews and is replaced by a filled one each time
     * the handler gets message 1; load-more notifies whichever adapter is current.
     */
    private AllTabAdapter adapter;
    private LocalBroadcastManager broadcastManager;
    private BroadcastReceiver cartReceiver;
    /**
     * Holds the last parsed reply: the first page after loadData, then only the newest page after
     * each load-more. toggleSpanCount treats null as no data yet.
     */
    private DataRoot dataRoot;
    private static AllTabFragment instance = null;
    /**
     * The click handler indexes this list by adapter position. loadData sets it to the first
     * page's items, each load-more grows it, and it is null until the first reply arrives.
     */
    private List<DataRoot.ResultDataBean> itemList;
    /**
     * Both are filled at the end of onCreateView and read only on an item click, so they are in
     * place before any click can reach them.
     */
    private AlibcShowParams showParams;
    private Map<String, String> tradeParams;
    private AlibcBasePage tradePage;
    //电商用的参数//
    private AlibcTaokeParams taokeParams=null;
    private Boolean loading = false;

    private String appKey="522166121586";
    private String pid="60552065";
    /**
     * Shared by loadData and onLoadMore; only onLoadMore and its error path change it.
     */
    private int pageNo=1;

    Unbinder unbinder;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.pb)
    ProgressBar pb;
    @BindView(R.id.network_error)
    ImageView networkError;

    /**
     * loadData sends message 1 after the first page is parsed, and the view work for it runs here
     * once that response handling has returned.
     */
    Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what){
                case 1:
                    if (dataRoot!=null){
                        // A new adapter is built for dataRoot each time message 1 arrives, so a
                        // reload replaces the list shown rather than adding to it.
                        adapter=new AllTabAdapter(getActivity(),gridLayoutManager,dataRoot);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        adapter.setOnItemClickListener(new ItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                Toast.makeText(getActivity(),"test"+position,Toast.LENGTH_SHORT).show();
                                // position indexes itemList, which holds every page loaded so far.
                                // Only an empty coupon URL falls back to the item link; a null one
                                // passes null on.
                                String URL="";
                                //没有优惠券链接时使用商品链接
                                if("".equals(itemList.get(position).getCoupon_click_url())){
                                    URL=itemList.get(position).getClick_url();
                                }else {
                                    URL=itemList.get(position).getCoupon_click_url();
                                }
                                tradePage=new AlibcPage(URL);
                                // Opens the URL with the H5 show params and the trade params from
                                // onCreateView. No taoke params are passed, and both callbacks
                                // ignore the outcome.
                                AlibcTrade.show(getActivity(), tradePage, showParams, null,tradeParams, new AlibcTradeCallback() {
                                    @Override
                                    //回调
                                    public void onTradeSuccess(AlibcTradeResult result) {}
                                    //失败
                                    @Override
                                    public void onFailure(int code, String msg) {}
                             });

                            }
                        });

                    }
                    break;
                case 2:
                    adapter.notifyDataSetChanged();
                    Log.e("allTabAdapter","我执行完了！！！！！！！！"+dataRoot.getResult_data().size());
                    break;
            }
        }
    };


    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent, the container does not supply the root's layout params.
        rootView = inflater.inflate(R.layout.alltab_layout, null);
        // Binding must happen before initViews, loadData and setupLoadMore, because all three use
        // recyclerView, pb or networkError.
        unbinder = ButterKnife.bind(this, rootView);
        //初始化视图
        initViews();
        //加载数据
        loadData();
        setupLoadMore();

        //电商需要的参数
        showParams = new AlibcShowParams(OpenType.H5, false);
        tradeParams = new HashMap<>();
        tradeParams.put("isv_code", "appisvcode");
        tradeParams.put("alibaba", "阿里巴巴");
        return rootView;
    }
    //网络加载
    private void checkNetworkAndLoad() {
        // This runs only from the error image's click while the view exists, so getActivity() is
        // expected to be attached here.
        ConnectivityManager manager = (ConnectivityManager) AllTabFragment.this.getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = manager.getActiveNetworkInfo();
        // Only the active network is checked. If none is available the error image stays shown, so
        // the user can tap it again.
        if (networkInfo != null && networkInfo.isAvailable())
        {
            loadData();
        }
        else
        {
            Toast.makeText(getActivity(), "请联网", Toast.LENGTH_SHORT).show();
            networkError.setVisibility(View.VISIBLE);
        }
    }

    //上拉加载更多
    private void setupLoadMore()
    {
        // The library calls onLoadMore() to load more, isLoading() to ask whether a load is running,
        // and hasLoadedAllItems() to ask whether everything is loaded.
        com.mugen.attachers.BaseAttacher aLoader = Mugen.with(recyclerView, new MugenCallbacks() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request; a failed request puts it back, so that
                // page is asked for again next time.
                pageNo=pageNo+1;

                // Showing the bar also marks a load as in progress for isLoading(), which blocks duplicate
                // triggers.
                pb.setVisibility(View.VISIBLE);
                //和服务器交互逻辑，交互完成调用notifyDataSetChanged
                Map<String, Object> params = new HashMap<>();
                // Sends the pageNo that was already raised; for example, after the first page the
                // first load-more sends 2.
                params.put("pageNo", pageNo);
                OkHttpUtils
                        .postString()
                        .url(ApiUrls.GOODS_LIST_URL)
                        .content(new Gson().toJson(params))
                        .mediaType(MediaType.parse("application/json; charset=utf-8"))
                        .build()
                        .execute(new StringCallback() {

                            @Override
                            public void onError(Call call, Exception e, int id) {
                                // Undoes the raise made in onLoadMore. For example, a failed
                                // request for page 3 leaves pageNo at 2, so the next scroll asks
                                // for 3 again.
                                pageNo=pageNo-1;
                                // A reply that lands after onDestroyView unbound the views touches none.
                                if (getView() != null) {
                                    pb.setVisibility(View.INVISIBLE);
                                }
                                Log.e("onError",e.getMessage() + "");
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                if (getView() == null) {
                                    return;
                                }
                                try {
                                    if (response != null) {
                                        // If the body was decoded as ISO-8859-1, each char maps
                                        // back to exactly one original byte, and decoding those
                                        // bytes as UTF-8 restores the text.
                                        String decodedString = new String(response.getBytes("ISO-8859-1"), "utf-8");

                                        Gson gson=new Gson();
                                            JSONObject object=new JSONObject(decodedString);
                                            Iterator<String> sIterator = object.keys();
                                            while(sIterator.hasNext()){
                                                // 获得key

                                                String key = sIterator.next();
                                                // Reads "data" on every key, but appends the page
                                                // only on the "data" key itself, so only once.
                                                String value = object.getString("data");

                                                System.out.println("key: "+key+",value"+value);
                                                // The page is appended only when "data" is a
                                                // non-empty string; an empty "data" adds nothing but
                                                // still hides the bar below.
                                                if("data".equals(key) && !"".equals(value)){
                                                    // After this, dataRoot holds only this page, while
                                                    // itemList keeps the running total that click
                                                    // positions index.
                                                    dataRoot = gson.fromJson(decodedString,DataRoot.class);
                                                    itemList.addAll(dataRoot.getResult_data());
                                                    adapter.notifyDataSetChanged();
                                                }
                                            }

                                        // Hiding the bar re-enables load-more through isLoading(); a
                                        // parse error hides it too.
                                        pb.setVisibility(View.INVISIBLE);

                                    } else {
                                        // A null reply leaves the bar visible, so isLoading keeps
                                        // returning true and no further page is requested.
                                        Toast.makeText(getActivity(), "没有更多商品了", Toast.LENGTH_SHORT).show();
                                    }
                                } catch (UnsupportedEncodingException e) {
                                    // Every Java platform must support both charsets, so this
                                    // branch is not expected to run.
                                    e.printStackTrace();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    pb.setVisibility(View.INVISIBLE);
                                }
                            }

                        });

            }

            // Any visibility other than INVISIBLE, GONE included, counts as loading, so the bar
            // must be hidden with INVISIBLE for paging to resume.
            @Override
            public boolean isLoading() {
                //进度条可见时表示正在加载
                return pb.getVisibility() != View.INVISIBLE;
            }

            @Override
            public boolean hasLoadedAllItems() {
                // Because this is always false, paging never ends by itself; only a busy bar holds
                // it back.
                return false;
            }
        }).start();
        aLoader.setLoadMoreEnabled(true);//开启上拉加载更多
        aLoader.setLoadMoreOffset(1); //距底部1项时触发加载
    }

    /**
     * 加载数据
     */
    public void loadData()
    {
        //和服务器交互逻辑，交互完成调用notifyDataSetChanged

        Map<String, Object> params = new HashMap<>();
        // Sends the current pageNo, which is 1 on first show but can be higher on a retry after
        // load-more has run; for example, a retry after two pages asks for page 3.
        params.put("pageNo", pageNo);
        OkHttpUtils
                .postString()
                .url(ApiUrls.GOODS_LIST_URL)//设置公用时候的地址
                .content(new Gson().toJson(params))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("onError",e.getMessage() + "");
                        // A reply that lands after onDestroyView unbound the views touches none.
                        if (getView() != null) {
                            // The error image also serves as the retry button through onClick.
                            networkError.setVisibility(View.VISIBLE);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (getView() == null) {
                            return;
                        }
                        try {
                                // Uses the same byte round trip as the load-more reply to recover
                                // UTF-8 text.
                                String decodedString = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                if (decodedString != null) {
                                    networkError.setVisibility(View.GONE);
                                    Gson gson=new Gson();
                                    dataRoot = gson.fromJson(decodedString,DataRoot.class);
                                    // Resets itemList to this reply's items, dropping any pages
                                    // that load-more added before a retry.
                                    itemList=dataRoot.getResult_data();
                                    // This notifies the adapter current at the time, which on
                                    // first load is the empty one from initViews; the filled
                                    // adapter comes with message 1.
                                    adapter.notifyDataSetChanged();
                                    // Hiding the bar with INVISIBLE is what lets load-more start;
                                    // until this runs, isLoading reads the visibility the bar was
                                    // inflated with.
                                    pb.setVisibility(View.INVISIBLE);
                                    //发送handler
                                    Message message=new Message();
                                    message.what=1;
                                    handler.sendMessage(message);
                                }
                        }catch (UnsupportedEncodingException e){
                            e.printStackTrace();
                        }

                    }

                });
    }

    /**
     * Starts the grid at one column, so the first toggle switches to two.
     */
    private void initViews()
    {
        linearLayoutManager = new LinearLayoutManager(AllTabFragment.this.getActivity());
        gridLayoutManager = new GridLayoutManager(AllTabFragment.this.getActivity(), 1);
        adapter = new AllTabAdapter();
        // Dividers in both orientations are drawn around each item whatever the column count.
        recyclerView.addItemDecoration(new DividerItemDecoration(AllTabFragment.this.getActivity(), DividerItemDecoration.VERTICAL));
        recyclerView.addItemDecoration(new DividerItemDecoration(AllTabFragment.this.getActivity(), DividerItemDecoration.HORIZONTAL));
        recyclerView.setLayoutManager(gridLayoutManager);
        // A zero change duration lets the full-range change in toggleSpanCount rebind items
        // without the change animation.
        recyclerView.getItemAnimator().setChangeDuration(0);

    }

    /**
     * Flips the column count when data exists, so span 1 becomes 2 and 2 becomes 1; with no data
     * yet, it only shows the error image.
     */
    private void toggleSpanCount()
    {   if(dataRoot!=null){
        networkError.setVisibility(View.GONE);
        if (gridLayoutManager.getSpanCount() == 1)
        {
            gridLayoutManager.setSpanCount(2);
        }
        else
        {
            gridLayoutManager.setSpanCount(1);
        }
        // Marks every item changed so each one rebinds for the new column count.
        adapter.notifyItemRangeChanged(0, adapter.getItemCount());
    }else {
        networkError.setVisibility(View.VISIBLE);
    }

    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        broadcastManager = LocalBroadcastManager.getInstance(AllTabFragment.this.getActivity());
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.CART_BROADCAST");
        cartReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Both branches toggle, so the "state" extra never chooses the layout and each
                // broadcast simply flips it. The extra must be present, because equals is called
                // on it.
                if(intent.getAction().equals("android.intent.action.CART_BROADCAST")){
                    String name = intent.getStringExtra("state");
                    if (name.equals("list"))
                    {
                        toggleSpanCount();
                    }
                    else
                    {
                        toggleSpanCount();
                    }

                }

            }
        };
        //注册本地广播监听，收到后切换列表列数
        broadcastManager.registerReceiver(cartReceiver, filter);
    }

    /**
     * Bound by AllTabFragment_ViewBinding to the error image; a tap retries through the network
     * check.
     */
    @OnClick(R.id.network_error)
    public void onClick() {
        checkNetworkAndLoad();//网络请求
    }

    @Override
    public void onDestroyView() {
        AlibcTradeSDK.destory();
        // The receiver registered in onViewCreated goes with the view.
        broadcastManager.unregisterReceiver(cartReceiver);
        super.onDestroyView();
        // Clears the bound views; late network callbacks check getView() and touch none of them.
        unbinder.unbind();
    }


}

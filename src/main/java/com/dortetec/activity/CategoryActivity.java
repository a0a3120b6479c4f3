/*
 * Shows a paged, sortable list of goods for one category, fetched by JSON POST into a load-more
 * list adapter. onCreate reads the category id and title from the intent, builds the list,
 * requests page 1 in sort mode 1 and then wires pull-to-refresh. The fields page and sortMode are
 * shared by the refresh listener, the load-more listener, the sort buttons and the callbacks of
 * loadItems. A response for page 1 replaces the list and later pages append to it. Tapping an item
 * checks login and authorization, reports the click, and then opens a detail screen chosen by the
 * item's end time.
 */
package com.dortetec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortetec.R;
import com.dortetec.adapter.NewCategoryAdapter;
import com.dortetec.bean.BanKuaiShop;
import com.dortetec.utils.ApiConstants;
import com.dortetec.utils.LogUtils;
import com.dortetec.utils.LoginHelper;
import com.dortetec.utils.PreferenceUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

/*分类点击*/
public class CategoryActivity extends BaseActivity {
    /**
     * Filled by ButterKnife.bind in onCreate through CategoryActivity_ViewBinding, so these views
     * stay null until setContentView and bind have both run.
     */
    @BindView(R.id.category_btimg_back)
    ImageView categoryBtimgBack;
    @BindView(R.id.category_title_name)
    TextView categoryTitleName;
    @BindView(R.id.category_zonghe)
    RadioButton categoryZonghe;
    @BindView(R.id.category_xiaoliang)
    RadioButton categoryXiaoliang;
    @BindView(R.id.category_jiage)
    RadioButton categoryJiage;
    @BindView(R.id.category_miane)
    RadioButton categoryMiane;
    @BindView(R.id.category_rv)
    RecyclerView categoryRv;
    @BindView(R.id.refresh_footer)
    ClassicsFooter refreshFooter;
    @BindView(R.id.smartLayout)
    SmartRefreshLayout smartLayout;
    @BindView(R.id.category_search)
    ImageView categorySearch;
    @BindView(R.id.new_homecategory_zhiding)
    ImageView newHomecategoryZhiding;

    /**
     * Read from the intent extra "categoryid". It is -1 when that extra is absent, and it is sent
     * as class_id unchanged.
     */
    private int categoryId;
    private LinearLayoutManager layoutManager;
    /**
     * Holds the page last requested. Load-more pre-increments it, while refresh and the sort
     * buttons reset it to 1.
     */
    private int page = 1;
    private String categoryTitle;
    /**
     * Sort mode: 1 is the server's default order, 2 is volume descending, 3 is real price
     * ascending and 4 is coupon amount descending, as loadItems maps them. The load-more listener
     * acts only on 1 to 4.
     */
    private int sortMode = 0;
    /**
     * The link of the last clicked item; null when that item carries no non-empty link.
     */
    private String clickUrl;
    private Gson gson = new Gson();
    /**
     * Holds the last response that parsed with result_code 200. bindItemClick reads its item
     * count.
     */
    private BanKuaiShop shopData;
    private NewCategoryAdapter adapter;
    /**
     * numIid and userId are overwritten on each authorized tap and passed to reportClick.
     */
    private String numIid;
    private String userId;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);
        ButterKnife.bind(this);
        // A missing title extra gives null, which setText shows as empty.
        categoryId = getIntent().getIntExtra("categoryid", -1);
        categoryTitle = getIntent().getStringExtra("categorytitle");
        categoryTitleName.setText(categoryTitle);
        // Must be set before any load-more. With the initial 0, onLoadMoreRequested matches no
        // branch and never fetches.
        sortMode = 1;
        // The adapter has to exist before loadItems, because the response callbacks call it.
        initRecyclerView();
        // Uses literal page 1 and mode 1, which match the page field and the sortMode just set.
        loadItems(categoryId, 1, 1);
        initRefresh();

    }

    /**
     * Pull-to-refresh reloads page 1 in the current sort mode.
     */
    private void initRefresh() {
        smartLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Restarting at page 1 makes the response replace the list instead of appending to
                // it.
                page = 1;
                loadItems(categoryId, page, sortMode);
                // Runs as soon as the request is queued, so the refresh indicator closes before
                // the response arrives. The list changes later in onResponse.
                smartLayout.finishRefresh();
            }
        });
    }

    /**
     * The page and sortmode parameters are final so the callbacks can read the page this request
     * asked for, whatever the field holds by then.
     */
    private void loadItems(int classId,
                           final int page,
                           final int sortmode) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("class_id", classId);
        map.put("page", page);
        map.put("client_type", "Android");

        //排序
        if (sortmode == 2) {
            map.put("find_type", "volume");
            map.put("sort_order", "DESC");
        } else if (sortmode == 3) {
            map.put("find_type", "real_price");
            map.put("sort_order", "ASC");
        } else if (sortmode == 4) {
            map.put("find_type", "coupon_jian");
            map.put("sort_order", "DESC");
        }


        OkHttpUtils.postString()
                .url(ApiConstants.CATEGORY_GOODS_URL)
                .content(gson.toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Runs for any failed request, page 1 included. The page counter steps back,
                        // so the retry asks for the failed page again.
                        adapter.loadMoreFail();
                        // Example: a failed request for page 3 sets the field to 2, so the next
                        // load-more sends ++page, which is 3.
                        CategoryActivity.this.page = page - 1;
                        LogUtils.log("onError", e.getMessage() + "");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A null body is ignored: the adapter is neither completed nor failed.
                        if (response != null) {
                            try {
                                // the body arrives as ISO-8859-1, re-decode it as UTF-8
                                String data = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                JSONObject resultData = new JSONObject(data);
                                // A body without result_code throws JSONException, which is caught
                                // below. Codes other than 200 fail the page as a failed request does.
                                int resultCode = resultData.getInt("result_code");
                                if (resultCode == 200) {
                                    LogUtils.log("新首页商品返回数据", data + "");
                                    // The whole decoded body is mapped onto BanKuaiShop. The item
                                    // list is then read through getResult_data().getItems().
                                    shopData = gson.fromJson(data, BanKuaiShop.class);
                                    if (shopData.getResult_data().getItems().size() != 0) {
                                        // This tests the captured page, not the field. Example:
                                        // switching to price sort loads page 1, which replaces the
                                        // rows of the previous sort instead of adding to them.
                                        if (page == 1) {
                                            adapter.setNewData(shopData.getResult_data().getItems());
                                            adapter.loadMoreComplete();
                                        } else {
                                            adapter.addData(shopData.getResult_data().getItems());
                                            adapter.loadMoreComplete();
                                        }
                                        // Runs after every non-empty page and sets the same kind
                                        // of listener again. The listener reads the adapter's data
                                        // at tap time, so it covers rows from all loaded pages.
                                        bindItemClick();
                                    } else {
                                        // An empty item list ends load-more and shows the loadmore
                                        // text. Nothing is added or replaced, even on page 1.
                                        adapter.loadMoreEnd();// 没有更多数据
                                        Toast.makeText(CategoryActivity.this, R.string.loadmore, Toast.LENGTH_SHORT).show();
                                    }
                                } else {
                                    // The callback's own onError is reused with a null Call, so
                                    // onError must never touch its call argument.
                                    onError(null, new JSONException("result_code " + resultCode), id);
                                }

                            } catch (UnsupportedEncodingException e) {
                                // Parse and decoding failures leave the list as it is and fail the
                                // page as a failed request does.
                                e.printStackTrace();
                            } catch (JSONException e) {
                                e.printStackTrace();
                                // A malformed body, or a missing result_code, takes the same
                                // failure path as a network error.
                                onError(null, e, id);
                            }
                        }
                    }
                });
    }

    /*点击条目跳转业务处理*/
    private void bindItemClick() {
        // bindItemClick is called only from the non-empty branch of onResponse, so this test
        // always passes there.
        if (shopData.getResult_data().getItems().size() != 0) {
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A user who is not logged in is sent to LoginActivity. Nothing is reported or
                    // opened.
                    if (LoginHelper.isNotLoggedIn(CategoryActivity.this)) {
                        Toast.makeText(CategoryActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(CategoryActivity.this, LoginActivity.class));
                    } else {
                        if (LoginHelper.isAuthorized(CategoryActivity.this)) {
                            numIid = ((BanKuaiShop.ResultDataBean.ItemsBean) (adapter.getData().get(position))).getNum_iid();
                            // Falls back to an empty user id when none is stored.
                            userId = PreferenceUtils.getString(CategoryActivity.this, ApiConstants.USER_ID_KEY, "");
                            // The click report is sent before any navigation and does not wait for
                            // its response.
                            reportClick(numIid, userId);
                            // Reset on each tap, so a link from an earlier tap never carries over.
                            clickUrl = null;
                            // An item with a non-empty end time is passed to openItemDetail with
                            // only its plain click link. Every other item opens
                            // ShopContentLayoutActivity.
                            if (!((BanKuaiShop.ResultDataBean.ItemsBean) (adapter.getData().get(position)))
                                    .getItem_end_time().equals("")) {
                                if (!((BanKuaiShop.ResultDataBean.ItemsBean) (adapter.getData().get(position)))
                                        .getClick_url().equals("")) {
                                    clickUrl = ((BanKuaiShop.ResultDataBean.ItemsBean) (adapter.getData()
                                            .get(position))).getClick_url();
                                }
                                openItemDetail(numIid, ((BanKuaiShop.ResultDataBean.ItemsBean) (adapter.getData().get(position))).getTitle(),
                                        0, "tianjia", clickUrl);
                            } else {
                                // The coupon link takes priority over the plain link. For example,
                                // an empty coupon link plus a non-empty click link gives the click
                                // link, and both empty leave clickUrl null.
                                if (!((BanKuaiShop.ResultDataBean.ItemsBean) (adapter.getData().get(position)))
                                        .getCoupon_click_url().equals("")) {
                                    clickUrl = ((BanKuaiShop.ResultDataBean.ItemsBean) (adapter.getData().get(position))).
                                            getCoupon_click_url();
                                } else if (!((BanKuaiShop.ResultDataBean.ItemsBean) (adapter.getData().get(position)))
                                        .getClick_url().equals("")) {
                                    clickUrl = ((BanKuaiShop.ResultDataBean.ItemsBean) (adapter.getData().get(position))).getClick_url();
                                }

                                // The coupon link is sent with ApiConstants.QUAN_LINK_SUFFIX
                                // appended.
                                String quanLink= ((BanKuaiShop.ResultDataBean.ItemsBean) (adapter.getData().get(position))).
                                        getQuan_link()+ApiConstants.QUAN_LINK_SUFFIX;
                                // Every extra is read again from the tapped row. Volume goes out
                                // as a String through + "", and isurl may be null.
                                startActivity(new Intent(CategoryActivity.this, ShopContentLayoutActivity.class)
                                        .putExtra("numiid", ((BanKuaiShop.ResultDataBean.ItemsBean) (adapter.getData().
                                                get(position))).getNum_iid())
                                        .putExtra("section_id", ((BanKuaiShop.ResultDataBean.ItemsBean) (adapter.getData().
                                                get(position))).getSection_id())
                                        .putExtra("commission_rate", ((BanKuaiShop.ResultDataBean.ItemsBean) (adapter.getData().
                                                get(position))).getCommission_rate())
                                        .putExtra("usertype", ((BanKuaiShop.ResultDataBean.ItemsBean) (adapter.getData().
                                                get(position))).getUser_type())
                                        .putExtra("shoptitle", ((BanKuaiShop.ResultDataBean.ItemsBean) (adapter.getData().
                                                get(position))).getTitle())
                                        .putExtra("shareprice", ((BanKuaiShop.ResultDataBean.ItemsBean) (adapter.getData().
                                                get(position))).getShare_price())
                                        .putExtra("yuanjia", ((BanKuaiShop.ResultDataBean.ItemsBean) (adapter.getData().
                                                get(position))).getZk_final_price())
                                        .putExtra("quanhou", ((BanKuaiShop.ResultDataBean.ItemsBean) (adapter.getData().
                                                get(position))).getReal_price())
                                        .putExtra("quane", ((BanKuaiShop.ResultDataBean.ItemsBean) (adapter.getData().
                                                get(position))).getCoupon_jian())
                                        .putExtra("couponstarttime", ((BanKuaiShop.ResultDataBean.ItemsBean) (adapter.getData().
                                                get(position))).getCoupon_start_time())
                                        .putExtra("couponendtime", ((BanKuaiShop.ResultDataBean.ItemsBean) (adapter.getData().
                                                get(position))).getCoupon_end_time())
                                        .putExtra("voluem", ((BanKuaiShop.ResultDataBean.ItemsBean) (adapter.getData().
                                                get(position))).getVolume() + "")
                                        .putExtra("commission_type", ((BanKuaiShop.ResultDataBean.ItemsBean) (adapter.getData().
                                                get(position))).getCommission_type())
                                        .putExtra("quan_link", quanLink)
                                        .putExtra("isurl", clickUrl));
                            }
                        } else {
                            // The user is logged in but not authorized, so authorization is
                            // requested and nothing opens.
                            LoginHelper.requestAuthorization(CategoryActivity.this);
                        }
                    }
                }
            });
        }
    }

    /*反馈点击*/
    public void reportClick(String goodsId, String userid) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("num_iid", goodsId);
        map.put("user_id", userid);
        OkHttpUtils.postString()
                .url(ApiConstants.CLICK_REPORT_URL)
                .content(gson.toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.log("onError", e.getMessage() + "");
                    }

                    @Override
                    public void onResponse(String response, int id) {

                    }
                });
    }


    private void initRecyclerView() {
        adapter = new NewCategoryAdapter(this);
        layoutManager = new LinearLayoutManager(this);
        categoryRv.setLayoutManager(layoutManager);
        categoryRv.setHasFixedSize(true);
        categoryRv.setAdapter(adapter);
        // Each load-more pre-increments page and requests it in the current sortMode. Example:
        // with sortMode 2 and page 1, the next page is 2 sorted by volume.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (sortMode == 1) {
                    loadItems(categoryId, ++page, 1);
                } else if (sortMode == 2) {
                    loadItems(categoryId, ++page, 2);

                } else if (sortMode == 3) {
                    loadItems(categoryId, ++page, 3);

                } else if (sortMode == 4) {
                    loadItems(categoryId, ++page, 4);
                }


            }
        }, categoryRv);
        // Glide is paused while the user drags and resumed when scrolling goes idle. The settling
        // state changes neither.
        categoryRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    Glide.with(CategoryActivity.this).pauseRequests();
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(CategoryActivity.this).resumeRequests();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Shows the back-to-top button once a row past position 30 is visible. Example:
                // last visible position 31 shows it, and 30 hides it.
                int lastItemPosition = layoutManager.findLastVisibleItemPosition();
                if (lastItemPosition > 30) {
                    newHomecategoryZhiding.setVisibility(View.VISIBLE);
                } else {
                    newHomecategoryZhiding.setVisibility(View.GONE);

                }

            }
        });

    }

    @Override
    protected void onStop() {
        super.onStop();
        // Stops pending image loads while the screen is hidden.
        Glide.with(this).pauseRequests();
    }


    /**
     * Each sort button sets sortMode and resets page before loading page 1, so later load-more and
     * refresh requests keep that sort.
     */
    @Override
    @OnClick({R.id.category_btimg_back, R.id.category_zonghe, R.id.category_xiaoliang, R.id.category_jiage,
            R.id.category_miane, R.id.category_search, R.id.new_homecategory_zhiding})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.category_btimg_back:
                finish();
                break;
            case R.id.category_zonghe:
                sortMode = 1;
                page = 1;
                loadItems(categoryId, 1, 1);
                break;
            case R.id.category_xiaoliang:
                sortMode = 2;
                page = 1;
                loadItems(categoryId, 1, 2);
                break;
            case R.id.category_jiage:
                sortMode = 3;
                page = 1;
                loadItems(categoryId, 1, 3);
                break;
            case R.id.category_miane:
                sortMode = 4;
                page = 1;
                loadItems(categoryId, 1, 4);
                break;
            //搜索
            case R.id.category_search:
                // Opens search with checkState set to 1.
                startActivity(new Intent(CategoryActivity.this, AllSearchActivity.class).putExtra("checkState", 1));
                break;
            case R.id.new_homecategory_zhiding:
                // Jumps to the first row without animation. The scroll listener then hides this
                // button.
                categoryRv.scrollToPosition(0);
                break;


        }

    }


}

/*
 * Builds a fragment screen of banners, section images, a countdown strip and a tabbed, sortable,
 * filterable product list. On view creation it binds the layout, sets up the category grid, lists
 * and listeners, and starts asynchronous JSON POST requests for the banner, section images, tab
 * titles, countdown strip and two section links. Each reply is decoded from ISO-8859-1 bytes as
 * UTF-8, parsed by Gson into a bean and, in most callbacks, dropped once getView() is null. Tab
 * selection, the sort buttons, the filter drawer, pull-to-refresh and load-more all drive one
 * product list and share pageNo, sortType, sortOrder, favoritesGroupId, shownFilter, dataRoot and
 * resultItems. A Handler reloads the countdown strip every two minutes until onDestroyView removes
 * its runnable.
 */
package com.dortetec.fragment;

import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dortetec.MyApplication;
import com.dortetec.R;
import com.dortetec.activity.H5ShopWebAcitivity;
import com.dortetec.activity.JinRiShangXinActivity;
import com.dortetec.activity.LoginActivity;
import com.dortetec.activity.NineActivity;
import com.dortetec.activity.SuperHuiXuanActivity;
import com.dortetec.activity.ZHJTActivity;
import com.dortetec.activity.ZongHeSearchAcitivity;
import com.dortetec.adapter.AllTabAdapter;
import com.dortetec.adapter.GridAdapter;
import com.dortetec.adapter.HengXiangAdapter;
import com.dortetec.adapter.RecyclerviewGridAdapter;
import com.dortetec.listener.ItemClickListener;
import com.dortetec.bean.BanKuai;
import com.dortetec.bean.BanKuaiLunBo;
import com.dortetec.bean.BanKuaiXia;
import com.dortetec.bean.BiQiangShop;
import com.dortetec.bean.DataRoot;
import com.dortetec.bean.GridData;
import com.dortetec.bean.TitleData;
import com.dortetec.utils.ApiUrls;
import com.dortetec.utils.LogUtils;
import com.dortetec.utils.LoginUtils;
import com.dortetec.utils.NetworkUtils;
import com.dortetec.utils.PrefUtils;
import com.dortetec.utils.TimeUtils;
import com.dortetec.view.EasyCountDownTextureView;
import com.dortetec.view.GridDivider;
import com.dortetec.view.SwipyAppBarScrollListener;
import com.dortetec.zidingyi.PullLeftToRefreshLayout;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.jude.rollviewpager.OnItemClickListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.sunfusheng.marqueeview.MarqueeView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主页Fragment
 */
public class HomeFragment extends Fragment {
    Unbinder unbinder;
    /**
     * The inflated layout that onCreateView binds and returns.
     */
    private View rootView;
    /**
     * Outer pull-to-refresh container. Its listener, set in initRefreshListeners, reloads the
     * first product page, the banner, the section images and the tabs. It is also handed to
     * SwipyAppBarScrollListener together with the app bar and the list.
     */
    @BindView(R.id.smartLayout)
    SmartRefreshLayout homeRefersh;
    @BindView(R.id.pulltoleftto)
    PullLeftToRefreshLayout pulltoleftto;
    private PrefUtils spUtils = new PrefUtils();

    /**
     * Caption of the countdown session, filled by updateCountdown from characters 11 and 12 of
     * resultTime.
     */
    @BindView(R.id.home_time_chang)
    TextView homeTimeChang;
    /**
     * Item id of the last list tap, kept only to pass to requestItemLink.
     */
    private String numIid;
    private String userId;
    /**
     * updateCountdown creates a fresh TimeUtils and reads the current time anew on every call.
     */
    private TimeUtils timeUtils;
    private String currentTime;
    /**
     * Result of TimeUtils.getTimeDiff; updateCountdown feeds elements 1, 2 and 3 to the countdown
     * view as hour, minute and second, and only logs element 0.
     */
    private long[] timeDiff;
    /**
     * App bar above the list; the zhiding button expands it again after jumping the list to its
     * first row.
     */
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.ceshi)
    TextView ceshi;
    /**
     * Checkbox whose every tap flips the list between one and two columns through toggleGridSpan.
     */
    @BindView(R.id.list_change)
    CheckBox listChange;
    /**
     * Scroll-to-top button; the list's scroll listener hides it while the list is being dragged
     * and shows it again once the list is idle.
     */
    @BindView(R.id.zhiding)
    ImageView zhiding;
    /**
     * Neutral sort arrow, loaded once in initTabSelectListener with its bounds set to its natural
     * size, because setCompoundDrawables draws a drawable only within bounds already set on it.
     */
    private Drawable arrowDrawable;
    /**
     * Last sort button pressed: 0 after a tab change and before any sort, then 1 to 5 for zonghe,
     * xiaoliang, quane, jiage and fanli. loadNextPage reads it together with sortOrder to rebuild
     * the order keys of the next page.
     */
    private int sortType;
    /**
     * Direction for sortType 3 to 5, with odd values ascending and even ones descending: 1 and 2
     * for coupon_jian, 3 and 4 for coupon_info_price, 5 and 6 for rebate_amount. A value that does
     * not belong to the current sortType adds no order keys in loadNextPage.
     */
    private int sortOrder;
    /**
     * Adapter of the category grid, built by initGridEntries.
     */
    private GridAdapter gridAdapter;
    private GridData gridItem;

    /**
     * Parsed tab list from loadTabs. Being static, it is shared by every instance of this fragment
     * and kept after this one is gone. The tab listener indexes it by the selected tab position,
     * so its entries must be in the same order as the tabs.
     */
    private static TitleData titleData;

    @BindView(R.id.home_search)
    EditText homeSearch;
    @BindView(R.id.home_img_qiandao)
    ImageView homeImgQiandao;
    @BindView(R.id.noshop_icon)
    ImageView noshopIcon;
    @BindView(R.id.network_error)
    ImageView networkError;
    /**
     * Counter text with the 1-based position of the last visible list row, updated on every
     * scroll.
     */
    @BindView(R.id.home_text_gundong)
    TextView gundongzhi;
    /**
     * Shows resultItems.size(), the number of products loaded so far including appended pages.
     */
    @BindView(R.id.home_text_zongliang)
    TextView homeTextZongliang;
    /**
     * Holds the two counters; shown only while the list is being dragged or settling.
     */
    @BindView(R.id.gundong_layout)
    LinearLayout gundongLayout;
    /**
     * Load-more footer of smartLayoutRecyclerview; its arrow and finish delay are set in
     * initRefreshListeners.
     */
    @BindView(R.id.refresh_footer)
    ClassicsFooter refreshFooter;


    //banner模块
    @BindView(R.id.roll_view_pager)
    RollPagerView rollViewPager;
    /**
     * Banner image URLs in banner order. MyPagetAdapter reads this field for both its count and
     * its images, so a pager position is also an index into the advert_banner list used by the
     * click listener. loadBanner assigns a new empty list before each request, so any count asked
     * for before the reply is zero.
     */
    private List<String> bannerUrls;
    /**
     * Last parsed banner reply; the banner click listener reads link type, link and name from it
     * at tap time.
     */
    private BanKuaiLunBo banKuaiLunBo;

    //横向滚动的新内容和倒计时模块
    @BindView(R.id.setting_countdown_text)
    EasyCountDownTextureView settingCountdownText;
    @BindView(R.id.biqiang_txt)
    TextView biqiangTxt;
    /**
     * Adapter of the horizontal strip, replaced on every loadBiQiangShop reply.
     */
    private HengXiangAdapter hengxiangAdapter;
    /**
     * Horizontal strip; initHengxiangLayout gives it a horizontal LinearLayoutManager and the
     * loadBiQiangShop reply attaches the adapter.
     */
    @BindView(R.id.hengxiang_body)
    RecyclerView hengxiangBody;
    /**
     * Last parsed countdown-strip reply; the strip's click listener reads items from it by
     * position at tap time.
     */
    private BiQiangShop biQiangShop;
    /**
     * Time text from that reply, compared with the current time by updateCountdown.
     */
    private String resultTime;

    //栏目网址模块
    private BanKuaiXia banKuaiXia;
    /**
     * Link for grid entry 4, set by the section 5 reply of loadSectionLink. It stays null until
     * that reply arrives, and a tap before then passes null as the zhjturl extra.
     */
    private String haitaoUrl;
    /**
     * Link for grid entry 8, filled by the section 9 reply; null until that reply arrives.
     */
    private String jingdongUrl;
    /**
     * Index of the last visible list row, updated on each scroll.
     */
    private int lastVisiblePosition;
    /**
     * Scrolling text line; initMarquee starts it with its text, and onStart and onStop start and
     * stop its flipping.
     */
    @BindView(R.id.marqueeview)
    MarqueeView marqueeView;
    /**
     * Last parsed section image reply, read in full by showBanKuaiImages.
     */
    private BanKuai banKuai;
    @BindView(R.id.jinrizhuanxiang)
    ImageView jinrizhuanxiang;
    /**
     * Link of section 14, set by showBanKuaiImages and passed on when taoqianggou is tapped; null
     * until that section has been seen.
     */
    private String taoqianggouUrl;
    /**
     * Set by showBanKuaiImages to the id of the section whose id is 12, so it holds either 12 or,
     * before that section has been seen, the int default 0. The jinrishangxin tap passes it as the
     * shangxinid extra.
     */
    private int shangxinId;
    /**
     * Category grid, five columns wide.
     */
    @BindView(R.id.grid_body)
    RecyclerView gridBody;
    @BindView(R.id.jinrishangxin)
    ImageView jinrishangxin;
    @BindView(R.id.taoqianggou)
    ImageView taoqianggou;
    @BindView(R.id.hongbao)
    ImageView hongbao;

    //TabLayout和商品列表模块
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    /**
     * Tab captions in tab order. The popup grid shows this list and selects
     * tabLayout.getTabAt(position) for a tapped position, so it must match the tabs entry for
     * entry; refresh and retry clear it together with the tabs.
     */
    private List<String> tabNames = new ArrayList<>();
    /**
     * Group ids that loadTabs adds in tab order, one per tab.
     */
    private ArrayList tabIds = new ArrayList();
    /**
     * Inner layout around the product list that provides load-more; loadNextPage closes its footer
     * with finishLoadmore.
     */
    @BindView(R.id.smartLayout_recyclerview)
    SmartRefreshLayout smartLayoutRecyclerview;
    /**
     * Product list, hidden in favour of noshopIcon when a sort or filter returns no items.
     */
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    /**
     * Sort checkboxes handled in onViewClicked; for quane, jiage and fanli the checked state after
     * a tap picks the direction.
     */
    @BindView(R.id.zonghe)
    CheckBox zonghe;
    @BindView(R.id.xiaoliang)
    CheckBox xiaoliang;
    @BindView(R.id.quane)
    CheckBox quane;
    @BindView(R.id.jiage)
    CheckBox jiage;
    @BindView(R.id.fanli)
    CheckBox fanli;
    /**
     * Opens the filter drawer.
     */
    @BindView(R.id.shaixuan)
    ImageView shaixuan;
    /**
     * Filter drawer, locked against gestures in onCreateView, so only shaixuan opens it and
     * cancel, or yes after a valid price pair, closes it.
     */
    @BindView(R.id.id_drawer_layout)
    DrawerLayout idDrawerLayout;
    /**
     * Filter inputs read by applyPriceFilter: the title keyword here, the merchant radio group
     * handled in initMerchantFilter, and the lower and upper price below.
     */
    @BindView(R.id.shaixuan_edtext)
    EditText shaixuanEdtext;
    @BindView(R.id.shaixuan_shangjia_group)
    RadioGroup shaixuanShangjiaGroup;
    @BindView(R.id.shaixuan_bootom_price)
    EditText shaixuanBootomPrice;
    @BindView(R.id.shaixuan_top_price)
    EditText shaixuanTopPrice;
    @BindView(R.id.cancel)
    Button cancel;
    @BindView(R.id.yes)
    Button yes;
    /**
     * Page number of the last product page asked for. Every first-page path sets it to 1, and
     * loadNextPage raises it before asking for the next page.
     */
    private int pageNo = 1;
    /** The keys of the filter whose result the list shows; null after a tab change, a sort or a refresh. */
    private HashMap<String, Object> shownFilter;
    /**
     * Adapter of the product list, rebuilt on each first-page reply; load-more only calls
     * notifyDataSetChanged on it.
     */
    private AllTabAdapter allTabAdapter;
    /**
     * Layout manager shared by the list and every AllTabAdapter; toggleGridSpan changes its span
     * count between 1 and 2.
     */
    private GridLayoutManager gridLayoutManager;
    /**
     * Items of the latest first-page reply; loadNextPage appends each further page to this list in
     * place. The click listener and the scroll counter read it at event time.
     */
    private List<DataRoot.ResultDataBean> resultItems;
    /**
     * Latest parsed product reply; setItemClickListener and toggleGridSpan do nothing while it is
     * null. loadNextPage also overwrites it with each appended page.
     */
    private DataRoot dataRoot;
    /**
     * Captions of the category grid. initGridEntries pairs each index with the same index of
     * gridIcons, so both arrays need the same length, ten here, and the same order; the grid's
     * click switch acts on these positions.
     */
    private String[] gridNames = {"超级返", "超级券", "9块9", "大牌特卖", "海淘", "发现", "超级惠选", "商城返利", "京东返利", "分享赚钱"};
    private int[] gridIcons = {R.mipmap.shouye_btn_chaojifan_n, R.mipmap.shouye_btn_chaojiquan_n,
            R.mipmap.shouye_btn_jiukuaijiu_n, R.mipmap.shouye_btn_dapai_n,
            R.mipmap.shouye_btn_haitao_n, R.mipmap.shouye_btn_faxian_n,
            R.mipmap.shouye_btn_huixuan_n, R.mipmap.shouye_btn_shangcheng_n,
            R.mipmap.shouye_btn_jingdong_n, R.mipmap.shouye_btn_fenxiang_n};
    /**
     * GridData entries built from the two arrays and shown by gridAdapter.
     */
    private List<GridData> gridItems = new ArrayList<>();
    /**
     * Id of the selected tab's group, read from titleData on each tab selection and the int
     * default 0 before that. Sort, filter and load-more requests send it as favoritesgrop_id.
     */
    private int favoritesGroupId;
    @BindView(R.id.tab_more)
    TextView tabMore;
    @BindView(R.id.home_ll_title)
    LinearLayout home_ll_title;
    /**
     * Popup listing all tabs; it and the fields below are rebuilt on every tab_more tap.
     */
    private PopupWindow popupWindow;
    private View popupView;
    private ImageView popupBackground;
    private TextView popupMoreTab;
    RecyclerView popupRecycler;
    private RecyclerviewGridAdapter popupGridAdapter;
    private GridLayoutManager popupLayoutManager;

    /**
     * Binds the views before anything else, since every step after it uses them. The load calls
     * only start requests and return, so their replies can arrive in any order and after the init
     * steps below.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // With a null parent the root's layout_* attributes are not resolved against a container;
        // the returned view is attached by the fragment manager.
        rootView = inflater.inflate(R.layout.home_layout, null);
        unbinder = ButterKnife.bind(this, rootView);
        // Locked closed, the drawer cannot be opened by a swipe, while openDrawer in the shaixuan
        // case still opens it.
        idDrawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        loadBanner();
        loadBanKuai();
        // TabLayout selects the first tab added to an empty layout, so the loadTabs reply selects
        // tab 0 and that selection loads the first product page for its group.
        loadTabs();
        loadBiQiangShop();
        //加载海淘和京东返利页面的地址
        loadSectionLink(5);
        loadSectionLink(9);

        initGridEntries();
        initMarquee();
        initHengxiangLayout();
        initRecyclerView();
        //监听Tab选中事件
        initTabSelectListener();
        initRefreshListeners();
        initMerchantFilter();
        loadBiQiangShop();
        //定时刷新，两分钟刷新一次
        handler.postDelayed(refreshRunnable, 1000 * 60 * 2);

        return rootView;
    }

    /**
     * Restarts the countdown from TimeUtils.getCurrentTime() and resultTime, so a reply must have
     * set resultTime first; it is called only from the loadBiQiangShop reply. The three elements
     * are cast from long to int before they reach the view.
     */
    public void updateCountdown() {
        timeUtils = new TimeUtils();
        currentTime = timeUtils.getCurrentTime();
        LogUtils.log("当前时间和返回时间", currentTime + "=====" + resultTime);
        timeDiff = TimeUtils.getTimeDiff(currentTime, resultTime);
        LogUtils.log("计算的时间差值", timeDiff[0] + "" + timeDiff[1] + "" + timeDiff[2] + timeDiff[3]);//天、时、分、秒
        settingCountdownText.setTimeHour((int) timeDiff[1]);
        settingCountdownText.setTimeMinute((int) timeDiff[2]);
        settingCountdownText.setTimeSecond((int) timeDiff[3]);
        // substring(11, 13) takes characters 11 and 12 of resultTime; a text shorter than 13
        // characters throws StringIndexOutOfBoundsException.
        String substring = resultTime.substring(11, 13);
        timeUtils.formatTime(resultTime, 4);
        homeTimeChang.setText(substring + "点场");
    }

    /**
     * 商品列表item的点击监听
     */
    public void setItemClickListener() {
        // Each first-page reply builds a new AllTabAdapter with no listener, so this runs after
        // every such reply, and it does nothing before dataRoot exists. The listener reads
        // resultItems at tap time, so a position also reaches items that load-more appended.
        if (dataRoot != null) {
            allTabAdapter.setOnItemClickListener(new ItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // Signed-out users get a toast and the login screen; signed-in users who are
                    // not authorized get the bind tip, and only authorized users reach the item.
                    if (LoginUtils.isNotLoggedIn(getContext())) {
                        Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
                        startActivity(new Intent(getContext(), LoginActivity.class));
                    } else {
                        if (LoginUtils.isAuthorized(getContext())) {
                            numIid = resultItems.get(position).getNum_iid();
                            userId = PrefUtils.getString(getActivity(), ApiUrls.USER_ID_KEY, "");
                            // The tap is reported through requestItemLink and the item is opened
                            // straight away, without waiting for that reply.
                            requestItemLink(numIid, userId);
                            // Link order: coupon_click_url when non-empty, else click_url when
                            // non-empty, else the shop page with the item's num_iid. Both links
                            // are compared with equals, so the bean must hand back non-null
                            // strings.
                            if (!resultItems.get(position).getCoupon_click_url().equals("")) {
                                String coupon_click_url = resultItems.get(position).getCoupon_click_url();
                                LoginUtils.openCouponUrl(getActivity(), coupon_click_url, resultItems.get(position).getUser_type(), resultItems.get(position).getReserve_price(), resultItems.get(position).getCoupon_info_price(), resultItems.get(position).getZk_final_price_wap(), 1);
                            } else {
                                if (!resultItems.get(position).getClick_url().equals("")) {
                                    String click_url = resultItems.get(position).getClick_url();
                                    LoginUtils.openUrl(getActivity(), click_url);
                                } else {
                                    String isshopid = resultItems.get(position).getNum_iid();
                                    startActivity(new Intent(getActivity(), H5ShopWebAcitivity.class).putExtra("isshopid", isshopid));
                                }
                            }
                        } else {
                            LoginUtils.showBindTip(getContext());
                        }
                    }
                }
            });
        }
    }

    /**
     * 提交被点击商品的id和用户id
     */
    public void requestItemLink(String numIid, String userId) {
        // Sends num_iid and user_id as a JSON body to ITEM_INFO_URL. Nothing on screen depends on
        // the reply.
        Map<String, String> params = new HashMap<>();
        params.put("num_iid", numIid);
        params.put("user_id", userId);
        String postjson = new Gson().toJson(params);
        OkHttpUtils
                .postString()
                .url(ApiUrls.ITEM_INFO_URL)
                .content(postjson)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    // A failure is only logged, as in most request callbacks here; the screen
                    // keeps its last state and nothing is retried.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.log("onError", e.getMessage() + "");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            if (response != null) {
                                new String(response.getBytes("ISO-8859-1"), "utf-8");
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Wires the three refresh gestures: the outer pull-down, the pull-left layout and the list's
     * load-more.
     */
    private void initRefreshListeners() {
        homeRefersh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Asks for page 1 again and clears shownFilter, so a later load-more no longer
                // repeats an old filter.
                reloadFirstPage();

                //刷新轮播图
                bannerUrls.clear();
                loadBanner();
                //刷新版块图

                loadBanKuai();
                //刷新TabLayout标题
                tabNames.clear();
                // The tabs and their captions are removed before loadTabs, since the reply only
                // adds; re-adding the first tab selects it and loads its product page.
                tabLayout.removeAllTabs();
                loadTabs();
                // The refresh header closes at once, not when the replies arrive.
                homeRefersh.finishRefresh();
            }
        });
        pulltoleftto.setOnRefreshListener(new PullLeftToRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {

            }
        });

        //设置加载更多滑倒底部底部的图标
        refreshFooter.setArrowResource(R.mipmap.xiaobaidian);
        // With a finish duration of 0 the footer closes as soon as finishLoadmore is called.
        refreshFooter.setFinishDuration(0);
        //加载下一页
        smartLayoutRecyclerview.setOnLoadmoreListener(new com.scwang.smartrefresh.layout.listener.OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                loadNextPage();
            }
        });

    }

    /**
     * 监听Tab的点击事件，并重新请求tab内容
     */
    private void initTabSelectListener() {
        // Loads the neutral arrow once with bounds set, so the listener can put it straight onto
        // the three arrow buttons.
        arrowDrawable = getResources().getDrawable(R.mipmap.shouye_shaixuan_n);
        arrowDrawable.setBounds(0, 0, arrowDrawable.getMinimumWidth(), arrowDrawable.getMinimumHeight());
        // Selecting a tab, by tap, through the popup grid or by the first addTab of a loadTabs
        // reply, resets all sorting and filtering and loads page 1 of that tab's group.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // All five sort buttons go back to unchecked and black, and quane, jiage and fanli
                // get the neutral arrow back; zonghe and xiaoliang carry no arrow. Since the
                // buttons are unchecked, the next tap on an arrow button checks it and sorts
                // ascending.
                zonghe.setChecked(false);
                zonghe.setTextColor(getResources().getColor(R.color.black));
                xiaoliang.setChecked(false);
                xiaoliang.setTextColor(getResources().getColor(R.color.black));
                quane.setChecked(false);
                quane.setTextColor(getResources().getColor(R.color.black));
                quane.setCompoundDrawables(null, null, arrowDrawable, null);
                jiage.setChecked(false);
                jiage.setTextColor(getResources().getColor(R.color.black));
                jiage.setCompoundDrawables(null, null, arrowDrawable, null);
                fanli.setChecked(false);
                fanli.setTextColor(getResources().getColor(R.color.black));
                fanli.setCompoundDrawables(null, null, arrowDrawable, null);


                int tabPosition = tabLayout.getSelectedTabPosition();
                // titleData must hold the list the tabs were built from; loadTabs assigns it
                // before adding the first tab, whose selection runs this code.
                favoritesGroupId = titleData.getResult_data().get(tabPosition).getId();
                // These resets make a later load-more continue this plain tab list rather than an
                // earlier sort or filter.
                pageNo = 1;
                sortType = 0;
                shownFilter = null;
                // The request carries only the group and the page; load-more adds client_type on
                // the later pages.
                Map<String, Object> params = new HashMap<>();
                params.put("favoritesgrop_id", favoritesGroupId);
                params.put("pageNo", pageNo);
                String postjson = new Gson().toJson(params);
                OkHttpUtils
                        .postString()
                        .url(ApiUrls.GOODS_LIST_URL)
                        .content(postjson)
                        .mediaType(MediaType.parse("application/json; charset=utf-8"))
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                LogUtils.log("onError", e.getMessage() + "");
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                try {
                                    if (response != null && getView() != null) {
                                        // getBytes("ISO-8859-1") turns each character up to U+00FF
                                        // back into one byte, and new String(..., "utf-8") reads
                                        // those bytes as UTF-8, so text whose UTF-8 bytes were
                                        // read as Latin-1 comes out right: the pair Ã© (0xC3 0xA9)
                                        // becomes é. Characters above U+00FF become '?' bytes on
                                        // the way. Every Java platform supports both charsets, so
                                        // the UnsupportedEncodingException catch does not fire.
                                        String str = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                        Gson gson = new Gson();
                                        // Parsing into a JSONObject first makes malformed text
                                        // throw JSONException, caught below, before any view or
                                        // field changes, so the old list stays on screen.
                                        JSONObject jsonObject = new JSONObject(str);
                                        // Shows the list again in case an earlier sort or filter
                                        // with no items had hidden it behind noshopIcon.
                                        noshopIcon.setVisibility(View.GONE);
                                        recyclerView.setVisibility(View.VISIBLE);
                                        dataRoot = gson.fromJson(str, DataRoot.class);
                                        resultItems = dataRoot.getResult_data();
                                        // A new adapter per reply, built on the shared
                                        // gridLayoutManager that toggleGridSpan changes.
                                        allTabAdapter = new AllTabAdapter(getActivity(), gridLayoutManager, dataRoot);
                                        recyclerView.setAdapter(allTabAdapter);
                                        allTabAdapter.notifyDataSetChanged();

                                        //设置item的监听
                                        setItemClickListener();
                                    }
                                } catch (UnsupportedEncodingException e) {
                                    e.printStackTrace();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            }
                        });
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 加载Tab的标题
     */
    public void loadTabs() {
        // Requests the tab list. The reply only adds tabs and captions, so a caller reloading the
        // tabs must clear tabNames and remove the old tabs first.
        Map<String, String> params = new HashMap<>();
        params.put("", "");
        String postjson = new Gson().toJson(params);
        OkHttpUtils
                .postString()
                .url(ApiUrls.TAB_TITLE_URL)
                .content(postjson)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.log("onError", e.getMessage() + "");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            if (response != null && getView() != null) {
                                String tabs = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                Gson gson = new Gson();
                                JSONObject jsonObject = new JSONObject(tabs);
                                // titleData is assigned before the loop because the first addTab
                                // selects that tab at once and onTabSelected reads titleData by
                                // position. A reply whose result_data is null adds no tabs.
                                titleData = gson.fromJson(tabs, TitleData.class);
                                if (titleData.getResult_data() != null) {
                                    for (int i = 0; i < titleData.getResult_data().size(); i++) {
                                        // tabIds, the tabs and tabNames grow together, one entry
                                        // per result item in reply order; the tab text and the
                                        // tabNames entry both come from cid_name.
                                        int favoritesgrop_id = titleData.getResult_data().get(i).getId();
                                        tabIds.add(favoritesgrop_id);
                                        tabLayout.addTab(tabLayout.newTab().setText(titleData.getResult_data().get(i).getCid_name()));
                                        String cid_name = titleData.getResult_data().get(i).getCid_name();
                                        tabNames.add(cid_name);

                                    }
                                }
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
     * 初始化横向滚动的新内容
     */
    public void initHengxiangLayout() {
        // The strip scrolls horizontally; its adapter is attached only when the loadBiQiangShop
        // reply arrives.
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.HORIZONTAL);
        hengxiangBody.setLayoutManager(llm);
    }

    /**
     * 获取比抢劵商品
     */
    public void loadBiQiangShop() {
        // Runs from onCreateView, from onResume and every two minutes from refreshRunnable. Each
        // reply replaces biQiangShop, restarts the countdown and sets a new adapter and click
        // listener on the strip.
        Map<String, String> params = new HashMap<>();
        params.put("", "");
        String postjson = new Gson().toJson(params);
        OkHttpUtils
                .postString()
                .url(ApiUrls.BIQIANG_URL)
                .content(postjson)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.log("onError", e.getMessage() + "");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // A reply that lands after onDestroyView unbound the views is dropped.
                            if (response != null && getView() != null) {
                                String bqs = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                Gson gson = new Gson();
                                biQiangShop = gson.fromJson(bqs, BiQiangShop.class);
                                // updateCountdown reads resultTime, so the field is set before the
                                // call.
                                resultTime = biQiangShop.getResult_time();
                                updateCountdown();
                                hengxiangAdapter = new HengXiangAdapter(getActivity(), biQiangShop);
                                hengxiangBody.setAdapter(hengxiangAdapter);

                                // The listener reads biQiangShop at tap time; the field and the
                                // adapter are replaced by the same reply, so a position refers to
                                // the reply the strip shows.
                                hengxiangAdapter.setOnItemClickListener(new ItemClickListener() {
                                    @Override
                                    public void onItemClick(View view, int position) {
                                        // Same sign-in and authorization checks as the product
                                        // list.
                                        if (LoginUtils.isNotLoggedIn(getContext())) {
                                            Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
                                            startActivity(new Intent(getContext(), LoginActivity.class));
                                        } else {
                                            if (LoginUtils.isAuthorized(getContext())) {
                                                String coupon_click_url = biQiangShop.getResult_item().get(position).getCoupon_click_url();
                                                String num_iid = biQiangShop.getResult_item().get(position).getNum_iid();
                                                userId = PrefUtils.getString(getActivity(), ApiUrls.USER_ID_KEY, "");
                                                // An item without num_iid is neither reported nor
                                                // opened.
                                                if (num_iid != null) {
                                                    requestItemLink(num_iid, userId);
                                                    // The coupon link opens right after the report is
                                                    // sent, without waiting for its reply.
                                                    LoginUtils.openUrl(getActivity(), coupon_click_url);
                                                }
                                            } else {
                                                LoginUtils.showBindTip(getContext());
                                            }
                                        }
                                    }
                                });

                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * 加载版块图（今日上新、今日专享、淘抢购、红包）
     */
    public void loadBanKuai() {
        // Requests the section images; the reply goes to showBanKuaiImages, which picks images by
        // section id.
        Map<String, String> params = new HashMap<>();
        params.put("", "");
        String postjson = new Gson().toJson(params);
        OkHttpUtils
                .postString()
                .url(ApiUrls.BAN_KUAI_URL)
                .content(postjson)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.log("onError", e.getMessage() + "");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            if (response != null && getView() != null) {
                                String gundong = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                Gson gson = new Gson();
                                banKuai = gson.fromJson(gundong, BanKuai.class);
                                showBanKuaiImages();
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 加载轮播图
     */
    public void loadBanner() {
        // A new empty list replaces bannerUrls before the request, so the pager adapter, which
        // reads the field, sees no banners until the reply fills it.
        bannerUrls = new ArrayList<>();
        Map<String, String> params = new HashMap<>();
        params.put("section_id", "0");
        String postjson = new Gson().toJson(params);
        OkHttpUtils
                .postString()
                .url(ApiUrls.BANNER_URL)
                .content(postjson)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.log("onError", e.getMessage() + "");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            if (response != null && getView() != null) {
                                String banners = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                LogUtils.log("这是首页的轮播图", banners + "");
                                Gson gson = new Gson();
                                banKuaiLunBo = gson.fromJson(banners, BanKuaiLunBo.class);
                                // Entries are added in reply order, so bannerUrls index i matches
                                // advert_banner index i. A null advert_banner leaves the list
                                // empty, but getResult_data() itself must not be null.
                                if (banKuaiLunBo.getResult_data().getAdvert_banner() != null) {
                                    for (int i = 0; i < banKuaiLunBo.getResult_data().getAdvert_banner().size(); i++) {
                                        String img_url = banKuaiLunBo.getResult_data().getAdvert_banner().get(i).getImg_url();
                                        bannerUrls.add(img_url);
                                    }
                                }
                                //设置轮播图自动播放的时间
                                rollViewPager.setPlayDelay(3000);

                                // Each reply sets a fresh adapter; the pending flag makes its
                                // first getRealCount call notify the pager once more.
                                MyPagetAdapter pagerAdapter = new MyPagetAdapter(rollViewPager);
                                rollViewPager.setAdapter(pagerAdapter);
                                pagerAdapter.setNotifyPending(true);
                                pagerAdapter.notifyDataSetChanged();
                                // With 0 or 1 banner autoplay is paused; with 2 or more it runs
                                // with the 3000 ms delay set above.
                                if (bannerUrls.size() < 2) {
                                    rollViewPager.pause();
                                } else {
                                    rollViewPager.resume();
                                }
                                // The tap position indexes the advert_banner list of the reply
                                // held at tap time. link_type_id 1 opens ZHJTActivity with the
                                // link and the banner name, 2 posts the link as a String on the
                                // default EventBus, 3 opens the link if it contains "http" and
                                // otherwise treats it as a shop id; any other value does nothing.
                                rollViewPager.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(int position) {
                                        int link_type_id = banKuaiLunBo.getResult_data().getAdvert_banner().get(position).getLink_type_id();
                                        if (link_type_id == 1) {
                                            String link_url = banKuaiLunBo.getResult_data().getAdvert_banner().get(position).getLink_url();
                                            startActivity(new Intent(getActivity(), ZHJTActivity.class).putExtra("zhjturl", link_url).putExtra("title", banKuaiLunBo.getResult_data().getAdvert_banner().get(position).getAdv_name()));
                                        } else if (link_type_id == 2) {
                                            String link_url = banKuaiLunBo.getResult_data().getAdvert_banner().get(position).getLink_url();
                                            org.greenrobot.eventbus.EventBus.getDefault().post(link_url);
                                        } else if (link_type_id == 3) {
                                            String link_url = banKuaiLunBo.getResult_data().getAdvert_banner().get(position).getLink_url();
                                            // The test is a substring match, so an https address
                                            // also passes.
                                            if (link_url.contains("http")) {
                                                LoginUtils.openUrl(getActivity(), link_url);
                                            } else {
                                                startActivity(new Intent(getActivity(), H5ShopWebAcitivity.class).putExtra("isshopid", link_url));
                                            }
                                        }
                                    }
                                });
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * 加载海淘或京东地返页面的地址
     */
    public void loadSectionLink(final int sectionId) {
        // sectionId is final so the callback can read it and choose which field to fill.
        Map<String, Object> params = new HashMap<>();
        params.put("section_id", sectionId);
        String postjson = new Gson().toJson(params);
        OkHttpUtils
                .postString()
                .url(ApiUrls.LINK_URL)
                .content(postjson)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.log("onError", e.getMessage() + "");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // Only string fields are written here and no view is touched, so there
                            // is no getView() check.
                            if (response != null) {
                                String banners = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                LogUtils.log("这是获取海淘跟京东返利的URL", banners + "");
                                Gson gson = new Gson();
                                banKuaiXia = gson.fromJson(banners, BanKuaiXia.class);
                                // 5 fills haitaoUrl and any other id fills jingdongUrl, so the
                                // section 9 request lands in jingdongUrl.
                                if (sectionId == 5) {
                                    haitaoUrl = banKuaiXia.getResult_data().getLink_url();
                                } else {
                                    jingdongUrl = banKuaiXia.getResult_data().getLink_url();
                                }

                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 根据ID显示版块图片
     */
    public void showBanKuaiImages() {
        // Walks every section entry and loads the image of ids 12, 13, 14 and 15 into
        // jinrishangxin, jinrizhuanxiang, taoqianggou and hongbao; other ids are ignored, and a
        // repeated id loads into the same view again, so the last entry wins. It also records
        // shangxinId and taoqianggouUrl for the taps. It uses getActivity(), and its only caller
        // is the reply after the getView() check.
        int id = 0;
        for (int i = 0; i < banKuai.getResult_data().size(); i++) {
            id = banKuai.getResult_data().get(i).getId();
            if (id == 12) {
                // DiskCacheStrategy.SOURCE keeps the downloaded original on disk, and dontAnimate
                // shows the image without Glide's fade.
                Glide.with(getActivity()).
                        load(banKuai.getResult_data().get(i).getSection_pic_url()).
                        dontAnimate().
                        diskCacheStrategy(DiskCacheStrategy.SOURCE).
                        into(jinrishangxin);
                shangxinId = banKuai.getResult_data().get(i).getId();
            } else if (id == 13) {
                Glide.with(getActivity()).
                        load(banKuai.getResult_data().get(i).getSection_pic_url()).
                        dontAnimate().
                        diskCacheStrategy(DiskCacheStrategy.SOURCE).
                        into(jinrizhuanxiang);
            } else if ((id == 14)) {
                Glide.with(getActivity()).
                        load(banKuai.getResult_data().get(i).getSection_pic_url()).
                        dontAnimate().
                        diskCacheStrategy(DiskCacheStrategy.SOURCE).
                        into(taoqianggou);
                taoqianggouUrl = banKuai.getResult_data().get(i).getLink_url();
            } else if ((id == 15)) {
                Glide.with(getActivity()).
                        load(banKuai.getResult_data().get(i).getSection_pic_url()).
                        dontAnimate().
                        diskCacheStrategy(DiskCacheStrategy.SOURCE).
                        into(hongbao);
            }
        }
    }

    /**
     * 下拉刷新
     */
    public void reloadFirstPage() {
        // Clearing shownFilter stops load-more from repeating a filter. Only pageNo is sent, with
        // no group id or sort keys, while sortType and favoritesGroupId keep their values and
        // loadNextPage adds them to page 2.
        pageNo = 1;
        shownFilter = null;
        Map<String, Object> params = new HashMap<>();
        params.put("pageNo", pageNo);
        String postjson = new Gson().toJson(params);
        OkHttpUtils
                .postString()
                .url(ApiUrls.GOODS_LIST_URL)
                .content(postjson)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.log("onError", e.getMessage() + "");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            if (response != null && getView() != null) {
                                String result = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                Gson gson = new Gson();
                                // dataRoot, resultItems and the adapter are all replaced, so
                                // load-more then appends to this reply's items.
                                dataRoot = gson.fromJson(result, DataRoot.class);
                                resultItems = dataRoot.getResult_data();
                                allTabAdapter = new AllTabAdapter(getActivity(), gridLayoutManager, dataRoot);
                                recyclerView.setAdapter(allTabAdapter);
                                allTabAdapter.notifyDataSetChanged();

                                //设置item的监听
                                setItemClickListener();

                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 上拉加载更多
     */
    private void loadNextPage() {
        // pageNo is shared with the tab, sort and filter requests, and each of those resets it to
        // 1. After a reset, the first load-more asks for page 2. While the list shows a filter's
        // result, the next page repeats that filter's keys instead of the tab and sort keys below.
        // Before the first page has arrived there is no list to add a page to.
        if (resultItems == null) {
            // The footer is closed even though no request is made, otherwise it would keep showing
            // its loading state.
            smartLayoutRecyclerview.finishLoadmore();
            return;
        }
        pageNo = pageNo + 1;//每次加载下拉递增加1
        // Keys: pageNo, the tab's group, client_type and, for sortType 2 to 5, a find_type with a
        // sort_order. Example: after a first fanli tap (sortType 5, sortOrder 5) on page 1, the
        // next pull sends pageNo 2 with find_type rebate_amount and sort_order ASC.
        Map<String, Object> params = new HashMap<>();

        params.put("pageNo", pageNo);
        //默认加载当前tab页面的内容
        params.put("favoritesgrop_id", favoritesGroupId);
        //默认限制客户端为Android端
        params.put("client_type", "Android");

        // Sales order is added after the sales button, which sets sortType to 2.
        if (sortType == 2) {
            params.put("find_type", "volume");
            params.put("sort_order", "DESC");
        }
        // For sortType 3, sortOrder 1 adds ascending and 2 descending coupon_jian order; any other
        // value adds no order keys. The two blocks below follow the same pattern.
        if (sortType == 3) {
            if (sortOrder == 1) {
                params.put("find_type", "coupon_jian");
                params.put("sort_order", "ASC");
            } else if (sortOrder == 2) {
                params.put("find_type", "coupon_jian");
                params.put("sort_order", "DESC");
            }
        }
        if (sortType == 4) {
            if (sortOrder == 3) {
                params.put("find_type", "coupon_info_price");
                params.put("sort_order", "ASC");
            } else if (sortOrder == 4) {
                params.put("find_type", "coupon_info_price");
                params.put("sort_order", "DESC");
            }
        }
        if (sortType == 5) {
            if (sortOrder == 5) {
                params.put("find_type", "rebate_amount");
                params.put("sort_order", "ASC");
            } else if (sortOrder == 6) {
                params.put("find_type", "rebate_amount");
                params.put("sort_order", "DESC");
            }
        }
        // A copy of shownFilter replaces every key built above, and only pageNo is put into the
        // copy, so shownFilter itself stays as applied and serves each further page. Example: a
        // filter with mall 1 asks page 2 as the filter keys plus pageNo 2.
        if (shownFilter != null) {
            params = new HashMap<>(shownFilter);
            params.put("pageNo", pageNo);
        }
        String postjson = new Gson().toJson(params);
        OkHttpUtils
                .postString()
                .url(ApiUrls.GOODS_LIST_URL)
                .content(postjson)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.log("onError", e.getMessage() + "");
                        // The failed page is asked for again on the next pull.
                        pageNo = pageNo - 1;
                        // The callback can arrive after onDestroyView, when the footer field no
                        // longer refers to a live view.
                        if (getView() != null) {
                            smartLayoutRecyclerview.finishLoadmore();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            if (response != null && getView() != null) {
                                String result = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                Gson gson = new Gson();
                                // A malformed reply throws JSONException here, before the list is
                                // touched.
                                JSONObject jsonObject = new JSONObject(result);
                                dataRoot = gson.fromJson(result, DataRoot.class);
                                // Appends in place to the list from the last first-page reply; an
                                // empty page adds nothing and shows the no-more-data toast.
                                resultItems.addAll(dataRoot.getResult_data());
                                if (dataRoot.getResult_data().size() == 0) {
                                    Toast.makeText(getActivity(), "没有更多数据了", Toast.LENGTH_SHORT).show();
                                }
                                // A full notify rebinds every row, not only the appended ones.
                                allTabAdapter.notifyDataSetChanged();
                                smartLayoutRecyclerview.finishLoadmore();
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
     * 加载高级筛选后的商品数据
     */
    public void loadFilteredItems(HashMap<String, Object> params) {
        // Sends the given map unchanged, so the caller must already have put pageNo and the other
        // keys; applyPriceFilter builds them.
        String postjson = new Gson().toJson(params);
        OkHttpUtils
                .postString()
                .url(ApiUrls.GOODS_LIST_URL)
                .content(postjson)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.log("onError", e.getMessage() + "");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            if (response != null && getView() != null) {
                                String result = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                Gson gson = new Gson();
                                dataRoot = gson.fromJson(result, DataRoot.class);
                                resultItems = dataRoot.getResult_data();
                                // An empty result hides the list behind noshopIcon and keeps the
                                // old adapter, while resultItems becomes the empty list.
                                if (resultItems.size() == 0) {
                                    noshopIcon.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                } else {
                                    noshopIcon.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                    allTabAdapter = new AllTabAdapter(getActivity(), gridLayoutManager, dataRoot);
                                    recyclerView.setAdapter(allTabAdapter);
                                    allTabAdapter.notifyDataSetChanged();

                                    //设置item的监听
                                    setItemClickListener();
                                }

                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 初始化RecyclerView列表
     */
    private void initRecyclerView() {
        // One span shows a single-column list; toggleGridSpan switches between 1 and 2.
        int spanCount = 1;
        gridLayoutManager = new GridLayoutManager(getActivity(), spanCount);
        recyclerView.addItemDecoration(new GridDivider(getActivity(), 1, getResources().getColor(R.color.color_bg_d9d9d9)));
        recyclerView.setLayoutManager(gridLayoutManager);
        // A change duration of 0 turns off the change crossfade, so the range-change notify in
        // toggleGridSpan rebinds rows without it.
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.addOnScrollListener(new SwipyAppBarScrollListener(appbar, homeRefersh, recyclerView));
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // A fling that settles (state 2) changes neither view, so the counters stay shown
                // until the list is idle.
                super.onScrollStateChanged(recyclerView, newState);
                //1表示正在滚动，0停止滚动
                if (newState == 1) {
                    gundongLayout.setVisibility(View.VISIBLE);
                    zhiding.setVisibility(View.GONE);
                } else if (newState == 0) {
                    gundongLayout.setVisibility(View.GONE);
                    zhiding.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // findLastVisibleItemPosition is 0-based, so the counter adds 1: with rows 0 to 19
                // visible it shows "20". The expression is evaluated left to right, adding the
                // numbers before joining the empty string. The total beside it is the size of
                // resultItems, appended pages included.
                lastVisiblePosition = gridLayoutManager.findLastVisibleItemPosition();
                gundongzhi.setText(lastVisiblePosition + 1 + "");
                homeTextZongliang.setText(resultItems.size() + "");
            }
        });
    }

    /**
     * RecyclerView切换列表、网格显示
     */
    private void toggleGridSpan() {
        // Flips the shared layout manager between one and two columns; before the first product
        // reply there is nothing to change.
        if (dataRoot != null) {
            if (gridLayoutManager.getSpanCount() == 1) {
                gridLayoutManager.setSpanCount(2);
            } else {
                gridLayoutManager.setSpanCount(1);
            }
            // Marks every row as changed so each one rebinds under the new span count.
            allTabAdapter.notifyItemRangeChanged(0, allTabAdapter.getItemCount());
        }
    }

    /**
     * 页面控件的点击事件，含商品排序（综合、销量、券额、价格、返利）
     */
    @OnClick({2131755632, R.id.shaixuan, R.id.zhiding, R.id.network_error, 2131755633, R.id.home_search, R.id.list_change,
            R.id.zonghe, R.id.xiaoliang, R.id.quane, R.id.jiage, R.id.fanli, R.id.jinrishangxin, R.id.jinrizhuanxiang,
            R.id.taoqianggou, R.id.hongbao, R.id.cancel, R.id.yes, R.id.tab_more, R.id.home_img_qiandao})
    public void onViewClicked(View view) {
        // The arrows are loaded and bounded on every click so the sort cases can set them with
        // setCompoundDrawables, which draws only within bounds already set.
        Resources resources = getResources();
        Drawable normalArrow = resources.getDrawable(R.mipmap.shouye_shaixuan_n);
        Drawable upArrow = resources.getDrawable(R.mipmap.shouye_shaixuan_up);
        Drawable downArrow = resources.getDrawable(R.mipmap.shouye_shaixuan_down);
        normalArrow.setBounds(0, 0, normalArrow.getMinimumWidth(), normalArrow.getMinimumHeight());
        upArrow.setBounds(0, 0, upArrow.getMinimumWidth(), upArrow.getMinimumHeight());
        downArrow.setBounds(0, 0, downArrow.getMinimumWidth(), downArrow.getMinimumHeight());
        switch (view.getId()) {
            case R.id.network_error:
                // retryLoad checks the network before reloading anything.
                retryLoad();//尝试重新加载
                break;
            case R.id.home_img_qiandao:
                if (!LoginUtils.isNotLoggedIn(getContext())) {
                    // Opens ZHJTActivity with QIANDAO_URL plus the user id and DOMAIN_NAME as
                    // query parameters; signed-out users get a toast and the login screen instead.
                    startActivity(new Intent(getContext(), ZHJTActivity.class).putExtra("zhjturl", ApiUrls.QIANDAO_URL + "?" + "userId=" + PrefUtils.getString(getContext(), ApiUrls.USER_ID_KEY, "") + "&" + "domain_Name=" + ApiUrls.DOMAIN_NAME).putExtra("title", "签到"));
                } else {
                    Toast.makeText(getContext(), "请先登录", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(getContext(), LoginActivity.class));
                }
                break;
            case R.id.home_search:
                // Opens search with upstate "taobao"; grid entry 7 opens the same screen with
                // "shangcheng".
                Intent intent = new Intent(getActivity(), ZongHeSearchAcitivity.class);
                intent.putExtra("upstate", "taobao");
                startActivity(intent);
                break;
            case R.id.zonghe:
                // Only marks zonghe and resets the others; no request is made, and loadNextPage
                // adds no order keys for sortType 1, so the list keeps its current order.
                sortType = 1;
                zonghe.setTextColor(getResources().getColor(R.color.zhudiaocolor));
                xiaoliang.setChecked(false);
                xiaoliang.setTextColor(getResources().getColor(R.color.black));
                quane.setChecked(false);
                quane.setCompoundDrawables(null, null, normalArrow, null);
                quane.setTextColor(getResources().getColor(R.color.black));
                jiage.setChecked(false);
                jiage.setCompoundDrawables(null, null, normalArrow, null);
                jiage.setTextColor(getResources().getColor(R.color.black));
                fanli.setChecked(false);
                fanli.setCompoundDrawables(null, null, normalArrow, null);
                fanli.setTextColor(getResources().getColor(R.color.black));
                break;
            case R.id.xiaoliang:
                // Always descending by volume within the current group, with no direction toggle;
                // page 1 replaces the list through loadSortedItems.
                sortType = 2;
                pageNo = 1;
                HashMap<String, Object> params = new HashMap<>();
                params.put("favoritesgrop_id", favoritesGroupId);
                params.put("find_type", "volume");
                params.put("sort_order", "DESC");
                params.put("pageNo", pageNo);
                loadSortedItems(params);
                xiaoliang.setTextColor(getResources().getColor(R.color.zhudiaocolor));
                zonghe.setChecked(false);
                zonghe.setTextColor(getResources().getColor(R.color.black));
                quane.setChecked(false);
                quane.setCompoundDrawables(null, null, normalArrow, null);
                quane.setTextColor(getResources().getColor(R.color.black));
                jiage.setChecked(false);
                jiage.setCompoundDrawables(null, null, normalArrow, null);
                jiage.setTextColor(getResources().getColor(R.color.black));
                fanli.setChecked(false);
                fanli.setCompoundDrawables(null, null, normalArrow, null);
                fanli.setTextColor(getResources().getColor(R.color.black));

                break;
            // A CheckBox toggles itself before its click handler runs, so isChecked() here is the
            // state after the tap. From the unchecked state left by a tab change or another sort,
            // the first tap checks it and sorts ascending (sortOrder 1, up arrow), and the next
            // unchecks it and sorts descending (sortOrder 2, down arrow).
            case R.id.quane:
                HashMap<String, Object> couponParams = new HashMap<>();
                quane.setTextColor(getResources().getColor(R.color.zhudiaocolor));
                zonghe.setChecked(false);
                zonghe.setTextColor(getResources().getColor(R.color.black));
                xiaoliang.setChecked(false);
                xiaoliang.setTextColor(getResources().getColor(R.color.black));
                jiage.setChecked(false);
                jiage.setCompoundDrawables(null, null, normalArrow, null);
                jiage.setTextColor(getResources().getColor(R.color.black));
                fanli.setChecked(false);
                fanli.setCompoundDrawables(null, null, normalArrow, null);
                fanli.setTextColor(getResources().getColor(R.color.black));
                sortType = 3;
                if (!quane.isChecked()) {
                    sortOrder = 2;
                    pageNo = 1;
                    quane.setCompoundDrawables(null, null, downArrow, null);
                    couponParams.put("favoritesgrop_id", favoritesGroupId);
                    couponParams.put("find_type", "coupon_jian");
                    couponParams.put("sort_order", "DESC");
                    couponParams.put("pageNo", pageNo);
                    loadSortedItems(couponParams);
                } else {
                    sortOrder = 1;
                    pageNo = 1;
                    quane.setCompoundDrawables(null, null, upArrow, null);
                    couponParams.put("favoritesgrop_id", favoritesGroupId);
                    couponParams.put("find_type", "coupon_jian");
                    couponParams.put("sort_order", "ASC");
                    couponParams.put("pageNo", pageNo);
                    loadSortedItems(couponParams);
                }

                break;
            // Same toggle rule as quane: the first tap from unchecked sorts by coupon_info_price
            // ascending with sortOrder 3, a second tap descending with sortOrder 4.
            case R.id.jiage:
                HashMap<String, Object> priceParams = new HashMap<>();
                jiage.setTextColor(getResources().getColor(R.color.zhudiaocolor));
                zonghe.setChecked(false);
                zonghe.setTextColor(getResources().getColor(R.color.black));
                xiaoliang.setChecked(false);
                xiaoliang.setTextColor(getResources().getColor(R.color.black));
                quane.setChecked(false);
                quane.setCompoundDrawables(null, null, normalArrow, null);
                quane.setTextColor(getResources().getColor(R.color.black));
                fanli.setChecked(false);
                fanli.setCompoundDrawables(null, null, normalArrow, null);
                fanli.setTextColor(getResources().getColor(R.color.black));
                sortType = 4;

                if (!jiage.isChecked()) {
                    sortOrder = 4;
                    pageNo = 1;
                    jiage.setCompoundDrawables(null, null, downArrow, null);
                    priceParams.put("favoritesgrop_id", favoritesGroupId);
                    priceParams.put("find_type", "coupon_info_price");
                    priceParams.put("sort_order", "DESC");
                    priceParams.put("pageNo", pageNo);
                    loadSortedItems(priceParams);
                } else {
                    sortOrder = 3;
                    pageNo = 1;
                    jiage.setCompoundDrawables(null, null, upArrow, null);
                    priceParams.put("favoritesgrop_id", favoritesGroupId);
                    priceParams.put("find_type", "coupon_info_price");
                    priceParams.put("sort_order", "ASC");
                    priceParams.put("pageNo", pageNo);
                    loadSortedItems(priceParams);
                }
                break;
            // Same toggle rule: the first tap from unchecked sorts by rebate_amount ascending with
            // sortOrder 5, a second tap descending with sortOrder 6.
            case R.id.fanli:
                HashMap<String, Object> rebateParams = new HashMap<>();
                fanli.setTextColor(getResources().getColor(R.color.zhudiaocolor));
                zonghe.setChecked(false);
                zonghe.setTextColor(getResources().getColor(R.color.black));
                xiaoliang.setChecked(false);
                xiaoliang.setTextColor(getResources().getColor(R.color.black));
                quane.setChecked(false);
                quane.setCompoundDrawables(null, null, normalArrow, null);
                quane.setTextColor(getResources().getColor(R.color.black));
                jiage.setChecked(false);
                jiage.setCompoundDrawables(null, null, normalArrow, null);
                jiage.setTextColor(getResources().getColor(R.color.black));
                sortType = 5;

                if (!fanli.isChecked()) {
                    sortOrder = 6;
                    pageNo = 1;
                    fanli.setCompoundDrawables(null, null, downArrow, null);
                    rebateParams.put("favoritesgrop_id", favoritesGroupId);
                    rebateParams.put("find_type", "rebate_amount");
                    rebateParams.put("sort_order", "DESC");
                    rebateParams.put("pageNo", pageNo);
                    loadSortedItems(rebateParams);
                } else {
                    sortOrder = 5;
                    pageNo = 1;
                    fanli.setCompoundDrawables(null, null, upArrow, null);
                    rebateParams.put("favoritesgrop_id", favoritesGroupId);
                    rebateParams.put("find_type", "rebate_amount");
                    rebateParams.put("sort_order", "ASC");
                    rebateParams.put("pageNo", pageNo);
                    loadSortedItems(rebateParams);
                }
                break;
            case R.id.shaixuan:
                // openDrawer works despite the lock set in onCreateView, which only stops
                // gestures.
                idDrawerLayout.openDrawer(Gravity.RIGHT);
                break;
            case R.id.jinrishangxin:
                // Reuses the intent variable declared in the home_search case, which is in scope
                // for the whole switch. shangxinId is 0 if section 12 has not been loaded yet.
                intent = new Intent(getActivity(), JinRiShangXinActivity.class);
                intent.putExtra("shangxinid", shangxinId);
                startActivity(intent);
                break;
            case R.id.jinrizhuanxiang:
                Toast.makeText(getActivity(), "即将上线", Toast.LENGTH_SHORT).show();
                break;
            case R.id.taoqianggou:
                // taoqianggouUrl is null until section 14 has been shown.
                startActivity(new Intent(getActivity(), ZHJTActivity.class).putExtra("zhjturl", taoqianggouUrl).putExtra("title", "淘抢购"));
                break;
            case R.id.hongbao:
                Toast.makeText(getActivity(), "即将上线", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tab_more:
                // The popup and its grid are inflated afresh on every tap; the grid lists tabNames
                // four to a row.
                popupView = getActivity().getLayoutInflater().inflate(R.layout.tablayout_more_layout, null);
                popupBackground = (ImageView) popupView.findViewById(R.id.popu_bc);
                popupMoreTab = (TextView) popupView.findViewById(R.id.tab_more);
                popupMoreTab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                    }
                });
                popupBackground.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        popupWindow.dismiss();
                    }
                });
                popupRecycler = (RecyclerView) popupView.findViewById(R.id.recycler_grid);
                popupGridAdapter = new RecyclerviewGridAdapter(getActivity(), tabNames);
                popupGridAdapter.setOnItemClickListener(new ItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The grid position is used as the tab index, which holds while tabNames
                        // and the tabs are in the same order. Choosing the tab that is already
                        // selected calls onTabReselected instead, which does nothing, so no reload
                        // happens.
                        TabLayout.Tab tab = tabLayout.getTabAt(position);
                        tab.select();
                        popupWindow.dismiss();
                    }
                });
                popupLayoutManager = new GridLayoutManager(getActivity(), 4);
                popupRecycler.setLayoutManager(popupLayoutManager);
                popupRecycler.setAdapter(popupGridAdapter);

                // Focusable and outside-touchable, so a tap outside or the back key dismisses it;
                // the background image and the inner tab_more text dismiss it too.
                popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
                popupWindow.setFocusable(true);
                popupWindow.setOutsideTouchable(true);
                // On dismiss the activity window's alpha is set back to 1.
                popupWindow.setOnDismissListener(new PopupDismissListener());
                // Shown below the title bar.
                popupWindow.showAsDropDown(home_ll_title);

                break;
            case R.id.list_change:
                // Each tap flips the layout once, whatever the checked state.
                if (listChange.isChecked()) {
                    toggleGridSpan();
                } else {
                    toggleGridSpan();
                }
                break;
            case R.id.zhiding:
                // Jumps the list to its first row and expands the app bar with animation.
                recyclerView.scrollToPosition(0);
                appbar.setExpanded(true, true);
                break;
            case R.id.cancel:
                // Closes the drawer without applying; filterParams keeps whatever the merchant
                // group already wrote.
                idDrawerLayout.closeDrawers();
                break;
            case R.id.yes:
                // applyPriceFilter closes the drawer only when the price pair is valid.
                applyPriceFilter();
                break;
            default:
                break;
        }
    }

    /**
     * The merchant choice goes into the filter as soon as it is made, so it is set up with the view.
     */
    private void initMerchantFilter() {
        //筛选商家
        shaixuanShangjiaGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                // The checked button is found by its id and its caption decides which keys are
                // written.
                String shopname = ((RadioButton) radioGroup.findViewById(i)).getText().toString();
                if (shopname.equals("全部")) {
                    // The caption tested first clears every key, including any earlier title and
                    // prices, and leaves only the group id.
                    filterParams.clear();
                    filterParams.put("favoritesgrop_id", favoritesGroupId);
                } else if (shopname.equals("淘宝")) {
                    // The other two captions keep earlier keys and set mall to 0 or 1; a caption
                    // matching none of the three changes nothing.
                    filterParams.put("favoritesgrop_id", favoritesGroupId);
                    filterParams.put("mall", 0);
                } else if (shopname.equals("天猫")) {
                    filterParams.put("favoritesgrop_id", favoritesGroupId);
                    filterParams.put("mall", 1);
                }
            }
        });
    }

    /**
     * Filter keys written by the merchant group and applyPriceFilter. They pile up across drawer
     * uses, only the first merchant caption clears them, and favoritesgrop_id holds the group
     * selected when it was last written.
     */
    HashMap<String, Object> filterParams = new HashMap<>();

    /**
     * 高级筛选，根据条件进行商品信息的查询及显示
     */
    public void applyPriceFilter() {
        //筛选标题关键字
        String title = shaixuanEdtext.getText().toString().trim();
        // An empty title adds nothing, so a title entered in an earlier use stays in filterParams.
        if (!title.equals("")) {
            filterParams.put("title", title);
        }
        //筛选商品金额
        int missingPrice = 0;
        // missingPrice encodes the price pair: 0 when both or neither price is filled, 1 when only
        // the lower one is, 2 when only the upper one is. Example: lower "10" and upper "" give 1,
        // a toast asks for the upper price, nothing is sent and the drawer stays open. Prices go
        // out as the typed strings, unparsed.
        String minPrice = shaixuanBootomPrice.getText().toString();
        String maxPrice = shaixuanTopPrice.getText().toString();
        if (!minPrice.equals("")) {
            if (!maxPrice.equals("")) {
                missingPrice = 0;
                filterParams.put("favoritesgrop_id", favoritesGroupId);
                filterParams.put("mini_final_price", minPrice);
                filterParams.put("max_final_price", maxPrice);
            } else {
                missingPrice = 1;
            }
        } else {
            if (minPrice.equals("") && !maxPrice.equals("")) {
                missingPrice = 2;
            } else {
                missingPrice = 0;
            }
        }

        //仅当价格区间都未填写或都已填写时才加载数据
        if (missingPrice == 0) {
            // shownFilter takes a copy, so later merchant taps change filterParams without
            // changing what load-more repeats until the next apply.
            pageNo = 1;
            filterParams.put("pageNo", pageNo);
            filterParams.put("client_type", "android");
            shownFilter = new HashMap<>(filterParams);
            loadFilteredItems(filterParams);
            idDrawerLayout.closeDrawers();
        } else if (missingPrice == 1) {
            Toast.makeText(getActivity(), "请输入最高价格", Toast.LENGTH_SHORT).show();
        } else if (missingPrice == 2) {
            Toast.makeText(getActivity(), "请输入最低价格", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 按排序条件加载商品数据
     */
    public void loadSortedItems(HashMap<String, Object> params) {
        // Clearing shownFilter makes load-more follow sortType and sortOrder instead of an old
        // filter; callers set those and pageNo before calling.
        shownFilter = null;
        String postjson = new Gson().toJson(params);
        OkHttpUtils
                .postString()
                .url(ApiUrls.GOODS_LIST_URL)
                .content(postjson)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.log("onError", e.getMessage() + "");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            if (response != null && getView() != null) {
                                String result = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                Gson gson = new Gson();
                                dataRoot = gson.fromJson(result, DataRoot.class);
                                resultItems = dataRoot.getResult_data();
                                if (resultItems.size() == 0) {
                                    noshopIcon.setVisibility(View.VISIBLE);
                                    recyclerView.setVisibility(View.GONE);
                                } else {
                                    noshopIcon.setVisibility(View.GONE);
                                    recyclerView.setVisibility(View.VISIBLE);
                                    // As in loadFilteredItems, a non-empty result gets a new
                                    // adapter and listener, and an empty one keeps the old adapter
                                    // hidden behind noshopIcon.
                                    allTabAdapter = new AllTabAdapter(getActivity(), gridLayoutManager, dataRoot);
                                    recyclerView.setAdapter(allTabAdapter);
                                    allTabAdapter.notifyDataSetChanged();
                                    //设置item的监听
                                    setItemClickListener();
                                }
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }


    /**
     * 初始化分类入口网格
     */
    public void initGridEntries() {
        // Fills gridItems from the two parallel arrays, one GridData per index.
        for (int i = 0; i < gridNames.length; i++) {
            gridItem = new GridData();
            gridItem.setName(gridNames[i]);
            gridItem.setImage(gridIcons[i]);
            gridItems.add(gridItem);
        }
        // Five columns give two rows for the ten entries.
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(getActivity(), 5);
        gridBody.setLayoutManager(gridLayoutManager1);
        gridBody.setHasFixedSize(true);
        gridAdapter = new GridAdapter(getActivity(), gridItems);
        gridBody.setAdapter(gridAdapter);

        gridAdapter.setOnItemClickListener(new ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Positions 0, 1 and 5 post a String on the default EventBus; position 3 has no
                // case and does nothing; 4 and 8 open ZHJTActivity with the links loaded by
                // loadSectionLink.
                switch (position) {
                    case 0:
                        org.greenrobot.eventbus.EventBus.getDefault().post("superback");
                        break;
                    case 1:
                        org.greenrobot.eventbus.EventBus.getDefault().post("superquan");
                        break;
                    case 2:
                        Intent intent = new Intent(getActivity(), NineActivity.class);
                        startActivity(intent);
                        break;
                    case 4:
                        startActivity(new Intent(getActivity(), ZHJTActivity.class).putExtra("zhjturl", haitaoUrl).putExtra("title", "海淘"));
                        break;
                    case 5:
                        org.greenrobot.eventbus.EventBus.getDefault().post("find");
                        break;
                    case 6:
                        intent = new Intent(getActivity(), SuperHuiXuanActivity.class);
                        startActivity(intent);
                        break;
                    case 7:
                        startActivity(new Intent(getActivity(), ZongHeSearchAcitivity.class).putExtra("upstate", "shangcheng"));
                        break;
                    case 8:
                        startActivity(new Intent(getActivity(), ZHJTActivity.class).putExtra("zhjturl", jingdongUrl).putExtra("title", "京东返利"));
                        break;
                    case 9:
                        Toast.makeText(getContext(), "即将上线", Toast.LENGTH_SHORT).show();
                        break;


                }
            }
        });

    }

    /**
     * Starts the marquee with one fixed text.
     */
    public void initMarquee() {
        List<String> info = new ArrayList<>();
        info.add("懒人救星，200元以内的口碑素颜");
        info.add("懒人救星，200元以内的口碑素颜");
        info.add("懒人救星，200元以内的口碑素颜");
        info.add("懒人救星，200元以内的口碑素颜");
        info.add("懒人救星，200元以内的口碑素颜");
        marqueeView.startWithText("心中有阳光，脚底有力量！心中有阳光，脚底有力量！心中有阳光，脚底有力量！");
    }

    class PopupDismissListener implements PopupWindow.OnDismissListener {
        @Override
        public void onDismiss() {
            WindowManager.LayoutParams layoutParams = getActivity().getWindow().getAttributes();
            // Alpha 1 makes the activity window fully opaque again.
            layoutParams.alpha = 1f;
            getActivity().getWindow().setAttributes(layoutParams);
        }
    }

    /**
     * 重试加载网络数据
     */
    private void retryLoad() {
        // With a network it repeats the pull-to-refresh reloads and hides the error image; without
        // one it shows a toast and the error image, which is made visible only here.
        if (NetworkUtils.isNetworkAvailable(getActivity())) {
            reloadFirstPage();
            bannerUrls.clear();
            loadBanner();
            loadBanKuai();
            tabNames.clear();
            tabLayout.removeAllTabs();
            loadTabs();
            networkError.setVisibility(View.GONE);
        } else {
            Toast.makeText(getActivity(), "请联网", Toast.LENGTH_SHORT).show();
            networkError.setVisibility(View.VISIBLE);
        }
    }


    /**
     * 轮播图适配器
     */
    public class MyPagetAdapter extends LoopPagerAdapter {
        /**
         * One-shot flag read by getRealCount.
         */
        private boolean notifyPending;

        public void setNotifyPending(boolean pending) {
            notifyPending = pending;
        }

        public MyPagetAdapter(RollPagerView viewPager) {
            super(viewPager);
        }

        @Override
        public View getView(ViewGroup container, int position) {
            // A new ImageView per page; Glide loads with the application context, so loads follow
            // the app's lifetime rather than the activity's.
            ImageView view = new ImageView(getActivity());
            Glide
                    .with(MyApplication.getAppContext())
                    .load(bannerUrls.get(position))
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(R.mipmap.commom_images_banner)
                    .into(view);
            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
            view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return view;
        }

        @Override
        public int getRealCount() {
            // The flag is cleared before notifyDataSetChanged so that, if the notify asks for the
            // count again, it does not notify once more.
            if (notifyPending) {
                notifyPending = false;
                notifyDataSetChanged();
            }
            // The count is the size of the current bannerUrls, the same list getView indexes by
            // position.
            return bannerUrls.size();
        }
    }

    /**
     * Created with the fragment, so it posts to the looper of the thread that created it.
     */
    Handler handler = new Handler();
    /**
     * Reloads the countdown strip and posts itself again, so it runs every 120000 ms (1000 * 60 *
     * 2) until onDestroyView removes it; onCreateView posts it again when a new view is created.
     */
    Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            loadBiQiangShop(); // 执行周期性的操作
            handler.postDelayed(this, 1000 * 60 * 2); // 如果要执行多次要在每次结尾加上这句
        }
    };

    @Override
    public void onStart() {
        super.onStart();
        marqueeView.startFlipping();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the strip each time the fragment resumes, in addition to the timer.
        loadBiQiangShop();

    }

    @Override
    public void onStop() {
        super.onStop();
        marqueeView.stopFlipping();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view fields are released here. The reply callbacks check getView() and drop any
        // reply that lands after this point.
        unbinder.unbind();
        // Stops the timer, so no further strip requests start after the view is gone; a reply
        // already on its way is dropped by its getView() check.
        handler.removeCallbacks(refreshRunnable);
    }

}

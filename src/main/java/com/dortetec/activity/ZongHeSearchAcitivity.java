/*
 * Search screen that sends a keyword to one of three destinations chosen by the radio buttons:
 * TaoBaoShopActivity, the Kepler search web page, or ZhanNeiSearchActivity. A keyword can come
 * from the edit box (IME search, Enter, or the search button), from the fixed hot-label row, or
 * from the recent-history row. Each accepted keyword goes through addToHistory, which moves it to
 * the front, stores the list through PrefUtils and redraws the history row from storage.
 * Separately, loadBannerData posts a request and fills bannerUrls for MyPagetAdapter, and keeps
 * bannerData so a tapped banner can be routed by its link type. searchType and historyLabels are
 * shared by all of the listeners.
 */
package com.dortetec.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortetec.MyApplication;
import com.dortetec.R;
import com.dortetec.bean.BanKuaiLunBo;
import com.dortetec.utils.ApiUrls;
import com.dortetec.utils.LogUtils;
import com.dortetec.utils.LoginUtils;
import com.dortetec.utils.PrefUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.donkingliang.labels.LabelsView;
import com.google.gson.Gson;
import com.jude.rollviewpager.OnItemClickListener;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.kepler.jd.login.KeplerApiManager;
import com.kepler.jd.sdk.exception.KeplerBufferOverflowException;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;

/**
 * 综合搜索的界面
 */

public class ZongHeSearchAcitivity extends BaseActivity {
    @BindView(R.id.searchfanli_back)
    ImageView searchfanliBack;
    @BindView(R.id.taobao_fanli)
    RadioButton taobaoFanli;
    @BindView(R.id.jingdong_fanli)
    RadioButton jingdongFanli;
    @BindView(R.id.super_search)
    RadioButton superSearch;
    @BindView(R.id.home_search)
    EditText homeSearch;
    @BindView(R.id.zonghe_fanli_search)
    LinearLayout zongheFanliSearch;
    @BindView(R.id.zonghe_search_view_pager)
    RollPagerView rollViewPager;
    @BindView(R.id.labels_shop)
    LabelsView labelsShop;
    @BindView(R.id.zuijin_labels_shop)
    LabelsView zuijinLabelsShop;
    @BindView(R.id.zonghe_search_delete)
    ImageView zongheSearchDelete;
    /**
     * Parsed banner response, kept after loading so the item click listener can look up each
     * banner's link type, URL and name by position.
     */
    private BanKuaiLunBo bannerData;
    /**
     * Image URLs in banner order, read live by getRealCount and getView; loadBannerData replaces
     * it with a new empty list before each request.
     */
    private List<String> bannerUrls;
    private PrefUtils prefs = new PrefUtils();
    /**
     * Last text read from the edit box: the editor listener stores it untrimmed, while the search
     * button stores it trimmed.
     */
    private String searchKeyword;
    /**
     * The activity itself, used by the anonymous listeners to build intents and toasts.
     */
    private Context context = this;
    /**
     * 1 opens TaoBaoShopActivity, 2 opens the Kepler search web page, 3 opens ZhanNeiSearchActivity.
     * The radio buttons set it, and onCreate starts at 1 to match the checked Taobao button.
     */
    private int searchType = 0;
    /**
     * Set to 1 only by the delete button, so the next saveAndRefreshHistory redraws without
     * saving; that method puts it back to 0 on every call.
     */
    private int skipHistorySave = 0;
    /**
     * Recent searches, newest first; onCreate replaces it with the stored list, and
     * saveAndRefreshHistory writes it back.
     */
    private ArrayList<String> historyLabels = new ArrayList<>();
    private ArrayList<String> recentKeywords = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search_fanli_layout);
        // Binding must run before any bound view field is touched by the lines below.
        ButterKnife.bind(this);
        taobaoFanli.setChecked(true);

        // setChecked does not fire the click listener, so searchType is set by hand to match the
        // checked button.
        searchType = 1;
        loadBannerData();
        setupLabelViews();
        setupEditorAction();
        // Replacing the empty list with the stored history means later addToHistory calls build on
        // earlier sessions.
        historyLabels = PrefUtils.getSearchHistory();
        zuijinLabelsShop.setLabels(historyLabels);
    }

    /**
     * Keeps the list newest first with the query present once: [a, b, c] with b becomes [b, a, c],
     * and with d becomes [d, a, b, c]. No size limit is applied here.
     */
    public void addToHistory(String query) {
        if (historyLabels.contains(query)) {
            for (int i = 0; i < historyLabels.size(); i++) {
                if (query.equals(historyLabels.get(i))) {
                    // The break stops after the first match, so removing by index never skips an
                    // element that shifted down.
                    historyLabels.remove(i);
                    break;
                }
            }
            historyLabels.add(0, query);
        } else {
            historyLabels.add(0, query);
        }
        saveAndRefreshHistory();
    }

    /**
     * Redraws the history row from what PrefUtils returns, not from historyLabels, so the row
     * shows the stored state. When skipHistorySave is 1, the delete path has already stored the
     * empty list, so the save is skipped. The flag is cleared afterwards so the next call saves
     * again.
     */
    private void saveAndRefreshHistory() {
        if (skipHistorySave == 1) {
            zuijinLabelsShop.setLabels(PrefUtils.getSearchHistory());
        } else {
            PrefUtils.saveSearchHistory(context, historyLabels); // 存了历史记录标签
            zuijinLabelsShop.setLabels(PrefUtils.getSearchHistory());
        }
        skipHistorySave = 0;
    }

    /**
     * Fills the hot-label row with a fixed keyword list and gives both rows the same click
     * handling: put the label in the edit box, record it, then open the destination for the
     * current searchType. searchType is read at click time, so switching radio buttons changes
     * where later taps go.
     */
    private void setupLabelViews() {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("连衣裙");
        arrayList.add("充电宝");
        arrayList.add("手机壳");
        arrayList.add("数据线");
        arrayList.add("运动鞋");
        arrayList.add("女包");
        arrayList.add("男鞋");
        arrayList.add("面膜");
        arrayList.add("足球鞋");
        arrayList.add("电脑");
        arrayList.add("足球");
        arrayList.add("篮球");
        arrayList.add("悠悠球");
        arrayList.add("苹果");
        arrayList.add("三星");
        arrayList.add("阿迪达斯");

        labelsShop.setLabels(arrayList);
        labelsShop.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(View label, String labelText, int position) {
                homeSearch.setText(labelText);
                addToHistory(labelText);
                // Separate ifs rather than else-if; only one can match because searchType holds a
                // single value.
                if (searchType == 1) {
                    startActivity(new Intent(context, TaoBaoShopActivity.class).putExtra("shopname", labelText));
                }
                if (searchType == 2) {
                    try {
                        // A KeplerBufferOverflowException is printed and otherwise ignored, so the
                        // user stays on this screen with the label already recorded in history.
                        KeplerApiManager.getWebViewService().openSearchWebViewPage(labelText, "kepler_customer_Info");
                    } catch (KeplerBufferOverflowException e) {
                        e.printStackTrace();
                    }
                }
                if (searchType == 3) {
                    // The extra key here is shopName, while the TaoBaoShopActivity extra is
                    // shopname; each has to match the key its receiving activity reads.
                    startActivity(new Intent(context, ZhanNeiSearchActivity.class).putExtra("shopName", labelText));
                }
            }
        });

        zuijinLabelsShop.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(View label, String labelText, int position) {
                homeSearch.setText(labelText);
                // Tapping a recent label records it again, which moves it to the front of this
                // same row.
                addToHistory(labelText);
                if (searchType == 1) {
                    startActivity(new Intent(context, TaoBaoShopActivity.class).putExtra("shopname", labelText));
                }
                if (searchType == 2) {
                    try {
                        KeplerApiManager.getWebViewService().openSearchWebViewPage(labelText, "kepler_customer_Info");
                    } catch (KeplerBufferOverflowException e) {
                        e.printStackTrace();
                    }
                }
                if (searchType == 3) {
                    startActivity(new Intent(context, ZhanNeiSearchActivity.class).putExtra("shopName", labelText));
                }
            }
        });

    }

    private void setupEditorAction() {
        // Either the IME search action or an Enter key event counts as a search. event is null for
        // plain IME actions, hence the null check.
        homeSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if ((actionId == EditorInfo.IME_ACTION_SEARCH)
                        || ((event != null) && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER))) {
                    // History gets the trimmed text, but destinations get the untrimmed keyword: "
                    // shoe " is stored as "shoe" and sent as "  shoe ".
                    searchKeyword = homeSearch.getText().toString();
                    if (!searchKeyword.trim().equals("")) {
                        addToHistory(searchKeyword.trim());
                    }

                    if (searchType == 1) {
                        if (!searchKeyword.trim().equals("")) {
                            startActivity(new Intent(context, TaoBaoShopActivity.class).putExtra("shopname", searchKeyword));

                        } else {
                            // Blank or whitespace-only input shows a toast instead of opening
                            // anything.
                            Toast.makeText(context, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                        }
                    }

                    if (searchType == 2) {
                        if (!searchKeyword.trim().equals("")) {
                            try {
                                KeplerApiManager.getWebViewService().openSearchWebViewPage(searchKeyword, "kepler_customer_Info");

                            } catch (KeplerBufferOverflowException e) {
                                e.printStackTrace();
                            }
                        } else {
                            Toast.makeText(context, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                        }
                    }

                    if (searchType == 3) {
                        if (!searchKeyword.trim().equals("")) {
                            startActivity(new Intent(context, ZhanNeiSearchActivity.class).putExtra("shopName", searchKeyword));
                        } else {
                            Toast.makeText(context, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                        }
                    }
                    // Returning true consumes the search or Enter action; any other action returns
                    // false and is left to the default handling.
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * 请求服务器获取轮播的图片
     */
    public void loadBannerData() {
        // A new list per call keeps a repeated load from appending onto the previous URLs.
        bannerUrls = new ArrayList<>();
        HashMap<Object, Object> hashMap = new HashMap<>();
        // The request body is the JSON form of this map, {"section_id":33}.
        hashMap.put("section_id", 33);

        OkHttpUtils
                .postString()
                .url(ApiUrls.SECTION_BANNER)
                .content(new Gson().toJson(hashMap))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request is only logged; the pager is then left with no adapter
                        // and no click listener.
                        LogUtils.log("onError", "" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String result, int id) {
                        try {
                            if (result != null) {
                                // The string is turned back into its ISO-8859-1 bytes and read
                                // again as UTF-8. This recovers UTF-8 text that had been decoded
                                // byte by byte as Latin-1.
                                String body = new String(result.getBytes("ISO-8859-1"), "utf-8");
                                LogUtils.log("这是综合搜索的轮播图", "" + body);
                                Gson gson = new Gson();
                                bannerData = gson.fromJson(body, BanKuaiLunBo.class);

                                // A missing banner list leaves bannerUrls empty, so the adapter
                                // reports zero pages.
                                if (bannerData.getResult_data().getAdvert_banner() != null) {
                                    for (int i = 0; i < bannerData.getResult_data().getAdvert_banner().size(); i++) {
                                        bannerUrls.add(bannerData.getResult_data().getAdvert_banner().get(i).getImg_url());
                                    }
                                }

                                // Autoplay advances every 3000 ms.
                                rollViewPager.setPlayDelay(3000);
                                MyPagetAdapter myPagetAdapter = new MyPagetAdapter(rollViewPager);
                                rollViewPager.setAdapter(myPagetAdapter);

                                myPagetAdapter.notifyDataSetChanged();
                                // With zero or one image, autoplay is paused because there is no
                                // other page to move to; with two or more, it resumes.
                                if (bannerUrls.size() < 2) {
                                    rollViewPager.pause();
                                } else {
                                    rollViewPager.resume();
                                }

                                rollViewPager.setOnItemClickListener(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(int position) {
                                        // position indexes the advert list, which lines up with
                                        // bannerUrls because both come from the same list in the
                                        // same order. Link type 1 opens ZHJTActivity with the URL
                                        // and advert name, 2 posts the URL string to the default
                                        // EventBus, and 3 is handled below. Any other value does
                                        // nothing.
                                        int link_type_id = bannerData.getResult_data().getAdvert_banner().get(position).getLink_type_id();
                                        if (link_type_id == 1) {
                                            String url = bannerData.getResult_data().getAdvert_banner().get(position).getLink_url();
                                            startActivity(new Intent(context, ZHJTActivity.class).putExtra("zhjturl", url).putExtra("title", bannerData.getResult_data().getAdvert_banner().get(position).getAdv_name()));
                                        } else if (link_type_id == 2) {
                                            String url = bannerData.getResult_data().getAdvert_banner().get(position).getLink_url();
                                            EventBus.getDefault().post(url);
                                        } else if (link_type_id == 3) {
                                            final String goods_id = bannerData.getResult_data().getAdvert_banner().get(position).getLink_url();
                                            // For type 3, a link_url containing "http" is treated
                                            // as a full URL and opened through LoginUtils.openUrl.
                                            // Otherwise it is passed to H5ShopWebAcitivity as a
                                            // goods id.
                                            if (goods_id.contains("http")) {
                                                LoginUtils.openUrl(ZongHeSearchAcitivity.this, goods_id);
                                            } else {
                                                startActivity(new Intent(context, H5ShopWebAcitivity.class).putExtra("isshopid", goods_id));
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

    @OnClick({R.id.searchfanli_back, R.id.taobao_fanli, R.id.jingdong_fanli, R.id.super_search, R.id.zonghe_fanli_search, R.id.zonghe_search_delete})
    public void onClick(View view) {
        // The three radio cases only switch searchType and the hint. The search button trims the
        // input once, so unlike the editor path, the destinations receive the trimmed text.
        // History is recorded only inside each non-empty branch.
        switch (view.getId()) {
            case R.id.searchfanli_back:
                finish();
                break;
            case R.id.taobao_fanli:
                searchType = 1;
                homeSearch.setHint("输入淘宝/天猫商品标题或关键字");
                break;
            case R.id.jingdong_fanli:
                searchType = 2;
                homeSearch.setHint("输入京东商品标题或关键字");
                break;
            case R.id.super_search:
                searchType = 3;
                homeSearch.setHint("搜索全网优惠券");
                break;
            case R.id.zonghe_fanli_search:
                searchKeyword = homeSearch.getText().toString().trim();
                if (searchType == 1) {
                    if (!searchKeyword.trim().equals("")) {
                        addToHistory(searchKeyword);
                        startActivity(new Intent(context, TaoBaoShopActivity.class).putExtra("shopname", searchKeyword));
                    } else {
                        Toast.makeText(context, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                    }
                }

                if (searchType == 2) {
                    if (!searchKeyword.trim().equals("")) {
                        try {
                            // History is recorded inside the try, before the page opens, so the
                            // keyword is kept even if opening throws.
                            addToHistory(searchKeyword);
                            KeplerApiManager.getWebViewService().openSearchWebViewPage(searchKeyword, "kepler_customer_Info");

                        } catch (KeplerBufferOverflowException e) {
                            e.printStackTrace();
                        }
                    } else {
                        Toast.makeText(context, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                    }
                }

                if (searchType == 3) {
                    if (!searchKeyword.trim().equals("")) {
                        addToHistory(searchKeyword);
                        startActivity(new Intent(context, ZhanNeiSearchActivity.class).putExtra("shopName", searchKeyword));
                    } else {
                        Toast.makeText(context, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case R.id.zonghe_search_delete:
                // Clears the in-memory list and stores the empty list, then sets skipHistorySave
                // so saveAndRefreshHistory only redraws from the store instead of saving a second
                // time.
                historyLabels.clear();
                PrefUtils.saveSearchHistory(context, historyLabels);
                skipHistorySave = 1;
                LogUtils.log("这是点击删除之后", "" + historyLabels.size());
                saveAndRefreshHistory();
                break;
        }
    }

    /**
     * 轮播图片论播显示的适配器Adapter
     */
    public class MyPagetAdapter extends LoopPagerAdapter {
        public MyPagetAdapter(RollPagerView viewPager) {
            super(viewPager);
        }

        /**
         * The count comes from bannerUrls at call time, so it reflects whatever loadBannerData has
         * collected when the pager asks.
         */
        @Override
        public int getRealCount() {
            return bannerUrls.size();
        }


        @Override
        public View getView(ViewGroup container, int position) {
            // Builds a new ImageView for each page. Glide loads the URL with the application
            // context, shows the banner placeholder until the image arrives, skips the fade, and
            // caches the source image on disk. The image is center-cropped to full width.
            ImageView imageView = new ImageView(context);
            Glide.with(MyApplication.getAppContext())
                    .load(bannerUrls.get(position))
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                    .placeholder(R.mipmap.commom_images_banner)
                    .into(imageView);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return imageView;
        }
    }
}

/*
 * Shows one product's detail page, starting from intent extras that give the item id plus either a
 * serialized TBK item (when commission_rate is "zhanwai") or loose title, price, coupon and date
 * strings. onCreate starts three requests without waiting on any of them. A link-configuration
 * request decides how purchase taps open the item. A detail request fills the banner and seller
 * scores and then asks for the image list shown in the RecyclerView. A search request picks the
 * price source and calls bindItemInfo, so the price area fills only once that request ends. The
 * share sheet leads to a poster or to server-made share text in a prebuilt dialog, whose copy
 * button offers the dialog image for sharing.
 */
package com.dortetec.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortetec.R;
import com.dortetec.bean.QuanWangSearchBean;
import com.dortetec.bean.QuanWangSearchBeanTbk;
import com.dortetec.bean.ShopContentBeanCopy;
import com.dortetec.utils.ApiConstants;
import com.dortetec.utils.LogUtils;
import com.dortetec.utils.PriceSpanBuilder;
import com.dortetec.utils.LoginHelper;
import com.dortetec.utils.ViewHelper;
import com.dortetec.utils.PreferenceUtils;
import com.dortetec.utils.PriceUtils;
import com.dortetec.utils.FormatUtils;
import com.dortetec.view.DrawableSpan;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.othershe.nicedialog.BaseNiceDialog;
import com.othershe.nicedialog.NiceDialog;
import com.othershe.nicedialog.ViewConvertListener;
import com.youth.banner.Banner;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ShopContentLayoutActivity extends BaseActivity {

    @BindView(R.id.shop_content_banner)
    Banner shopContentBanner;
    @BindView(R.id.shop_content_shopicon)
    ImageView shopContentShopicon;
    @BindView(R.id.shop_content_shopname)
    TextView shopContentShopname;
    @BindView(R.id.shop_content_shop_title)
    TextView shopContentShopTitle;
    @BindView(R.id.shop_content_shop_yuanjia)
    TextView shopContentShopYuanjia;
    @BindView(R.id.shop_content_quanhoujia)
    TextView shopContentQuanhoujia;
    @BindView(R.id.shop_content_xiaoliang)
    TextView shopContentXiaoliang;
    @BindView(R.id.shop_content_nested)
    NestedScrollView shopContentNested;
    @BindView(R.id.shop_content_rv)
    RecyclerView shopContentRv;
    @BindView(R.id.shop_content_zhiding)
    ImageView shopContentZhiding;
    @BindView(R.id.shop_content_cpAllCoupon)
    TextView shopContentCpAllCoupon;
    @BindView(R.id.shop_content_title)
    TextView shopContentTitle;
    @BindView(R.id.shop_content_back)
    ImageView shopContentBack;
    @BindView(R.id.shop_content_share)
    TextView shopContentShare;
    @BindView(R.id.shop_content_toolbar_rl)
    RelativeLayout shopContentToolbarRl;
    @BindView(R.id.shop_content_rcRate)
    RatingBar shopContentRcRate;
    @BindView(R.id.shop_content_dianpuLogo)
    ImageView shopContentDianpuLogo;
    @BindView(R.id.rlShopScore)
    RelativeLayout rlShopScore;
    @BindView(R.id.cpShopDec)
    TextView cpShopDec;
    @BindView(R.id.imgShopDec)
    ImageView imgShopDec;
    @BindView(R.id.cpSellerServer)
    TextView cpSellerServer;
    @BindView(R.id.imgSellerServer)
    ImageView imgSellerServer;
    @BindView(R.id.cpLogisticsServer)
    TextView cpLogisticsServer;
    @BindView(R.id.imgLogisticsServer)
    ImageView imgLogisticsServer;
    @BindView(R.id.shop_content_quanhoujia_iv)
    ImageView shopContentQuanhoujiaIv;
    @BindView(R.id.shop_content_youhuiquan)
    TextView shopContentYouhuiquan;
    @BindView(R.id.shop_content_qixian)
    TextView shopContentQixian;
    @BindView(R.id.shop_content_gobuy)
    Button shopContentGobuy;
    @BindView(R.id.shop_content_lingquan_rl)
    RelativeLayout shopContentLingquanRl;

    /**
     * Assigned only from a detail reply that parsed; bindSellerInfo reads it without checks, which
     * is why it is called only right after a reply that has both data and item.
     */
    private ShopContentBeanCopy shopContentBean;
    /**
     * Parsed from the search reply; the share sheet, bindItemInfo and createTaoKouLing read its
     * first page entry only when dataStatus is 0.
     */
    private QuanWangSearchBean searchBean;

    private LinearLayoutManager layoutManager;
    /**
     * Replaced by a new adapter on every image reply rather than updated in place.
     */
    private ImageAdapter imageAdapter;
    private Gson gson = new Gson();
    /**
     * Read once in onCreate, empty when no id is stored; the poster link uses this copy, while
     * createTaoKouLing reads the preference again at call time.
     */
    private String userId = "";

    /**
     * Only the builder matching the current user type is rebuilt on each bindItemInfo call; the
     * other keeps whatever an earlier call left.
     */
    private SpannableStringBuilder taobaoTitle;
    private SpannableStringBuilder tmallTitle;

    /**
     * The dialog and its views are built once in initShareDialog and reused; createTaoKouLing's
     * reply fills them and shows the dialog.
     */
    private Dialog shareDialog = null;
    private AlertDialog.Builder dialogBuilder = null;
    private View shareView;
    private TextView backView;
    private TextView copyView;
    private TextView taoKouLingTextView;
    /**
     * Null until a createTaoKouLing reply with result_code 200 arrives; the copy button puts this
     * text on the clipboard.
     */
    private String taoKouLingText;
    private ImageView taoKouLingImage;
    /**
     * Non-null only when the commission_rate extra equals "zhanwai". Whenever it is set it wins in
     * bindItemInfo over both dataStatus values, and it decides which price fields createTaoKouLing
     * sends.
     */
    private QuanWangSearchBeanTbk.ResultDataBean.TbkDgMaterialOptionalResponseBean.ResultListBean.MapDataBean tbkItem = null;
    /**
     * Snapshot of the share dialog's image, taken by the copy button before showShareDialog opens,
     * so its buttons later share that frozen picture.
     */
    private Bitmap shareBitmap;
    /**
     * Filled from extras on the non-TBK path; shopTitle alone is also set on the TBK path, from
     * the TBK title, so later code can read it on either path.
     */
    private String shopTitle;
    private String originalPrice;
    private String afterCouponPrice;
    private String couponAmount;
    private String couponStartTime;
    private String couponEndTime;
    private String volume;
    /**
     * Set in bindItemInfo's TBK and source-0 branches as list price minus coupon. It stays null on
     * the passed-extras path, and the poster then falls back to afterCouponPrice.
     */
    private BigDecimal finalPrice;
    /**
     * Only meaningful when tbkItem is null, because bindItemInfo checks tbkItem before it looks at
     * this flag. It is 1 until a search reply with an entry arrives, so 0 means searchBean holds one.
     */
    private int dataStatus = 1;   //0：搜索接口返回了商品数据 1：使用上个页面传来的数据
    /**
     * Compared only against "zhanwai" in onCreate to choose which extras to read.
     */
    private String commissionRate;
    /**
     * Defaults to 0 when the extra is missing; 0 selects the first platform icon and the rating
     * bar, any other value the second icon and the shop logo.
     */
    private int userType;

    /**
     * When this equals "1", onCreate also reads the isurl and quan_link extras, and both purchase
     * buttons use openCouponLink whatever linkOrSdk says.
     */
    private String commissionType;
    private String isUrl;
    private String couponLink; /*领券链接*/
    private String itemId;
    private String sharePrice;
    private String sectionId;
    /**
     * Defaults to 0; values 0 and 1 and the value 2 pick different reward wording in the share
     * sheet, and any other value leaves those views as laid out.
     */
    private int singleStatus;
    /**
     * Keeps its default of 1 until a config reply with result_code 200 overwrites it; with 1,
     * purchase taps open openItemDetail unless the commission type is "1".
     */
    private int linkOrSdk = 1;
    private int jumpMode = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shop_content_layout);
        ButterKnife.bind(this);

        // Yields an empty string when no user id has been stored.
        userId = PreferenceUtils.getString(ShopContentLayoutActivity.this, ApiConstants.USER_ID, "");
        itemId = getIntent().getStringExtra("numiid");
        sectionId = getIntent().getStringExtra("section_id");
        sharePrice = getIntent().getStringExtra("shareprice");
        singleStatus = getIntent().getIntExtra("Single_status", 0);
        commissionType = getIntent().getStringExtra("commission_type");
        commissionRate = getIntent().getStringExtra("commission_rate");
        // TextUtils.equals is null-tolerant, so a missing commission_rate extra simply takes the
        // else branch.
        if (TextUtils.equals(commissionRate, "zhanwai")) {
            // The serialized bean supplies all price and coupon data for this path; only its title
            // is copied into a field here, the rest is read from tbkItem when binding.
            tbkItem = (QuanWangSearchBeanTbk.ResultDataBean.TbkDgMaterialOptionalResponseBean.ResultListBean.MapDataBean) getIntent().getSerializableExtra("TBKShop");
            shopTitle = tbkItem.getTitle();
        } else {
            userType = getIntent().getIntExtra("usertype", 0);
            shopTitle = getIntent().getStringExtra("shoptitle");
            originalPrice = getIntent().getStringExtra("yuanjia");
            afterCouponPrice = getIntent().getStringExtra("quanhou");
            couponAmount = getIntent().getStringExtra("quane");
            volume = getIntent().getStringExtra("voluem");
            couponEndTime = getIntent().getStringExtra("couponendtime");
            couponStartTime = getIntent().getStringExtra("couponstarttime");
            // The coupon link and isurl flag are read only for commission type "1", because only
            // that type sends them on to openCouponLink.
            if (TextUtils.equals(commissionType, "1")) {
                isUrl = getIntent().getStringExtra("isurl");
                couponLink = getIntent().getStringExtra("quan_link");
            }
        }

        LogUtils.log("是落地页接收到的商品ID吗====", sharePrice + "===" + itemId + "===" + userId + "===" + sectionId + "===" + singleStatus + "===" + commissionType);

        // The layout manager must be attached before fetchItemImages sets an adapter, and
        // initShareDialog must build the dialog views before onClick or a createTaoKouLing reply
        // touches them, so both run ahead of the requests.
        setupScrollListeners();

        initShareDialog();

        //获取配置
        fetchLinkConfig();

        // Without an item id neither the detail nor the search request is made, so bindItemInfo
        // never runs and the price area keeps its layout defaults, even when a TBK item was
        // passed.
        if (itemId != null) {
            // Calling these in order does not order their replies; the detail reply writes the
            // seller views and the search reply the price views, so they never overwrite each
            // other.
            fetchItemDetail(itemId);
            //请求商品信息，报价格那一块
            fetchSearchData(itemId);
        }
    }

    //获取是否转链的配置
    private void fetchLinkConfig() {
        // Posts an empty body as JSON; the reply, not the request, carries the configuration.
        OkHttpUtils.postString().url(ApiConstants.LINK_CONFIG_URL).content("").mediaType(MediaType.parse("application/json; charset=utf-8")).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.log("onError", "" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null) {
                            String result = null;
                            try {
                                // Turns each character back into one byte and decodes those bytes
                                // as UTF-8; this yields readable text only when the body had been
                                // decoded as ISO-8859-1.
                                result = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                LogUtils.log("判断是否转链", result);
                                JSONObject root = new JSONObject(result);
                                int resultCode = root.getInt("result_code");
                                // Any code other than 200 leaves linkOrSdk and jumpMode at their
                                // defaults.
                                if (resultCode == 200) {
                                    JSONObject dataJson = root.optJSONObject("result_data");
                                    // getInt throws JSONException when a key is missing; that is
                                    // only printed, and a linkOrSdk already read before the
                                    // failure keeps its new value.
                                    linkOrSdk = dataJson.getInt("link_or_SDK");
                                    jumpMode = dataJson.getInt("jump_mode");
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
     * Built once per activity; later code only changes the text and image inside shareView and
     * shows or dismisses the same dialog.
     */
    private void initShareDialog() {
        dialogBuilder = new AlertDialog.Builder(this);
        shareView = LayoutInflater.from(this).inflate(R.layout.share_zhuan_taokouling, null);
        taoKouLingTextView = (TextView) shareView.findViewById(R.id.share_zhuan_taokouling);
        taoKouLingImage = (ImageView) shareView.findViewById(R.id.taokouling_img);
        backView = (TextView) shareView.findViewById(R.id.share_zhuan_back);
        copyView = (TextView) shareView.findViewById(R.id.share_zhuan_copy);
        // These two buttons live in the inflated dialog layout, not in the activity layout, so
        // they get this activity as listener directly and onClick tells them apart by id.
        backView.setOnClickListener(this);
        copyView.setOnClickListener(this);
        dialogBuilder.setView(shareView);
        // With cancel disabled, back and outside taps do nothing, so only the back and copy
        // buttons, both of which call dismiss, close the dialog.
        dialogBuilder.setCancelable(false);
        shareDialog = dialogBuilder.create();
    }


    //这个连接是获取商品信息的连接，他会判断是否是全网搜，返回两个结果。
    private void fetchSearchData(String numIid) {
        // The item id is appended to the query as it is, with no encoding of its own.
        OkHttpUtils.get().url("http://pub.alimama.com/items/search.json?q=http://item.taobao.com/item.htm?id=" + numIid).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A failed lookup falls back to the passed extras, as an HTML body does.
                dataStatus = 1;
                bindItemInfo();
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.log("获取商品价格相关", response + "====" + id);
                // A reply carrying an HTML body is taken as a page rather than JSON and falls back
                // to the passed extras.
                if (response.contains("<body>")) {
                    dataStatus = 1;
                    bindItemInfo();
                } else {
                    if (response != null) {
                        searchBean = gson.fromJson(response, QuanWangSearchBean.class);
                        // A missing data or page list, or an empty one, also falls back to the passed
                        // extras. Only a page list with an entry selects source 0, which reads entry 0.
                        if (searchBean.getData() == null || searchBean.getData().getPageList() == null
                                || searchBean.getData().getPageList().isEmpty()) {
                            dataStatus = 1;
                            bindItemInfo();
                        } else {
                            // Setting the flag before bindItemInfo matters, because bindItemInfo
                            // chooses its branch from it.
                            dataStatus = 0;
                            bindItemInfo();
                        }
                    }
                }
            }
        });
    }

    //这个接口会返回图片
    private void fetchItemDetail(String numIid) {
        // The data parameter is URL-encoded JSON holding a single itemNumId field; only the id is
        // inserted into it.
        String url = "http://acs.m.taobao.com/h5/mtop.taobao.detail.getdetail/6.0/?data=%7B%22itemNumId%22%3A%22" + numIid + "%22%7D&qq-pf-to=pcqq.group";
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                LogUtils.log("是商品详情数据吗", response + "====" + id);
                // Replies that are HTML pages or empty are skipped before Gson sees them.
                if (!response.contains("<html>") && !TextUtils.isEmpty(response)) {
                    shopContentBean = gson.fromJson(response, ShopContentBeanCopy.class);
                    if (shopContentBean.getData() != null && shopContentBean.getData().getItem() != null) {
                        // A second request for the description images, asked for in JSONP form,
                        // which fetchItemImages unwraps.
                        String itemUrl = "http://hws.m.taobao.com/cache/mtop.wdetail.getItemDescx/4.1/?data=%7Bitem_num_id%3A%22" + numIid + "%22%7D&type=jsonp&dataType=jsonp&qq-pf-to=pcqq.c2c";
                        fetchItemImages(itemUrl);
                        // Binds the seller area right away from the detail reply, without waiting
                        // for the image request just started.
                        bindSellerInfo();
                    }
                }
            }
        });
    }

    private void fetchItemImages(String url) {
        // A loading dialog is shown per call and closed in both callbacks.
        showLoadingDialog();

        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                dismissLoadingDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                // Strips the JSONP wrapper: for cb({"data":{}}) the text after the first "(" is
                // {"data":{}}) and the text before the next ")" is {"data":{}}.
                String against = response.split("\\(")[1];
                String[] imgs = against.split("\\)");
                LogUtils.log("获取商品详情图片相关", response + "====" + imgs[0]);
                if (imgs[0] != null) {
                    try {
                        JSONObject root = new JSONObject(imgs[0]);
                        JSONArray images = root.getJSONObject("data").getJSONArray("images");
                        LogUtils.log("获取商品详情图片相关", images.toString());
                        // The adapter keeps the JSONArray itself; each reply builds a new adapter
                        // that replaces the previous one.
                        imageAdapter = new ImageAdapter(ShopContentLayoutActivity.this, images);
                        shopContentRv.setAdapter(imageAdapter);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // Placed after the try block, so a JSON parse failure still closes the loading
                // dialog.
                dismissLoadingDialog();
            }
        });
    }


    private void setupScrollListeners() {
        // setHasFixedSize tells RecyclerView that item changes never alter the list's own size.
        layoutManager = new LinearLayoutManager(this);
        shopContentRv.setLayoutManager(layoutManager);
        shopContentRv.setHasFixedSize(true);
        shopContentRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

                // Glide loads pause while the list is dragged or settling and resume once it is
                // idle, so images are not fetched for rows that only fly past.
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    Glide.with(ShopContentLayoutActivity.this).pauseRequests();
                } else if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(ShopContentLayoutActivity.this).resumeRequests();
                }
                super.onScrollStateChanged(recyclerView, newState);
            }
        });

        shopContentNested.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Up to 250 px the toolbar and title fade in with alpha equal to the scroll
                // offset; at scrollY 125 the alpha is 125 of 255, about half opaque.
                if (scrollY <= 250) {
                    shopContentToolbarRl.setBackgroundColor(Color.argb(scrollY, 250, 250, 250));
                    shopContentTitle.setTextColor(Color.argb(scrollY, 0, 0, 0));
                } else {
                    // Past 250 px both switch to solid colours instead of a translucent argb
                    // value.
                    shopContentToolbarRl.setBackgroundResource(R.color.white);
                    shopContentTitle.setTextColor(getResources().getColor(R.color.black));
                }
                // The back-to-top button appears only after 600 px of scroll and hides again at or
                // below it.
                if (scrollY > 600) {
                    shopContentZhiding.setVisibility(View.VISIBLE);
                } else {
                    shopContentZhiding.setVisibility(View.GONE);
                }
            }
        });

    }

    private void bindSellerInfo() {
        // The loader must be set before start, because Banner asks it to draw each slide.
        shopContentBanner.setImageLoader(new BannerImageLoader());
        // An empty image list leaves the banner without a new list rather than setting an empty
        // one.
        if (shopContentBean.getData().getItem().getImages().size() != 0) {
            shopContentBanner.setImages(shopContentBean.getData().getItem().getImages());
        }
        // Slides advance every 4000 ms.
        shopContentBanner.setDelayTime(4000);
        shopContentBanner.start();
        Glide.with(this).load(shopContentBean.getData().getSeller().getShopIcon()).into(shopContentShopicon);
        shopContentShopname.setText(shopContentBean.getData().getSeller().getShopName());
        // Evaluates entries 0, 1 and 2 fill the three score rows in that order; each row shows the
        // entry's title and score joined by a full-width colon.
        cpShopDec.setText(shopContentBean.getData().getSeller().getEvaluates().get(0).getTitle() + "：" + shopContentBean.getData().getSeller().getEvaluates().get(0).getScore());
        // The level text is matched against three fixed strings; any other text leaves the row's
        // level image as it was.
        if (shopContentBean.getData().getSeller().getEvaluates().get(0).getLevelText().equals("高")) {
            imgShopDec.setImageResource(R.drawable.img_shop_store_level_hight);
        } else if (shopContentBean.getData().getSeller().getEvaluates().get(0).getLevelText().equals("平")) {
            imgShopDec.setImageResource(R.drawable.img_shop_store_level_flat);
        } else if (shopContentBean.getData().getSeller().getEvaluates().get(0).getLevelText().equals("低")) {
            imgShopDec.setImageResource(R.drawable.img_shop_store_level_low);
        }

        cpSellerServer.setText(shopContentBean.getData().getSeller().getEvaluates().get(1).getTitle() + "：" + shopContentBean.getData().getSeller().getEvaluates().get(1).getScore());
        if (shopContentBean.getData().getSeller().getEvaluates().get(1).getLevelText().equals("高")) {
            imgSellerServer.setImageResource(R.drawable.img_shop_store_level_hight);
        } else if (shopContentBean.getData().getSeller().getEvaluates().get(1).getLevelText().equals("平")) {
            imgSellerServer.setImageResource(R.drawable.img_shop_store_level_flat);
        } else if (shopContentBean.getData().getSeller().getEvaluates().get(1).getLevelText().equals("低")) {
            imgSellerServer.setImageResource(R.drawable.img_shop_store_level_low);
        }


        cpLogisticsServer.setText(shopContentBean.getData().getSeller().getEvaluates().get(2).getTitle() + "：" + shopContentBean.getData().getSeller().getEvaluates().get(2).getScore());
        if (shopContentBean.getData().getSeller().getEvaluates().get(2).getLevelText().equals("高")) {
            imgLogisticsServer.setImageResource(R.drawable.img_shop_store_level_hight);
        } else if (shopContentBean.getData().getSeller().getEvaluates().get(2).getLevelText().equals("平")) {
            imgLogisticsServer.setImageResource(R.drawable.img_shop_store_level_flat);
        } else if (shopContentBean.getData().getSeller().getEvaluates().get(2).getLevelText().equals("低")) {
            imgLogisticsServer.setImageResource(R.drawable.img_shop_store_level_low);
        }

        // The credit level string must parse as an integer. Levels 1 to 20 fall into four bands of
        // five, each with its own rating drawable.
        int sellerCreditNumber = Integer.parseInt(shopContentBean.getData().getSeller().getCreditLevel());
        // In the lowest band the rating equals the level; a level of 0 or below sets the drawable
        // but matches no case, so the rating stays unchanged.
        if (sellerCreditNumber <= 5) {
            FormatUtils.setRatingDrawable(shopContentRcRate, R.drawable.rating_bar_hongxin);
            switch (sellerCreditNumber) {
                case 1:
                    shopContentRcRate.setRating(1);
                    break;
                case 2:
                    shopContentRcRate.setRating(2);
                    break;
                case 3:
                    shopContentRcRate.setRating(3);
                    break;
                case 4:
                    shopContentRcRate.setRating(4);
                    break;
                case 5:
                    shopContentRcRate.setRating(5);
                    break;
            }
        } else if (sellerCreditNumber >= 6 && sellerCreditNumber <= 10) {
            FormatUtils.setRatingDrawable(shopContentRcRate, R.drawable.rating_bar_zuan);
            switch (sellerCreditNumber) {
                case 6:
                    shopContentRcRate.setRating(1);
                    break;
                case 7:
                    shopContentRcRate.setRating(2);
                    break;
                case 8:
                    shopContentRcRate.setRating(3);
                    break;
                case 9:
                    shopContentRcRate.setRating(4);
                    break;
                case 10:
                    shopContentRcRate.setRating(5);
                    break;

            }
        } else if (sellerCreditNumber >= 11 && sellerCreditNumber <= 15) {
            FormatUtils.setRatingDrawable(shopContentRcRate, R.drawable.rating_bar_languan);
            switch (sellerCreditNumber) {
                case 11:
                    shopContentRcRate.setRating(1);
                    break;
                case 12:
                    shopContentRcRate.setRating(2);
                    break;
                case 13:
                    shopContentRcRate.setRating(3);
                    break;
                case 14:
                    shopContentRcRate.setRating(4);
                    break;
                case 15:
                    shopContentRcRate.setRating(5);
                    break;

            }
        } else if (sellerCreditNumber >= 16 && sellerCreditNumber <= 20) {
            FormatUtils.setRatingDrawable(shopContentRcRate, R.drawable.rating_bar_huangguan);
            switch (sellerCreditNumber) {
                case 16:
                    shopContentRcRate.setRating(1);
                    break;
                case 17:
                    shopContentRcRate.setRating(2);
                    break;
                case 18:
                    shopContentRcRate.setRating(3);
                    break;
                case 19:
                    shopContentRcRate.setRating(4);
                    break;
                case 20:
                    shopContentRcRate.setRating(5);
                    break;

            }
        }
    }

    /**
     * Picks one data source: the passed TBK item if there is one, else search entry 0 when
     * dataStatus is 0, else the passed extras. Each branch writes the same views: title with
     * platform icon, price label, after-coupon price, monthly volume, coupon area and validity
     * text.
     */
    private void bindItemInfo() {
        if (tbkItem != null) {
            LogUtils.log("是落地页接收的全网搜数据吗", tbkItem.getCoupon_info() + tbkItem.getShop_title());
            LogUtils.log("商品落地页  +++++++++++走的全网搜传过来的数据");
            // User type 0 gets the first platform icon and keeps the rating bar; any other type
            // gets the second icon plus the shop logo and hides the rating bar.
            if (tbkItem.getUser_type() == 0) {
                Drawable drawable = getResources().getDrawable(R.mipmap.common_icon_taobao);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                // Two leading spaces: the DrawableSpan on index 0 replaces the first with the
                // icon, and the second keeps a gap before the title text.
                taobaoTitle = new SpannableStringBuilder("  " + tbkItem.getTitle());
                taobaoTitle.setSpan(new DrawableSpan(drawable), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                shopContentShopTitle.setText(taobaoTitle);
                // compareTo returning 1 means the coupon is strictly above zero; then the label
                // shows the final list price and the gap-price image, otherwise the reserve price
                // and the discount image.
                if (new BigDecimal(PriceUtils.parseCouponAmount(tbkItem.getCoupon_info())).compareTo(BigDecimal.ZERO) == 1) {
                    shopContentShopYuanjia.setText("淘宝价  ￥" + tbkItem.getZk_final_price());
                    shopContentQuanhoujiaIv.setImageResource(R.mipmap.page_sc_gapprice);
                } else {
                    shopContentShopYuanjia.setText("淘宝价  ￥" + tbkItem.getReserve_price());
                    shopContentQuanhoujiaIv.setImageResource(R.mipmap.page_sc_discount_price);
                }

                shopContentDianpuLogo.setVisibility(View.GONE);
                shopContentRcRate.setVisibility(View.VISIBLE);
            } else {
                Drawable drawable = getResources().getDrawable(R.mipmap.commom_icon_tianmao);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                tmallTitle = new SpannableStringBuilder("  " + tbkItem.getTitle());
                tmallTitle.setSpan(new DrawableSpan(drawable), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                shopContentShopTitle.setText(tmallTitle);
                if (new BigDecimal(PriceUtils.parseCouponAmount(tbkItem.getCoupon_info())).compareTo(BigDecimal.ZERO) == 1) {
                    shopContentShopYuanjia.setText("天猫价  ￥" + tbkItem.getZk_final_price());
                    shopContentQuanhoujiaIv.setImageResource(R.mipmap.page_sc_gapprice);
                } else {
                    shopContentShopYuanjia.setText("天猫价  ￥" + tbkItem.getReserve_price());
                    shopContentQuanhoujiaIv.setImageResource(R.mipmap.page_sc_discount_price);
                }

                shopContentDianpuLogo.setVisibility(View.VISIBLE);
                shopContentDianpuLogo.setImageResource(R.drawable.img_shopstore_tianmao_logo);
                shopContentRcRate.setVisibility(View.GONE);
            }
            // For a list price of "59.90" and a coupon of "10", the result is 49.90; BigDecimal
            // keeps the two decimal places of the larger scale.
            finalPrice = new BigDecimal(tbkItem.getZk_final_price()).subtract(new BigDecimal(PriceUtils.parseCouponAmount(tbkItem.getCoupon_info())));
            // Writes a currency sign followed by the computed price into the after-coupon
            // TextView, passing 1.5f to PriceSpanBuilder as the proportion.
            PriceSpanBuilder.create("", this).append("￥").append(finalPrice.toString()).setProportion(1.5f).into(shopContentQuanhoujia);

            shopContentXiaoliang.setText("月销量：" + tbkItem.getVolume());

            // The coupon area is shown only for a positive amount; with zero it is hidden, which
            // also hides its tap target.
            if (new BigDecimal(PriceUtils.parseCouponAmount(tbkItem.getCoupon_info())).compareTo(BigDecimal.ZERO) == 1) {
                shopContentLingquanRl.setVisibility(View.VISIBLE);
                shopContentYouhuiquan.setText(PriceUtils.parseCouponAmount(tbkItem.getCoupon_info()) + "元优惠券");
            } else {
                shopContentLingquanRl.setVisibility(View.GONE);
            }
            // Start and end times are joined exactly as received, with no date formatting, unlike
            // the passed-extras branch.
            shopContentQixian.setText("使用期限： " + tbkItem.getCoupon_start_time() + "--" + tbkItem.getCoupon_end_time());

        } else if (dataStatus == 0) {
            LogUtils.log("商品落地页  +++++++++++没走全网搜+++++++++++++");
            // The page list is not checked here, because fetchSearchData sets dataStatus 0 only
            // when it has an entry.
            if (searchBean.getData() != null) {
                // Every value in this branch is read from page entry 0 only.
                if (searchBean.getData().getPageList().get(0).getUserType() == 0) //user_type为0是淘宝
                {
                    Drawable drawable = getResources().getDrawable(R.mipmap.common_icon_taobao);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    taobaoTitle = new SpannableStringBuilder("  " + searchBean.getData().getPageList().get(0).getTitle());
                    taobaoTitle.setSpan(new DrawableSpan(drawable), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    shopContentShopTitle.setText(taobaoTitle);

                    if (new BigDecimal(searchBean.getData().getPageList().get(0).getCouponAmount()).compareTo(BigDecimal.ZERO) == 1) {
                        shopContentShopYuanjia.setText("淘宝价  ￥" + searchBean.getData().getPageList().get(0).getZkPrice());
                        shopContentQuanhoujiaIv.setImageResource(R.mipmap.page_sc_gapprice);
                    } else {
                        shopContentShopYuanjia.setText("淘宝价  ￥" + searchBean.getData().getPageList().get(0).getReservePrice());
                        shopContentQuanhoujiaIv.setImageResource(R.mipmap.page_sc_discount_price);
                    }

                    shopContentDianpuLogo.setVisibility(View.GONE);
                    shopContentRcRate.setVisibility(View.VISIBLE);

                } else {
                    Drawable drawable = getResources().getDrawable(R.mipmap.commom_icon_tianmao);
                    drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    tmallTitle = new SpannableStringBuilder("  " + searchBean.getData().getPageList().get(0).getTitle());
                    tmallTitle.setSpan(new DrawableSpan(drawable), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                    shopContentShopTitle.setText(tmallTitle);

                    if (new BigDecimal(searchBean.getData().getPageList().get(0).getCouponAmount()).compareTo(BigDecimal.ZERO) == 1) {
                        shopContentShopYuanjia.setText("天猫价  ￥" + searchBean.getData().getPageList().get(0).getZkPrice());
                        shopContentQuanhoujiaIv.setImageResource(R.mipmap.page_sc_gapprice);
                    } else {
                        shopContentShopYuanjia.setText("天猫价  ￥" + searchBean.getData().getPageList().get(0).getReservePrice());
                        shopContentQuanhoujiaIv.setImageResource(R.mipmap.page_sc_discount_price);
                    }

                    shopContentDianpuLogo.setVisibility(View.VISIBLE);
                    shopContentDianpuLogo.setImageResource(R.drawable.img_shopstore_tianmao_logo);
                    shopContentRcRate.setVisibility(View.GONE);

                }
                // Computed the same way as the TBK branch, from the entry's list price and coupon
                // amount.
                finalPrice = new BigDecimal(searchBean.getData().getPageList().get(0).getZkPrice()).subtract(new BigDecimal(searchBean.getData().getPageList().get(0).getCouponAmount()));
                PriceSpanBuilder.create("", this).append("￥").append(finalPrice.toString()).setProportion(1.5f).into(shopContentQuanhoujia);

                // Volume comes from the entry's biz30day field.
                shopContentXiaoliang.setText("月销量：" + searchBean.getData().getPageList().get(0).getBiz30day());

                if (new BigDecimal(searchBean.getData().getPageList().get(0).getCouponAmount()).compareTo(BigDecimal.ZERO) == 1) {
                    shopContentLingquanRl.setVisibility(View.VISIBLE);
                    shopContentYouhuiquan.setText(searchBean.getData().getPageList().get(0).getCouponAmount() + "元优惠券");
                } else {
                    shopContentLingquanRl.setVisibility(View.GONE);
                }

                shopContentQixian.setText("使用期限： " + searchBean.getData().getPageList().get(0).getCouponEffectiveStartTime() + "--" + searchBean.getData().getPageList().get(0).getCouponEffectiveEndTime());
            }

        } else if (dataStatus == 1) {
            // Passed-extras path: shows strings from the earlier page as received, without
            // computing anything.
            LogUtils.log("这是里边拼接淘宝拿不到商品价格数据" + "  从上个页面拿传过来的数据", shopTitle + "---" + originalPrice + "---" + afterCouponPrice + "---"
                    + couponAmount + "---" + couponStartTime + "---" + couponEndTime + "---" + volume);
            if (userType == 0) {
                Drawable drawable = getResources().getDrawable(R.mipmap.common_icon_taobao);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                taobaoTitle = new SpannableStringBuilder("  " + shopTitle);
                taobaoTitle.setSpan(new DrawableSpan(drawable), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                shopContentShopTitle.setText(taobaoTitle);

                // The price label and its image are set only when the coupon is positive;
                // otherwise both keep the layout's defaults.
                if (new BigDecimal(couponAmount).compareTo(BigDecimal.ZERO) == 1) {
                    shopContentShopYuanjia.setText("淘宝价  ￥" + originalPrice);
                    shopContentQuanhoujiaIv.setImageResource(R.mipmap.page_sc_gapprice);
                }

                shopContentDianpuLogo.setVisibility(View.GONE);
                shopContentRcRate.setVisibility(View.VISIBLE);

            } else {
                Drawable drawable = getResources().getDrawable(R.mipmap.commom_icon_tianmao);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                tmallTitle = new SpannableStringBuilder("  " + shopTitle);
                tmallTitle.setSpan(new DrawableSpan(drawable), 0, 1, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                shopContentShopTitle.setText(tmallTitle);

                if (new BigDecimal(couponAmount).compareTo(BigDecimal.ZERO) == 1) {
                    shopContentShopYuanjia.setText("天猫价  ￥" + originalPrice);
                    shopContentQuanhoujiaIv.setImageResource(R.mipmap.page_sc_gapprice);
                }

                shopContentDianpuLogo.setVisibility(View.VISIBLE);
                shopContentDianpuLogo.setImageResource(R.drawable.img_shopstore_tianmao_logo);
                shopContentRcRate.setVisibility(View.GONE);
            }

            // afterCouponPrice is shown as passed and finalPrice stays null, which is what the
            // poster's fallback relies on.
            PriceSpanBuilder.create("", this).append("￥").append(afterCouponPrice).setProportion(1.5f).into(shopContentQuanhoujia);
            shopContentXiaoliang.setText("月销量：" + volume);
            if (new BigDecimal(couponAmount).compareTo(BigDecimal.ZERO) == 1) {
                shopContentLingquanRl.setVisibility(View.VISIBLE);
                shopContentYouhuiquan.setText(couponAmount + "元优惠券");
            } else {
                shopContentLingquanRl.setVisibility(View.GONE);
            }

            // parse reads a leading yyyy-MM-dd and ignores any time after it, so formatting again
            // drops the time; an unparsable value leaves the validity text untouched.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            try {
                shopContentQixian.setText("使用期限： " + sdf.format(sdf.parse(couponStartTime)) + "--" + sdf.format(sdf.parse(couponEndTime)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Lists the description images in the nested RecyclerView, one row per entry of the JSON array
     * from fetchItemImages.
     */
    class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ImageViewHolder> {
        private Context context;

        private JSONArray images;

        public ImageAdapter(Context context, JSONArray images) {
            this.context = context;
            this.images = images;
        }

        @Override
        public ImageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View inflate = LayoutInflater.from(context).inflate(R.layout.shop_content_rv_iv_item, parent, false);
            return new ImageViewHolder(inflate);
        }

        @Override
        public void onBindViewHolder(ImageViewHolder holder, int position) {
            try {
                // Entries already containing "http" load only when they end in .jpg or .png; for
                // any other ending nothing is loaded into the row.
                if (images.get(position).toString().contains("http")) {
                    if (images.get(position).toString().endsWith(".jpg") || images.get(position).toString().endsWith(".png")) {
                        Glide.with(context).load(images.get(position).toString()).dontAnimate()
                                .placeholder(R.mipmap.commom_images_banner_shangpin).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.imageView);
                    }
                } else {
                    // Entries without "http" are taken as scheme-less, so a value starting with //
                    // becomes a full http: address.
                    Glide.with(context).load("http:" + images.get(position).toString()).dontAnimate()
                            .placeholder(R.mipmap.commom_images_banner_shangpin).diskCacheStrategy(DiskCacheStrategy.ALL).into(holder.imageView);
                }
                LogUtils.log("是图片吗", images.get(position).toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        @Override
        public int getItemCount() {
            // Row count follows the array length, so an empty array shows an empty list.
            return images.length();
        }

        class ImageViewHolder extends RecyclerView.ViewHolder {
            private ImageView imageView;

            public ImageViewHolder(View itemView) {
                super(itemView);
                imageView = (ImageView) itemView.findViewById(R.id.shop_content_rv_iv_item);

                // Every row's ImageView goes through ViewHelper.adjustImageView once when its
                // holder is created, not on each bind.
                ViewHelper.adjustImageView(context, imageView, 0);
            }
        }
    }


    /**
     * Banner calls displayImage for each slide with one element of the list given to setImages,
     * and Glide loads that element as given.
     */
    public class BannerImageLoader extends com.youth.banner.loader.ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            Glide.with(context).load(path).into(imageView);
        }
    }

    /**
     * The annotation binds ids from the activity layout; share_zhuan_copy is not listed and
     * reaches this method only through initShareDialog.
     */
    @OnClick({R.id.share_zhuan_back, R.id.shop_content_lingquan_rl, R.id.shop_content_back,
            R.id.shop_content_share, R.id.shop_content_gobuy, R.id.shop_content_zhiding})
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.shop_content_back:
                finish();
                break;
            case R.id.shop_content_share:
                showShareOptions();
                break;
            case R.id.shop_content_gobuy:
                // Login comes first, then authorization; only a logged-in, authorized user reaches
                // openCouponLink or openItemDetail.
                if (LoginHelper.isNotLogin(ShopContentLayoutActivity.this)) {
                    Toast.makeText(ShopContentLayoutActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(ShopContentLayoutActivity.this, LoginActivity.class));
                } else {
                    if (LoginHelper.hasAuthorized(ShopContentLayoutActivity.this)) {
                        // A config reply of 0, or commission type "1", sends the tap to
                        // openCouponLink; the default of 1 sends it to openItemDetail.
                        if (linkOrSdk == 0 || TextUtils.equals(commissionType, "1")) {
                            openCouponLink(itemId, shopTitle, 0, couponLink, isUrl);
                        } else {
                            openItemDetail(itemId);
                        }
                    } else {
                        LoginHelper.authorize(ShopContentLayoutActivity.this);
                    }
                }
                break;
            // The coupon area runs the same checks and targets as the buy button.
            case R.id.shop_content_lingquan_rl:
                if (LoginHelper.isNotLogin(ShopContentLayoutActivity.this)) {
                    Toast.makeText(ShopContentLayoutActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                    startActivity(new Intent(ShopContentLayoutActivity.this, LoginActivity.class));
                } else {
                    if (LoginHelper.hasAuthorized(ShopContentLayoutActivity.this)) {
                        if (linkOrSdk == 0 || TextUtils.equals(commissionType, "1")) {
                            openCouponLink(itemId, shopTitle, 0, couponLink, isUrl);
                        } else {
                            openItemDetail(itemId);
                        }
                    } else {
                        LoginHelper.authorize(ShopContentLayoutActivity.this);
                    }
                }
                break;
            case R.id.share_zhuan_back:
                shareDialog.dismiss();
                break;
            case R.id.shop_content_zhiding:
                // Jumping to the top fires the scroll listener again, which hides this button and
                // turns the toolbar transparent again.
                shopContentNested.scrollTo(0, 0);
                break;
            case R.id.share_zhuan_copy:
                ClipboardManager clip = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // The drawing cache is switched on only for the snapshot; the bitmap is built from
                // it before the cache is switched off again.
                taoKouLingImage.setDrawingCacheEnabled(true);
                shareBitmap = Bitmap.createBitmap(taoKouLingImage.getDrawingCache());
                clip.setPrimaryClip(ClipData.newPlainText(null, taoKouLingText));
                // Type 1 makes the next sheet share shareBitmap, which is why the snapshot is
                // taken first.
                showShareDialog(1);  //代表复制淘口令
                taoKouLingImage.setDrawingCacheEnabled(false);
                // The share dialog closes after the share sheet has been requested.
                shareDialog.dismiss();
                break;
        }
    }

    /**
     * Only type 1 triggers a share from the two buttons; any other type just closes the sheet, and
     * the type is captured as final for the listeners.
     */
    public void showShareDialog(final int type) {
        NiceDialog.init().setLayoutId(R.layout.fenxiang_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(com.othershe.nicedialog.ViewHolder holder, final BaseNiceDialog dialog) {

                        holder.setOnClickListener(R.id.weixin, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (type == 1)
                                    shareImageToWeixin(shareBitmap);
                                dialog.dismiss();
                            }
                        });
                        holder.setOnClickListener(R.id.pengyouquan, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (type == 1)
                                    shareImageToMoments(shareBitmap);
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
                })
                .setDimAmount(0.3f)
                .setShowBottom(true)
                .show(getSupportFragmentManager());

    }


    /**
     * A new bottom sheet is built on each tap, so the reward views are recomputed from
     * singleStatus and sharePrice every time.
     */
    private void showShareOptions() {
        NiceDialog.init().setLayoutId(R.layout.shop_share_layout)
                .setConvertListener(new ViewConvertListener() {
                    @Override
                    public void convertView(com.othershe.nicedialog.ViewHolder holder, final BaseNiceDialog dialog) {

                        if (singleStatus == 0 || singleStatus == 1) {
                            // A sharePrice of "0" hides the three reward views; "3.5" shows them
                            // with the amount formatted by FormatUtils.formatMoney.
                            if (new BigDecimal(sharePrice).compareTo(BigDecimal.ZERO) == 1) {
                                holder.getView(R.id.shop_share_money_logo).setVisibility(View.VISIBLE);
                                holder.getView(R.id.shop_share_wenzi_ll).setVisibility(View.VISIBLE);
                                holder.getView(R.id.shop_share_jifen).setVisibility(View.VISIBLE);
                                holder.setText(R.id.shop_share_jifen, "￥" + FormatUtils.formatMoney(sharePrice));
                                holder.setText(R.id.shop_share_text_jifen, "当小伙伴从你分享的链接进入购物并确认收货时，你将获得￥" + FormatUtils.formatMoney(sharePrice) + "奖励！（最终金额以实际结算金额为准）");
                            } else {
                                holder.getView(R.id.shop_share_money_logo).setVisibility(View.GONE);
                                holder.getView(R.id.shop_share_wenzi_ll).setVisibility(View.GONE);
                                holder.getView(R.id.shop_share_jifen).setVisibility(View.GONE);
                            }
                        } else if (singleStatus == 2) {
                            // Same checks as above, but with a different reward sentence.
                            if (new BigDecimal(sharePrice).compareTo(BigDecimal.ZERO) == 1) {
                                holder.getView(R.id.shop_share_money_logo).setVisibility(View.VISIBLE);
                                holder.getView(R.id.shop_share_wenzi_ll).setVisibility(View.VISIBLE);
                                holder.getView(R.id.shop_share_jifen).setVisibility(View.VISIBLE);
                                holder.setText(R.id.shop_share_jifen, "￥" + FormatUtils.formatMoney(sharePrice));
                                holder.setText(R.id.shop_share_text_jifen, "当小伙伴从你分享的链接进入购物并确认收货时，你将获得￥" + FormatUtils.formatMoney(sharePrice) + "存款奖励！（最终金额以实际结算金额为准）");
                            } else {
                                holder.getView(R.id.shop_share_money_logo).setVisibility(View.GONE);
                                holder.getView(R.id.shop_share_wenzi_ll).setVisibility(View.GONE);
                                holder.getView(R.id.shop_share_jifen).setVisibility(View.GONE);
                            }
                        }


                        holder.setOnClickListener(R.id.shop_share_taokouling, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The isWeixinAvilible check runs before the login check, so users
                                // without that app get the install toast even when logged out.
                                if (isWeixinAvilible(ShopContentLayoutActivity.this)) {
                                    if (LoginHelper.isNotLogin(ShopContentLayoutActivity.this)) {
                                        Toast.makeText(ShopContentLayoutActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                                        startActivity(new Intent(ShopContentLayoutActivity.this, LoginActivity.class));
                                    } else {
                                        // Only a TBK item sends price, picture and coupon fields.
                                        // Otherwise only the id and the title from the search
                                        // entry (without one, the passed title) are sent.
                                        if (tbkItem != null) {
                                            createTaoKouLing(itemId, tbkItem.getTitle(), tbkItem.getPict_url(), tbkItem.getZk_final_price(), tbkItem.getCoupon_id(), PriceUtils.parseCouponAmount(tbkItem.getCoupon_info()));
                                        } else {
                                            createTaoKouLing(itemId, dataStatus == 0 ? searchBean.getData().getPageList().get(0).getTitle() : shopTitle, "", "", "", "");
                                        }
                                        dialog.dismiss();
                                    }
                                } else {
                                    Toast.makeText(ShopContentLayoutActivity.this, "您还没有安装微信", Toast.LENGTH_SHORT).show();
                                }

                            }
                        });
                        holder.setOnClickListener(R.id.shop_share_haibao, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (LoginHelper.isNotLogin(ShopContentLayoutActivity.this)) {
                                    Toast.makeText(ShopContentLayoutActivity.this, "请先登录", Toast.LENGTH_SHORT).show();
                                    startActivity(new Intent(ShopContentLayoutActivity.this, LoginActivity.class));
                                } else {
                                    createPoster(itemId
                                            , userId, 1);
                                    dialog.dismiss();
                                }
                            }
                        });

                        //同一个控件后设置的监听会覆盖上面的监听
                        holder.setOnClickListener(R.id.shop_share_haibao, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Without a search entry the poster shows the item as the page
                                // does: from the passed TBK item or the passed extras.
                                boolean found = dataStatus == 0;
                                String title = found ? searchBean.getData().getPageList().get(0).getTitle() : shopTitle;
                                // Each value falls back in the same order as bindItemInfo: search
                                // entry first, then TBK item, then passed extras.
                                String zkfinalPrice = found ? searchBean.getData().getPageList().get(0).getZkPrice() : tbkItem != null ? tbkItem.getZk_final_price() : originalPrice;
                                String couponmoney = found ? searchBean.getData().getPageList().get(0).getCouponAmount() : tbkItem != null ? PriceUtils.parseCouponAmount(tbkItem.getCoupon_info()) : couponAmount;
                                int usertype = found ? searchBean.getData().getPageList().get(0).getUserType() : tbkItem != null ? tbkItem.getUser_type() : userType;
                                // finalPrice is null only on the passed-extras path, where
                                // afterCouponPrice is used instead.
                                String final_price = finalPrice != null ? finalPrice.toString() : afterCouponPrice;
                                // The search entry's picture gets an "http:" prefix; with neither
                                // entry nor TBK item no picture is passed.
                                String pic = found ? "http:" + searchBean.getData().getPageList().get(0).getPictUrl() : tbkItem != null ? tbkItem.getPict_url() : null;
                                // The two calls differ only in the is_out query flag, 1 for a TBK
                                // item and 0 otherwise.
                                if (tbkItem != null) {
                                    LoginHelper.showPosterShare(ShopContentLayoutActivity.this
                                            , title, zkfinalPrice, couponmoney, usertype, final_price, pic,
                                            ApiConstants.BASE_URL + "/mobile/item/item.html?is_ios=0&item_id=" + itemId + "&user_id=" + userId + "&is_out=1");
                                } else {
                                    LoginHelper.showPosterShare(ShopContentLayoutActivity.this
                                            , title, zkfinalPrice, couponmoney, usertype, final_price, pic,
                                            ApiConstants.BASE_URL + "/mobile/item/item.html?is_ios=0&item_id=" + itemId + "&user_id=" + userId + "&is_out=0");
                                }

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
                })
                .setDimAmount(0.3f)
                .setShowBottom(true)
                .setOutCancel(true)
                .show(getSupportFragmentManager());
    }

    /**
     * The price fields are added only for TBK items.
     */
    public void createTaoKouLing(final String numIid, String title, String picUrl, final String zkFinalPrice, String quanId, String quanAmount) {
        // Builds the JSON request; is_ios and url_type go in as numbers and the rest as strings.
        Map<String, Object> map = new HashMap<>();
        map.put("is_ios", 0);
        map.put("item_id", numIid);
        map.put("item_title", title);
        map.put("url_type", 1);
        // user_id is read from preferences at call time, so a login made after onCreate is
        // included.
        map.put("user_id", PreferenceUtils.getString(ShopContentLayoutActivity.this, ApiConstants.USER_ID, ""));
        // Only a TBK item adds price, picture and coupon fields; quan_id is skipped when empty.
        if (tbkItem != null) {
            map.put("zk_final_price", zkFinalPrice);
            map.put("pic_url", picUrl);
            if (!TextUtils.isEmpty(quanId)) {
                map.put("quan_id", quanId);
            }
            // Coupon "10" on a list price of "59.90" sends jian 10 and real_price 49.90; a zero
            // coupon sends no jian and the list price as real_price.
            if (new BigDecimal(quanAmount).compareTo(BigDecimal.ZERO) == 1) {
                map.put("jian", quanAmount);
                map.put("real_price", new BigDecimal(zkFinalPrice).subtract(new BigDecimal(quanAmount)).toString());
            } else {
                map.put("real_price", zkFinalPrice);
            }
        }

        // Gson serializes the map as a flat JSON object.
        OkHttpUtils.postString().url(ApiConstants.TAOKOULING_URL).content(gson.toJson(map)).mediaType(MediaType.parse("application/json; charset=utf-8")).build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.log("onError", "" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        JSONObject root = null;
                        String result = null;
                        try {
                            // Same ISO-8859-1 to UTF-8 re-decoding as in fetchLinkConfig.
                            result = new String(response.getBytes("ISO-8859-1"), "utf-8");
                            LogUtils.log("生成淘口令的返回数据", result);
                            root = new JSONObject(result);
                            int resultCode = root.getInt("result_code");
                            if (resultCode == 200) {
                                // The key is read with the spelling "reuslt_data"; every <br> in
                                // the trimmed text becomes a line break, both for the dialog and
                                // for the copied text.
                                String taokouling = root.getString("reuslt_data").trim();
                                taoKouLingText = taokouling.replaceAll("<br>", "\n");
                                LogUtils.log("生成淘口令", result + "===" + taoKouLingText);
                                taoKouLingTextView.setText(taoKouLingText);
                                // The dialog image comes from the search entry's picture, even when
                                // a TBK item was passed in; without an entry, from the TBK item.
                                String pic = dataStatus == 0 ? "http:" + searchBean.getData().getPageList().get(0).getPictUrl()
                                        : tbkItem != null ? tbkItem.getPict_url() : null;
                                LogUtils.log("是淘口令产生的图片吗", pic);
                                // A null picture still goes to Glide, and the dialog is shown in
                                // any case.
                                Glide.with(ShopContentLayoutActivity.this).load(pic).into(taoKouLingImage);
                                shareDialog.show();

                            } else if (resultCode == 501) {
                                Toast.makeText(ShopContentLayoutActivity.this, root.getString("result_message"), Toast.LENGTH_SHORT).show();
                            } else {
                                Toast.makeText(ShopContentLayoutActivity.this, root.getString("result_message"), Toast.LENGTH_SHORT).show();
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}

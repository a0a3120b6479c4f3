/*
 * Shows a partner's earnings screen: a header with the partner's profile, a pager of one or two
 * summary pages (commission and deposit), and a row of figures for a chosen period. onCreate fires
 * three POST requests keyed by the stored user id. The partner reply fills the header. The income
 * reply decides which pages exist and fills them and the large amount. The settlement reply fills
 * the period figures. Swiping the pager and tapping the period buttons pick the next settlement
 * type and day range from infoState and currentPage, and pull-to-refresh or a withdrawal event
 * clears the pages and reloads all three requests.
 */
package com.dortetec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortetec.R;
import com.dortetec.bean.EventBean;
import com.dortetec.bean.LianMengHeHuoBean;
import com.dortetec.utils.ApiConstants;
import com.dortetec.utils.LogUtils;
import com.dortetec.utils.PreferenceUtils;
import com.dortetec.view.NianXingIndicator;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.liji.circleimageview.CircleImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class AlliancePartnerActivity extends BaseActivity{
    @BindView(R.id.alliance_back)
    ImageView allianceBack;
    @BindView(R.id.alliance_text_title)
    TextView allianceTextTitle;
    @BindView(R.id.alliance_shengji)
    TextView allianceShengji;
    @BindView(R.id.circleImageView)
    CircleImageView circleImageView;
    @BindView(R.id.alliance_state_logo)
    ImageView allianceStateLogo;
    @BindView(R.id.alliance_user_name)
    TextView allianceUserName;
    @BindView(R.id.alliance_user_state)
    TextView allianceUserState;
    @BindView(R.id.alliance_user_recommend)
    TextView allianceUserRecommend;
    @BindView(R.id.alliance_yongjin_name)
    TextView allianceYongjinName;
    @BindView(R.id.alliance_yongjin)
    TextView allianceYongjin;
    @BindView(R.id.alliancepartner_tixiandaoyue)
    TextView alliancepartnerTixiandaoyue;
    @BindView(R.id.alliancepartner_today)
    RadioButton alliancepartnerToday;
    @BindView(R.id.alliancepartner_zuoday)
    RadioButton alliancepartnerZuoday;
    @BindView(R.id.alliancepartner_qiday)
    RadioButton alliancepartnerQiday;
    @BindView(R.id.alliancepartner_jinday)
    RadioButton alliancepartnerJinday;
    @BindView(R.id.alliancepartner_heng1_text)
    TextView alliancepartnerHeng1Text;
    @BindView(R.id.alliancepartner_heng1)
    TextView alliancepartnerHeng1;
    @BindView(R.id.alliancepartner_heng2)
    TextView alliancepartnerHeng2;
    @BindView(R.id.alliancepartner_heng2_text)
    TextView alliancepartnerHeng2Text;
    @BindView(R.id.alliancepartner_heng3)
    TextView alliancepartnerHeng3;
    @BindView(R.id.alliancepartner_heng3_text)
    TextView alliancepartnerHeng3Text;
    @BindView(R.id.alliancepartner_xiaoguo)
    TextView alliancepartnerXiaoguo;
    @BindView(R.id.alliancepartner_order)
    TextView alliancepartnerOrder;
    @BindView(R.id.alliancepartner_my_family)
    ImageView alliancepartnerMyFamily;
    @BindView(R.id.alliancepartner_hero_list)
    ImageView alliancepartnerHeroList;
    @BindView(R.id.alliancepartner_tuiguang)
    ImageView alliancepartnerTuiguang;
    @BindView(R.id.alliance_viewpager)
    ViewPager allianceViewpager;
    @BindView(R.id.indicator)
    NianXingIndicator indicator;
    @BindView(R.id.super_title)
    RelativeLayout superTitle;
    /**
     * Inflated once in initPagerViews and reused across refreshes; pageOneView holds the
     * commission figures (currTotal, lastTotal) and pageTwoView the deposit figures (currDeposit,
     * lastDeposit), as loadIncomeData fills them.
     */
    private View pageOneView;
    private View pageTwoView;
    /**
     * Pages in pager order; loadIncomeData appends to it and ViewPagerAdapter reads it, so it has
     * to be emptied before the income request runs again.
     */
    private List<View> pageViews=new ArrayList<>();
    private int selectedTab;//用来记录点中的底部选项
    /**
     * Set from is_information in the income reply: 0 means only the deposit page, 1 only the
     * commission page, 2 both; it stays 0 until that reply arrives.
     */
    private int infoState;//专门用来标识当前页面的情况
    /**
     * Only read when infoState is 2, where page 0 is the commission page and page 1 the deposit
     * page.
     */
    private int currentPage;//用来记录当前滑动到哪一页
    private Gson gson=new Gson();
    @BindView(R.id.lianmeng_smart_refresh)
    SmartRefreshLayout lianmengSmartRefresh;

    /**
     * Null until a partner reply with result_code 200 arrives; refresh and the upgrade button do
     * nothing while it is null.
     */
    private LianMengHeHuoBean partnerBean;
    private TextView pageOneHeng1;
    private TextView pageOneHeng2;
    private TextView pageTwoHeng1;
    private TextView pageTwoHeng2;
    private TextView pageOneHeng1Text;
    private TextView pageOneHeng2Text;
    private TextView pageTwoHeng1Text;
    private TextView pageTwoHeng2Text;
    private TextView pageOneZhuyiText;
    private TextView pageTwoZhuyiText;

    /**
     * Both are null until the income reply sets them from total_money and depositTotal;
     * onPageSelected shows them as the large amount.
     */
    private String totalMoney;
    private String depositTotal;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alliance_partner_layout);
        EventBus.getDefault().register(this);
        // ButterKnife binds after setContentView because it looks the annotated views up in the
        // content layout.
        ButterKnife.bind(this);
        initViews();
        // The pager pages are inflated before any request starts, because the income reply adds
        // them to pageViews and writes into their text views.
        initPagerViews();
        loadPartnerData();
        initRefresh();
        loadIncomeData();
        // The first period load asks for today's commission figures (type 1, day 0), before the
        // income reply has set infoState.
        loadSettlement("1","0");

    }

    /**
     * Inflates both summary pages without a parent so the adapter can attach them later. It caches
     * their text views and installs the page listener that swaps the large amount, its label and
     * the settlement type as the user swipes.
     */
    private void initPagerViews() {
        pageOneView = LayoutInflater.from(this).inflate(R.layout.alliance_partner_pager1_layout, null);
        pageTwoView = LayoutInflater.from(this).inflate(R.layout.alliance_partner_pager2_layout, null);
        pageOneHeng1= (TextView) pageOneView.findViewById(R.id.viewpager1_heng1);
        pageOneHeng1Text= (TextView) pageOneView.findViewById(R.id.viewpager1_heng1_text);
        pageOneHeng2= (TextView) pageOneView.findViewById(R.id.viewpager1_heng2);
        pageOneHeng2Text= (TextView) pageOneView.findViewById(R.id.viewpager1_heng2_text);
        pageOneZhuyiText= (TextView) pageOneView.findViewById(R.id.viewpager1_zhuyi_text);
        pageTwoHeng1= (TextView) pageTwoView.findViewById(R.id.viewpager2_heng1);
        pageTwoHeng1Text= (TextView) pageTwoView.findViewById(R.id.viewpager2_heng1_text);
        pageTwoHeng2= (TextView) pageTwoView.findViewById(R.id.viewpager2_heng2);
        pageTwoHeng2Text= (TextView) pageTwoView.findViewById(R.id.viewpager2_heng2_text);
        pageTwoZhuyiText= (TextView) pageTwoView.findViewById(R.id.viewpager2_zhuyi_text);
        allianceViewpager.setFocusable(true);
        allianceViewpager.setFocusableInTouchMode(true);
        allianceViewpager.requestFocus();
        allianceViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                currentPage=position;
                // Changing page resets the period to today. setChecked does not fire the button's
                // click handler, so this listener makes the matching settlement load itself below.
                alliancepartnerToday.setChecked(true);
                // Example: with infoState 2, page 0 shows totalMoney with the withdraw button and
                // page 1 shows depositTotal without it; with infoState 0 the single page 0 shows
                // depositTotal.
                if (position==0){
                    if (infoState==0){
                        allianceYongjin.setText(depositTotal);
                        alliancepartnerTixiandaoyue.setVisibility(View.GONE);
                    }else {
                        allianceYongjin.setText(totalMoney);
                        alliancepartnerTixiandaoyue.setVisibility(View.VISIBLE);
                    }
                }else {
                    allianceYongjin.setText(depositTotal);
                    alliancepartnerTixiandaoyue.setVisibility(View.GONE);
                }

                // Position 0 always gets the commission label and today's type 1 figures; any
                // other position gets the deposit label and today's type 0 figures.
                if (position==0){
                    if (pageViews.size()>1){
                        if (position==0){
                            allianceYongjinName.setText("佣金收入(元)");
                            loadSettlement("1","0");
                        }else {
                            allianceYongjinName.setText("计息存入(元)");
                            loadSettlement("0","0");
                        }

                    }else {
                        allianceYongjinName.setText("佣金收入(元)");
                        loadSettlement("1","0");
                    }

                }else {
                    allianceYongjinName.setText("计息存入(元)");
                    loadSettlement("0","0");
                }
                LogUtils.log("是滑动时获取的数据吗",totalMoney+depositTotal+position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The pull reloads only once a partner reply with result_data has arrived; before that it just
     * ends the refresh.
     */
    private void initRefresh() {
        lianmengSmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {//下拉刷新
                if (partnerBean!=null&&partnerBean.getResult_data()!=null){
                    // loadIncomeData appends pages to pageViews. Without this clear, a refresh
                    // would add the same views a second time. The pager lets go of the old
                    // adapter first, which reads this list.
                    allianceViewpager.setAdapter(null);
                    pageViews.clear();
                    // The period goes back to today to match the today figures requested just
                    // below.
                    alliancepartnerToday.setChecked(true);
                    loadPartnerData();
                    loadIncomeData();
                    loadSettlement("1","0");
                }
                // The refresh indicator closes at once; the three requests finish later and update
                // the views when their replies arrive.
                lianmengSmartRefresh.finishRefresh();
            }
        });
    }

    /**
     * Posts the user id as JSON to the partner info endpoint; a reply with result_code 200 that
     * contains a distributor fills the header. Network errors are only logged, so the header keeps
     * what it showed before.
     */
    private void loadPartnerData() {
        Map<String,String>map=new HashMap<>();
        map.put("user_id",PreferenceUtils.getString(this,ApiConstants.USER_ID,null));
        OkHttpUtils.postString()
                .url(ApiConstants.PARTNER_INFO_URL)
                .content(gson.toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        //网络请求失败，返回数据
                        LogUtils.log("onError",e.getMessage()+"");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        //网络响应成功。返回数据
                        // A screen left before the reply shows nothing: Glide refuses a destroyed activity.
                        if (response!=null&&!isDestroyed()){
                            try {
                                // Turns each char of the received string back into one byte and
                                // decodes those bytes as UTF-8; this gives readable non-ASCII text
                                // only when the string arrived holding one char per raw byte.
                                String result=new String(response.getBytes("ISO-8859-1"),"utf-8");
                                LogUtils.log("联盟合伙人个人信息返回数据",""+ result);
                                JSONObject jsonObject=new JSONObject(result);
                                // result_code is checked before Gson parses the body, so an error
                                // reply leaves partnerBean as it was.
                                if (jsonObject.getInt("result_code")==200){
                                    partnerBean = gson.fromJson(result, LianMengHeHuoBean.class);
                                    if (partnerBean.getResult_data()!=null){
                                        if (partnerBean.getResult_data().getDistributor()!=null){
                                            showDistributor();
                                        }
                                    }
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
     * Fills the header from partnerBean. It checks result_data but not distributor, so callers
     * check that distributor is present, as loadPartnerData does.
     */
    public void showDistributor(){
        if (partnerBean.getResult_data()!=null){
            // Glide.with(this) ties both image loads to this activity's lifecycle.
            Glide.with(this).load(partnerBean.getResult_data().getDistributor().getHead()).into(circleImageView);
            Glide.with(this).load(partnerBean.getResult_data().getDistributor().getLevel_head_cho()).into(allianceStateLogo);
            allianceUserName.setText(partnerBean.getResult_data().getDistributor().getNickname());
            allianceUserState.setText(partnerBean.getResult_data().getDistributor().getDislevel());
            allianceUserRecommend.setText("培训导师:"+partnerBean.getResult_data().getDistributor().getPromoter());
        }
    }
    @Override
    @OnClick({R.id.alliance_back,R.id.alliance_shengji,R.id.alliancepartner_xiaoguo,R.id.alliancepartner_order,R.id.alliancepartner_my_family,R.id.alliancepartner_hero_list,R.id.alliancepartner_tuiguang,R.id.alliancepartner_today,R.id.alliancepartner_zuoday,R.id.alliancepartner_qiday,R.id.alliancepartner_jinday,R.id.alliancepartner_tixiandaoyue})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.alliance_back:
                finish();
                break;
            case R.id.alliancepartner_tixiandaoyue:
                // The amount is read from the displayed text. Only the exact text 0.00 blocks the
                // withdrawal; for example 12.50 goes on as the yongjin string extra with
                // tixianstate 1.
                String yongjin = allianceYongjin.getText().toString().trim();
                if (yongjin.equals("0.00")){
                    Toast.makeText(this,"您还没有佣金可提现",Toast.LENGTH_SHORT).show();
                }else {
                    intent=new Intent(this,TiXianDaoYueActivity.class).putExtra("tixianstate",1).putExtra("yongjin",yongjin);
                    startActivity(intent);
                }
                break;
            case R.id.alliance_shengji:
                // level_up_type 7 opens the upgrade screen. Any other value opens the upgrade
                // explanation web page. Before the partner reply there is nothing to open.
                if (partnerBean == null) break;
                if (partnerBean.getResult_data().getDistributor().getLevel_up_type()==7){
                    allianceShengji.setText("升级");
                    intent = new Intent(this, UpGradeAllianceActivity.class);
                    startActivity(intent);
                }else {
                    intent = new Intent(this, ZHJTActivity.class).putExtra("zhjturl",ApiConstants.BASE_URL+"/soukeDistribution/h5/fenxiaosjsm.html").putExtra("title","升级说明");
                    startActivity(intent);
                }

                break;
            case R.id.alliancepartner_today:
                // Each period button picks the settlement type from infoState: 0 asks for type 0,
                // 1 for type 1, and 2 follows the page, type 1 on page 0 and type 0 on page 1.
                // This button sends day_num 0, so infoState 2 on page 1 gives loadSettlement with
                // "0" and "0".
                if (alliancepartnerToday.isChecked()){
                    switch (infoState){
                        case 0:
                            loadSettlement("0","0");
                            break;
                        case 1:
                            loadSettlement("1","0");
                            break;
                        default:
                            if (currentPage==0){
                                loadSettlement("1","0");
                            }else {
                                loadSettlement("0","0");
                            }
                            break;
                    }

                    // selectedTab records the last period button as 1 to 4, for day_num 0, -1, 7
                    // and 30 in that order.
                    selectedTab=1;
                }
                break;
            case R.id.alliancepartner_zuoday:
                // Same choice of type as the today button, sending day_num -1.
                if (alliancepartnerZuoday.isChecked()){
                    switch (infoState){
                        case 0:
                            loadSettlement("0","-1");
                            break;
                        case 1:
                            loadSettlement("1","-1");
                            break;
                        default:
                            if (currentPage==0){
                                loadSettlement("1","-1");
                            }else {
                                loadSettlement("0","-1");
                            }
                            break;
                    }
                    selectedTab=2;
                }
                break;
            case R.id.alliancepartner_qiday:
                LogUtils.print("我是最外层");
                // Same choice of type, sending day_num 7; the request goes out only when the
                // button is checked at click time.
                if (alliancepartnerQiday.isChecked()){
                    LogUtils.print("radiobutton里边");
                    switch (infoState){
                        case 0:
                            loadSettlement("0","7");
                            break;
                        case 1:
                            loadSettlement("1","7");
                            break;
                        default:
                            if (currentPage==0){
                                loadSettlement("1","7");
                            }else {
                                loadSettlement("0","7");
                            }
                            break;
                    }
                    selectedTab=3;
                }
                break;
            case R.id.alliancepartner_jinday:
                // Same choice of type, sending day_num 30.
                if (alliancepartnerJinday.isChecked()){
                    switch (infoState){
                        case 0:
                            loadSettlement("0","30");
                            break;
                        case 1:
                            loadSettlement("1","30");
                            break;
                        default:
                            if (currentPage==0){
                                loadSettlement("1","30");
                            }else {
                                loadSettlement("0","30");
                            }
                            break;
                    }
                    selectedTab=4;
                }
                break;
            case R.id.alliancepartner_xiaoguo:
                Toast.makeText(this,"暂未开放",Toast.LENGTH_SHORT).show();
                break;
            case R.id.alliancepartner_order:
                // The order-track request starts and the order list opens without waiting; the
                // reply is only logged.
                loadOrderData();
                intent=new Intent(this,OrderListActivity.class);
                startActivity(intent);
                break;
            case R.id.alliancepartner_my_family:
                intent=new Intent(this,MyFamilyActivity.class);
                startActivity(intent);
                break;
            case R.id.alliancepartner_hero_list:
                intent=new Intent(this,HeroActivity.class);
                startActivity(intent);
                break;
            case R.id.alliancepartner_tuiguang:
                // The promotion page URL carries the stored user id as userId, or an empty value
                // when none is stored.
                intent=new Intent(this, ZHJTActivity.class).putExtra("zhjturl",ApiConstants.BASE_URL+"/soukeDistribution/h5/tuiguang.html?userId="+
                        PreferenceUtils.getString(this,ApiConstants.USER_ID,"")).putExtra("title","开始推广");
                startActivity(intent );
                break;
            default:
                break;
        }
    }
    /**
     * Posts the user id to the order-track endpoint. The reply is decoded and logged, and nothing
     * on screen changes.
     */
    private void loadOrderData() {
        Map<String,String> map=new HashMap<>();
        map.put("user_id",PreferenceUtils.getString(this,ApiConstants.USER_ID,""));
        OkHttpUtils.postString()
                .url(ApiConstants.ORDER_TRACK_URL)
                .content(new Gson().toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        //请求失败返回数据
                        LogUtils.log("请求超时返回数据",e.getMessage()+"==="+id);
                        if (e.getMessage()!=null){
                            if (id==0){

                            }
                        }
                    }
                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // Same byte round trip as in loadPartnerData.
                            String result=new String(response.getBytes("ISO-8859-1"),"utf-8");
                            LogUtils.log("跟单返回信息",""+result);

                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 初始化ViewPager的数据
     */
    private void loadIncomeData() {
        // Builds the pager from the income reply. pageViews grows and setupViewPager swaps in a
        // new adapter on each reply, so a caller that runs this again first empties pageViews, as
        // the refresh listener does.
        Map<String,String>map=new HashMap<>();
        map.put("user_id",PreferenceUtils.getString(this,ApiConstants.USER_ID,""));
        OkHttpUtils.postString().url(ApiConstants.PARTNER_INCOME_URL)
                .content(gson.toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(AlliancePartnerActivity.this,R.string.onError,Toast.LENGTH_SHORT).show();
                hideLoading();
            }

            @Override
            public void onResponse(String response, int id) {
                if (response!=null){
                    try {
                        // Same byte round trip as in loadPartnerData.
                        String result=new String(response.getBytes("ISO-8859-1"),"utf-8");
                        LogUtils.log("获取新的联盟合伙人数据",result);
                        JSONObject jsonObject1=new JSONObject(result);
                        if (jsonObject1.getInt("result_code")==200){
                            JSONObject result_data=jsonObject1.getJSONObject("result_data");
                            // Each is_information value appends its pages in display order; any
                            // value other than 0, 1 or 2 adds none and keeps the previous
                            // infoState.
                            if (result_data.getInt("is_information")==0){//只显示第二个页面
                                infoState=0;
                                pageViews.add(pageTwoView);
                            }else if (result_data.getInt("is_information")==1){//只显示第一个页面
                                infoState=1;
                                pageViews.add(pageOneView);
                            }else if (result_data.getInt("is_information")==2) {//显示两个页面
                                infoState=2;
                                pageViews.add(pageOneView);
                                pageViews.add(pageTwoView);
                            }
                            totalMoney=result_data.getString("total_money");//佣金
                            depositTotal=result_data.getString("depositTotal");
                            // Page 0 is the deposit page with infoState 0, else the commission page.
                            allianceYongjin.setText(infoState==0?depositTotal:totalMoney);
                            allianceYongjinName.setText(infoState==0?"计息存入(元)":"佣金收入(元)");
                            alliancepartnerTixiandaoyue.setVisibility(infoState==0?View.GONE:View.VISIBLE);
                            // The adapter is created after pageViews is filled, so getCount sees
                            // the new pages. The page texts set below still show, because they go
                            // into the same view objects the pager now holds.
                            setupViewPager();
                            // Both pages are filled whatever infoState is. A missing key throws
                            // JSONException and skips every later line here, hideLoading included.
                            pageOneHeng1Text.setText(result_data.getString("currTotal"));
                            pageOneHeng2Text.setText(result_data.getString("lastTotal"));
                            pageTwoHeng1Text.setText(result_data.getString("currDeposit"));
                            pageTwoHeng2Text.setText(result_data.getString("lastDeposit"));
                            pageOneZhuyiText.setText("注:"+result_data.getString("settlmet_hint"));
                            pageTwoZhuyiText.setText("注:"+result_data.getString("deposit_hint"));
                        }
                        // Runs for any reply that parses as JSON, whatever its result_code.
                        hideLoading();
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
     * 获取底部的会员数，预估收入等的信息
     */
    public void loadSettlement(final String settlementType, final String dayNum){
        // Sends settlement_type and day_num unchanged with the user id. Type 1 gets the income
        // label and any other type the deposit label. Replies are not matched to the current page
        // or period, so when several requests are pending the last reply to arrive sets the
        // figures.
        Map<String, String> map = new HashMap<>();
        map.put("user_id", PreferenceUtils.getString(this, ApiConstants.USER_ID, ""));
        map.put("settlement_type", settlementType);
        map.put("day_num", dayNum);
        OkHttpUtils.postString().url(ApiConstants.SETTLEMENT_URL)
                .content(gson.toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(AlliancePartnerActivity.this,R.string.onError,Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response!=null){
                            try {
                                // Same byte round trip as in loadPartnerData.
                                String result=new String(response.getBytes("ISO-8859-1"),"utf-8");
                                LogUtils.log("获取底部返回数据",result);
                                JSONObject jsonObject=new JSONObject(result);
                                if (jsonObject.getInt("result_code")==200){
                                    JSONObject result_data=jsonObject.getJSONObject("result_data");
                                    // Both branches write pay_money, count and forecastIncom into
                                    // the same three fields; only the third caption differs.
                                    if (settlementType.equals("1")){
                                        alliancepartnerHeng1Text.setText(result_data.getString("pay_money"));
                                        alliancepartnerHeng2Text.setText(result_data.getString("count"));
                                        alliancepartnerHeng3Text.setText(result_data.getString("forecastIncom"));
                                        alliancepartnerHeng3.setText("预估收入(元)");
                                    }else {
                                        alliancepartnerHeng1Text.setText(result_data.getString("pay_money"));
                                        alliancepartnerHeng2Text.setText(result_data.getString("count"));
                                        alliancepartnerHeng3Text.setText(result_data.getString("forecastIncom"));
                                        alliancepartnerHeng3.setText("预估存入(元)");
                                    }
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
     * 设置ViewPager的属性，以及indicator的变化
     */
    public void setupViewPager() {
        // Runs after every successful income reply, so each reply replaces the adapter.
        allianceViewpager.setAdapter(new ViewPagerAdapter());
        // A new adapter shows page 0 without calling onPageSelected.
        currentPage=0;
        // Removing before adding keeps the indicator registered once, however many times refresh
        // calls this.
        allianceViewpager.removeOnPageChangeListener(indicator);
        allianceViewpager.addOnPageChangeListener(indicator);
        // Only the two-page state shows the indicator and binds it to the new adapter; one page
        // needs no indicator.
        if (infoState==2){
            indicator.setVisibility(View.VISIBLE);
            indicator.setAdapter(allianceViewpager.getAdapter());
        }else {
            indicator.setVisibility(View.GONE);
        }
    }
    /**
     * Serves the shared pageViews list. Each page object is the view itself, so instantiateItem
     * returns the view as its key and isViewFromObject compares by identity.
     */
    private class ViewPagerAdapter extends PagerAdapter {
        public int[] icons = { R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher, R.mipmap.ic_launcher };
        @Override
        public int getCount() {
            return pageViews.size();
        }
        @Override
        public boolean isViewFromObject(View view, Object outObject) {
            return outObject == view;
        }
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A view can be added only while it has no parent; destroyItem removes it so the same
            // view can be added again when its page returns.
            container.addView(pageViews.get(position));
            return pageViews.get(position);
        }
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
    /**
     * 收到提现事件时自动刷新页面
     * @param bean
     */
    @Subscribe(threadMode=ThreadMode.MAIN)
    public void regist(EventBean bean){
        // Only the alliancetixian message triggers autoRefresh, which runs the same onRefresh
        // listener as a manual pull, on the main thread as the subscription asks.
        if (bean.getMsg().equals("alliancetixian")){
            lianmengSmartRefresh.autoRefresh();
        }
    }
    //检测到退出标记时清除标记并关闭页面
    @Override
    protected void onResume() {
        super.onResume();
        // The tuichu flag is read from preferences on every resume; only the exact value tuile
        // closes this screen.
        String tuichu = PreferenceUtils.getString(this, "tuichu", "");
        if (tuichu.equals("tuile")){
            // Clearing the flag before finishing uses it up, so a later onResume does not act on
            // the same value again.
            PreferenceUtils.putString(this,"tuichu","");
            finish();
        }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the register call in onCreate; EventBus holds registered subscribers, so
        // skipping it would keep this finished activity receiving events.
        EventBus.getDefault().unregister(this);
    }
}

package com.dortetec.utils;

import com.dortetec.MyApplication;

/**
 * Server addresses, preference keys and SDK settings of the newer screens.
 * Names that do the same job as an ApiUrls name refer to it, so both hold one value.
 * URLs are built from MyApplication's base address, read after the Application has started.
 */
public class ApiConstants {

    // Base address of the server and of its H5 pages: ShopContentLayout, alliance screens, QuanWangSearch.
    public static final String BASE_URL = MyApplication.getBaseUrl();
    public static final String H5_HOST = BASE_URL;

    // User-id, token and phone pref keys: written by BindPhone and WXEntry, read by the partner/search screens.
    public static final String USER_ID = ApiUrls.USER_ID;
    public static final String USER_ID_KEY = ApiUrls.USER_ID;
    public static final String KEY_USER_ID = ApiUrls.USER_ID;
    public static final String TOKEN = ApiUrls.KEY_TOKEN;
    public static final String USER_TOKEN = ApiUrls.KEY_TOKEN;
    public static final String USER_PHONE = ApiUrls.KEY_PHONE;

    // WeChat profile pref keys: written by WXEntryActivity (WX_*), read by BindPhoneActivity.
    public static final String WX_UNIONID = "wx_unionid";
    public static final String WX_NICKNAME = "wx_nickname";
    public static final String WX_HEAD_URL = "wx_head_url";
    public static final String WX_SEX = "wx_sex";
    public static final String OPEN_ID = WX_UNIONID;
    public static final String USER_NICK = WX_NICKNAME;
    public static final String USER_HEAD = WX_HEAD_URL;
    public static final String USER_SEX = WX_SEX;

    // Device id pref key: read by WXEntryActivity, written by nobody.
    public static final String DEVICE_ID = "device_id";

    // WeChat settings read by WXEntryActivity (placeholders).
    public static final String WX_APP_ID = ApiUrls.WX_APP_ID;
    public static final String WX_APP_SECRET = "wxsecret00000000000000000000000";

    // Alimama PID: AllSearchActivity puts it in a search URL, CategoryActivity appends it to coupon links.
    public static final String pid = "mm_00000000_0000000_00000000";
    public static final String QUAN_LINK_SUFFIX = "&pid=" + pid;

    // Send SMS code of BindPhone (replies 201: new user, give an invite code; 202: known phone), and, shared
    // with ApiUrls, the goods click record (Category).
    public static final String SEND_CODE_URL = BASE_URL + "/api/sms/send_bind";
    public static final String CLICK_REPORT_URL = ApiUrls.CLICK_RECORD_URL;

    // WeChat login and phone binding: WXEntryActivity, BindPhoneActivity.
    public static final String WX_LOGIN_URL = BASE_URL + "/api/user/wx_login";
    public static final String BIND_PHONE_URL = BASE_URL + "/api/user/bind_phone";

    // Goods, search and sharing: CategoryActivity, QuanWangSearchFragment, ShopContentLayoutActivity.
    public static final String CATEGORY_GOODS_URL = BASE_URL + "/api/goods/category";
    public static final String LINK_CONFIG_URL = BASE_URL + "/api/config/link";
    public static final String SEARCH_CONFIG_URL = BASE_URL + "/api/config/search";
    public static final String QUANWANG_SEARCH_URL = BASE_URL + "/api/goods/quanwang";
    public static final String SHARE_RATIO_URL = BASE_URL + "/api/config/share_ratio";
    public static final String USER_MEDIA_URL = BASE_URL + "/api/user/media";
    public static final String BROWSE_HISTORY_URL = BASE_URL + "/api/history/add";
    public static final String TAOKOULING_URL = BASE_URL + "/api/goods/taokouling";

    // Alliance partner: ApplyAlliance, AlliancePartner, UpGradeAlliance, PayStyle.
    public static final String APPLY_PARTNER_URL = BASE_URL + "/api/partner/apply";
    public static final String REAPPLY_PARTNER_URL = BASE_URL + "/api/partner/reapply";
    public static final String PARTNER_INFO_URL = BASE_URL + "/api/partner/info";
    public static final String PARTNER_INCOME_URL = BASE_URL + "/api/partner/income";
    public static final String ORDER_TRACK_URL = BASE_URL + "/api/partner/orders";
    public static final String SETTLEMENT_URL = BASE_URL + "/api/partner/settlement";
    public static final String QUIT_PARTNER_URL = BASE_URL + "/api/partner/quit";
    public static final String BUY_LEVEL_URL = BASE_URL + "/api/partner/buy_level";
    public static final String PARTNER_WITHDRAW_URL = BASE_URL + "/api/partner/withdraw";
    public static final String HERO_LIST_URL = BASE_URL + "/api/partner/heroes";

    // Team ("family"): MyFamilyActivity.
    public static final String URL_MEMBER_LEVEL = BASE_URL + "/api/team/levels";
    public static final String URL_MY_FAMILY = BASE_URL + "/api/team/members";
}

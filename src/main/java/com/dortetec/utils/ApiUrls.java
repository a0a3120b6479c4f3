package com.dortetec.utils;

import com.dortetec.MyApplication;

/**
 * Server addresses, preference keys and intent-extra keys of the older screens.
 * URLs are built from the base address that MyApplication reads from albc.properties, so this
 * class must not be touched before the Application has started.
 * Several names stand for one value: they are read under one name and written under another.
 */
public class ApiUrls {

    private static final String BASE = MyApplication.getBaseUrl();

    // User-id pref key: written by Login/Regist (KEY_USER_ID), Klogin (userIdKey); read by the rest.
    public static final String KEY_USER_ID = "user_id";
    public static final String USER_ID = KEY_USER_ID;
    public static final String USER_ID_KEY = KEY_USER_ID;
    public static final String userIdKey = KEY_USER_ID;
    public static final String userId = KEY_USER_ID;

    // Token pref key: written by Login/Regist (KEY_TOKEN), Klogin (tokenKey); read by GaiMi, Bound; cleared on logout.
    public static final String KEY_TOKEN = "token";
    public static final String tokenKey = KEY_TOKEN;
    public static final String TOKEN_KEY = KEY_TOKEN;
    public static final String TOKEN_TEXT = KEY_TOKEN;

    // Phone pref key: written by Login/Regist (KEY_PHONE), Klogin (phoneKey); read by GaiPhone1/2, GaiMi, SQTJfb.
    public static final String KEY_PHONE = "phone";
    public static final String phoneKey = KEY_PHONE;
    public static final String PHONE_KEY = KEY_PHONE;
    public static final String USER_PHONE_KEY = KEY_PHONE;

    // "type" intent extra: put by KeYongYE, AnQuan, SQTJfb, UserInfo, Login; read by BoundActivity (BOUND_TYPE) and GaiMi.
    public static final String TYPE = "type";
    public static final String TYPE_KEY = TYPE;
    public static final String BOUND_TYPE = TYPE;
    public static final String BOUND_TYPE_KEY = TYPE;
    public static final String EXTRA_TYPE = TYPE;

    // Order-tab intent extra: put by MyFragment (orderStatus), read by DingDanActivity (ORDER_TAB).
    public static final String ORDER_TAB = "order_tab";
    public static final String orderStatus = ORDER_TAB;

    // Send SMS code {"user_phone"}: GaiPhone1/2, Regist, Klogin (sendCodeUrl), GaiMi, SQTJfb (YZM_URL).
    public static final String SEND_CODE_URL = BASE + "/api/sms/send";
    public static final String sendCodeUrl = SEND_CODE_URL;
    public static final String YZM_URL = SEND_CODE_URL;

    // User info {"user_id"}: KeYongYE, AnQuan (USER_INFO), UserInfo, MyFragment, SQTJfb.
    public static final String USER_INFO = BASE + "/api/user/info";
    public static final String USER_INFO_URL = USER_INFO;
    public static final String userInfoUrl = USER_INFO;
    public static final String USER_MESSAGE_URL = USER_INFO;

    // Goods click record {"num_iid","user_id"}: FindFragment, HomeFragment (ITEM_INFO_URL), TaoBaoShop (ITEM_DETAIL_URL).
    public static final String CLICK_RECORD_URL = BASE + "/api/goods/click";
    public static final String ITEM_INFO_URL = CLICK_RECORD_URL;
    public static final String ITEM_DETAIL_URL = CLICK_RECORD_URL;

    // Section banners {"section_id"}: HomeFragment (BANNER_URL), ZongHe (SECTION_BANNER), FindFragment.
    public static final String BANNER_URL = BASE + "/api/section/banner";
    public static final String SECTION_BANNER = BANNER_URL;
    public static final String FIND_BANNER_URL = BANNER_URL;

    // H5 pages opened in ZHJTActivity: sign-in (HomeFragment, MyFragment) and user agreement (Regist, Klogin).
    public static final String QIANDAO_URL = BASE + "/h5/qiandao.html";
    public static final String signInUrl = QIANDAO_URL;
    public static final String USER_AGREEMENT_URL = BASE + "/h5/agreement.html";
    public static final String agreementUrl = USER_AGREEMENT_URL;

    // Domain sent as domain_Name= to the sign-in page by HomeFragment and MyFragment.
    public static final String DOMAIN_NAME = BASE;
    public static final String domainName = DOMAIN_NAME;

    // Rebate name config {"":""}: KeYongYE (REBATE_CONFIG), MyFragment (rebateUrl).
    public static final String REBATE_CONFIG = BASE + "/api/config/rebate";
    public static final String rebateUrl = REBATE_CONFIG;

    // Goods of a home tab: HomeFragment, AllTabFragment.
    public static final String GOODS_LIST_URL = BASE + "/api/goods/list";

    // Home page data: HomeFragment.
    public static final String TAB_TITLE_URL = BASE + "/api/goods/tabs";
    public static final String BAN_KUAI_URL = BASE + "/api/section/list";
    public static final String BIQIANG_URL = BASE + "/api/goods/biqiang";
    public static final String LINK_URL = BASE + "/api/section/link";

    // Section goods: FindFragment. Keyword search: TaoBaoShopActivity.
    public static final String SECTION_SHOP_URL = BASE + "/api/section/goods";
    public static final String SEARCH_URL = BASE + "/api/goods/search";

    // Account: Login, Klogin, Regist, GaiPhone1/2, GaiMi (change and reset password), UserInfo, Bound, ChangeZfb.
    public static final String LOGIN_URL = BASE + "/api/user/login";
    public static final String quickLoginUrl = BASE + "/api/user/quick_login";
    public static final String REGISTER_URL = BASE + "/api/user/register";
    public static final String CHECK_CODE_URL = BASE + "/api/sms/check";
    public static final String CHANGE_PHONE_URL = BASE + "/api/user/change_phone";
    public static final String CHANGE_PASSWORD_URL = BASE + "/api/user/change_password";
    public static final String RESET_PASSWORD_URL = BASE + "/api/user/reset_password";
    public static final String UPLOAD_IMG_URL = BASE + "/api/user/avatar";
    public static final String BIND_ALIPAY_URL = BASE + "/api/user/bind_alipay";
    public static final String CHANGE_NICK_URL = BASE + "/api/user/nick";
    public static final String FEEDBACK_URL = BASE + "/api/user/feedback";
    public static final String YAOQING_USER_URL = BASE + "/api/user/invited";

    // Wallet and orders: KeYongYE, SQTJfb, DingDan, DIngDanFind (ORDER_FIND_URL), LiuLanZuJi.
    public static final String EXCHANGE_CONFIG = BASE + "/api/config/exchange";
    public static final String TIXJF_URL = BASE + "/api/wallet/withdraw";
    // Wallet records {"user_id","type"}: ShouZhiActivity. Withdrawal to Alipay {"user_id","money"}: SQTiXianActivity.
    public static final String WALLET_RECORDS_URL = BASE + "/api/wallet/records";
    public static final String TIXIAN_URL = BASE + "/api/wallet/cash";
    public static final String USER_ORDERS_URL = BASE + "/api/order/summary";
    public static final String ORDER_LIST_URL = BASE + "/api/order/list";
    public static final String ORDER_FIND_URL = BASE + "/api/order/find";
    public static final String historyUrl = BASE + "/api/history/list";

    // Messages {"user_id","type": "my"|"system"}: MyMsgActivity, SystemMsgActivity.
    public static final String MSG_LIST_URL = BASE + "/api/msg/list";

    // SDK settings read by MyApplication (placeholders).
    public static final String WX_APP_ID = "wx0000000000000000";
    public static final String KEPLER_APP_KEY = "kepler_app_key_000000";
    public static final String KEPLER_APP_SECRET = "kepler_app_secret_000000";
}

/*
 * Holds process-wide setup and shared state. onCreate stores the instance and context, reads the
 * server base URL from an assets properties file, starts the Kepler and Alibc trade SDKs
 * asynchronously, installs the OkHttp client and registers the WeChat API. A static activity stack
 * filled by pushActivity lets exitApp finish them all. The static initializer configures refresh
 * footers before any of this.
 */
package com.dortetec;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;
import com.bumptech.glide.request.target.ViewTarget;
import com.dortetec.utils.ApiUrls;
import com.kepler.jd.Listener.AsyncInitListener;
import com.kepler.jd.login.KeplerApiManager;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreater;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.log.LoggerInterceptor;

import java.io.InputStream;
import java.util.Properties;
import java.util.Stack;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class MyApplication extends Application {
    public static MyApplication instance;
    public static MyApplication getInstance() {
        return instance;
    }
    static String propertyValue;



    private static Context appContext;
    private IWXAPI wxApi;

    public static String baseUrl;
    public static String getBaseUrl() {
        return baseUrl;
    }
    public static void setBaseUrl(String baseUrl) {
        MyApplication.baseUrl = baseUrl;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // appContext must be set before loadBaseUrl, which reads assets through it.
        instance = this;
        appContext = getApplicationContext();
        loadBaseUrl();
        initNoop();
        initKepler();
        initAlibc();
        initOkHttp();
        initWechat();
        // Glide stores its request under this id, leaving each view's plain tag free for app code.
        ViewTarget.setTagId(R.id.glide_tag);

    }


    /**
     * Each call reopens albc.properties and also caches the value in propertyValue. If opening or
     * reading fails, the error is only printed and the properties stay empty. In that case, or
     * when the key is missing, the result is null.
     */
    public static String readAssetProperty(Context context, String key) {
        Properties properties = new Properties();
        try {
            InputStream inputStream = context.getAssets().open("albc.properties");
            properties.load(inputStream);
        } catch (Exception e) {
            e.printStackTrace();
        }
        propertyValue = properties.getProperty(key);
        return propertyValue;
    }
    //读取URl
    private void loadBaseUrl() {
        String appUrl = readAssetProperty(appContext, "appUrl");
        // baseUrl is therefore null when the file or the appUrl key is absent.
        setBaseUrl(appUrl);
    }

    private void initNoop() {
    }
    //初始化微信
    private void initWechat() {
        // The third argument turns on signature checking; registerApp then uses the same id.
        wxApi = WXAPIFactory.createWXAPI(appContext, ApiUrls.WX_APP_ID, true);
        wxApi.registerApp(ApiUrls.WX_APP_ID);
    }

    /** The WeChat API object registered at start; sign-in requests go out through it. */
    public IWXAPI getWxApi() {
        return wxApi;
    }

    private void initOkHttp() {
        LoggerInterceptor loggerInterceptor = new LoggerInterceptor("TAG");
        // Connect and read timeouts are 10000 ms each, and traffic is logged under the tag TAG.
        // Every OkHttpUtils request uses this client after initClient.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(loggerInterceptor)
                .connectTimeout(10000L, TimeUnit.MILLISECONDS).readTimeout(10000L, TimeUnit.MILLISECONDS).build();
        OkHttpUtils.initClient(okHttpClient);
    }


    //淘宝初始化
    private void initAlibc() {
        AlibcTradeSDK.asyncInit(this, new AlibcTradeInitCallback() {
            @Override
            public void onSuccess() {
                // Applied only after init succeeds; a failure leaves the SDK defaults.
                AlibcTradeSDK.setForceH5(true);
                AlibcTradeSDK.setShouldUseAlipay(true);
            }

            @Override
            public void onFailure(int code, String msg) {
            }
        });
    }
    //京东初始化
    private void initKepler() {
        KeplerApiManager.asyncInitSdk(this, ApiUrls.KEPLER_APP_KEY, ApiUrls.KEPLER_APP_SECRET,
                new AsyncInitListener() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onFailure() {
                    }
                });
    }



    /**
     * Static, so every MyApplication object, including ones made with new, shares it; null until
     * the first pushActivity.
     */
    private static Stack<Activity> activityStack;

    /**
     * @return the appContext
     */
    public static Context getAppContext() {
        return appContext;
    }

    /**
     * 压入Activity
     */
    public void pushActivity(Activity cl) {
        if (activityStack == null) {
            activityStack = new Stack<Activity>();
        }
        activityStack.add(cl);
    }

    /**
     * 删除Activity
     */
    public void removeActivity(Activity cl) {

        // Null is ignored; otherwise the activity leaves the stack and is finished.
        if (cl != null) {
            activityStack.remove(cl);
            cl.finish();
        }
    }

    /**
     * 清空所有的Activity
     */
    public void finishAllActivities() {
        // finish does not change the stack, so reading size once is enough; clear empties it
        // afterwards.
        for (int i = 0, size = activityStack.size(); i < size; i++) {

            if (null != activityStack.get(i)) {
                activityStack.get(i).finish();
            }
        }
        activityStack.clear();

    }

    /**
     * 退出程序
     */
    public void exitApp() {

        // Any exception is swallowed, including the one from a stack never created, and then
        // nothing is finished.
        try {
            finishAllActivities();
        } catch (Exception e) {

        }
    }

    //配置底部刷新控件
    static {
        // Runs once at class load, before onCreate, so every SmartRefreshLayout gets a
        // ClassicsFooter fixed behind its content.
        SmartRefreshLayout.setDefaultRefreshFooterCreater(new DefaultRefreshFooterCreater() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                return new ClassicsFooter(context).setSpinnerStyle(SpinnerStyle.FixedBehind);
            }
        });
        //清空部分 Footer 提示文字
        ClassicsFooter.REFRESH_FOOTER_PULLUP = "";
        // These and the pull-up text above become empty strings, so footers show no such labels.
        ClassicsFooter.REFRESH_FOOTER_FINISH = "";
        ClassicsFooter.REFRESH_FOOTER_RELEASE = "";
    }
}

/*
 * Hosts a web page inside an AgentWeb view and turns some of its links into native screens. The
 * URL and title arrive as the "zhjturl" and "title" intent extras. onCreate shows the title,
 * builds the web view inside zhjtLl and, in parallel, posts the stored user id to fetch invite
 * data into user. The WebViewClient intercepts links carrying an item id and opens
 * H5ShopWebAcitivity with that id, and a page script calling callAndroid("1") on the "android"
 * bridge shows an InvitePopup built from user. The lifecycle overrides forward pause, resume and
 * key events to agentWeb, so they rely on setupWeb having run in onCreate.
 */
package com.dortetec.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortetec.R;
import com.dortetec.bean.YaoQingUser;
import com.dortetec.utils.ApiUrls;
import com.dortetec.utils.LogUtils;
import com.dortetec.utils.LoginUtils;
import com.dortetec.utils.PrefUtils;
import com.dortetec.view.InvitePopup;
import com.google.gson.Gson;
import com.just.library.AgentWeb;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

public class ZHJTActivity extends BaseActivity {

    @BindView(R.id.tzurl_btimg_back)
    ImageView tzurlBtimgBack;
    @BindView(R.id.tzurl_text_title)
    TextView tzurlTextTitle;
    @BindView(R.id.tzurl_btimg_refresh)
    ImageView tzurlBtimgRefresh;
    @BindView(R.id.zhjt_ll)
    LinearLayout zhjtLl;

    private String url;
    private AgentWeb agentWeb;
    /**
     * Stays null until requestUser's response parses; showPopup passes whatever is here to
     * InvitePopup.
     */
    private YaoQingUser user;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhjt);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // Read before setupWeb, which loads this URL; a missing extra leaves it null.
        url = intent.getStringExtra("zhjturl");
        title = intent.getStringExtra("title");
        tzurlTextTitle.setText(title);
        setupWeb();
        requestUser();
    }

    private void setupWeb() {
        // The params type follows the parent container, which is a LinearLayout here.
        agentWeb = AgentWeb.with(this)
                .setAgentWebParent(zhjtLl, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))//传入AgentWeb 的父控件 ，如果父控件为 RelativeLayout ， 那么第二参数需要传入 RelativeLayout.LayoutParams
                .useDefaultIndicator()// 使用默认进度条
                .defaultProgressBarColor() // 使用默认进度条颜色
                .setWebViewClient(webViewClient)
                .setSecutityType(AgentWeb.SecurityType.strict)
                .createAgentWeb()
                .ready()
                .go(url);
        if (agentWeb != null) {
            // Registers JsBridge so page scripts reach callAndroid through the object named
            // "android".
            agentWeb.getJsInterfaceHolder().addJavaObject("android", new JsBridge(ZHJTActivity.this));
        }
    }

    public WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
            LogUtils.log("获取URL链接", "===" + url);

        }

        // Returning true stops the WebView from loading the URL itself; false lets it load
        // normally. Each id key below is checked in turn, and any match marks the URL handled.
        // The id starts empty for each link, so a link without one opens nothing.
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            boolean handled = false;
            // Reset per link so an id from an earlier link isn't reused; it is then passed to each
            // queryValue call as the fallback value.
            itemId = null;
            if (url.contains("item_id=")) {
                LogUtils.log("示例商城", "===============" + url);
                itemId = queryValue(url, "item_id=", itemId);
                if (itemId != null) {
                    Intent intent = new Intent(ZHJTActivity.this, H5ShopWebAcitivity.class);
                    intent.putExtra("isshopid", itemId);
                    startActivity(intent);
                }
                handled = true;
            }
            if (url.contains("itemid=")) {
                LogUtils.log("示例商城", "===============" + url);
                itemId = queryValue(url, "itemid=", itemId);
                if (itemId != null) {
                    Intent intent = new Intent(ZHJTActivity.this, H5ShopWebAcitivity.class);
                    intent.putExtra("isshopid", itemId);
                    startActivity(intent);
                }
                handled = true;
            }
            if (url.contains("&id=")) {
                LogUtils.log("示例商城", "===============" + url);
                // Both the "&id=" and "?id=" checks look up the key "id=", which matches only a
                // parameter named exactly id; "item_id=7" does not start with it.
                itemId = queryValue(url, "id=", itemId);
                if (itemId != null) {
                    Intent intent = new Intent(ZHJTActivity.this, H5ShopWebAcitivity.class);
                    intent.putExtra("isshopid", itemId);
                    startActivity(intent);
                }
                handled = true;
            }
            if (url.contains("?id=")) {
                LogUtils.log("示例商城", "===============" + url);
                itemId = queryValue(url, "id=", itemId);
                if (itemId != null) {
                    Intent intent = new Intent(ZHJTActivity.this, H5ShopWebAcitivity.class);
                    intent.putExtra("isshopid", itemId);
                    startActivity(intent);
                }
                handled = true;

            }
            if (url.contains("itemId=")) {
                LogUtils.log("示例商城", "===============" + url);
                itemId = queryValue(url, "itemId=", itemId);
                if (itemId != null) {
                    Intent intent = new Intent(ZHJTActivity.this, H5ShopWebAcitivity.class);
                    intent.putExtra("isshopid", itemId);
                    startActivity(intent);
                }
                handled = true;
            }
            // Links on this host go to LoginUtils.openUrl instead of loading in the page; this
            // check runs after the id checks, so such a link that also carries an id key opens the
            // shop page as well.
            if (url.startsWith("https://uland.taobao.com")) {
                LoginUtils.openUrl(ZHJTActivity.this,url);
                handled = true;
            }
            LogUtils.log("这是最终的ID哦哦偶偶", "这是获取到的ID===============" + itemId);
            // Returns false for every other link, which leaves the WebView to load it.
            return handled;
        }
    };
    private String itemId;

    /**
     * The value of the last query parameter of the link that starts with key, or null when that
     * value is empty; current when no parameter starts with key. A link without "?" is read whole.
     */
    private String queryValue(String url, String key, String current) {
        String[] urlParts = url.split("\\?");
        String[] queryParams = urlParts[urlParts.length - 1].split("&");
        for (int i = 0; i < queryParams.length; i++) {
            if (queryParams[i].startsWith(key)) {
                String[] keyAndValue = queryParams[i].split(key);
                // A parameter that is only the key, with nothing after it, splits into fewer than
                // two parts and gives null; a later matching parameter overwrites an earlier one.
                current = keyAndValue.length > 1 ? keyAndValue[1] : null;
            }
        }
        return current;
    }

    @OnClick({R.id.tzurl_btimg_back, R.id.tzurl_btimg_refresh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tzurl_btimg_back:
                finish();
                break;
            case R.id.tzurl_btimg_refresh:
                // Reloads the underlying WebView that AgentWeb created.
                agentWeb.getWebCreator().get().reload();
                break;
        }
    }

    public class JsBridge {
        private Context context;

        public JsBridge(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void callAndroid(String msg) {
            // Only the exact message "1" opens the invite popup (on the UI thread: the page calls in on
            // the WebView's bridge thread); any other string does nothing.
            if (msg.equals("1")) {
                runOnUiThread(new Runnable() { public void run() { showPopup(); } });
            }
        }
    }

    public void showPopup() {
        InvitePopup popup = new InvitePopup(this, user,ZHJTActivity.this);
        // Anchored to the bottom centre of the web container zhjtLl.
        popup.showAtLocation((View) findViewById(R.id.zhjt_ll), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        popup.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {

            }
        });

    }

    /**
     * 获取用户信息
     */
    private void requestUser() {
        Map userMap = new HashMap();
        // Sends the stored user id, or an empty string when none is saved, as the JSON body
        // {"user_id": ...}.
        userMap.put("user_id", PrefUtils.getString(this, ApiUrls.USER_ID_KEY, ""));
        OkHttpUtils
                .postString()
                .url(ApiUrls.YAOQING_USER_URL)
                .content(new Gson().toJson(userMap))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request only shows a toast; user keeps its previous value.
                        Toast.makeText(ZHJTActivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null) {
                            try {
                                // Turns the string back into ISO-8859-1 bytes and decodes those as
                                // UTF-8, recovering text that had been read with a single-byte
                                // charset.
                                String body = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                Gson gson = new Gson();
                                user = gson.fromJson(body, YaoQingUser.class);
                                if (user.getResult_code() == 200) {
                                    user.setResult_title(user.getResult_title());
                                    user.setResulJs_content(user.getResulJs_content());
                                    user.setResult_pic(user.getResult_pic());
                                    user.setResult_url(user.getResult_url());
                                }

                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // When AgentWeb consumes the key, the activity's default handling is skipped.
        if (agentWeb.handleKeyEvent(keyCode, event)) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        agentWeb.getWebLifeCycle().onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        agentWeb.getWebLifeCycle().onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears AgentWeb's cache after the activity's own teardown has run.
        agentWeb.clearWebCache();
    }


}

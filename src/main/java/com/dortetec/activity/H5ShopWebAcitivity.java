/*
 * Shows an item's web page in a WebView, building the address from the server base, the item id
 * extra and the stored user id. Back walks the page history before it closes the screen.
 */
package com.dortetec.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dortetec.R;
import com.dortetec.utils.ApiConstants;
import com.dortetec.utils.ApiUrls;
import com.dortetec.utils.PrefUtils;

/**
 * The item's page, for the item id given as "isshopid", in a web view.
 */
public class H5ShopWebAcitivity extends BaseActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5_shop_web);
        webView = (WebView) findViewById(R.id.h5shop_web);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        // A missing extra gives null, which string concatenation writes into the address as the
        // text null.
        String itemId = getIntent().getStringExtra("isshopid");
        String userId = PrefUtils.getString(this, ApiUrls.USER_ID_KEY, "");
        webView.loadUrl(ApiConstants.BASE_URL + "/mobile/item/item.html?is_ios=0&item_id=" + itemId
                + "&user_id=" + userId + "&is_out=0");
        findViewById(R.id.h5shop_btimg_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The on-screen back image closes the screen at once, skipping the web history.
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Back first steps through pages opened inside the web view; only on its first page does
        // it close the screen.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}

/*
 * Opens the shopping cart page in a web view, with JavaScript on, under a back button.
 */
package com.dortetec.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dortetec.R;

/**
 * The Taobao shopping cart page in a web view.
 */
public class ShopWebViewActivity extends BaseActivity {

    static final String CART_URL = "https://h5.m.taobao.com/mlapp/cart.html";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_web_view);
        findViewById(R.id.shopweb_btimg_back).setOnClickListener(this);
        WebView webView = (WebView) findViewById(R.id.shopweb_webview);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps link navigation inside this web view instead of handing URLs
        // to a browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(CART_URL);
    }

    /**
     * The back image is the only view given this listener, so any click here closes the screen.
     */
    @Override
    public void onClick(View v) {
        finish();
    }
}

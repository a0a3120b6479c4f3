package com.dortetec.activity;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The Baichuan web-view page for the Taobao orders, as a plain WebView showing the Taobao order
 * list. The "page" extra (the order's type) is not needed: the list is the same for every
 * order.
 */
public class AliSdkWebViewProxyActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        webView.loadUrl("https://h5.m.taobao.com/mlapp/olist.html");
    }
}

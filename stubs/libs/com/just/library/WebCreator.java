// Stand-in for AgentWeb (com.just.library): only the members this app calls.
// Gives the WebView that AgentWeb made.
package com.just.library;

import android.webkit.WebView;

public interface WebCreator {

    WebView get();
}

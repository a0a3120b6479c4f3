// Stand-in for AgentWeb (com.just.library): only the members this app calls.
// Passes the screen's pause and resume to the WebView.
package com.just.library;

public interface WebLifeCycle {

    void onResume();

    void onPause();
}

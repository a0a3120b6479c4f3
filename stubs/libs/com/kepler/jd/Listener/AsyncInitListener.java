// Stand-in for the JD Kepler SDK: only the members this app calls.
// Result of KeplerApiManager.asyncInitSdk.
package com.kepler.jd.Listener;

public interface AsyncInitListener {

    void onSuccess();

    void onFailure();
}

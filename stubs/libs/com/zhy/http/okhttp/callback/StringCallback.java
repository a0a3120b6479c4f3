// Stand-in for okhttputils (com.zhy.http.okhttp): only the members this app calls.
package com.zhy.http.okhttp.callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Hands over the reply body as a String (response.body().string()).
 * <p>
 * The app overrides either onResponse(String, int) or, in its decompiled files, the erased
 * onResponse(Object, int). With Callback&lt;String&gt; as the base the second form clashes (same
 * erasure), so the base is Callback&lt;Object&gt;: the library calls onResponse(Object, int), which
 * forwards the String to onResponse(String, int). Both are concrete, so either may be overridden.
 */
public abstract class StringCallback extends Callback<Object> {

    @Override
    public String parseNetworkResponse(Response response, int id) throws IOException {
        return response.body().string();
    }

    @Override
    public void onResponse(Object response, int id) {
        onResponse((String) response, id);
    }

    public void onResponse(String response, int id) {
    }
}

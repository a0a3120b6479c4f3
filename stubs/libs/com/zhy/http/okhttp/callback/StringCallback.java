// Stand-in for okhttputils (com.zhy.http.okhttp): only the members this app calls.
package com.zhy.http.okhttp.callback;

import java.io.IOException;

import okhttp3.Response;

/**
 * Hands over the reply body as a String (response.body().string()).
 */
public abstract class StringCallback extends Callback<String> {

    @Override
    public String parseNetworkResponse(Response response, int id) throws IOException {
        return response.body().string();
    }
}

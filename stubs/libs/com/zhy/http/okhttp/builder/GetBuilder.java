// Stand-in for okhttputils (com.zhy.http.okhttp): only the members this app calls.
package com.zhy.http.okhttp.builder;

import com.zhy.http.okhttp.request.RequestCall;

import okhttp3.Request;

/**
 * A plain GET of the URL.
 */
public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> {

    @Override
    public RequestCall build() {
        return new RequestCall(new Request.Builder().url(url).get().build());
    }
}

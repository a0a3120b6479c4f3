// Stand-in for okhttputils (com.zhy.http.okhttp): only the members this app calls.
package com.zhy.http.okhttp.log;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * Logs each request (method, URL, text body) and reply (code, URL, text body) under the given tag.
 * The reply body is read through peekBody, so the caller still gets it whole.
 */
public class LoggerInterceptor implements Interceptor {
    private final String tag;

    public LoggerInterceptor(String tag) {
        this.tag = tag;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String log = request.method() + " " + request.url();
        if (request.body() != null && isText(request.body().contentType())) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            log += " body: " + buffer.readUtf8();
        }
        Log.d(tag, log);
        Response response = chain.proceed(request);
        String reply = response.code() + " " + response.request().url();
        if (response.body() != null && isText(response.body().contentType())) {
            reply += " body: " + response.peekBody(1024 * 1024).string();
        }
        Log.d(tag, reply);
        return response;
    }

    private static boolean isText(MediaType mediaType) {
        if (mediaType == null) {
            return false;
        }
        String subtype = mediaType.subtype();
        return "text".equals(mediaType.type()) || subtype.contains("json") || subtype.contains("xml")
                || subtype.equals("x-www-form-urlencoded") || subtype.contains("javascript");
    }
}

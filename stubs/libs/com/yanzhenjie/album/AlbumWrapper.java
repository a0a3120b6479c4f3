// Stand-in for Album 1.x (com.yanzhenjie.album): only the members this app calls.
package com.yanzhenjie.album;

import android.app.Activity;
import android.content.Intent;

/** Options of the album page, handed to AlbumActivity as extras. */
public class AlbumWrapper {
    private final Activity activity;
    private final Intent intent = new Intent().putExtra("function", "album");

    AlbumWrapper(Activity activity) {
        this.activity = activity;
    }

    public AlbumWrapper toolBarColor(int color) {
        intent.putExtra("toolBarColor", color);
        return this;
    }

    public AlbumWrapper statusBarColor(int color) {
        intent.putExtra("statusBarColor", color);
        return this;
    }

    public AlbumWrapper navigationBarColor(int color) {
        intent.putExtra("navigationBarColor", color);
        return this;
    }

    public AlbumWrapper title(String title) {
        intent.putExtra("title", title);
        return this;
    }

    public AlbumWrapper columnCount(int count) {
        intent.putExtra("columnCount", count);
        return this;
    }

    public AlbumWrapper camera(boolean hasCamera) {
        intent.putExtra("camera", hasCamera);
        return this;
    }

    public void start(int requestCode) {
        Album.start(activity, intent, requestCode);
    }
}

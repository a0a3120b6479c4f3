// Stand-in for Album 1.x (com.yanzhenjie.album): only the members this app calls.
package com.yanzhenjie.album;

import android.app.Activity;
import android.content.Intent;

/** Taking one picture through AlbumActivity. */
public class CameraWrapper {
    private final Activity activity;

    CameraWrapper(Activity activity) {
        this.activity = activity;
    }

    public void start(int requestCode) {
        Album.start(activity, new Intent().putExtra("function", "camera"), requestCode);
    }
}

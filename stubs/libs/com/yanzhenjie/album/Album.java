// Stand-in for Album 1.x (com.yanzhenjie.album): only the members this app calls.
package com.yanzhenjie.album;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;

/**
 * Entry point of the picker. The picking itself is the host's part: start(requestCode) starts the
 * library's AlbumActivity for a result, and the chosen paths come back to the caller's
 * onActivityResult, read with parseResult.
 */
public class Album {
    /** The extra of the result intent holding the chosen paths (ArrayList of String). */
    public static final String KEY_OUTPUT_IMAGE_LIST = "KEY_OUTPUT_IMAGE_LIST";
    static final String ACTIVITY = "com.yanzhenjie.album.AlbumActivity";

    public static AlbumWrapper album(Activity activity) {
        return new AlbumWrapper(activity);
    }

    public static CameraWrapper camera(Activity activity) {
        return new CameraWrapper(activity);
    }

    /** The paths of a picker result, or an empty list. */
    public static ArrayList<String> parseResult(Intent data) {
        ArrayList<String> paths = data == null ? null : data.getStringArrayListExtra(KEY_OUTPUT_IMAGE_LIST);
        return paths != null ? paths : new ArrayList<String>();
    }

    static void start(Activity activity, Intent intent, int requestCode) {
        activity.startActivityForResult(intent.setClassName(activity, ACTIVITY), requestCode);
    }
}

package com.dortetec.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.dortetec.MyApplication;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * SharedPreferences helper of the older screens. PreferenceUtils uses the same file, so a login
 * stored by one is seen by the other. Callers also create instances and call the static methods
 * through them.
 */
public class PrefUtils {

    static final String PREF_NAME = "dortetec_prefs";
    private static final String SEARCH_HISTORY = "search_history";

    static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String key, String defValue) {
        return prefs(context).getString(key, defValue);
    }

    public static String get(Context context, String key, String defValue) {
        return getString(context, key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public static void put(Context context, String key, String value) {
        putString(context, key, value);
    }

    public static void save(Context context, String key, String value) {
        putString(context, key, value);
    }

    /**
     * The stored search history, newest first as it was saved. Never null.
     */
    public static ArrayList<String> getSearchHistory() {
        String json = getString(MyApplication.getAppContext(), SEARCH_HISTORY, "");
        ArrayList<String> history = new ArrayList<>();
        if (!json.equals("")) {
            history.addAll(Arrays.asList(new Gson().fromJson(json, String[].class)));
        }
        return history;
    }

    public static void saveSearchHistory(Context context, List<String> history) {
        putString(context, SEARCH_HISTORY, new Gson().toJson(history));
    }
}

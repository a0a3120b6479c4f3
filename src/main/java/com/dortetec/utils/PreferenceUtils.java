package com.dortetec.utils;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;

/**
 * SharedPreferences helper of the newer screens. It works on PrefUtils' file, so both families
 * share one store.
 */
public class PreferenceUtils {

    public static String getString(Context context, String key, String defValue) {
        return PrefUtils.getString(context, key, defValue);
    }

    public static void putString(Context context, String key, String value) {
        PrefUtils.putString(context, key, value);
    }

    /**
     * The stored value whatever its type, or defValue when nothing is stored under key.
     */
    public static Object get(Context context, String key, Object defValue) {
        Object value = PrefUtils.prefs(context).getAll().get(key);
        return value != null ? value : defValue;
    }

    public static Object getValue(Context context, String key, Object defValue) {
        return get(context, key, defValue);
    }

    /**
     * Stores value by its runtime type; other objects are stored as their text.
     */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = PrefUtils.prefs(context).edit();
        if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else {
            editor.putString(key, value == null ? null : value.toString());
        }
        editor.apply();
    }

    public static ArrayList<String> getSearchHistory() {
        return PrefUtils.getSearchHistory();
    }

    public static void saveSearchHistory(Context context, ArrayList<String> history) {
        PrefUtils.saveSearchHistory(context, history);
    }
}

/*
 * Shows a plain text list of order lines, fetched by posting the stored user id and the type to
 * the order-track endpoint as JSON. onCreateView builds the adapter over the shared rows list and
 * starts the first load, and refresh reloads only after that adapter exists. Each reply clears
 * rows, refills it when result_code is 200 and shows or hides the empty view. setType must be
 * called before the view is created, or the first request is sent with type 0.
 */
package com.dortetec.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.dortetec.R;
import com.dortetec.utils.ApiConstants;
import com.dortetec.utils.PreferenceUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The partner's tracked orders of one source: type 0 the fans' orders, 1 (ShareOrderFragment) the
 * orders placed through the partner's shared links.
 */
public class FansOrderFragment extends Fragment {
    /**
     * Final and shared with the adapter, which is built over this same list, so changes made here
     * show in place; replacing the list with a new one would leave the adapter on the old one.
     */
    private final List<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;
    private View emptyView;
    /**
     * Stays 0 when setType is never called.
     */
    private int type;

    public static FansOrderFragment newInstance() {
        return new FansOrderFragment();
    }

    public void setType(int type) {
        this.type = type;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_partner_orders, container, false);
        // The adapter is built directly over rows, so the clear and add calls in onResponse appear
        // on screen once notifyDataSetChanged runs.
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, rows);
        ((ListView) view.findViewById(R.id.partner_order_list)).setAdapter(adapter);
        // Kept in a field so that onResponse can show or hide it after each load.
        emptyView = view.findViewById(R.id.partner_order_empty);
        load();
        return view;
    }

    /** Loads the list again; does nothing before the page is shown (it loads when created). */
    public void refresh() {
        if (adapter != null) {
            load();
        }
    }

    private void load() {
        Map<String, Object> map = new HashMap<>();
        // When no user id is stored, an empty string is sent in its place.
        map.put("user_id", PreferenceUtils.getString(getActivity(), ApiConstants.USER_ID, ""));
        map.put("type", type);
        OkHttpUtils.postString().url(ApiConstants.ORDER_TRACK_URL)
                .content(new Gson().toJson(map))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // getActivity is null once the fragment is detached, so the toast is
                        // skipped in that case.
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), R.string.onError, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // Turns the body's characters back into bytes as ISO-8859-1 and reads
                            // those bytes as UTF-8. Text that had been decoded byte for byte as
                            // Latin-1 therefore comes back as its original UTF-8 characters,
                            // Chinese text included.
                            JSONObject reply = new JSONObject(new String(response.getBytes("ISO-8859-1"), "utf-8"));
                            // Cleared before the code check, so a reply whose code is not 200
                            // empties the list and brings up the empty view.
                            rows.clear();
                            if (reply.getInt("result_code") == 200) {
                                JSONArray list = reply.getJSONArray("result_data");
                                for (int i = 0; i < list.length(); i++) {
                                    JSONObject o = list.getJSONObject(i);
                                    // Builds two lines per order: the title and the paid amount,
                                    // then the order id, buyer, time and commission. A missing key
                                    // throws JSONException, which skips the notify and empty-view
                                    // steps below and goes to the catch.
                                    rows.add(o.getString("title") + "  ￥" + o.getString("pay_money") + "\n订单号：" + o.getString("order_id")
                                            + "  " + o.getString("buyer") + "  " + o.getString("create_time") + "  佣金￥" + o.getString("commission"));
                                }
                            }
                            adapter.notifyDataSetChanged();
                            // The empty view shows only when no row was added, which covers both a
                            // code other than 200 and an empty result_data.
                            emptyView.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}

/*
 * Fetches the hero ranking with a JSON POST and shows each entry as one text row in a plain list.
 * onCreate sets up the list and the adapter over the rows field before it sends the request, so
 * the reply only has to add rows and notify the adapter.
 */
package com.dortetec.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.Toast;

import com.dortetec.R;
import com.dortetec.utils.ApiConstants;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The hero list: the partners ranked by their accumulated commission, from the server.
 */
public class HeroActivity extends BaseActivity {
    /**
     * Backs the adapter directly: rows added here show once the adapter is notified.
     */
    private final List<String> rows = new ArrayList<>();
    private ArrayAdapter<String> adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hero);
        findViewById(R.id.hero_back).setOnClickListener(this);
        adapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, rows);
        ((ListView) findViewById(R.id.hero_list)).setAdapter(adapter);
        // The body is an empty JSON object, {}, sent as UTF-8 JSON.
        OkHttpUtils.postString().url(ApiConstants.HERO_LIST_URL)
                .content(new Gson().toJson(new HashMap<String, String>()))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request only shows a toast; the list stays empty.
                        Toast.makeText(HeroActivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            // Each char of the reply becomes one ISO-8859-1 byte and the bytes are
                            // read again as UTF-8, which recovers Chinese text from a body that
                            // was decoded one byte per char.
                            JSONObject reply = new JSONObject(new String(response.getBytes("ISO-8859-1"), "utf-8"));
                            JSONArray list = reply.getJSONArray("result_data");
                            for (int i = 0; i < list.length(); i++) {
                                JSONObject hero = list.getJSONObject(i);
                                // Example: rank 1, nickname A, level_name L and total_quota 12.50
                                // give the row "1  A  L  ￥12.50".
                                rows.add(hero.getInt("rank") + "  " + hero.getString("nickname") + "  "
                                        + hero.getString("level_name") + "  ￥" + hero.getString("total_quota"));
                            }
                            adapter.notifyDataSetChanged();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Only hero_back is given this listener, so any click that reaches here closes the screen.
        finish();
    }
}

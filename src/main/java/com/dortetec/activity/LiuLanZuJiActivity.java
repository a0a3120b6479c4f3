/*
 * Shows the user's browsing history in a RecyclerView. onCreate attaches a vertical list whose
 * adapter reads from the shared items list, then calls loadHistory. loadHistory posts the stored
 * user id and the current pageNumber as JSON to ApiUrls.historyUrl. On result code 200 the
 * response's entries replace the contents of items and the adapter is notified. The list and the
 * adapter are only changed inside the response callback, which keeps the adapter's count in step
 * with its data.
 */
package com.dortetec.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.dortetec.R;
import com.dortetec.bean.LiuLanLiShiBean;
import com.dortetec.utils.ApiUrls;
import com.dortetec.utils.PrefUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

public class LiuLanZuJiActivity extends BaseActivity {

	/**
	 * Holds the most recently parsed response, whatever its result code.
	 */
	private LiuLanLiShiBean history;
	private int pageNumber = 1;
	/**
	 * The backing list for the adapter. After any change, the adapter must be notified, or the
	 * RecyclerView works from a stale count.
	 */
	private final List<LiuLanLiShiBean.HistoryBean> items = new ArrayList<>();
	private RecyclerView.Adapter<ItemHolder> adapter;

	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.liulan_layout);
		RecyclerView recycle = (RecyclerView) findViewById(R.id.liulan_recycle);
		recycle.setLayoutManager(new LinearLayoutManager(this));
		// An anonymous adapter that binds each entry's title, price and browse time into an
		// ItemHolder.
		adapter = new RecyclerView.Adapter<ItemHolder>() {
			@Override
			public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
				return new ItemHolder(LayoutInflater.from(parent.getContext())
						.inflate(R.layout.liulan_list_item, parent, false));
			}

			@Override
			public void onBindViewHolder(ItemHolder holder, int position) {
				LiuLanLiShiBean.HistoryBean item = items.get(position);
				holder.title.setText(item.getTitle());
				// The price is shown as the yen sign followed by the value of getZkPrice, for
				// example "￥99".
				holder.price.setText("￥" + item.getZkPrice());
				holder.time.setText(item.getBrowse_time());
			}

			@Override
			public int getItemCount() {
				return items.size();
			}
		};
		recycle.setAdapter(adapter);

		loadHistory();

	}

	private void loadHistory() {
		Map<String, Object> order = new HashMap();
		order.put("user_id",
				PrefUtils.get(LiuLanZuJiActivity.this, ApiUrls.userIdKey, ""));
		order.put("page", pageNumber);

		OkHttpUtils.postString().url(ApiUrls.historyUrl)
				.content(new Gson().toJson(order))
				.mediaType(MediaType.parse("application/json; charset=utf-8"))
				.build().execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						Toast.makeText(LiuLanZuJiActivity.this,
								R.string.onError, Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onResponse(String str, int id) {
						if (str != null) {
							try {
								String response = new String(
										str.getBytes("ISO-8859-1"), "utf-8");
								Gson gson = new Gson();
								history = gson.fromJson(response,
										LiuLanLiShiBean.class);
								// On a code other than 200, only a toast is shown, and the entries
								// shown before are kept.
								if (history.getResult_code() != 200) {
									Toast.makeText(LiuLanZuJiActivity.this,
											"服务器玩去了，马上回来",
											Toast.LENGTH_SHORT).show();
									return;
								}
								// Clearing before addAll means each response replaces the list
								// instead of adding to it.
								items.clear();
								items.addAll(history.getResult_data());
								adapter.notifyDataSetChanged();
							} catch (UnsupportedEncodingException e) {
								e.printStackTrace();
							}
						}
					}
				});
	}

	/**
	 * Finds the three text views once when the row is created, so onBindViewHolder does no
	 * lookups.
	 */
	static class ItemHolder extends RecyclerView.ViewHolder {
		final TextView title;
		final TextView price;
		final TextView time;

		ItemHolder(View itemView) {
			super(itemView);
			title = (TextView) itemView.findViewById(R.id.liulan_item_title);
			price = (TextView) itemView.findViewById(R.id.liulan_item_price);
			time = (TextView) itemView.findViewById(R.id.liulan_item_time);
		}
	}
}

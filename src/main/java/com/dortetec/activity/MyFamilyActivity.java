/*
 * Shows the signed-in user's family members, one member level per tab, in a paged list with
 * pull-to-refresh and load-more. onCreate binds views, sets up the list and the explanation
 * dialog, then posts two JSON requests: one builds the level tabs and fills the dialog text, the
 * other loads page 1 of level 1. Selecting a tab sets memberLevel and pageNo and reloads from page
 * 1, a refresh reloads page 1 of the current level, and load-more appends the next page to
 * familyList. Every reply is turned back into bytes as ISO-8859-1 and decoded as UTF-8 before it
 * is parsed.
 */
package com.dortetec.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortetec.R;
import com.dortetec.bean.MyFamilyBean;
import com.dortetec.bean.MyFamilyJiBieBean;
import com.dortetec.utils.ApiConstants;
import com.dortetec.utils.FormatUtils;
import com.dortetec.utils.LogUtils;
import com.dortetec.utils.PreferenceUtils;
import com.dortetec.view.GridDivider;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadmoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

public class MyFamilyActivity extends BaseActivity {
    @BindView(R.id.my_family_tabLayout)
    TabLayout myTabLayout;
    @BindView(R.id.my_family_smart_refresh)
    SmartRefreshLayout myFamilySmartRefresh;
    @BindView(R.id.refresh_footer)
    ClassicsFooter refreshFooter;
    @BindView(R.id.my_family_back)
    ImageView myFamilyBack;
    @BindView(R.id.my_family_shuoming)
    TextView myFamilyShuoming;
    @BindView(R.id.my_family_rv)
    RecyclerView myFamilyRv;
    @BindView(R.id.my_family_no_icon)
    ImageView myFamilyNoIcon;
    private TextView shuomingText;
    private View dialogView;
    private LinearLayoutManager layoutManager;
    private GridDivider divider;
    /**
     * Built once in initDialog; onClick shows the dialog and onDestroy dismisses it.
     */
    private android.app.AlertDialog.Builder dialogBuilder = null;
    private android.app.AlertDialog dialog = null;
    private MyFamilyAdapter adapter;
    private MyFamilyJiBieBean levelBean;
    /**
     * Member level sent as memb_level; the tab listener sets it to the tab position plus one, so
     * it ranges over 1 to 3.
     */
    private int memberLevel = 1;
    /**
     * Holds the last reply with result code 200, first page or later page; the load-more guard
     * reads it to decide whether to ask for another page.
     */
    private MyFamilyBean familyBean;
    /**
     * Set only when a first page has members, and grown by loadMoreFamily; stays null until then.
     */
    private List<MyFamilyBean.ResultDataBean.MyfamilyBean> familyList;
    /**
     * One-based page number, sent with a fixed page size of 10.
     */
    private int pageNo = 1;
    private Gson gson = new Gson();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_family_layout);
        ButterKnife.bind(this);
        // The layout manager and divider must be in place before a reply sets an adapter on the
        // list.
        initRecyclerView();
        // Must run before loadLevelTabs, whose reply writes into shuomingText, and before any
        // click can reach dialog.show().
        initDialog();
        loadLevelTabs();
        loadFamilyList(memberLevel);
        initTabListener();
        initRefresh();
    }

    /**
     * 添加level
     */
    private void loadLevelTabs() {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", PreferenceUtils.getValue(MyFamilyActivity.this, ApiConstants.KEY_USER_ID, null));
        map.put("pageNo", pageNo);
        map.put("size", 10);
        map.put("memb_level", memberLevel);
        String json = gson.toJson(map);
        OkHttpUtils.postString()
                .url(ApiConstants.URL_MEMBER_LEVEL)
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.log("onError", "" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null) {
                            String s = null;
                            try {
                                // The body is turned back into its raw bytes as ISO-8859-1 and
                                // read again as UTF-8, so multi-byte text such as the tab names
                                // comes out right.
                                s = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                LogUtils.log("成员等级级别返回数据", "" + s);
                                levelBean = gson.fromJson(s, MyFamilyJiBieBean.class);
                                // An empty level list adds no tabs and leaves the explanation text
                                // blank.
                                if (levelBean.getResult_data().size() != 0) {
                                    shuomingText.setText("    " + levelBean.getFamily_info());
                                    for (int i = 0; i < levelBean.getResult_data().size(); i++) {
                                        // One tab per level entry, in reply order, labelled with
                                        // its dis_name; the tab listener assumes tab positions 0,
                                        // 1 and 2 mean levels 1, 2 and 3.
                                        myTabLayout.addTab(myTabLayout.newTab().setText(levelBean.getResult_data().get(i).getDis_name()));
                                    }
                                }
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    private void initRefresh() {
        myFamilySmartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh always starts over at page 1 of the level shown, so the list is
                // rebuilt, not appended to.
                pageNo = 1;
                loadFamilyList(memberLevel);
                // Called as soon as the request is sent, so the header closes without waiting for
                // the reply.
                myFamilySmartRefresh.finishRefresh();
            }
        });
        refreshFooter.setArrowResource(R.mipmap.xiaobaidian);
        // A finish duration of 0 hides the footer at once when load-more completes.
        refreshFooter.setFinishDuration(0);
        myFamilySmartRefresh.setOnLoadmoreListener(new OnLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Asks for the next page only while the last reply had members; for example after
                // page 1 with members, ++pageNo sends page 2, but once a page comes back empty no
                // further page is requested until a refresh or tab change.
                if (familyBean != null && familyBean.getResult_data() != null
                        && familyBean.getResult_data().getMyfamily().size() != 0) {
                    loadMoreFamily(memberLevel, ++pageNo);
                }
                myFamilySmartRefresh.finishLoadmore();
            }
        });
    }

    /**
     * 初始化tabLayout监听事件
     */
    private void initTabListener() {
        myTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Each branch resets pageNo before loading, so a new level always starts at page
                // 1; positions above 2 change nothing.
                int position = tab.getPosition();
                if (position == 0) {
                    pageNo = 1;
                    memberLevel = 1;
                    loadFamilyList(1);
                } else if (position == 1) {
                    memberLevel = 2;
                    pageNo = 1;
                    loadFamilyList(2);
                } else if (position == 2) {
                    memberLevel = 3;
                    pageNo = 1;
                    loadFamilyList(3);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * The pageNo parameter shadows the field; the caller has already raised the field to the same
     * value.
     */
    private void loadMoreFamily(int level, int pageNo) {
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", PreferenceUtils.getValue(MyFamilyActivity.this, ApiConstants.KEY_USER_ID, null));
        map.put("pageNo", pageNo);
        map.put("size", 10);
        map.put("memb_level", level);
        String json = gson.toJson(map);
        OkHttpUtils.postString()
                .url(ApiConstants.URL_MY_FAMILY)
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        LogUtils.log("onError", "" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null) {
                            String s = null;
                            try {
                                s = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                LogUtils.log("家族成员返回数据", "" + s);
                                // familyBean now holds only this page, and the load-more guard
                                // checks it. The adapter keeps the bean it was built with. An
                                // error reply (no result data) leaves them as they were.
                                MyFamilyBean page = gson.fromJson(s, MyFamilyBean.class);
                                if (page.getResult_code() != 200) return;
                                familyBean = page;
                                // An empty page shows the loadmore toast, and because familyBean
                                // now holds that empty page, the load-more guard stops asking for
                                // more.
                                if (familyBean.getResult_data().getMyfamily().size() != 0) {
                                    familyList.addAll(familyBean.getResult_data().getMyfamily());
                                    // Redraws the whole list, since the new rows are appended
                                    // after the existing ones.
                                    adapter.notifyDataSetChanged();
                                } else {
                                    Toast.makeText(MyFamilyActivity.this, R.string.loadmore, Toast.LENGTH_SHORT).show();
                                }
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    /**
     * loadFamilyList
     *
     * @param level 成员等级
     */
    private void loadFamilyList(int level) {
        // Uses the pageNo field, which every caller sets to 1 before calling.
        Map<String, Object> map = new HashMap<>();
        map.put("user_id", PreferenceUtils.getValue(MyFamilyActivity.this, ApiConstants.KEY_USER_ID, null));
        map.put("pageNo", pageNo);
        map.put("size", 10);
        map.put("memb_level", level);
        String json = gson.toJson(map);

        OkHttpUtils.postString()
                .url(ApiConstants.URL_MY_FAMILY)
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Only the placeholder icon is changed here; the list's visibility is left
                        // as it was.
                        myFamilyNoIcon.setVisibility(View.VISIBLE);
                        LogUtils.log("onError", "" + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (response != null) {
                            String s = null;
                            try {
                                s = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                LogUtils.log("家族成员返回数据", "" + s);
                                // result_code is read with org.json before the Gson parse; if the
                                // key is missing, getInt throws JSONException, which is caught
                                // below and leaves the views as they were.
                                JSONObject object = new JSONObject(s);
                                int code = object.getInt("result_code");
                                if (code == 200) {
                                    familyBean = gson.fromJson(s, MyFamilyBean.class);
                                    if (familyBean.getResult_data().getMyfamily().size() != 0) {
                                        myFamilyNoIcon.setVisibility(View.GONE);
                                        myFamilyRv.setVisibility(View.VISIBLE);
                                        // familyList is taken from this page's bean so that
                                        // loadMoreFamily appends to the list read by the adapter
                                        // built on the next line.
                                        familyList = familyBean.getResult_data().getMyfamily();
                                        // Each first-page load builds a new adapter, which
                                        // replaces the previous level's rows.
                                        adapter = new MyFamilyAdapter(MyFamilyActivity.this, familyBean);
                                        myFamilyRv.setAdapter(adapter);
                                        adapter.notifyDataSetChanged();
                                    } else {
                                        // An empty level hides the list and shows the placeholder,
                                        // so rows from the previous level do not stay on screen.
                                        myFamilyNoIcon.setVisibility(View.VISIBLE);
                                        myFamilyRv.setVisibility(View.GONE);
                                    }
                                } else {
                                    myFamilyNoIcon.setVisibility(View.VISIBLE);
                                    myFamilyRv.setVisibility(View.GONE);
                                }
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                });
    }

    private void initDialog() {
        dialogBuilder = new AlertDialog.Builder(this);
        // Inflated with no parent, since the dialog, not a view group, will host this layout.
        dialogView = getLayoutInflater().inflate(R.layout.my_family_shuoming_dialog, null);
        shuomingText = (TextView) dialogView.findViewById(R.id.family_dialog_shuoming);
        Button btn = (Button) dialogView.findViewById(R.id.family_dialog_now);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dialog is assigned below, before the dialog can be shown and this button
                // clicked.
                dialog.dismiss();
            }
        });
        dialogBuilder.setView(dialogView);
        dialog = dialogBuilder.create();
    }

    private void initRecyclerView() {
        layoutManager = new LinearLayoutManager(this);
        // Draws a divider in the color_bg_d9d9d9 color between rows.
        divider = new GridDivider(this, 1, getResources().getColor(R.color.color_bg_d9d9d9));
        myFamilyRv.setLayoutManager(layoutManager);
        myFamilyRv.addItemDecoration(divider);
    }

    /**
     * Wired to the back button and the explanation text through the activity's view binding.
     */
    @Override
    @OnClick({R.id.my_family_back, R.id.my_family_shuoming})
    public void onClick(View view) {
        switch (view.getId()) {
            //返回
            case R.id.my_family_back:
                finish();
                break;
            //说明
            case R.id.my_family_shuoming:
                dialog.show();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing a dialog that is still showing when its activity is destroyed avoids
        // Android's leaked-window error.
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 家族成员数据适配器
     */
    class MyFamilyAdapter extends RecyclerView.Adapter<MyFamilyAdapter.ViewHolder> {
        /**
         * Lists the rows of one MyFamilyBean; every call reads
         * familyData.getResult_data().getMyfamily() again, so the row count and contents follow
         * that list.
         */
        private Context context;
        private MyFamilyBean familyData;
        private View itemLayout;

        public MyFamilyAdapter(Context context, MyFamilyBean familyData) {
            this.context = context;
            this.familyData = familyData;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated without a parent, so layout_ attributes on the row's root are not applied;
            // itemLayout only ever holds the row inflated last.
            itemLayout = LayoutInflater.from(context).inflate(R.layout.activity_my_family_rv_item, null);
            return new ViewHolder(itemLayout);
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, final int position) {
            // The tag holds the position at bind time.
            holder.itemView.setTag(position);
            // The placeholder image shows until the head image loads.
            Glide.with(context).load(familyData.getResult_data().getMyfamily().get(position).getHead())
                    .placeholder(R.mipmap.commom_images_banner_shangpin)
                    .into(holder.myFamilyIcon);
            // A member with is_distribution 1 shows a badge loaded from deleve_url; any other
            // value hides it, which also clears a badge left on a recycled row.
            if (familyData.getResult_data().getMyfamily().get(position).getIs_distribution() == 1) {
                holder.myFamilyStateIcon.setVisibility(View.VISIBLE);
                Glide.with(context).load(familyData.getResult_data().getMyfamily().get(position).getDeleve_url())
                        .into(holder.myFamilyStateIcon);
            } else {
                holder.myFamilyStateIcon.setVisibility(View.GONE);
            }
            holder.myFamilyName.setText(familyData.getResult_data().getMyfamily().get(position).getNickname());
            // The register time goes through FormatUtils.formatDate after a fixed join-time label.
            holder.myFamilyInsertTime.setText("加入时间：" + FormatUtils.formatDate(familyData.getResult_data().getMyfamily().get(position).getRegister_time()));
            holder.myFamilyMoney.setText("+" + FormatUtils.formatMoney(familyData.getResult_data().getMyfamily().get(position).getCommision_total()));
            // The member count of this member's own family, followed by a fixed label.
            holder.myFamilyNum.setText((familyData.getResult_data().getMyfamily().get(position).getFamily_count()) + "个成员");
        }

        @Override
        public int getItemCount() {
            // The row count is the size of the member list, so appended pages show up after
            // notifyDataSetChanged.
            return familyData.getResult_data().getMyfamily().size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            @BindView(R.id.my_family_icon)
            ImageView myFamilyIcon;
            @BindView(R.id.my_family_state_icon)
            ImageView myFamilyStateIcon;
            @BindView(R.id.my_family_name)
            TextView myFamilyName;
            @BindView(R.id.my_family_money)
            TextView myFamilyMoney;
            @BindView(R.id.my_family_insert_time)
            TextView myFamilyInsertTime;
            @BindView(R.id.my_family_num)
            TextView myFamilyNum;

            ViewHolder(View itemView) {
                super(itemView);
                // Fills this row's view fields through
                // MyFamilyActivity$MyFamilyAdapter$ViewHolder_ViewBinding.
                ButterKnife.bind(this, itemView);
            }
        }
    }

}

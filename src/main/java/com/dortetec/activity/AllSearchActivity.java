/*
 * Search screen that takes a query from an edit box or a tapped history label and keeps a
 * most-recent-first history list. When the in-site mode (checkState 1) is active, it opens
 * ZhanNeiSearchActivity with the query. onCreate reads the mode and a preset query from the
 * Intent, wires the label and keyboard listeners, then loads the saved history from
 * PreferenceUtils into the LabelsView. Every search goes through recordSearch, which reorders the
 * in-memory list and calls refreshHistory to save and redisplay it. clearFlag tells refreshHistory
 * that the delete button has already saved an empty list.
 */
package com.dortetec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortetec.R;
import com.dortetec.utils.ApiConstants;
import com.dortetec.utils.PreferenceUtils;
import com.donkingliang.labels.LabelsView;

import java.util.ArrayList;

public class AllSearchActivity extends BaseActivity {

    @BindView(R.id.home_search_back)
    ImageView homeSearchBack;
    @BindView(R.id.home_search_check_state)
    CheckBox homeSearchCheckState;
    @BindView(R.id.home_search_edittext)
    EditText homeSearchEdittext;
    @BindView(R.id.zonghe_search_delete)
    ImageView zongheSearchDelete;
    @BindView(R.id.home_search_lishi_shop)
    LabelsView homeSearchLishiShop;
    @BindView(R.id.home_search_tv)
    TextView homeSearchTv;
    /**
     * In-memory history with the newest entry at index 0; onCreate replaces it with the list
     * returned by PreferenceUtils.
     */
    private ArrayList<String> searchHistory = new ArrayList<>();
    private Animation rotateAnimation;
    /**
     * 1 means in-site search and 2 means outside search; only 1 leads to searchInShop.
     */
    private int checkState;
    private String shopName;

    /**
     * Set to 1 only by the delete button just before refreshHistory, which resets it to 0.
     */
    private int clearFlag = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_search);
        ButterKnife.bind(this);
//        设置搜索图标的点击状态
        checkState = getIntent().getIntExtra("checkState", 0);
        shopName = getIntent().getStringExtra("shopName");
        // A checkState of 0, the default when the extra is absent, matches neither branch, so the
        // checkbox keeps its layout state.
        if (checkState == 2) {
            homeSearchCheckState.setChecked(true);
        } else if (checkState == 1) {
            homeSearchCheckState.setChecked(false);
        }
        if (!TextUtils.isEmpty(shopName)) {
            homeSearchEdittext.setText(shopName);
        }
        initAnimation();
//        设置搜索标签
        setupLabelClick();
        setupSearchAction();
        searchHistory = PreferenceUtils.getSearchHistory();
        homeSearchLishiShop.setLabels(searchHistory);
    }

    @Override
    protected void onResume() {
        // Puts the cursor at the trimmed text length; for a preset "ab " the selection is 2.
        homeSearchEdittext.setSelection(homeSearchEdittext.getText().toString().trim().length());
        super.onResume();
    }

    /**
     * 记录搜索记录
     */
    public void recordSearch(String shopName) {
        // Example: with history [b, a, c], searching "a" removes index 1 to give [b, c], then
        // inserts at 0 to give [a, b, c]. A new query "d" gives [d, a, b, c]. No size limit is
        // applied here.
        boolean contains = searchHistory.contains(shopName);//如果集合里边已经存在，先移除再添加到最前面
        if (contains) {
            for (int i = 0; i < searchHistory.size(); i++) {
                if (shopName.equals(searchHistory.get(i))) {
                    searchHistory.remove(i);
                    break;
                }
            }
            searchHistory.add(0, shopName);
        } else {
            searchHistory.add(0, shopName);
        }
        refreshHistory();
    }

    /**
     * 刷新界面
     */

    private void refreshHistory() {
//        为1代表点击了清除搜索记录按钮
        if (clearFlag == 1) {
//            删除
            homeSearchLishiShop.setLabels(PreferenceUtils.getSearchHistory());
        } else {
//            存标题
            PreferenceUtils.saveSearchHistory(this, searchHistory);
//            添加记录标签
            homeSearchLishiShop.setLabels(PreferenceUtils.getSearchHistory());
        }
        // Resetting makes the clear mode last for one refresh only, so the next recorded search is
        // saved again.
        clearFlag = 0;
    }

    /**
     * 为搜索历史的标签添加点击事件
     */

    private void setupLabelClick() {
        //搜索历史
        homeSearchLishiShop.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(View label, String content, int position) {
                homeSearchEdittext.setText(content);
                // In mode 1, searchInShop records the same content again; that second call finds
                // it at index 0, removes it and reinserts it, so the list is unchanged.
                recordSearch(content);
                if (checkState == 1) {
                    searchInShop(content);
                }
            }
        });
    }

    private void setupSearchAction() {
        //标准搜索框
        homeSearchEdittext.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME actions arrive with a null event, so event is null-checked before
                // getKeyCode; returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // The trimmed text is checked, recorded and passed to searchInShop, so a query
                    // of only spaces shows the toast.
                    shopName = homeSearchEdittext.getText().toString().trim();
                    if (!TextUtils.isEmpty(shopName)) {
                        recordSearch(shopName.trim());
                        if (checkState == 1) {
                            searchInShop(shopName);
                        }
                    } else {
                        Toast.makeText(AllSearchActivity.this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                    }
                    return true;
                }
                return false;
            }
        });
    }


    @Override
    @OnClick({R.id.home_search_back, R.id.home_search_tv, R.id.zonghe_search_delete, R.id.home_search_check_state})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.home_search_back:
                finish();
                break;
            case R.id.home_search_tv:
                // Unlike the keyboard path, this reads the untrimmed text and records only through
                // searchInShop, so in mode 2 nothing is recorded or opened.
                shopName = homeSearchEdittext.getText().toString();
                if (!TextUtils.isEmpty(shopName)) {
//                        如果是站内搜索
                    if (checkState == 1) {
                        searchInShop(shopName);
                    } else if (checkState == 2) {
//                            如果是站外搜索
                    }
                } else {
                    Toast.makeText(AllSearchActivity.this, "请输入搜索内容", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.zonghe_search_delete:
                // The empty list is saved here, then clearFlag 1 makes refreshHistory skip its own
                // save and only reload the labels.
                searchHistory.clear();
                PreferenceUtils.saveSearchHistory(this, searchHistory);
                clearFlag = 1;
                refreshHistory();
                break;
            case R.id.home_search_check_state:
                // Checked is the outside search (2), unchecked the in-site search (1), as at start.
                checkState = homeSearchCheckState.isChecked() ? 2 : 1;
                break;
        }
    }

    /**
     * 站内搜索
     */
    public void searchInShop(String content) {
        String taobao_url = "https://ai.m.taobao.com/search.html?q=" + content + "&pid=" + ApiConstants.pid;
//        记录搜索记录
        recordSearch(content);
        // The query goes out under the same "shopName" key that onCreate reads from its own
        // Intent.
        Intent intent = new Intent(this, ZhanNeiSearchActivity.class).putExtra("shopName", content);
        startActivity(intent);
    }

    /**
     * 创建搜索图标的旋转动画
     */
    private void initAnimation() {
        // Rotation from 0 to 350 degrees about the view's centre (0.5 of its own width and
        // height).
        rotateAnimation = new RotateAnimation(0, 350, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
    }


}

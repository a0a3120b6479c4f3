/*
 * Shows one of five fragments in a single container, chosen from a bottom bar of radio buttons.
 * Taps reach onViewClicked, and strings posted on EventBus reach onNavigate, which can also open
 * other activities; both pick a page through showFragment by index into fragments. Messages arrive
 * only between onStart and onStop. Two back presses within two seconds finish every activity in
 * MyApplication's stack.
 */
package com.dortetec;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortetec.activity.BaseActivity;
import com.dortetec.activity.JinRiShangXinActivity;
import com.dortetec.activity.NineActivity;
import com.dortetec.activity.ZongHeSearchAcitivity;
import com.dortetec.activity.SuperHuiXuanActivity;
import com.dortetec.fragment.FindFragment;
import com.dortetec.fragment.HomeFragment;
import com.dortetec.fragment.MyFragment;
import com.dortetec.fragment.WalletFragment;
import com.dortetec.fragment.superbackfragment.SuperBackFragment;
import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.PermissionListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    @BindView(R.id.center_body)
    FrameLayout centerBody;
    @BindView(R.id.home_home)
    RadioButton homeHome;
    @BindView(R.id.home_superback)
    RadioButton homeSuperback;
    @BindView(R.id.home_wallet)
    RadioButton homeWallet;
    @BindView(R.id.home_my)
    RadioButton homeMy;
    @BindView(R.id.home_find)
    RadioButton homeFind;
    /**
     * Index order used by showFragment: 0 HomeFragment, 1 SuperBackFragment, 2 FindFragment, 3
     * WalletFragment, 4 MyFragment.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must come before setChecked below, which needs homeHome filled in.
        ButterKnife.bind(this);
        // Must run before showFragment, which otherwise loops over an empty list and shows
        // nothing.
        initFragments();
        showFragment(0);
        requestPermissions();


        // showFragment never touches the buttons, so the first one is checked by hand to match
        // page 0.
        homeHome.setChecked(true);

    }

    private void requestPermissions() {

        AndPermission.with(this)
                .requestCode(100)
                .permission(Manifest.permission.CAMERA,
                        Manifest.permission.CALL_PHONE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE).callback(permissionListener)
                .start();


    }


    /**
     * 权限结果回调
     */
    private PermissionListener permissionListener = new PermissionListener() {
        @Override
        public void onSucceed(int requestCode, @NonNull List<String> grantedPermissions) {
        }

        @Override
        public void onFailed(int requestCode, @NonNull List<String> deniedPermissions) {
        }
    };


    /**
     * The chosen fragment is added to center_body on first use and shown afterwards, and every
     * other added one is hidden, so pages are created lazily and then kept with their state. A
     * position outside 0 to 4 hides all and adds none.
     */
    public void showFragment(int position){
        FragmentTransaction ft =getSupportFragmentManager().beginTransaction();
        //遍历所有的碎片
        for (int i = 0; i <fragments.size() ; i++) { //判断这个fragment是不是要显示的那个
            Fragment fragment = fragments.get(i);
            if (i==position){
                if (fragment.isAdded()){ //判断碎片是不是存在于父容器中
                    ft.show(fragment);
                }else {
                    ft.add(R.id.center_body,fragment);
                }
            }else {//判断fragment是否存在于父容器中，存在就隐藏
                if (fragment.isAdded()){
                    ft.hide(fragment);
                }
            }
        }
        // Unlike commit, this does not throw when state has already been saved, as can happen when
        // an EventBus message arrives late; the switch may then be lost on restore.
        ft.commitAllowingStateLoss();
    }

    /**
     * 初始化碎片
     */
    private void initFragments() {
        fragments.add(new HomeFragment());
        fragments.add(new SuperBackFragment());
        fragments.add(new FindFragment());
        fragments.add(new WalletFragment());
        fragments.add(new MyFragment());
    }


    @OnClick({R.id.home_home, R.id.home_superback, R.id.home_wallet, R.id.home_my, R.id.home_find})
    public void onViewClicked(View view) {
        // Wallet maps to 3 and find to 2 because initFragments puts FindFragment before
        // WalletFragment.
        switch (view.getId()) {
            case R.id.home_home:
                showFragment(0);
                break;
            case R.id.home_superback:
                showFragment(1);
                break;
            case R.id.home_wallet:
                showFragment(3);
                break;

            case R.id.home_my:
                showFragment(4);
                break;
            case R.id.home_find:
                showFragment(2);
                break;
            default:
                break;
        }
    }

    /**
     * 在主线程中修改显示的fragment
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNavigate(String message) {
        // Each word branch also fails the parse below and returns there. These paths set the radio
        // button themselves to keep the bar in step with the page.
        if (message.equals("find")) {
            showFragment(2);
            homeFind.setChecked(true);
        }
        if (message.equals("superback")) {
            showFragment(1);
            homeSuperback.setChecked(true);
        }
        if (message.equals("superquan")) {
            showFragment(3);
            homeWallet.setChecked(true);
        }
        if (message.equals("myfragment")) {
            showFragment(4);
            homeMy.setChecked(true);
        }
        // 非数字消息已在上面处理
        int code;
        // Example: "6" parses to 6, shows index 2 and checks homeFind; "5" parses but matches no
        // case, so nothing happens.
        try {
            code = Integer.parseInt(message);
        } catch (NumberFormatException e) {
            return;
        }
        switch (code) {
            case 1:
                showFragment(1);
                homeSuperback.setChecked(true);
                break;
            case 2:
                showFragment(3);
                homeWallet.setChecked(true);
                break;
            case 3:
                openActivity(new NineActivity());
                break;
            case 6:
                showFragment(2);
                homeFind.setChecked(true);
                break;
            case 7:
                openActivity(new SuperHuiXuanActivity());
                break;
            case 8:// 搜索进入界面
                openActivity(new ZongHeSearchAcitivity());
                break;
            case 12:
                openActivity(new JinRiShangXinActivity());
                break;


        }
    }

    public void openActivity(Activity activity) {
        // Only the runtime class of the argument is used; the system creates its own instance from
        // the Intent.
        startActivity(new Intent(this, activity.getClass()));
    }

    @Override
    public void onStart() {
        super.onStart();
        //注册
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        //注销
        EventBus.getDefault().unregister(this);
    }

    //记录按键时间
    private long lastBackPressTime = 0;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Stays true on both back branches, so the key is always consumed and the system's own
        // back handling never runs.
        boolean back = true;
        long currentTime = System.currentTimeMillis();
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The first press compares against 0, so it always shows the toast. Presses at 5000
            // and 6500 ms give 1500 < 2000 and exit.
            if (currentTime - lastBackPressTime < 2000) {
                // A new instance still reaches the same activities because activityStack is
                // static.
                MyApplication myapp = new MyApplication();
                myapp.exitApp();
            } else {
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            }
        } else {
            back = super.onKeyDown(keyCode, event);
        }

        return back;
    }


}

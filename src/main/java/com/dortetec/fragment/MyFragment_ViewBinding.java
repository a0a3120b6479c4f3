/*
 * Wires the fragment's layout to its fields in one constructor pass and undoes that wiring in
 * unbind(). A plain view is looked up and cast in one call. A clickable view is looked up untyped,
 * cast into its fragment field, kept in a private field of this class, and given a debounced
 * listener that forwards the clicked view to the fragment's handler. The constructor runs first
 * and unbind() at most once afterward, because unbind() reads the kept views and throws once the
 * target is cleared. This object and the fragment share state only through the fragment's view
 * fields, which are set and later nulled here.
 */
package com.dortetec.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortetec.R;
import com.liji.circleimageview.CircleImageView;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds the views of MyFragment (my_layout) and sends the listed clicks to target.onViewClicked(View);
 * wd_rl_info also calls target.onViewClicked(). unbind() undoes each step.
 */
public class MyFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are filled. It stays non-null from construction until unbind(), and
     * unbind() uses its null state to detect a second call.
     */
    private MyFragment target;

    /**
     * Untyped copies of every view that got a click listener, 24 in all. unbind() needs them to
     * detach the listeners after the fragment's own fields have been nulled.
     */
    private View viewWdnoBtimgSetting;
    private View viewWdnoBtLogin;
    private View viewWdBtimgMsg;
    private View viewWdBtimgSetting;
    private View viewWdRlInfo;
    private View viewWdBtrlKeyongye;
    private View viewWdBttextNowyong;
    private View viewWdBtQuanbu;
    private View viewWdBtDaifk;
    private View viewWdBtYifk;
    private View viewWdBtSuccess;
    private View viewWdBtWuxiao;
    private View viewWdBtQiandao;
    private View viewWdBtYaoqingjl;
    private View viewWdBtFenxiangzq;
    private View viewWdBtLuckpan;
    private View viewWdBtRedpackage;
    private View viewWdBtSuperquan;
    private View viewWdBtTbgouwuche;
    private View viewWdBtJdgouwuche;
    private View viewWdBtAnquancenter;
    private View viewWdBtFootprint;
    private View viewWdBtVip;
    private View viewWdBtHelpcenter;

    /**
     * Runs on the main thread because it touches views and sets listeners. source must be the
     * inflated root that contains every id used below. Each lookup throws IllegalStateException as
     * soon as an id is missing or a view has another class, so a layout change fails here at bind
     * time. It does not fail later as a null field. The lookups are independent of each other, but
     * an exception partway through leaves the earlier fields and listeners already set.
     */
    @UiThread
    public MyFragment_ViewBinding(final MyFragment target, View source) {
        this.target = target;

        // Reused for each clickable view so its untyped reference can be stored and given a
        // listener after the cast.
        View view;
        // Combines lookup and cast for views that take no click; the quoted text only feeds the
        // error message.
        target.wdSmartClass = Utils.findRequiredViewAsType(source, R.id.wd_smart_class, "field 'wdSmartClass'", ClassicsHeader.class);
        target.wdSmartRefresh = Utils.findRequiredViewAsType(source, R.id.wd_smart_refresh, "field 'wdSmartRefresh'", SmartRefreshLayout.class);
        target.edTextLv = Utils.findRequiredViewAsType(source, R.id.wd_text_lv, "field 'edTextLv'", TextView.class);
        target.wdViewLine = Utils.findRequiredViewAsType(source, R.id.wd_view_line, "field 'wdViewLine'", TextView.class);
        // Clickable views are found untyped first because the same instance is also kept for
        // unbind(). The description names both the field and the handler so a failure points at
        // either one.
        view = Utils.findRequiredView(source, R.id.wdno_btimg_setting, "field 'wdnoBtimgSetting' and method 'onViewClicked'");
        // Throws if the layout declares this id as something other than an ImageView.
        target.wdnoBtimgSetting = Utils.castView(view, R.id.wdno_btimg_setting, "field 'wdnoBtimgSetting'", ImageView.class);
        // Kept so unbind() can clear its listener even after the fragment field is null.
        viewWdnoBtimgSetting = view;
        // The debouncing base class ignores a repeat click that comes before it re-enables itself
        // on the next main-thread pass. A double tap therefore reaches the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view itself, so onViewClicked(View) tells the sources apart
                // by p0.getId(). The settings image here and the one bound later from
                // wd_btimg_setting reach the same method.
                target.onViewClicked(p0);
            }
        });
        // Same pattern: find, cast, keep, listen. The following clickable Buttons repeat it
        // unchanged.
        view = Utils.findRequiredView(source, R.id.wdno_bt_login, "field 'wdnoBtLogin' and method 'onViewClicked'");
        target.wdnoBtLogin = Utils.castView(view, R.id.wdno_bt_login, "field 'wdnoBtLogin'", Button.class);
        viewWdnoBtLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A container bound without a listener, so it has no kept copy and unbind() only nulls the
        // field.
        target.wdnoLl = Utils.findRequiredViewAsType(source, R.id.wdno_ll, "field 'wdnoLl'", LinearLayout.class);
        target.wdRlFu = Utils.findRequiredViewAsType(source, R.id.wd_rl_fu, "field 'wdRlFu'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.wd_bt_anquancenter, "field 'wdBtAnquancenter' and method 'onViewClicked'");
        target.wdBtAnquancenter = Utils.castView(view, R.id.wd_bt_anquancenter, "field 'wdBtAnquancenter'", Button.class);
        viewWdBtAnquancenter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wd_bt_daifk, "field 'wdBtDaifk' and method 'onViewClicked'");
        target.wdBtDaifk = Utils.castView(view, R.id.wd_bt_daifk, "field 'wdBtDaifk'", Button.class);
        viewWdBtDaifk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wd_bt_fenxiangzq, "field 'wdBtFenxiangzq' and method 'onViewClicked'");
        target.wdBtFenxiangzq = Utils.castView(view, R.id.wd_bt_fenxiangzq, "field 'wdBtFenxiangzq'", Button.class);
        viewWdBtFenxiangzq = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wd_bt_footprint, "field 'wdBtFootprint' and method 'onViewClicked'");
        target.wdBtFootprint = Utils.castView(view, R.id.wd_bt_footprint, "field 'wdBtFootprint'", Button.class);
        viewWdBtFootprint = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wd_bt_helpcenter, "field 'wdBtHelpcenter' and method 'onViewClicked'");
        target.wdBtHelpcenter = Utils.castView(view, R.id.wd_bt_helpcenter, "field 'wdBtHelpcenter'", Button.class);
        viewWdBtHelpcenter = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wd_bt_jdgouwuche, "field 'wdBtJdgouwuche' and method 'onViewClicked'");
        target.wdBtJdgouwuche = Utils.castView(view, R.id.wd_bt_jdgouwuche, "field 'wdBtJdgouwuche'", Button.class);
        viewWdBtJdgouwuche = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wd_bt_luckpan, "field 'wdBtLuckpan' and method 'onViewClicked'");
        target.wdBtLuckpan = Utils.castView(view, R.id.wd_bt_luckpan, "field 'wdBtLuckpan'", Button.class);
        viewWdBtLuckpan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wd_bt_qiandao, "field 'wdBtQiandao' and method 'onViewClicked'");
        target.wdBtQiandao = Utils.castView(view, R.id.wd_bt_qiandao, "field 'wdBtQiandao'", Button.class);
        viewWdBtQiandao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wd_bt_quanbu, "field 'wdBtQuanbu' and method 'onViewClicked'");
        target.wdBtQuanbu = Utils.castView(view, R.id.wd_bt_quanbu, "field 'wdBtQuanbu'", Button.class);
        viewWdBtQuanbu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wd_bt_redpackage, "field 'wdBtRedpackage' and method 'onViewClicked'");
        target.wdBtRedpackage = Utils.castView(view, R.id.wd_bt_redpackage, "field 'wdBtRedpackage'", Button.class);
        viewWdBtRedpackage = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wd_bt_success, "field 'wdBtSuccess' and method 'onViewClicked'");
        target.wdBtSuccess = Utils.castView(view, R.id.wd_bt_success, "field 'wdBtSuccess'", Button.class);
        viewWdBtSuccess = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wd_bt_superquan, "field 'wdBtSuperquan' and method 'onViewClicked'");
        target.wdBtSuperquan = Utils.castView(view, R.id.wd_bt_superquan, "field 'wdBtSuperquan'", Button.class);
        viewWdBtSuperquan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wd_bt_tbgouwuche, "field 'wdBtTbgouwuche' and method 'onViewClicked'");
        target.wdBtTbgouwuche = Utils.castView(view, R.id.wd_bt_tbgouwuche, "field 'wdBtTbgouwuche'", Button.class);
        viewWdBtTbgouwuche = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wd_bt_vip, "field 'wdBtVip' and method 'onViewClicked'");
        target.wdBtVip = Utils.castView(view, R.id.wd_bt_vip, "field 'wdBtVip'", Button.class);
        viewWdBtVip = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wd_bt_wuxiao, "field 'wdBtWuxiao' and method 'onViewClicked'");
        target.wdBtWuxiao = Utils.castView(view, R.id.wd_bt_wuxiao, "field 'wdBtWuxiao'", Button.class);
        viewWdBtWuxiao = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wd_bt_yaoqingjl, "field 'wdBtYaoqingjl' and method 'onViewClicked'");
        target.wdBtYaoqingjl = Utils.castView(view, R.id.wd_bt_yaoqingjl, "field 'wdBtYaoqingjl'", Button.class);
        viewWdBtYaoqingjl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wd_bt_yifk, "field 'wdBtYifk' and method 'onViewClicked'");
        target.wdBtYifk = Utils.castView(view, R.id.wd_bt_yifk, "field 'wdBtYifk'", Button.class);
        viewWdBtYifk = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The cast to this third-party class fails if the layout declares a plain ImageView under
        // this id.
        target.wdBtimgTouxiang = Utils.findRequiredViewAsType(source, R.id.wd_btimg_touxiang, "field 'wdBtimgTouxiang'", CircleImageView.class);
        target.wdTextName = Utils.findRequiredViewAsType(source, R.id.wd_text_name, "field 'wdTextName'", TextView.class);
        target.wdTextAvailable = Utils.findRequiredViewAsType(source, R.id.wd_text_available, "field 'wdTextAvailable'", TextView.class);
        target.wdTextAvailableprice = Utils.findRequiredViewAsType(source, R.id.wd_text_availableprice, "field 'wdTextAvailableprice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.wd_btimg_msg, "field 'wdBtimgMsg' and method 'onViewClicked'");
        target.wdBtimgMsg = Utils.castView(view, R.id.wd_btimg_msg, "field 'wdBtimgMsg'", ImageView.class);
        viewWdBtimgMsg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wd_btimg_setting, "field 'wdBtimgSetting' and method 'onViewClicked'");
        target.wdBtimgSetting = Utils.castView(view, R.id.wd_btimg_setting, "field 'wdBtimgSetting'", ImageView.class);
        viewWdBtimgSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The only clickable view here that is a RelativeLayout container instead of a button or
        // image.
        view = Utils.findRequiredView(source, R.id.wd_rl_info, "field 'wdRlInfo' and method 'onViewClicked'");
        target.wdRlInfo = Utils.castView(view, R.id.wd_rl_info, "field 'wdRlInfo'", RelativeLayout.class);
        viewWdRlInfo = view;
        // Its listener differs from the rest in calling two handlers.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // First the view-taking handler, as for every other view.
                target.onViewClicked(p0);
                // Then the no-argument overload, on the same click and in this order. A tap on
                // this row runs both.
                target.onViewClicked();
            }
        });
        // A TextView made clickable; the cast fails if the layout uses a different widget class.
        view = Utils.findRequiredView(source, R.id.wd_bttext_nowyong, "field 'wdBttextNowyong' and method 'onViewClicked'");
        target.wdBttextNowyong = Utils.castView(view, R.id.wd_bttext_nowyong, "field 'wdBttextNowyong'", TextView.class);
        viewWdBttextNowyong = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Another RelativeLayout container that takes clicks.
        view = Utils.findRequiredView(source, R.id.wd_btrl_keyongye, "field 'wdBtrlKeyongye' and method 'onViewClicked'");
        target.wdBtrlKeyongye = Utils.castView(view, R.id.wd_btrl_keyongye, "field 'wdBtrlKeyongye'", RelativeLayout.class);
        viewWdBtrlKeyongye = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The field name does not match the id: the field is filled from wd_text_dingdan, and only
        // the field name appears in the error text.
        target.wdBttextQuanbudd = Utils.findRequiredViewAsType(source, R.id.wd_text_dingdan, "field 'wdBttextQuanbudd'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MyFragment target = this.target;
        // A second call fails here before touching anything, since the first call already set
        // target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Marked unbound before any clearing, so the guard above holds even if a later step
        // throws.
        this.target = null;

        // Drops every view field the constructor set, including those without listeners. Fragment
        // code that reads them afterward gets null.
        target.wdSmartClass = null;
        target.wdSmartRefresh = null;
        target.edTextLv = null;
        target.wdViewLine = null;
        target.wdnoBtimgSetting = null;
        target.wdnoBtLogin = null;
        target.wdnoLl = null;
        target.wdRlFu = null;
        target.wdBtAnquancenter = null;
        target.wdBtDaifk = null;
        target.wdBtFenxiangzq = null;
        target.wdBtFootprint = null;
        target.wdBtHelpcenter = null;
        target.wdBtJdgouwuche = null;
        target.wdBtLuckpan = null;
        target.wdBtQiandao = null;
        target.wdBtQuanbu = null;
        target.wdBtRedpackage = null;
        target.wdBtSuccess = null;
        target.wdBtSuperquan = null;
        target.wdBtTbgouwuche = null;
        target.wdBtVip = null;
        target.wdBtWuxiao = null;
        target.wdBtYaoqingjl = null;
        target.wdBtYifk = null;
        target.wdBtimgTouxiang = null;
        target.wdTextName = null;
        target.wdTextAvailable = null;
        target.wdTextAvailableprice = null;
        target.wdBtimgMsg = null;
        target.wdBtimgSetting = null;
        target.wdRlInfo = null;
        target.wdBttextNowyong = null;
        target.wdBtrlKeyongye = null;
        target.wdBttextQuanbudd = null;

        // Listeners are detached last through the kept copies, because the fragment fields are
        // already null. Each anonymous listener captures the fragment, so removing it breaks the
        // reference from a view that outlives this binding back to the fragment.
        viewWdnoBtimgSetting.setOnClickListener(null);
        viewWdnoBtimgSetting = null;
        viewWdnoBtLogin.setOnClickListener(null);
        viewWdnoBtLogin = null;
        viewWdBtimgMsg.setOnClickListener(null);
        viewWdBtimgMsg = null;
        viewWdBtimgSetting.setOnClickListener(null);
        viewWdBtimgSetting = null;
        viewWdRlInfo.setOnClickListener(null);
        viewWdRlInfo = null;
        viewWdBtrlKeyongye.setOnClickListener(null);
        viewWdBtrlKeyongye = null;
        viewWdBttextNowyong.setOnClickListener(null);
        viewWdBttextNowyong = null;
        viewWdBtQuanbu.setOnClickListener(null);
        viewWdBtQuanbu = null;
        viewWdBtDaifk.setOnClickListener(null);
        viewWdBtDaifk = null;
        viewWdBtYifk.setOnClickListener(null);
        viewWdBtYifk = null;
        viewWdBtSuccess.setOnClickListener(null);
        viewWdBtSuccess = null;
        viewWdBtWuxiao.setOnClickListener(null);
        viewWdBtWuxiao = null;
        viewWdBtQiandao.setOnClickListener(null);
        viewWdBtQiandao = null;
        viewWdBtYaoqingjl.setOnClickListener(null);
        viewWdBtYaoqingjl = null;
        viewWdBtFenxiangzq.setOnClickListener(null);
        viewWdBtFenxiangzq = null;
        viewWdBtLuckpan.setOnClickListener(null);
        viewWdBtLuckpan = null;
        viewWdBtRedpackage.setOnClickListener(null);
        viewWdBtRedpackage = null;
        viewWdBtSuperquan.setOnClickListener(null);
        viewWdBtSuperquan = null;
        viewWdBtTbgouwuche.setOnClickListener(null);
        viewWdBtTbgouwuche = null;
        viewWdBtJdgouwuche.setOnClickListener(null);
        viewWdBtJdgouwuche = null;
        viewWdBtAnquancenter.setOnClickListener(null);
        viewWdBtAnquancenter = null;
        viewWdBtFootprint.setOnClickListener(null);
        viewWdBtFootprint = null;
        viewWdBtVip.setOnClickListener(null);
        viewWdBtVip = null;
        viewWdBtHelpcenter.setOnClickListener(null);
        viewWdBtHelpcenter = null;
    }
}

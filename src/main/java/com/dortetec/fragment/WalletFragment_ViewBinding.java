/*
 * Connects a WalletFragment to its inflated layout. The constructor finds eighteen required views,
 * stores each in the matching fragment field, and attaches a listener to eight of them that
 * forwards the tap to onViewClicked. unbind undoes this by nulling all eighteen fields and
 * removing the eight listeners, and it must be called at most once. The clickable ids here match
 * the @OnClick list on onViewClicked, so both must change together, and construction must happen
 * on the UI thread with a source containing every id.
 */
package com.dortetec.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortetec.R;
import com.dortetec.view.CircleBar;

public class WalletFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses its null state to refuse a repeat call.
     */
    private WalletFragment target;

    /**
     * One holder per clickable view; the constructor assigns every one, which unbind relies on
     * when it calls setOnClickListener on each without a null check.
     */
    private View viewWalletBttextSnhsyl;

    private View viewWalletBttextLjnhsyl;

    private View viewWalletBtrlJrsy;

    private View viewWalletBtrlXfzck;

    private View viewWalletBtrlKyye;

    private View viewWalletBtrlLjsy;

    private View viewWalletBtrlCkbs;

    private View viewWalletBtimgHelp;

    @UiThread
    public WalletFragment_ViewBinding(final WalletFragment target, View source) {
        this.target = target;

        View view;
        // For a view that is both a field and a click target, the description mentions both, so a
        // missing id reports what depended on it.
        view = Utils.findRequiredView(source, R.id.wallet_bttext_snhsyl, "field 'walletBttextSnhsyl' and method 'onViewClicked'");
        // castView checks the found view against TextView before assigning, so a layout that swaps
        // the widget type fails here rather than at first use.
        target.walletBttextSnhsyl = Utils.castView(view, R.id.wallet_bttext_snhsyl, "field 'walletBttextSnhsyl'", TextView.class);
        viewWalletBttextSnhsyl = view;
        // DebouncingOnClickListener ignores further clicks, on this or any other debounced view,
        // until a posted re-enable step has run on the main thread, so a quick double tap starts
        // only one activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // p0 is the clicked view itself; onViewClicked switches on its id to choose the
                // destination.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wallet_bttext_ljnhsyl, "field 'walletBttextLjnhsyl' and method 'onViewClicked'");
        target.walletBttextLjnhsyl = Utils.castView(view, R.id.wallet_bttext_ljnhsyl, "field 'walletBttextLjnhsyl'", TextView.class);
        viewWalletBttextLjnhsyl = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Display-only views are found and cast in one call and get no holder field, because there
        // is no listener to remove later.
        target.walletTextJrsy = Utils.findRequiredViewAsType(source, R.id.wallet_text_jrsy, "field 'walletTextJrsy'", TextView.class);
        view = Utils.findRequiredView(source, R.id.wallet_btrl_jrsy, "field 'walletBtrlJrsy' and method 'onViewClicked'");
        target.walletBtrlJrsy = Utils.castView(view, R.id.wallet_btrl_jrsy, "field 'walletBtrlJrsy'", RelativeLayout.class);
        viewWalletBtrlJrsy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.walletImgXiaofei = Utils.findRequiredViewAsType(source, R.id.wallet_img_xiaofei, "field 'walletImgXiaofei'", ImageView.class);
        target.walletTextXfprice = Utils.findRequiredViewAsType(source, R.id.wallet_text_xfprice, "field 'walletTextXfprice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.wallet_btrl_xfzck, "field 'walletBtrlXfzck' and method 'onViewClicked'");
        target.walletBtrlXfzck = Utils.castView(view, R.id.wallet_btrl_xfzck, "field 'walletBtrlXfzck'", RelativeLayout.class);
        viewWalletBtrlXfzck = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.walletImgYue = Utils.findRequiredViewAsType(source, R.id.wallet_img_yue, "field 'walletImgYue'", ImageView.class);
        target.walletTextYeprice = Utils.findRequiredViewAsType(source, R.id.wallet_text_yeprice, "field 'walletTextYeprice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.wallet_btrl_kyye, "field 'walletBtrlKyye' and method 'onViewClicked'");
        target.walletBtrlKyye = Utils.castView(view, R.id.wallet_btrl_kyye, "field 'walletBtrlKyye'", RelativeLayout.class);
        viewWalletBtrlKyye = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.walletImgShouyi = Utils.findRequiredViewAsType(source, R.id.wallet_img_shouyi, "field 'walletImgShouyi'", ImageView.class);
        target.walletTextSyprice = Utils.findRequiredViewAsType(source, R.id.wallet_text_syprice, "field 'walletTextSyprice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.wallet_btrl_ljsy, "field 'walletBtrlLjsy' and method 'onViewClicked'");
        target.walletBtrlLjsy = Utils.castView(view, R.id.wallet_btrl_ljsy, "field 'walletBtrlLjsy'", RelativeLayout.class);
        viewWalletBtrlLjsy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.walletImgCunkuan = Utils.findRequiredViewAsType(source, R.id.wallet_img_cunkuan, "field 'walletImgCunkuan'", ImageView.class);
        target.walletTextCkprice = Utils.findRequiredViewAsType(source, R.id.wallet_text_ckprice, "field 'walletTextCkprice'", TextView.class);
        view = Utils.findRequiredView(source, R.id.wallet_btrl_ckbs, "field 'walletBtrlCkbs' and method 'onViewClicked'");
        target.walletBtrlCkbs = Utils.castView(view, R.id.wallet_btrl_ckbs, "field 'walletBtrlCkbs'", RelativeLayout.class);
        viewWalletBtrlCkbs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.wallet_btimg_help, "field 'walletBtimgHelp' and method 'onViewClicked'");
        target.walletBtimgHelp = Utils.castView(view, R.id.wallet_btimg_help, "field 'walletBtimgHelp'", ImageView.class);
        viewWalletBtimgHelp = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Set before ButterKnife.bind returns, which WalletFragment relies on when it calls
        // refreshPointBar right after binding.
        target.pointcircBar = Utils.findRequiredViewAsType(source, R.id.pointcirc_bar, "field 'pointcircBar'", CircleBar.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local first so the fragment's fields can still be cleared after this.target
        // is reset.
        WalletFragment target = this.target;
        // A repeat call, such as a second onDestroyView without a new bind, ends here with an
        // exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // All eighteen fragment fields set in the constructor are cleared, so code reaching them
        // after onDestroyView sees null instead of a stale view.
        target.walletBttextSnhsyl = null;
        target.walletBttextLjnhsyl = null;
        target.walletTextJrsy = null;
        target.walletBtrlJrsy = null;
        target.walletImgXiaofei = null;
        target.walletTextXfprice = null;
        target.walletBtrlXfzck = null;
        target.walletImgYue = null;
        target.walletTextYeprice = null;
        target.walletBtrlKyye = null;
        target.walletImgShouyi = null;
        target.walletTextSyprice = null;
        target.walletBtrlLjsy = null;
        target.walletImgCunkuan = null;
        target.walletTextCkprice = null;
        target.walletBtrlCkbs = null;
        target.walletBtimgHelp = null;
        target.pointcircBar = null;

        // Detaching each listener breaks the link from the view back to the fragment captured by
        // the anonymous listener; each holder is then nulled so this object keeps no views either.
        viewWalletBttextSnhsyl.setOnClickListener(null);
        viewWalletBttextSnhsyl = null;
        viewWalletBttextLjnhsyl.setOnClickListener(null);
        viewWalletBttextLjnhsyl = null;
        viewWalletBtrlJrsy.setOnClickListener(null);
        viewWalletBtrlJrsy = null;
        viewWalletBtrlXfzck.setOnClickListener(null);
        viewWalletBtrlXfzck = null;
        viewWalletBtrlKyye.setOnClickListener(null);
        viewWalletBtrlKyye = null;
        viewWalletBtrlLjsy.setOnClickListener(null);
        viewWalletBtrlLjsy = null;
        viewWalletBtrlCkbs.setOnClickListener(null);
        viewWalletBtrlCkbs = null;
        viewWalletBtimgHelp.setOnClickListener(null);
        viewWalletBtimgHelp = null;
    }
}

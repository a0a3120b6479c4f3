/*
 * Connects ShopContentLayoutActivity to its layout. The constructor looks up each required view,
 * stores it in the activity's field and attaches a debounced click listener to the five clickable
 * ones. Each listener calls the same target.onClick, which tells the buttons apart by the view
 * passed in. unbind() undoes this in one pass and may run only once per binding.
 */
package com.dortetec.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dortetec.R;
import com.youth.banner.Banner;

/**
 * Binds ShopContentLayoutActivity's views and routes the back, share, buy, coupon and back-to-top
 * clicks to target.onClick. share_zhuan_back belongs to the share-code dialog's own view, which
 * the activity wires by hand, so it is not looked up here. unbind() clears everything again.
 */
public class ShopContentLayoutActivity_ViewBinding implements Unbinder {
  /**
   * Held only between construction and unbind(). It is null afterwards, and that null is how a
   * second unbind() is detected.
   */
  private ShopContentLayoutActivity target;

  /**
   * The views that carry listeners are kept here as well as in the activity, so unbind() can still
   * detach their listeners after the activity's fields are nulled.
   */
  private View viewShopContentZhiding;

  private View viewShopContentBack;

  private View viewShopContentShare;

  private View viewShopContentGobuy;

  private View viewShopContentLingquanRl;

  /**
   * Must run on the main thread. A missing id or a view of the wrong class throws at once, and the
   * quoted text names the field in the error.
   */
  @UiThread
  public ShopContentLayoutActivity_ViewBinding(final ShopContentLayoutActivity target, View source) {
    this.target = target;

    // Reused for each clickable view in turn: found once, then cast, remembered and given a
    // listener.
    View view;
    // Plain display views need only a checked lookup and a cast. No listener is attached.
    target.shopContentBanner = Utils.findRequiredViewAsType(source, R.id.shop_content_banner, "field 'shopContentBanner'", Banner.class);
    target.shopContentShopicon = Utils.findRequiredViewAsType(source, R.id.shop_content_shopicon, "field 'shopContentShopicon'", ImageView.class);
    target.shopContentShopname = Utils.findRequiredViewAsType(source, R.id.shop_content_shopname, "field 'shopContentShopname'", TextView.class);
    target.shopContentShopTitle = Utils.findRequiredViewAsType(source, R.id.shop_content_shop_title, "field 'shopContentShopTitle'", TextView.class);
    target.shopContentShopYuanjia = Utils.findRequiredViewAsType(source, R.id.shop_content_shop_yuanjia, "field 'shopContentShopYuanjia'", TextView.class);
    target.shopContentQuanhoujia = Utils.findRequiredViewAsType(source, R.id.shop_content_quanhoujia, "field 'shopContentQuanhoujia'", TextView.class);
    target.shopContentXiaoliang = Utils.findRequiredViewAsType(source, R.id.shop_content_xiaoliang, "field 'shopContentXiaoliang'", TextView.class);
    target.shopContentNested = Utils.findRequiredViewAsType(source, R.id.shop_content_nested, "field 'shopContentNested'", NestedScrollView.class);
    target.shopContentRv = Utils.findRequiredViewAsType(source, R.id.shop_content_rv, "field 'shopContentRv'", RecyclerView.class);
    // The clickable views are found as plain Views first so the same reference can take the
    // listener and be stored for unbind().
    view = Utils.findRequiredView(source, R.id.shop_content_zhiding, "field 'shopContentZhiding' and method 'onClick'");
    // castView checks that the found view really is an ImageView before it is stored in the
    // activity.
    target.shopContentZhiding = Utils.castView(view, R.id.shop_content_zhiding, "field 'shopContentZhiding'", ImageView.class);
    viewShopContentZhiding = view;
    // DebouncingOnClickListener passes on one click and ignores further clicks until the main
    // thread has run again, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The coupon text and the title are display only. Their clicks, if any, are handled elsewhere.
    target.shopContentCpAllCoupon = Utils.findRequiredViewAsType(source, R.id.shop_content_cpAllCoupon, "field 'shopContentCpAllCoupon'", TextView.class);
    target.shopContentTitle = Utils.findRequiredViewAsType(source, R.id.shop_content_title, "field 'shopContentTitle'", TextView.class);
    // The back image, the share text, the buy button and the coupon row all go to the same onClick
    // as the back-to-top image.
    view = Utils.findRequiredView(source, R.id.shop_content_back, "field 'shopContentBack' and method 'onClick'");
    target.shopContentBack = Utils.castView(view, R.id.shop_content_back, "field 'shopContentBack'", ImageView.class);
    viewShopContentBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A TextView, not an image, so the cast below names TextView.
    view = Utils.findRequiredView(source, R.id.shop_content_share, "field 'shopContentShare' and method 'onClick'");
    target.shopContentShare = Utils.castView(view, R.id.shop_content_share, "field 'shopContentShare'", TextView.class);
    viewShopContentShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Toolbar, rating, shop logo and the three score rows with their icons are display only.
    target.shopContentToolbarRl = Utils.findRequiredViewAsType(source, R.id.shop_content_toolbar_rl, "field 'shopContentToolbarRl'", RelativeLayout.class);
    target.shopContentRcRate = Utils.findRequiredViewAsType(source, R.id.shop_content_rcRate, "field 'shopContentRcRate'", RatingBar.class);
    target.shopContentDianpuLogo = Utils.findRequiredViewAsType(source, R.id.shop_content_dianpuLogo, "field 'shopContentDianpuLogo'", ImageView.class);
    target.rlShopScore = Utils.findRequiredViewAsType(source, R.id.rlShopScore, "field 'rlShopScore'", RelativeLayout.class);
    target.cpShopDec = Utils.findRequiredViewAsType(source, R.id.cpShopDec, "field 'cpShopDec'", TextView.class);
    target.imgShopDec = Utils.findRequiredViewAsType(source, R.id.imgShopDec, "field 'imgShopDec'", ImageView.class);
    target.cpSellerServer = Utils.findRequiredViewAsType(source, R.id.cpSellerServer, "field 'cpSellerServer'", TextView.class);
    target.imgSellerServer = Utils.findRequiredViewAsType(source, R.id.imgSellerServer, "field 'imgSellerServer'", ImageView.class);
    target.cpLogisticsServer = Utils.findRequiredViewAsType(source, R.id.cpLogisticsServer, "field 'cpLogisticsServer'", TextView.class);
    target.imgLogisticsServer = Utils.findRequiredViewAsType(source, R.id.imgLogisticsServer, "field 'imgLogisticsServer'", ImageView.class);
    target.shopContentQuanhoujiaIv = Utils.findRequiredViewAsType(source, R.id.shop_content_quanhoujia_iv, "field 'shopContentQuanhoujiaIv'", ImageView.class);
    target.shopContentYouhuiquan = Utils.findRequiredViewAsType(source, R.id.shop_content_youhuiquan, "field 'shopContentYouhuiquan'", TextView.class);
    target.shopContentQixian = Utils.findRequiredViewAsType(source, R.id.shop_content_qixian, "field 'shopContentQixian'", TextView.class);
    // The buy control is a Button. The cast fails if the layout declares another class for this
    // id.
    view = Utils.findRequiredView(source, R.id.shop_content_gobuy, "field 'shopContentGobuy' and method 'onClick'");
    target.shopContentGobuy = Utils.castView(view, R.id.shop_content_gobuy, "field 'shopContentGobuy'", Button.class);
    viewShopContentGobuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The coupon row is a RelativeLayout, so a click anywhere in the row reaches onClick.
    view = Utils.findRequiredView(source, R.id.shop_content_lingquan_rl, "field 'shopContentLingquanRl' and method 'onClick'");
    target.shopContentLingquanRl = Utils.castView(view, R.id.shop_content_lingquan_rl, "field 'shopContentLingquanRl'", RelativeLayout.class);
    viewShopContentLingquanRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopContentLayoutActivity target = this.target;
    // A second call fails here because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field so that a failure further down still leaves the binding marked as
    // cleared.
    this.target = null;

    // Nulling every bound field drops the activity's references to the view tree.
    target.shopContentBanner = null;
    target.shopContentShopicon = null;
    target.shopContentShopname = null;
    target.shopContentShopTitle = null;
    target.shopContentShopYuanjia = null;
    target.shopContentQuanhoujia = null;
    target.shopContentXiaoliang = null;
    target.shopContentNested = null;
    target.shopContentRv = null;
    target.shopContentZhiding = null;
    target.shopContentCpAllCoupon = null;
    target.shopContentTitle = null;
    target.shopContentBack = null;
    target.shopContentShare = null;
    target.shopContentToolbarRl = null;
    target.shopContentRcRate = null;
    target.shopContentDianpuLogo = null;
    target.rlShopScore = null;
    target.cpShopDec = null;
    target.imgShopDec = null;
    target.cpSellerServer = null;
    target.imgSellerServer = null;
    target.cpLogisticsServer = null;
    target.imgLogisticsServer = null;
    target.shopContentQuanhoujiaIv = null;
    target.shopContentYouhuiquan = null;
    target.shopContentQixian = null;
    target.shopContentGobuy = null;
    target.shopContentLingquanRl = null;

    // The listeners capture target, so they are detached here as well. Otherwise the views would
    // keep the activity reachable.
    viewShopContentZhiding.setOnClickListener(null);
    viewShopContentZhiding = null;
    viewShopContentBack.setOnClickListener(null);
    viewShopContentBack = null;
    viewShopContentShare.setOnClickListener(null);
    viewShopContentShare = null;
    viewShopContentGobuy.setOnClickListener(null);
    viewShopContentGobuy = null;
    viewShopContentLingquanRl.setOnClickListener(null);
    viewShopContentLingquanRl = null;
  }
}

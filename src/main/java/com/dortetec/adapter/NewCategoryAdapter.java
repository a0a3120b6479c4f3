/*
 * Fills one home_shop_item row per item. It loads the picture with Glide and puts a platform badge
 * in front of the title as a span over its first character. It strikes through the list price and
 * uses the coupon amount to pick the price caption and to show or hide the coupon label. The share
 * views of this layout are hidden on every row.
 */
package com.dortetec.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dortetec.R;
import com.dortetec.bean.BanKuaiShop;
import com.dortetec.view.DrawableSpan;

import java.math.BigDecimal;

/**
 * Goods of a category: picture, title with the Taobao/Tmall badge, the struck list price, the
 * after-coupon price and the coupon, when there is one.
 */
public class NewCategoryAdapter extends BaseQuickAdapter<BanKuaiShop.ResultDataBean.ItemsBean, BaseViewHolder> {
    /**
     * Needed both for Glide requests and for loading the badge drawables.
     */
    private Context context;

    public NewCategoryAdapter(Context context) {
        super(R.layout.home_shop_item);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BanKuaiShop.ResultDataBean.ItemsBean item) {
        Glide.with(context).load(item.getPict_url()).placeholder(R.mipmap.commom_images_banner_shangpin)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE).into((ImageView) helper.getView(R.id.linear_icon));
        // user_type 0 picks the Taobao badge, and any other value picks Tmall.
        Drawable badge = context.getResources().getDrawable(item.getUser_type() == 0
                ? R.mipmap.common_icon_taobao : R.mipmap.commom_icon_tianmao);
        // A drawable starts with empty bounds, so it is sized to its intrinsic size here before
        // the span draws it.
        badge.setBounds(0, 0, badge.getIntrinsicWidth(), badge.getIntrinsicHeight());
        // Two leading spaces: the span covers [0,1) and replaces the first with the badge, while
        // the second separates the badge from the title.
        SpannableStringBuilder title = new SpannableStringBuilder("  " + item.getTitle());
        title.setSpan(new DrawableSpan(badge), 0, 1, Spannable.SPAN_INCLUSIVE_INCLUSIVE);
        helper.setText(R.id.linear_title, title);
        TextView listPrice = helper.getView(R.id.linear_zongjia);
        // Set again on every bind, so a recycled row never depends on what an earlier item did.
        listPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        helper.setText(R.id.linear_zongjia, "￥" + item.getZk_final_price());
        // Compares as a decimal, so "0" and "0.00" both mean no coupon and "5" means one. A null
        // or non-numeric coupon_jian throws here.
        boolean hasCoupon = new BigDecimal(item.getCoupon_jian()).compareTo(BigDecimal.ZERO) > 0;
        helper.setText(R.id.linear_price_state, hasCoupon ? "券后价" : "促销价");
        helper.setText(R.id.linear_quanhou, "￥" + item.getReal_price());
        // In this adapter setGone(id, true) makes the view visible, so the label shows only when
        // hasCoupon is true.
        helper.setGone(R.id.linear_quane, hasCoupon);
        // Text is set even when hidden, so a recycled row never keeps another item's amount.
        helper.setText(R.id.linear_quane, item.getCoupon_jian() + "元券");
        // false hides both share views on every row, whatever the item.
        helper.setGone(R.id.linear_sharezhuan, false);
        helper.setGone(R.id.linear_sharezhuan_xian, false);
    }
}

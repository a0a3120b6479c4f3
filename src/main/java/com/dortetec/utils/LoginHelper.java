package com.dortetec.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.dortetec.activity.BaseActivity;

/**
 * Login and Taobao authorisation checks of the newer screens (LoginUtils of the older screens
 * calls these), the title cleaning of affiliate results and the goods poster.
 * Logged in means a user id is stored. Authorised means a Baichuan (Taobao) sign-in has
 * succeeded once, kept as a stored flag.
 */
public class LoginHelper {

    /** Pref key of the Taobao authorisation flag. */
    public static final String TAOBAO_AUTHORIZED = "taobao_authorized";

    public static boolean isNotLoggedIn(Context context) {
        return TextUtils.isEmpty(PrefUtils.getString(context, ApiUrls.USER_ID, ""));
    }

    public static boolean isNotLogin(Context context) {
        return isNotLoggedIn(context);
    }

    public static boolean isAuthorized(Context context) {
        return PrefUtils.prefs(context).getBoolean(TAOBAO_AUTHORIZED, false);
    }

    public static boolean hasAuthorized(Context context) {
        return isAuthorized(context);
    }

    /** Asks for the Taobao sign-in; its success stores the flag. */
    public static void requestAuthorization(final Context context) {
        Toast.makeText(context, "请先授权淘宝账号", Toast.LENGTH_SHORT).show();
        AlibcLogin.getInstance().showLogin(new AlibcLoginCallback() {
            @Override
            public void onSuccess(int loginResult) {
                PrefUtils.prefs(context).edit().putBoolean(TAOBAO_AUTHORIZED, true).apply();
                Toast.makeText(context, "淘宝授权成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFailure(int code, String msg) {
                Toast.makeText(context, "淘宝授权失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public static void authorize(Context context) {
        requestAuthorization(context);
    }

    /** The title without the search's highlight markup (e.g. <span class=H>…</span>); never null. */
    public static String formatTitle(String title) {
        return title == null ? "" : title.replaceAll("<[^>]*>", "");
    }

    /**
     * Draws a poster of the goods (picture, title, prices, coupon, shop type and the share link) and
     * shows it, offering to share it to a WeChat chat or to Moments. The picture is loaded first; if
     * it cannot be loaded the poster shows without it.
     */
    public static void showPoster(final Activity activity, final String title, final String zkPrice,
                                  final String couponAmount, final int userType, final String afterCouponPrice,
                                  String picUrl, final String linkUrl) {
        Glide.with(activity).load(picUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap picture, GlideAnimation<? super Bitmap> animation) {
                showPoster(activity, picture, title, zkPrice, couponAmount, userType, afterCouponPrice, linkUrl);
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                showPoster(activity, null, title, zkPrice, couponAmount, userType, afterCouponPrice, linkUrl);
            }
        });
    }

    private static void showPoster(final Activity activity, Bitmap picture, String title, String zkPrice,
                                   String couponAmount, int userType, String afterCouponPrice, String linkUrl) {
        final Bitmap poster = Bitmap.createBitmap(720, 960, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(poster);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        if (picture != null) {
            canvas.drawBitmap(picture, null, new Rect(160, 40, 560, 440), paint);
        }
        paint.setTextSize(34);
        paint.setColor(Color.BLACK);
        int y = drawLines(canvas, paint, (userType == 0 ? "【淘宝】" : "【天猫】") + title, 500);
        paint.setColor(Color.rgb(232, 54, 74));
        canvas.drawText("券后价 ￥" + afterCouponPrice, 40, y + 40, paint);
        paint.setColor(Color.GRAY);
        canvas.drawText("原价 ￥" + zkPrice + "   券 " + couponAmount + "元", 40, y + 100, paint);
        paint.setTextSize(22);
        drawLines(canvas, paint, "链接 " + linkUrl, y + 160);
        ImageView image = new ImageView(activity);
        image.setImageBitmap(poster);
        new AlertDialog.Builder(activity).setView(image)
                .setPositiveButton("分享给微信好友", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((BaseActivity) activity).shareImageToWeixin(poster);
                    }
                })
                .setNegativeButton("分享到朋友圈", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        ((BaseActivity) activity).shareImageToMoments(poster);
                    }
                })
                .show();
    }

    public static void showPosterShare(Activity activity, String title, String zkPrice, String couponAmount,
                                       int userType, String afterCouponPrice, String picUrl, String linkUrl) {
        showPoster(activity, title, zkPrice, couponAmount, userType, afterCouponPrice, picUrl, linkUrl);
    }

    /** Draws text in lines that fit the poster; returns the y below the last line. */
    private static int drawLines(Canvas canvas, Paint paint, String text, int y) {
        int start = 0;
        while (start < text.length()) {
            int count = paint.breakText(text, start, text.length(), true, 640, null);
            canvas.drawText(text, start, start + count, 40, y, paint);
            start += Math.max(count, 1);
            y += (int) (paint.getTextSize() * 1.4f);
        }
        return y;
    }
}

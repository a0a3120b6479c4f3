package com.dortetec.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcBasePage;
import com.alibaba.baichuan.android.trade.page.AlibcDetailPage;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.dortetec.MyApplication;
import com.dortetec.utils.ApiUrls;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.List;

/**
 * Base of the app's screens. It keeps the screen on the application's activity stack, and gives
 * the subclasses a loading dialog, the Taobao pages (through Baichuan) and WeChat image sharing.
 * It sets no content view; each subclass sets its own after super.onCreate.
 */
public class BaseActivity extends AppCompatActivity implements View.OnClickListener {

    private ProgressDialog loadingDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyApplication.getInstance().pushActivity(this);
    }

    @Override
    protected void onDestroy() {
        hideLoading();
        // removeActivity also calls finish(), which does nothing on a screen already finishing.
        MyApplication.getInstance().removeActivity(this);
        super.onDestroy();
    }

    /** Subclasses that bind click listeners to this screen override it. */
    @Override
    public void onClick(View v) {
    }

    /** Hook for subclasses that set up their views in one place. */
    protected void initViews() {
    }

    public void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
            loadingDialog.setMessage("加载中...");
        }
        loadingDialog.show();
    }

    public void hideLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public void showLoadingDialog() {
        showLoading();
    }

    public void dismissLoadingDialog() {
        hideLoading();
    }

    /**
     * Opens the item's coupon link; without one, the click link; without either, the item page.
     * title and mode are not needed to open the page.
     */
    public void openCouponLink(String itemId, String title, int mode, String couponLink, String isUrl) {
        if (couponLink != null && couponLink.startsWith("http")) {
            showTradePage(new AlibcPage(couponLink));
        } else if (!TextUtils.isEmpty(isUrl)) {
            showTradePage(new AlibcPage(isUrl));
        } else {
            openItemDetail(itemId);
        }
    }

    public void openItemDetail(String numIid) {
        showTradePage(new AlibcDetailPage(numIid));
    }

    /** Opens clickUrl when there is one, else the item page. title, mode and tag are not needed. */
    public void openItemDetail(String numIid, String title, int mode, String tag, String clickUrl) {
        if (!TextUtils.isEmpty(clickUrl)) {
            showTradePage(new AlibcPage(clickUrl));
        } else {
            openItemDetail(numIid);
        }
    }

    private void showTradePage(AlibcBasePage page) {
        AlibcTrade.show(this, page, new AlibcShowParams(OpenType.H5, false), null,
                new HashMap<String, String>(), new AlibcTradeCallback() {
                    @Override
                    public void onTradeSuccess(AlibcTradeResult result) {
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        Toast.makeText(BaseActivity.this, "打开失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    public void shareImageToWeixin(Bitmap bitmap) {
        shareImage(bitmap, SendMessageToWX.Req.WXSceneSession);
    }

    public void shareImageToMoments(Bitmap bitmap) {
        shareImage(bitmap, SendMessageToWX.Req.WXSceneTimeline);
    }

    private void shareImage(Bitmap bitmap, int scene) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, ApiUrls.WX_APP_ID, true);
        WXMediaMessage message = new WXMediaMessage(new WXImageObject(bitmap));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img" + System.currentTimeMillis();
        req.message = message;
        req.scene = scene;
        api.sendReq(req);
    }

    public boolean isWeixinAvilible(Context context) {
        List<PackageInfo> packages = context.getPackageManager().getInstalledPackages(0);
        for (PackageInfo info : packages) {
            if ("com.tencent.mm".equals(info.packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Draws a plain poster of the item (its id and its share link for this user) and shares it
     * to a WeChat chat. type is not needed for the poster.
     */
    public void createPoster(String itemId, String userId, int type) {
        String link = MyApplication.getBaseUrl() + "/mobile/item/item.html?is_ios=0&item_id=" + itemId
                + "&user_id=" + userId;
        Bitmap poster = Bitmap.createBitmap(720, 960, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(poster);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(36);
        canvas.drawText("商品 " + itemId, 40, 100, paint);
        paint.setTextSize(24);
        // The link is drawn in short lines so that it fits the poster's width.
        int y = 180;
        for (int i = 0; i < link.length(); i += 40) {
            canvas.drawText(link.substring(i, Math.min(link.length(), i + 40)), 40, y, paint);
            y += 36;
        }
        shareImageToWeixin(poster);
    }
}

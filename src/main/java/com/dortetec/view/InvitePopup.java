/*
 * Shows a bottom popup whose texts come from the invite result and whose two share buttons send
 * its link to WeChat as a web page, one to a chat and one to Moments. Both share buttons run one
 * listener that closes the popup first and sends only when the result is ready; cancel just closes
 * it.
 */
package com.dortetec.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.dortetec.R;
import com.dortetec.bean.YaoQingUser;
import com.dortetec.utils.ApiUrls;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * Bottom popup of the web page screen: the user's invite (title, text, link) shared to a WeChat
 * chat or to Moments. Without the invite info (not logged in, or not loaded yet) it only says so.
 */
public class InvitePopup extends PopupWindow {

    public InvitePopup(Context context, final YaoQingUser user, final Activity activity) {
        // The content is inflated without a parent, full width and wrapped height, and the window
        // is focusable.
        super(LayoutInflater.from(context).inflate(R.layout.popup_invite, null),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        View view = getContentView();
        // A background drawable is set so outside touches can dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
        // Ready means a result with code 200; otherwise the title asks to log in and the content
        // shows the server's message, or nothing when there is no result at all.
        final boolean ready = user != null && user.getResult_code() == 200;
        ((TextView) view.findViewById(R.id.invite_text_title)).setText(ready ? user.getResult_title() : "请先登录");
        ((TextView) view.findViewById(R.id.invite_text_content)).setText(ready ? user.getResulJs_content()
                : user != null ? user.getResult_message() : "");
        View.OnClickListener share = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (!ready) {
                    return;
                }
                WXWebpageObject page = new WXWebpageObject();
                page.webpageUrl = user.getResult_url();
                WXMediaMessage message = new WXMediaMessage(page);
                message.title = user.getResult_title();
                message.description = user.getResulJs_content();
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                // A timestamp makes each request's transaction distinct.
                req.transaction = "invite" + System.currentTimeMillis();
                req.message = message;
                // The WeChat button sends to a chat; any other button using this listener, here
                // the Moments one, sends to the timeline.
                req.scene = v.getId() == R.id.invite_bt_weixin ? SendMessageToWX.Req.WXSceneSession
                        : SendMessageToWX.Req.WXSceneTimeline;
                IWXAPI api = WXAPIFactory.createWXAPI(activity, ApiUrls.WX_APP_ID, true);
                api.sendReq(req);
            }
        };
        view.findViewById(R.id.invite_bt_weixin).setOnClickListener(share);
        view.findViewById(R.id.invite_bt_pengyouquan).setOnClickListener(share);
        view.findViewById(R.id.invite_bt_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}

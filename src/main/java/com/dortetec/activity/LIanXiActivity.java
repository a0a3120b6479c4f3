/*
 * Drives a contact screen with a back button and two rows. The system-message row opens a dialog
 * that can only be closed through its buttons and shows a phone number. Confirming it places a
 * direct call if CALL_PHONE is already granted. Otherwise, from Android M on, it asks for the
 * permission with request code 111, and onRequestPermissionsResult places the same call once the
 * permission is granted. Views are bound by ButterKnife after setContentView.
 */
package com.dortetec.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortetec.R;

public class LIanXiActivity extends BaseActivity {

    @BindView(R.id.liaxi_btimg_back)
    ImageView liaxiBtimgBack;
    @BindView(R.id.lianxi_btrl_mymsg)
    RelativeLayout lianxiBtrlMymsg;
    @BindView(R.id.lianxi_btrl_sysmsg)
    RelativeLayout lianxiBtrlSysmsg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lian_xi);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.liaxi_btimg_back, R.id.lianxi_btrl_mymsg, R.id.lianxi_btrl_sysmsg})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.liaxi_btimg_back:
                finish();
                break;
            case R.id.lianxi_btrl_mymsg:

                break;
            case R.id.lianxi_btrl_sysmsg:
                // The dialog is built anew on every tap. Nothing is kept between taps.
                showServiceCallDialog();
                break;
        }
    }
    
    /**
     * 显示客服电话确认对话框并拨打电话
     */
    private void showServiceCallDialog() {
        // 创建对话框
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(this);
        // A dialog that cannot be cancelled can only be closed with one of its two buttons.
        builder.setCancelable(false);
        builder.setTitle("示例商城客服电话");
        builder.setMessage("400-123-4567");
        builder.setPositiveButton("确定", new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(android.content.DialogInterface dialog, int which) {
                // 检查拨打电话权限
                if (ActivityCompat.checkSelfPermission(LIanXiActivity.this, 
                        Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                    // 需要请求权限
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        // Runtime permission requests exist only from Android M on. The code 111
                        // must match the value checked in onRequestPermissionsResult.
                        requestPermissions(new String[] {Manifest.permission.CALL_PHONE}, 111);
                    }
                    // Returning here leaves the call to onRequestPermissionsResult, after the user
                    // answers the permission prompt.
                    return;
                }

                // 拨打电话
                Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:400-123-4567"));
                // ACTION_CALL dials straight away without a dialer confirmation, which is why
                // CALL_PHONE is checked first.
                startActivity(intent);
            }
        });
        builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(android.content.DialogInterface dialogInterface, int i) {
                // 取消操作，不做任何事
            }
        });
        builder.show();
    }

    /** The call the user confirmed is placed once the phone permission is granted. */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Android gives an empty grantResults array when the request is interrupted, so the length
        // is checked before the first entry is read.
        if (requestCode == 111 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Uses the same number as the dialog, so both places must be changed together.
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:400-123-4567")));
        }
    }
}

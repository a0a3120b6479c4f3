/*
 * Shows and edits the profile of the user whose ID is stored in preferences. It fetches the
 * profile as JSON, fills the name, avatar, ID, phone and a bound/unbound label, and opens
 * BoundActivity or MyZfbActivity from the name and ckzfb rows. An avatar change runs as a chain of
 * activity results: the picker dialog starts the camera (request 2) or the gallery (request 1),
 * either result goes to startCrop, the crop returns as request 3, and uploadAvatar sends the file.
 * A finished upload posts an EventBean that this same activity receives through EventBus, and that
 * triggers loadUserInfo again.
 */
package com.dortetec.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortetec.MyApplication;
import com.dortetec.R;
import com.dortetec.bean.EventBean;
import com.dortetec.bean.UserInfoBean;
import com.dortetec.utils.ApiUrls;
import com.dortetec.utils.DelayUtils;
import com.dortetec.utils.PrefUtils;
import com.dortetec.view.PhotoPickerDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.gson.Gson;
import com.liji.circleimageview.CircleImageView;
import com.yanzhenjie.album.Album;
import com.yanzhenjie.durban.Controller;
import com.yanzhenjie.durban.Durban;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.Call;
import okhttp3.MediaType;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pl.droidsonroids.gif.GifImageView;

public class UserInfoActivity extends BaseActivity {

    @BindView(R.id.user_btimg_back)
    ImageView userBtimgBack;
    @BindView(R.id.user_btimg_icon)
    CircleImageView userBtimgIcon;
    @BindView(R.id.user_btrl_icon)
    RelativeLayout userBtrlIcon;
    @BindView(R.id.user_text_id)
    TextView userTextId;
    @BindView(R.id.user_btrl_id)
    RelativeLayout userBtrlId;
    @BindView(R.id.user_text_name)
    TextView userTextName;
    @BindView(R.id.user_rl_name)
    RelativeLayout userRlName;
    @BindView(R.id.user_text_zfbbd)
    TextView userTextZfbbd;
    @BindView(R.id.user_btrl_ckzfb)
    RelativeLayout userBtrlBdzfb;
    @BindView(R.id.user_text_showsjh)
    TextView userTextShowsjh;
    @BindView(R.id.user_btrl_shoujihao)
    RelativeLayout userBtrlShoujihao;
    @BindView(R.id.user_shishejie)
    GifImageView userShishejie;
    private PhotoPickerDialog photoDialog;
    /**
     * Holds the last parsed profile and stays null until a response has been parsed; the name and
     * ckzfb rows do nothing while it is null. It is assigned before result_code is checked, so a
     * non-200 reply also makes it non-null.
     */
    private UserInfoBean userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        loadUserInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void regist(EventBean eventBean) {
        // Both messages lead to the same reload; "syshuaxin" is also what uploadAvatar posts after
        // an upload.
        if (eventBean.getMsg().equals("syshuaxin")) {
            loadUserInfo();
        } else if (eventBean.getMsg().equals("zfbshuaxin")) {
            loadUserInfo();
        }
    }

    private void loadUserInfo() {
        HashMap<String, Object> map = new HashMap<>();
        String userId = PrefUtils.get(UserInfoActivity.this, ApiUrls.USER_ID_KEY, "");
        map.put("user_id", userId);
        Gson gson = new Gson();
        // The body is a one-key JSON object; for example, a stored ID of 42 gives
        // {"user_id":"42"}.
        String json = gson.toJson(map);
        OkHttpUtils
                .postString()
                .url(ApiUrls.USER_INFO_URL)
                .content(json)
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(UserInfoActivity.this, R.string.onError, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        try {
                            if (null != response) {
                                //解决Gson解析乱码
                                String iso = new String(response.getBytes("ISO-8859-1"), "utf-8");
                                Log.e("qwe", iso);
                                Gson gson = new Gson();
                                userInfo = gson.fromJson(iso, UserInfoBean.class);
                                // Only a result_code of 200 fills the views; any other code shows
                                // the server's result_message in a toast instead.
                                if (userInfo.getResult_code() == 200) {
                                    userTextName.setText(userInfo.getResult_user().getNickname());
                                    // Glide loads the head URL with the application context, so
                                    // the request is not tied to this activity's lifecycle, and
                                    // DiskCacheStrategy.SOURCE caches the downloaded original
                                    // rather than resized copies.
                                    Glide
                                            .with(MyApplication.getAppContext())
                                            .load(userInfo.getResult_user().getHead())
                                            .asBitmap()
                                            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                                            .into(userBtimgIcon);
                                    userTextId.setText(userInfo.getResult_user().getId());
                                    // The is_accredit flag picks both the label text and its
                                    // color, 222222 when true and red when false; the ckzfb click
                                    // below branches on the same flag.
                                    if (userInfo.getResult_user().isIs_accredit() == true) {
                                        userTextZfbbd.setText("已绑定");
                                        userTextZfbbd.setTextColor(getResources().getColor(R.color.color_text_222222));
                                    } else {
                                        userTextZfbbd.setText("未绑定");
                                        userTextZfbbd.setTextColor(getResources().getColor(R.color.red));
                                    }
                                    userTextShowsjh.setText(userInfo.getResult_user().getPhone());
                                } else {
                                    Toast.makeText(UserInfoActivity.this, userInfo.getResult_message(), Toast.LENGTH_SHORT).show();
                                }
                            }
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    @OnClick({R.id.user_btimg_back, R.id.user_btrl_icon, R.id.user_btrl_id, R.id.user_rl_name, R.id.user_btrl_ckzfb, R.id.user_btrl_shoujihao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.user_btimg_back:
                finish();
                break;
            case R.id.user_btrl_icon:
                photoDialog = new PhotoPickerDialog(this);
                photoDialog.setItems("拍照", "相册");
                photoDialog.show();
                photoDialog.setListener(new PhotoPickerDialog.PhotoPickerListener() {
                    @Override
                    public void onItemClick(int position) {
                        photoDialog.dismiss();
                        // Position 0 starts the camera with request code 2, and position 1 starts
                        // a two-column gallery with request code 1; onActivityResult treats both
                        // codes alike.
                        switch (position) {
                            case 0://拍照
                                Album.camera(UserInfoActivity.this)
                                        .start(2);
                                break;
                            case 1://相册
                                Album.album(UserInfoActivity.this)
                                        .toolBarColor(getResources().getColor(R.color.blue))
                                        .statusBarColor(getResources().getColor(R.color.blue))
                                        .navigationBarColor(getResources().getColor(R.color.black))
                                        .title("图库")
                                        .columnCount(2)
                                        .camera(true)
                                        .start(1);
                                break;
                        }
                    }
                });
                break;
            case R.id.user_rl_name:
                // Ignored until a profile has been parsed; the current nickname goes along as
                // info_nick, with "name" under BOUND_TYPE_KEY.
                if (null != userInfo) {
                    Intent intent = new Intent(this, BoundActivity.class)
                            .putExtra(ApiUrls.BOUND_TYPE_KEY, "name")
                            .putExtra("info_nick", userInfo.getResult_user().getNickname());
                    startActivity(intent);
                }
                break;
            case R.id.user_btrl_ckzfb:
                if (null != userInfo) {
                    // When is_accredit is true, the stored alipaynum and real_name go to
                    // MyZfbActivity; otherwise BoundActivity opens with type "zfb".
                    if (userInfo.getResult_user().isIs_accredit() == true) {
                        Intent intent = new Intent(this, MyZfbActivity.class)
                                .putExtra("zfbzh", userInfo.getResult_user().getAlipaynum())
                                .putExtra("zfbname", userInfo.getResult_user().getReal_name());
                        startActivity(intent);
                    } else {
                        Intent intent = new Intent(this, BoundActivity.class)
                                .putExtra(ApiUrls.BOUND_TYPE_KEY, "zfb");
                        startActivity(intent);
                    }
                }
                break;
        }
    }

    /**
     * 相机/相册回调
     */
    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        // Codes 1 and 2 take only the first returned path, and an empty list would throw
        // IndexOutOfBoundsException at get(0); a result other than RESULT_OK, such as a cancel, is
        // ignored.
        switch (requestCode) {
            case 1:
                if (resultCode == RESULT_OK) {
                    ArrayList<String> pathList = Album.parseResult(data);
                    startCrop(pathList.get(0));
                }
                break;
            case 2:
                if (resultCode == RESULT_OK) {
                    ArrayList<String> pathList = Album.parseResult(data);
                    startCrop(pathList.get(0));
                }
                break;
            case 3:
                if (resultCode == RESULT_OK) {
                    // The GIF view stays visible through the one-second delay and is hidden as
                    // soon as uploadAvatar returns.
                    userShishejie.setVisibility(View.VISIBLE);
                    final ArrayList<String> croppedPaths = Durban.parseResult(data);
                    DelayUtils.runDelayed(new Runnable() {
                        @Override
                        public void run() {
                            uploadAvatar(new File(croppedPaths.get(0)));
                            userShishejie.setVisibility(View.GONE);
                        }
                    }, 1000L);
                }
                break;
        }
    }

    /**
     * Crops the single path s to a 1:1 square of at most 500×500 and saves it as JPEG at quality
     * 90. The result returns to onActivityResult under request code 3, which starts the upload.
     */
    private void startCrop(String s) {
        Durban
                .with(UserInfoActivity.this)
                .title("Crop")
                .statusBarColor(getResources().getColor(R.color.blue))
                .toolBarColor(getResources().getColor(R.color.blue))
                .navigationBarColor(getResources().getColor(R.color.black))
                .inputImagePaths(new String[]{s})
                .maxWidthHeight(500, 500)
                .aspectRatio(1.0F, 1.0F)
                .compressFormat(Durban.COMPRESS_JPEG)
                .compressQuality(90)
                .gesture(Durban.GESTURE_ALL)
                .controller(Controller.newBuilder().enable(false).rotation(true).rotationTitle(true).scale(true).scaleTitle(true).build())
                .requestCode(3)
                .start();
    }

    private void uploadAvatar(File file) {
        // Sent as a multipart form: the file goes under part name "img" with its own file name,
        // plus the user_id form field read from preferences.
        HashMap<String, String> params = new HashMap();
        String userId = PrefUtils.get(this, ApiUrls.USER_ID_KEY, "");
        params.put("user_id", userId);
        OkHttpUtils.post()
                .url(ApiUrls.UPLOAD_IMG_URL)
                .addFile("img", file.getName(), file)
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(UserInfoActivity.this, "上传失败,请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Any response counts as success, and the body is not read. The posted
                        // "syshuaxin" event reaches regist and reloads the profile, so the new
                        // avatar shows.
                        EventBus.getDefault().post(new EventBean("syshuaxin"));
                        Toast.makeText(UserInfoActivity.this, "上传成功", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The counterpart of register in onCreate; without it, the bus would keep holding and
        // delivering to a destroyed activity.
        EventBus.getDefault().unregister(this);
    }
}

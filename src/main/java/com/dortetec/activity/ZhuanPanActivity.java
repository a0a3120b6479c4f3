/*
 * Shows a LuckPanLayout wheel with a go button. Tapping go starts a rotation, and when the layout
 * reports the final position through OnAnimationEndListener, a toast shows that index and its
 * label from the names string array.
 */
package com.dortetec.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dortetec.R;
import com.dortetec.zhuanpan.LuckPanLayout;

public class ZhuanPanActivity extends BaseActivity implements LuckPanLayout.OnAnimationEndListener {

    @BindView(R.id.luckpan_layout)
    LuckPanLayout luckpanLayout;
    @BindView(R.id.go)
    ImageView go;
    private String[] names;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.zhuanpan_layout);
        ButterKnife.bind(this);
        names = getResources().getStringArray(R.array.names);
        luckpanLayout.setAnimationEndListener(this);
    }

    public void rotation() {
        luckpanLayout.rotate(-1, 100);
    }

    @Override
    public void onPositionSelected(int position) {
        // position indexes names directly, so every position the wheel reports must be less than
        // the length of the names array.
        Toast.makeText(this, "Position = " + position + "," + names[position], Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.go)
    public void onClick() {
        rotation();
    }
}

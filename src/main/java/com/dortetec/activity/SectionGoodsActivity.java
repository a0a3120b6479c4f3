package com.dortetec.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dortetec.R;
import com.dortetec.fragment.superbackfragment.SuperBackFragment;

/**
 * A screen of one section's goods (9块9, 超级惠选, 今日上新): a title bar with Back over the
 * section's goods page. Subclasses name the section.
 */
public class SectionGoodsActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.section_goods_layout);
        ((TextView) findViewById(R.id.section_title)).setText(sectionTitle());
        findViewById(R.id.section_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.section_body, SuperBackFragment.forSection(sectionId())).commit();
        }
    }

    protected int sectionId() {
        return 0;
    }

    protected String sectionTitle() {
        return "";
    }
}

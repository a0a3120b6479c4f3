package com.dortetec.activity;

/**
 * 今日上新: the goods of the section in the "shangxinid" extra (section 12 when none is given).
 */
public class JinRiShangXinActivity extends SectionGoodsActivity {

    @Override
    protected int sectionId() {
        return getIntent().getIntExtra("shangxinid", 12);
    }

    @Override
    protected String sectionTitle() {
        return "今日上新";
    }
}

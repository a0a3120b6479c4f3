/*
 * Fills SectionGoodsActivity's two hooks, so its title bar reads 超级惠选 and its body loads section
 * 7.
 */
package com.dortetec.activity;

/**
 * The goods of section 7, 超级惠选.
 */
public class SuperHuiXuanActivity extends SectionGoodsActivity {

    @Override
    protected int sectionId() {
        return 7;
    }

    @Override
    protected String sectionTitle() {
        return "超级惠选";
    }
}

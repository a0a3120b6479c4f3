/*
 * Pins the shared section-goods screen to section 3, whatever the intent carries, with the title
 * 9块9.
 */
package com.dortetec.activity;

/**
 * The goods of section 3, 9块9.
 */
public class NineActivity extends SectionGoodsActivity {

    @Override
    protected int sectionId() {
        return 3;
    }

    @Override
    protected String sectionTitle() {
        return "9块9";
    }
}

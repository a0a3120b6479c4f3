/*
 * Places the item list four levels deep under a result code, in the order result_data, the
 * material response, result_list and map_data. Each getter returns the stored reference unchanged,
 * so a reader must check every level for null before reaching the list. Only the innermost item
 * class implements Serializable; the four wrapper classes do not, so only a single item can be
 * passed between screens this way.
 */
package com.dortetec.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Whole-web coupon search results (ApiConstants.QUANWANG_SEARCH_URL), shaped like Taobao's
 * tbk.dg.material.optional reply inside result_data. One result is handed to the product page as
 * a Serializable extra.
 */
public class QuanWangSearchBeanTbk {

    private int result_code;
    private ResultDataBean result_data;

    public int getResult_code() {
        return result_code;
    }

    public ResultDataBean getResult_data() {
        return result_data;
    }

    public static class ResultDataBean {
        private TbkDgMaterialOptionalResponseBean tbk_dg_material_optional_response;

        public TbkDgMaterialOptionalResponseBean getTbk_dg_material_optional_response() {
            return tbk_dg_material_optional_response;
        }

        public static class TbkDgMaterialOptionalResponseBean {
            private ResultListBean result_list;

            public ResultListBean getResult_list() {
                return result_list;
            }

            public static class ResultListBean {
                private List<MapDataBean> map_data;

                public List<MapDataBean> getMap_data() {
                    return map_data;
                }

                /**
                 * Every field here is a primitive or a String, so the whole item serializes. A new
                 * field of a type that is not serializable would make writing an item throw
                 * NotSerializableException. No serialVersionUID is declared, so the JVM derives
                 * one from the class shape, and adding or removing a field changes that derived
                 * id.
                 */
                public static class MapDataBean implements Serializable {
                    /**
                     * Declared as a long, so item ids above 2147483647 still fit without overflow.
                     */
                    private long num_iid;
                    private String title;
                    private String pict_url;
                    /**
                     * Both prices are kept as strings, so a reader parses them before comparing
                     * them or working out a discount.
                     */
                    private String zk_final_price;
                    private String reserve_price;
                    private String shop_title;
                    /** Percent times 100: "1500" is 15%. */
                    private String commission_rate;
                    /** For example "满30元减10元"; "" without a coupon. */
                    private String coupon_info;
                    private String coupon_id;
                    /** 0 is Taobao, anything else Tmall. */
                    private int user_type;
                    /**
                     * Declared as an int, so an unset volume reads 0 rather than null.
                     */
                    private int volume;
                    /**
                     * The coupon's start and end times are raw strings with no parsing done in
                     * this class.
                     */
                    private String coupon_start_time;
                    private String coupon_end_time;

                    public long getNum_iid() {
                        return num_iid;
                    }

                    public String getTitle() {
                        return title;
                    }

                    public String getPict_url() {
                        return pict_url;
                    }

                    public String getZk_final_price() {
                        return zk_final_price;
                    }

                    public String getReserve_price() {
                        return reserve_price;
                    }

                    public String getShop_title() {
                        return shop_title;
                    }

                    /**
                     * Returns the raw string. Turning it into a fraction means dividing by 10000,
                     * so "1500" gives 0.15.
                     */
                    public String getCommission_rate() {
                        return commission_rate;
                    }

                    /**
                     * No coupon is marked by an empty string rather than null, so callers should
                     * test for both null and isEmpty().
                     */
                    public String getCoupon_info() {
                        return coupon_info;
                    }

                    public String getCoupon_id() {
                        return coupon_id;
                    }

                    /**
                     * Returns the raw int; a caller that needs to tell Taobao from Tmall should
                     * compare it with 0.
                     */
                    public int getUser_type() {
                        return user_type;
                    }

                    public int getVolume() {
                        return volume;
                    }

                    public String getCoupon_start_time() {
                        return coupon_start_time;
                    }

                    public String getCoupon_end_time() {
                        return coupon_end_time;
                    }
                }
            }
        }
    }
}

package com.dortetec.bean;

import java.util.List;

/**
 * Banners of a section (ApiUrls.SECTION_BANNER): the top banner list and the middle adverts.
 */
public class BanKuaiLunBo {

    private int result_code;
    private String result_message;
    private ResultDataBean result_data;

    public int getResult_code() {
        return result_code;
    }

    public String getResult_message() {
        return result_message;
    }

    public ResultDataBean getResult_data() {
        return result_data;
    }

    public static class ResultDataBean {
        private List<AdvertBannerBean> advert_banner;
        private List<AdvertBannerBean> advert_middle;

        public List<AdvertBannerBean> getAdvert_banner() {
            return advert_banner;
        }

        public List<AdvertBannerBean> getAdvert_middle() {
            return advert_middle;
        }

        /**
         * One advert: its picture, and what a tap opens (link_type_id 1 web page, 2 a tab of the
         * main screen, 3 a Taobao link or item id).
         */
        public static class AdvertBannerBean {
            private String img_url;
            private int link_type_id;
            private String link_url;
            private String adv_name;

            public String getImg_url() {
                return img_url;
            }

            public int getLink_type_id() {
                return link_type_id;
            }

            public String getLink_url() {
                return link_url;
            }

            public String getAdv_name() {
                return adv_name;
            }
        }
    }
}

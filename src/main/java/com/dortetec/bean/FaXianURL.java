package com.dortetec.bean;

import java.util.List;

/**
 * Section banner reply read by the discover page: only the banners' links are used.
 */
public class FaXianURL {

    private ResultDataBean result_data;

    public ResultDataBean getResult_data() {
        return result_data;
    }

    public static class ResultDataBean {
        private List<AdvertBannerBean> advert_banner;

        public List<AdvertBannerBean> getAdvert_banner() {
            return advert_banner;
        }

        public static class AdvertBannerBean {
            private String link_url;

            public String getLink_url() {
                return link_url;
            }
        }
    }
}

package com.evbetra.intelligence.entity;

import java.util.List;

/**
 * Reply of the banner request, one image url per entry.
 */
public class BannerImgBean extends BaseBean {

    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public static class BodyBean {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}

package com.evbetra.intelligence.entity;

/**
 * Reply of getCommInfo. body.info is the property information text.
 */
public class WYInfoBean extends BaseBean {

    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public static class BodyBean {

        private String info;

        public String getInfo() {
            return info;
        }
    }
}

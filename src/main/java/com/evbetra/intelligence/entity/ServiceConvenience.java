package com.evbetra.intelligence.entity;

import java.util.List;

/**
 * Reply of the convenience service page, one service name and phone number per entry.
 */
public class ServiceConvenience {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<ContentBean> content;

        public List<ContentBean> getContent() {
            return content;
        }

        public static class ContentBean {

            private String serviceType;
            private String phoneNumber;

            public String getServiceType() {
                return serviceType;
            }

            public String getPhoneNumber() {
                return phoneNumber;
            }
        }
    }
}

package com.evbetra.intelligence.entity;

import java.util.List;

/**
 * Reply of getUpFaceInfo. An empty body means no face is registered.
 */
public class UpFaceResult extends BaseBean {

    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    public static class BodyBean {

        private String photo;
        /**
         * -1 rejected, 0 or 3 under review, 1 registered, 2 not registered.
         */
        private int handleStatus;
        private String handleMsg;

        public String getPhoto() {
            return photo;
        }

        public int getHandleStatus() {
            return handleStatus;
        }

        public String getHandleMsg() {
            return handleMsg;
        }
    }
}

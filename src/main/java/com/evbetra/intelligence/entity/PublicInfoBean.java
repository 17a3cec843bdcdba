package com.evbetra.intelligence.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Reply of getPublishInfo, the notices of the community.
 */
public class PublicInfoBean extends BaseBean {

    private List<BodyBean> body;

    public List<BodyBean> getBody() {
        return body;
    }

    /**
     * Parcelable so one notice can be passed to InfoDetailActivity. Comparable so a list can be
     * ordered with Collections.sort, newest createTime first.
     */
    public static class BodyBean implements Parcelable, Comparable<BodyBean> {

        private String title;
        /**
         * HTML text of the notice.
         */
        private String info;
        private String createTime;
        private String filePath;

        public BodyBean() {
        }

        public BodyBean(String title, String createTime) {
            this.title = title;
            this.createTime = createTime;
        }

        public String getTitle() {
            return title;
        }

        public String getInfo() {
            return info;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getFilePath() {
            return filePath;
        }

        @Override
        public int compareTo(BodyBean bodyBean) {
            // Compares the "yyyy-MM-dd HH:mm:ss" strings, which sort in time order. Both entries
            // need a createTime.
            return bodyBean.getCreateTime().compareTo(getCreateTime());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(title);
            dest.writeString(info);
            dest.writeString(createTime);
            dest.writeString(filePath);
        }

        public static final Parcelable.Creator<BodyBean> CREATOR = new Parcelable.Creator<BodyBean>() {

            @Override
            public BodyBean createFromParcel(Parcel source) {
                return new BodyBean(source);
            }

            @Override
            public BodyBean[] newArray(int size) {
                return new BodyBean[size];
            }
        };

        protected BodyBean(Parcel in) {
            title = in.readString();
            info = in.readString();
            createTime = in.readString();
            filePath = in.readString();
        }
    }
}

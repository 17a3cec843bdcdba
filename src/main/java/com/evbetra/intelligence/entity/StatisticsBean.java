package com.evbetra.intelligence.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of the rating statistics. data counts the ratings per star under the keys "1" to "5",
 * which are not valid Java names, so the fields carry them through SerializedName.
 */
public class StatisticsBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        @SerializedName("1")
        private int _$1;
        @SerializedName("2")
        private int _$2;
        @SerializedName("3")
        private int _$3;
        @SerializedName("4")
        private int _$4;
        @SerializedName("5")
        private int _$5;
        /**
         * Average rating as text, e.g. "4.2".
         */
        private String average;

        public int get_$1() {
            return _$1;
        }

        public int get_$2() {
            return _$2;
        }

        public int get_$3() {
            return _$3;
        }

        public int get_$4() {
            return _$4;
        }

        public int get_$5() {
            return _$5;
        }

        public String getAverage() {
            return average;
        }
    }
}

package com.evbetra.intelligence.entity;

/**
 * Reply of getStewardEstimate. data.estimate is this month's rating of the steward, 0 when none.
 */
public class StewardEstimate {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int estimate;

        public int getEstimate() {
            return estimate;
        }
    }
}

package com.evbetra.intelligence.entity;

/**
 * Reply of getEstimate. data.estimate is this month's rating of the property service, 0 when it
 * has not been rated yet.
 */
public class EstimateBean {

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

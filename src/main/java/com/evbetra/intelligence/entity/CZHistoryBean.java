package com.evbetra.intelligence.entity;

import java.util.List;

/**
 * Reply of the meter pay record request, grouped by month.
 */
public class CZHistoryBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private List<MonthDataBean> monthData;

        public List<MonthDataBean> getMonthData() {
            return monthData;
        }

        public static class MonthDataBean {

            private List<DataListBean> dataList;

            public List<DataListBean> getDataList() {
                return dataList;
            }

            public static class DataListBean {

                private String createdTime;
                private String deviceSn;
                /**
                 * Recharged or deducted money. Unlike the other amounts in this package it is a
                 * number, as is currentBalance.
                 */
                private double money;
                private double currentBalance;
                /**
                 * Quantity used, shown with the meter's unit.
                 */
                private String amount;

                public String getCreatedTime() {
                    return createdTime;
                }

                public String getDeviceSn() {
                    return deviceSn;
                }

                public double getMoney() {
                    return money;
                }

                public double getCurrentBalance() {
                    return currentBalance;
                }

                public String getAmount() {
                    return amount;
                }
            }
        }
    }
}

/*
 * Holds one billing summary: a month label, four money totals kept as strings, and two bill lists,
 * with plain getters and setters and no logic between them. Unpaid bills are typed through the
 * nested NotPaidBillsBean, while paid bills are held as an untyped list. Nothing is computed or
 * checked here, so the totals and lists agree only as far as whatever filled them made them agree.
 */
package com.evbetra.intelligence.entity;

import java.util.List;

public class PaiNoti {

    private String billMonth;
    /**
     * Amounts are strings, so any sum or comparison needs parsing first. Nothing here checks that
     * the payable, unpaid, paid and reality amounts fit together.
     */
    private String payableMoney;
    private String notPaidMoney;
    private String paidMoney;
    private String realityMoney;
    private List<NotPaidBillsBean> notPaidBills;
    /**
     * The compiler does not know the element type, so readers must check or cast each element
     * themselves.
     */
    private List<?> paidBills;

    public String getBillMonth() {
        return billMonth;
    }

    public void setBillMonth(String billMonth) {
        this.billMonth = billMonth;
    }

    public String getPayableMoney() {
        return payableMoney;
    }

    public void setPayableMoney(String payableMoney) {
        this.payableMoney = payableMoney;
    }

    public String getNotPaidMoney() {
        return notPaidMoney;
    }

    public void setNotPaidMoney(String notPaidMoney) {
        this.notPaidMoney = notPaidMoney;
    }

    public String getPaidMoney() {
        return paidMoney;
    }

    public void setPaidMoney(String paidMoney) {
        this.paidMoney = paidMoney;
    }

    public String getRealityMoney() {
        return realityMoney;
    }

    public void setRealityMoney(String realityMoney) {
        this.realityMoney = realityMoney;
    }

    public List<NotPaidBillsBean> getNotPaidBills() {
        return notPaidBills;
    }

    public void setNotPaidBills(List<NotPaidBillsBean> notPaidBills) {
        this.notPaidBills = notPaidBills;
    }

    public List<?> getPaidBills() {
        return paidBills;
    }

    public void setPaidBills(List<?> paidBills) {
        this.paidBills = paidBills;
    }

    /**
     * This class is static and nested, so it can be created without a PaiNoti instance; each one
     * is a single entry of notPaidBills.
     */
    public static class NotPaidBillsBean {

        private int id;
        /**
         * Because id and payStatus are primitive ints, a missing value reads as 0 rather than
         * null.
         */
        private int payStatus;
        private String chargesName;
        private String payableMoney;
        private String beginTime;
        private String endTime;
        private String money;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getPayStatus() {
            return payStatus;
        }

        public void setPayStatus(int payStatus) {
            this.payStatus = payStatus;
        }

        public String getChargesName() {
            return chargesName;
        }

        public void setChargesName(String chargesName) {
            this.chargesName = chargesName;
        }

        public String getPayableMoney() {
            return payableMoney;
        }

        public void setPayableMoney(String payableMoney) {
            this.payableMoney = payableMoney;
        }

        public String getBeginTime() {
            return beginTime;
        }

        public void setBeginTime(String beginTime) {
            this.beginTime = beginTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public String getMoney() {
            return money;
        }

        public void setMoney(String money) {
            this.money = money;
        }
    }
}

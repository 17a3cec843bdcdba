package com.evbetra.intelligence.entity;

import java.util.List;

/**
 * data of the work order list (repairs, complaints and suggestions alike), read through
 * {@code BaseResponse<ComplaintBean>}.
 */
public class ComplaintBean {

    public List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    public static class RowsBean {

        public Integer id;
        /**
         * Milliseconds.
         */
        public Long createdTime;
        public String orderInfo;
        /**
         * An object with value and label, not a plain number.
         */
        public StatusBean status;

        public Integer getId() {
            return id;
        }

        public Long getCreatedTime() {
            return createdTime;
        }

        public String getOrderInfo() {
            return orderInfo;
        }

        public StatusBean getStatus() {
            return status;
        }

        /**
         * value 1 to 5, 5 finished; label is the text shown.
         */
        public static class StatusBean {

            public String label;
            public Integer value;

            public String getLabel() {
                return label;
            }
        }
    }
}

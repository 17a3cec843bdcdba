package com.evbetra.intelligence.entity;

import java.util.List;

/**
 * data of the work order type list, read through {@code BaseResponse<WorkOrderTypeListBean>}.
 */
public class WorkOrderTypeListBean {

    public List<RowsBean> rows;

    public List<RowsBean> getRows() {
        return rows;
    }

    /**
     * One sub type; id is sent back as orderSubType.
     */
    public static class RowsBean {

        public Integer id;
        public String subType;

        public Integer getId() {
            return id;
        }

        public String getSubType() {
            return subType;
        }
    }
}

package com.evbetra.intelligence.entity;

/**
 * Request body of getGroup, the monthly bills of a room. Each column filter is a name and
 * value pair, so Gson writes the body as {"pageNum":1,"pageSize":20,"columnFilters":
 * {"cloudCode":{"name":"cloudCode","value":"..."}, ...}}. An empty value means no filter on
 * that column.
 */
public class GetBillReq {

    private int pageNum;
    private int pageSize;
    private ColumnFiltersBean columnFilters;

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setColumnFilters(ColumnFiltersBean columnFilters) {
        this.columnFilters = columnFilters;
    }

    public static class ColumnFiltersBean {

        private CloudCodeBean cloudCode;
        private RoomNodeBean roomNode;

        public void setCloudCode(CloudCodeBean cloudCode) {
            this.cloudCode = cloudCode;
        }

        public void setRoomNode(RoomNodeBean roomNode) {
            this.roomNode = roomNode;
        }

        public static class CloudCodeBean {

            private String name;
            private String value;

            public CloudCodeBean(String name, String value) {
                this.name = name;
                this.value = value;
            }
        }

        public static class RoomNodeBean {

            private String name;
            private String value;

            public RoomNodeBean(String name, String value) {
                this.name = name;
                this.value = value;
            }
        }
    }
}

package com.evbetra.intelligence.entity;

/**
 * Request body of the visitor findPage call. Each column filter is a name and
 * value pair, so Gson writes the body as {"pageNum":1,"pageSize":20,"columnFilters":
 * {"cloudCode":{"name":"cloudCode","value":"..."}, ...}}. An empty value means no filter on
 * that column.
 */
public class PostVistorFindPage {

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

        private CloudCode cloudCode;
        private PhoneNumBean phoneNum;
        private RoomNode roomNode;
        private PersonIdBean personId;
        private AuditStatusBean auditStatus;
        private BeginTimeBean beginTime;
        private EndTimeBean endTime;

        public void setCloudCode(CloudCode cloudCode) {
            this.cloudCode = cloudCode;
        }

        public void setPhoneNum(PhoneNumBean phoneNum) {
            this.phoneNum = phoneNum;
        }

        public void setRoomNode(RoomNode roomNode) {
            this.roomNode = roomNode;
        }

        public void setPersonId(PersonIdBean personId) {
            this.personId = personId;
        }

        public void setAuditStatus(AuditStatusBean auditStatus) {
            this.auditStatus = auditStatus;
        }

        public void setBeginTime(BeginTimeBean beginTime) {
            this.beginTime = beginTime;
        }

        public void setEndTime(EndTimeBean endTime) {
            this.endTime = endTime;
        }

        public static class CloudCode {

            private String name;
            private String value;

            public CloudCode(String name, String value) {
                this.name = name;
                this.value = value;
            }
        }

        public static class PhoneNumBean {

            private String name;
            private String value;

            public PhoneNumBean(String name, String value) {
                this.name = name;
                this.value = value;
            }
        }

        public static class RoomNode {

            private String name;
            private String value;

            public RoomNode(String name, String value) {
                this.name = name;
                this.value = value;
            }
        }

        public static class PersonIdBean {

            private String name;
            private String value;

            public PersonIdBean(String name, String value) {
                this.name = name;
                this.value = value;
            }
        }

        public static class AuditStatusBean {

            private String name;
            private String value;

            public AuditStatusBean(String name, String value) {
                this.name = name;
                this.value = value;
            }
        }

        public static class BeginTimeBean {

            private String name;
            private String value;

            public BeginTimeBean(String name, String value) {
                this.name = name;
                this.value = value;
            }
        }

        public static class EndTimeBean {

            private String name;
            private String value;

            public EndTimeBean(String name, String value) {
                this.name = name;
                this.value = value;
            }
        }
    }
}

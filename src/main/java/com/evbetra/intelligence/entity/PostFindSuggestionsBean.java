/*
 * Builds the filter body of the complaint and suggestion page. The caller sets the page, fills a
 * ColumnFiltersBean with one wrapper for each column it filters on, and hands the object to a
 * serializer. The class is write-only, with setters and constructors but no getters. The eight
 * wrapper classes share the same name and value shape, and only their field in ColumnFiltersBean
 * decides the key they appear under.
 */
package com.evbetra.intelligence.entity;

/**
 * Request body of the complaint and suggestion page. Each column filter is a name and
 * value pair, so Gson writes the body as {"pageNum":1,"pageSize":20,"columnFilters":
 * {"cloudCode":{"name":"cloudCode","value":"..."}, ...}}. An empty value means no filter on
 * that column.
 */
public class PostFindSuggestionsBean {

    /**
     * These are ints, so an unset page number or size is sent as 0.
     */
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

    /**
     * A filter left unset stays null. Gson skips null fields under its default settings, so that
     * column is left out of columnFilters rather than sent with an empty value.
     */
    public static class ColumnFiltersBean {

        private CloudCodeBean cloudCode;
        private RoomNodeBean roomNode;
        private CommCodeBean commCode;
        private CplainJudgeBean cplainJudge;
        private CplainTypeBean cplainType;
        private HandleStateBean handleState;
        /**
         * This field holds a wrapper that also has a name field, so setName(new NameBean("name",
         * "x")) gives "name":{"name":"name","value":"x"}.
         */
        private NameBean name;
        private RoomNameBean roomName;

        public void setCloudCode(CloudCodeBean cloudCode) {
            this.cloudCode = cloudCode;
        }

        public void setRoomNode(RoomNodeBean roomNode) {
            this.roomNode = roomNode;
        }

        public void setCommCode(CommCodeBean commCode) {
            this.commCode = commCode;
        }

        public void setCplainJudge(CplainJudgeBean cplainJudge) {
            this.cplainJudge = cplainJudge;
        }

        public void setCplainType(CplainTypeBean cplainType) {
            this.cplainType = cplainType;
        }

        public void setHandleState(HandleStateBean handleState) {
            this.handleState = handleState;
        }

        public void setName(NameBean name) {
            this.name = name;
        }

        public void setRoomName(RoomNameBean roomName) {
            this.roomName = roomName;
        }

        /**
         * Each wrapper's name should repeat its column key, e.g. new CloudCodeBean("cloudCode",
         * code). The constructor stores whatever string it gets, and nothing here checks it
         * against the field.
         */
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

        public static class CommCodeBean {

            private String name;
            private String value;

            public CommCodeBean(String name, String value) {
                this.name = name;
                this.value = value;
            }
        }

        /**
         * These are separate classes with identical fields. Adding a column to the filter takes
         * its own class of this shape, plus a field and a setter in ColumnFiltersBean.
         */
        public static class CplainJudgeBean {

            private String name;
            private String value;

            public CplainJudgeBean(String name, String value) {
                this.name = name;
                this.value = value;
            }
        }

        public static class CplainTypeBean {

            private String name;
            private String value;

            public CplainTypeBean(String name, String value) {
                this.name = name;
                this.value = value;
            }
        }

        public static class HandleStateBean {

            private String name;
            private String value;

            public HandleStateBean(String name, String value) {
                this.name = name;
                this.value = value;
            }
        }

        public static class NameBean {

            private String name;
            private String value;

            public NameBean(String name, String value) {
                this.name = name;
                this.value = value;
            }
        }

        public static class RoomNameBean {

            private String name;
            private String value;

            public RoomNameBean(String name, String value) {
                this.name = name;
                this.value = value;
            }
        }
    }
}

/*
 * Holds an order-history payload as plain mutable data: one DataBean of order-level fields under
 * data, and a two-level list of RowsBean records under rows. Each nested static class is a
 * separate value holder, and nothing here computes, validates or copies. Every getter hands back
 * the exact reference that its setter or a direct field write stored. Fields are public and some
 * classes also have accessors, so code can read and write either way with the same effect. No call
 * order is required; an unset field stays null, or 0 for the single primitive field.
 */
package com.evbetra.intelligence.entity;

import java.util.List;

/**
 * Top-level container; a fresh instance has both data and rows null until something assigns them.
 */
public class OrderHistoryInfoBean {

    /**
     * Order-level details; null until set, so readers must check before dereferencing.
     */
    public DataBean data;
    /**
     * Rows are grouped as an outer list of inner lists, so code that flattens them has to walk
     * both levels. Either level may be null or empty, because nothing here fills them in.
     */
    public List<List<RowsBean>> rows;

    /**
     * Returns the stored DataBean itself, so changes made through the returned object are visible
     * through this container too.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the reference with no null check; passing null clears the order details.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Returns the same list object, not a copy; adding or removing entries through the result
     * changes what every other holder of this bean sees.
     */
    public List<List<RowsBean>> getRows() {
        return rows;
    }

    /**
     * Stores the given reference as is, including null; later changes to the caller's list show up
     * here as well.
     */
    public void setRows(List<List<RowsBean>> rows) {
        this.rows = rows;
    }

    /**
     * One history entry. Its nested StatusBean is its own type, distinct from DataBean.StatusBean
     * even though both carry value and label. A label object from one therefore cannot be assigned
     * to a field of the other without copying the two fields across.
     */
    public static class RowsBean {
        public OperationEntityBean operationEntity;
        public Integer id;
        public WorkOrderReplyVOBean workOrderReplyVO;
        public String userInfo;
        public String staffInfo;
        public String commCode;
        public String operationName;
        /**
         * Inside RowsBean the simple name StatusBean resolves to RowsBean.StatusBean, so
         * operationType, operationRole and userType all use the accessor-free variant declared
         * below.
         */
        public StatusBean operationType;
        /**
         * Boxed Long, so it may be null; unboxing it into a long without a check throws
         * NullPointerException.
         */
        public Long createdTime;
        /**
         * Typed as Object, so whatever populates it decides the runtime type; check with
         * instanceof before casting.
         */
        public Object redispatchEntity;
        public StatusBean operationRole;
        /**
         * Plain Integer, unlike the nested objects beside it, and it may be null.
         */
        public Integer orderEntity;
        public StatusBean userType;
        /**
         * The only primitive field here, so it is never null. The initializer runs before the
         * constructor body, which then overwrites it, so an instance built through the constructor
         * holds the passed value; for example, new RowsBean(1) ends with over equal to 1.
         */
        public int over = 0;

        /**
         * This is the only constructor, so Java supplies no no-argument one and every
         * instantiation in source must pass an int. A mapper that creates objects through a
         * no-argument constructor cannot build this class. All other fields start null.
         */
        public RowsBean(int over) {
            this.over = over;
        }

        /**
         * Details of the party recorded on a row. avatar and departmentName are Object and need a
         * type check before use; the rest are typed.
         */
        public static class OperationEntityBean {
            public Object avatar;
            public String mobile;
            public Integer id;
            public Object departmentName;
            public String name;
            public String address;
            /**
             * Uses its own UserTypeBean rather than either StatusBean, so the three value/label
             * shapes in this file cannot be exchanged for one another.
             */
            public UserTypeBean userType;

            /**
             * Carries the same value/label pair as the StatusBean classes but is a separate type;
             * both fields may be null.
             */
            public static class UserTypeBean {
                public Integer value;
                public String label;
            }
        }

        /**
         * Reply attached to a row. Several names repeat RowsBean fields with different types:
         * commCode is Object here but String on the row, and userType is a bare Integer here but a
         * StatusBean on the row. Code copying between them must convert rather than assign.
         */
        public static class WorkOrderReplyVOBean {
            /**
             * Boxed like the row's createdTime, so null must be handled before unboxing.
             */
            public Long createdTime;
            public String replyContent;
            public Object commCode;
            public Object replyEntity;
            public Integer replyType;
            public Integer id;
            public Integer orderEntity;
            public Integer userType;
        }

        /**
         * Value/label pair for row fields. It has no accessors, so it is read and written only
         * through the public fields.
         */
        public static class StatusBean {
            public Integer value;
            public String label;
        }
    }

    /**
     * Order-level record whose fields mix three kinds: typed values, boxed numbers that may be
     * null, and Object-typed fields whose runtime type is set by whatever populates them. Several
     * time-like fields are Long while others are String, so they cannot be compared or sorted
     * together without converting one form.
     */
    public static class DataBean {
        /**
         * Within DataBean, StatusBean means DataBean.StatusBean, the variant with accessors
         * declared at the end of this class.
         */
        public StatusBean repairType;
        public StatusBean orderType;
        public String consumeTime;
        public String commCode;
        public Integer handleEntity;
        /**
         * Object-typed like many fields below; cast only after an instanceof check, since nothing
         * here fixes the runtime type.
         */
        public Object evaluationName;
        public Integer reminderStatus;
        public Object roomId;
        public Object sourceEntity;
        public Object evaluationInfo;
        public String images;
        public Object propertyMobile;
        public String responseTime;
        /**
         * This and the other Long timestamps below (completeTime, acceptTime, evaluationTime,
         * updatedTime, visitTime, realExpectedTime) are boxed and may be null.
         */
        public Long createdTime;
        public Object updatedBy;
        public Object uuid;
        public Object sec;
        public Long completeTime;
        public String visitInfo;
        public Object handleName;
        public String createdBy;
        /**
         * Nested type holding an id and a subType string instead of a value/label pair.
         */
        public OrderSubTypeBean orderSubType;
        public Object associatedPoint;
        /**
         * Boxed Integer, so null is possible as well as any number; compare with equals or check
         * for null before unboxing.
         */
        public Integer delFlag;
        public Object workOrderEntities;
        public String orderInfo;
        public Object evaluationLevel;
        public Object evaluationStatus;
        public String appointmentTime;
        public Integer dispatchType;
        public Object handleMobile;
        public Object department;
        public String userMobile;
        public String orderNo;
        public Long acceptTime;
        public Long evaluationTime;
        public Object houseAddress;
        public String publishMobile;
        public Integer evaluationEntity;
        public Integer replyStatus;
        public Integer acceptType;
        public String completeDeadlineTime;
        public String lastTime;
        public Integer completeEntity;
        public Integer visitEntity;
        public Object reminderTime;
        public Integer visitStatus;
        public String visitName;
        public Integer publishEntity;
        public Long updatedTime;
        public StatusBean status;
        public String expectedTime;
        public String publishName;
        public Integer id;
        public Integer publishType;
        public Long visitTime;
        public Integer departmentEntity;
        public String completeOutTime;
        public Integer dispatchObjectType;
        public Long realExpectedTime;

        /**
         * Accessors from here down only read and write the matching public field. They add no
         * checks, defaults or copies, so a getter returns null for any field never set.
         */
        public StatusBean getRepairType() {
            return repairType;
        }

        public void setRepairType(StatusBean repairType) {
            this.repairType = repairType;
        }

        public StatusBean getOrderType() {
            return orderType;
        }

        public void setOrderType(StatusBean orderType) {
            this.orderType = orderType;
        }

        public String getConsumeTime() {
            return consumeTime;
        }

        public void setConsumeTime(String consumeTime) {
            this.consumeTime = consumeTime;
        }

        public String getCommCode() {
            return commCode;
        }

        public void setCommCode(String commCode) {
            this.commCode = commCode;
        }

        public Integer getHandleEntity() {
            return handleEntity;
        }

        public void setHandleEntity(Integer handleEntity) {
            this.handleEntity = handleEntity;
        }

        public Object getEvaluationName() {
            return evaluationName;
        }

        public void setEvaluationName(Object evaluationName) {
            this.evaluationName = evaluationName;
        }

        public Integer getReminderStatus() {
            return reminderStatus;
        }

        public void setReminderStatus(Integer reminderStatus) {
            this.reminderStatus = reminderStatus;
        }

        public Object getRoomId() {
            return roomId;
        }

        public void setRoomId(Object roomId) {
            this.roomId = roomId;
        }

        public Object getSourceEntity() {
            return sourceEntity;
        }

        public void setSourceEntity(Object sourceEntity) {
            this.sourceEntity = sourceEntity;
        }

        public Object getEvaluationInfo() {
            return evaluationInfo;
        }

        public void setEvaluationInfo(Object evaluationInfo) {
            this.evaluationInfo = evaluationInfo;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public Object getPropertyMobile() {
            return propertyMobile;
        }

        public void setPropertyMobile(Object propertyMobile) {
            this.propertyMobile = propertyMobile;
        }

        public String getResponseTime() {
            return responseTime;
        }

        public void setResponseTime(String responseTime) {
            this.responseTime = responseTime;
        }

        /**
         * Returns the boxed value; assigning it to a long when it is null throws
         * NullPointerException.
         */
        public Long getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(Long createdTime) {
            this.createdTime = createdTime;
        }

        public Object getUpdatedBy() {
            return updatedBy;
        }

        public void setUpdatedBy(Object updatedBy) {
            this.updatedBy = updatedBy;
        }

        public Object getUuid() {
            return uuid;
        }

        public void setUuid(Object uuid) {
            this.uuid = uuid;
        }

        public Object getSec() {
            return sec;
        }

        public void setSec(Object sec) {
            this.sec = sec;
        }

        public Long getCompleteTime() {
            return completeTime;
        }

        public void setCompleteTime(Long completeTime) {
            this.completeTime = completeTime;
        }

        public String getVisitInfo() {
            return visitInfo;
        }

        public void setVisitInfo(String visitInfo) {
            this.visitInfo = visitInfo;
        }

        public Object getHandleName() {
            return handleName;
        }

        public void setHandleName(Object handleName) {
            this.handleName = handleName;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public OrderSubTypeBean getOrderSubType() {
            return orderSubType;
        }

        public void setOrderSubType(OrderSubTypeBean orderSubType) {
            this.orderSubType = orderSubType;
        }

        public Object getAssociatedPoint() {
            return associatedPoint;
        }

        public void setAssociatedPoint(Object associatedPoint) {
            this.associatedPoint = associatedPoint;
        }

        public Integer getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(Integer delFlag) {
            this.delFlag = delFlag;
        }

        public Object getWorkOrderEntities() {
            return workOrderEntities;
        }

        public void setWorkOrderEntities(Object workOrderEntities) {
            this.workOrderEntities = workOrderEntities;
        }

        public String getOrderInfo() {
            return orderInfo;
        }

        public void setOrderInfo(String orderInfo) {
            this.orderInfo = orderInfo;
        }

        public Object getEvaluationLevel() {
            return evaluationLevel;
        }

        public void setEvaluationLevel(Object evaluationLevel) {
            this.evaluationLevel = evaluationLevel;
        }

        public Object getEvaluationStatus() {
            return evaluationStatus;
        }

        public void setEvaluationStatus(Object evaluationStatus) {
            this.evaluationStatus = evaluationStatus;
        }

        public String getAppointmentTime() {
            return appointmentTime;
        }

        public void setAppointmentTime(String appointmentTime) {
            this.appointmentTime = appointmentTime;
        }

        public Integer getDispatchType() {
            return dispatchType;
        }

        public void setDispatchType(Integer dispatchType) {
            this.dispatchType = dispatchType;
        }

        public Object getHandleMobile() {
            return handleMobile;
        }

        public void setHandleMobile(Object handleMobile) {
            this.handleMobile = handleMobile;
        }

        public Object getDepartment() {
            return department;
        }

        public void setDepartment(Object department) {
            this.department = department;
        }

        public String getUserMobile() {
            return userMobile;
        }

        public void setUserMobile(String userMobile) {
            this.userMobile = userMobile;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public Long getAcceptTime() {
            return acceptTime;
        }

        public void setAcceptTime(Long acceptTime) {
            this.acceptTime = acceptTime;
        }

        public Long getEvaluationTime() {
            return evaluationTime;
        }

        public void setEvaluationTime(Long evaluationTime) {
            this.evaluationTime = evaluationTime;
        }

        public Object getHouseAddress() {
            return houseAddress;
        }

        public void setHouseAddress(Object houseAddress) {
            this.houseAddress = houseAddress;
        }

        public String getPublishMobile() {
            return publishMobile;
        }

        public void setPublishMobile(String publishMobile) {
            this.publishMobile = publishMobile;
        }

        public Integer getEvaluationEntity() {
            return evaluationEntity;
        }

        public void setEvaluationEntity(Integer evaluationEntity) {
            this.evaluationEntity = evaluationEntity;
        }

        public Integer getReplyStatus() {
            return replyStatus;
        }

        public void setReplyStatus(Integer replyStatus) {
            this.replyStatus = replyStatus;
        }

        public Integer getAcceptType() {
            return acceptType;
        }

        public void setAcceptType(Integer acceptType) {
            this.acceptType = acceptType;
        }

        public String getCompleteDeadlineTime() {
            return completeDeadlineTime;
        }

        public void setCompleteDeadlineTime(String completeDeadlineTime) {
            this.completeDeadlineTime = completeDeadlineTime;
        }

        public String getLastTime() {
            return lastTime;
        }

        public void setLastTime(String lastTime) {
            this.lastTime = lastTime;
        }

        public Integer getCompleteEntity() {
            return completeEntity;
        }

        public void setCompleteEntity(Integer completeEntity) {
            this.completeEntity = completeEntity;
        }

        public Integer getVisitEntity() {
            return visitEntity;
        }

        public void setVisitEntity(Integer visitEntity) {
            this.visitEntity = visitEntity;
        }

        public Object getReminderTime() {
            return reminderTime;
        }

        public void setReminderTime(Object reminderTime) {
            this.reminderTime = reminderTime;
        }

        public Integer getVisitStatus() {
            return visitStatus;
        }

        public void setVisitStatus(Integer visitStatus) {
            this.visitStatus = visitStatus;
        }

        public String getVisitName() {
            return visitName;
        }

        public void setVisitName(String visitName) {
            this.visitName = visitName;
        }

        public Integer getPublishEntity() {
            return publishEntity;
        }

        public void setPublishEntity(Integer publishEntity) {
            this.publishEntity = publishEntity;
        }

        public Long getUpdatedTime() {
            return updatedTime;
        }

        public void setUpdatedTime(Long updatedTime) {
            this.updatedTime = updatedTime;
        }

        public StatusBean getStatus() {
            return status;
        }

        public void setStatus(StatusBean status) {
            this.status = status;
        }

        public String getExpectedTime() {
            return expectedTime;
        }

        public void setExpectedTime(String expectedTime) {
            this.expectedTime = expectedTime;
        }

        public String getPublishName() {
            return publishName;
        }

        public void setPublishName(String publishName) {
            this.publishName = publishName;
        }

        /**
         * Boxed id, returned as stored; it is null for a record never given one.
         */
        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public Integer getPublishType() {
            return publishType;
        }

        public void setPublishType(Integer publishType) {
            this.publishType = publishType;
        }

        public Long getVisitTime() {
            return visitTime;
        }

        public void setVisitTime(Long visitTime) {
            this.visitTime = visitTime;
        }

        public Integer getDepartmentEntity() {
            return departmentEntity;
        }

        public void setDepartmentEntity(Integer departmentEntity) {
            this.departmentEntity = departmentEntity;
        }

        public String getCompleteOutTime() {
            return completeOutTime;
        }

        public void setCompleteOutTime(String completeOutTime) {
            this.completeOutTime = completeOutTime;
        }

        public Integer getDispatchObjectType() {
            return dispatchObjectType;
        }

        public void setDispatchObjectType(Integer dispatchObjectType) {
            this.dispatchObjectType = dispatchObjectType;
        }

        public Long getRealExpectedTime() {
            return realExpectedTime;
        }

        /**
         * Stores the value unchecked, so null or any number is accepted and later returned
         * unchanged by the getter above.
         */
        public void setRealExpectedTime(Long realExpectedTime) {
            this.realExpectedTime = realExpectedTime;
        }

        /**
         * Accessor-bearing value/label pair used by repairType, orderType and status. It has the
         * same two fields as RowsBean.StatusBean but is unrelated to it by type, so values must be
         * copied field by field between them.
         */
        public static class StatusBean {
            public String label;
            public Integer value;


            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public Integer getValue() {
                return value;
            }

            public void setValue(Integer value) {
                this.value = value;
            }

        }

        /**
         * Sub-type of the order, held as a numeric id plus a string; either may be null.
         */
        public static class OrderSubTypeBean {
            public Integer id;
            public String subType;

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public String getSubType() {
                return subType;
            }

            public void setSubType(String subType) {
                this.subType = subType;
            }
        }
    }

}

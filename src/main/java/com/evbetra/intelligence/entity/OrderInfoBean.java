/*
 * Holds one order record and the list of rows attached to it as plain mutable data with no
 * behaviour of its own. The outer class pairs a single DataBean with a List of RowsBean. Each row
 * can in turn carry an OperationEntityBean, several label/value pairs and a WorkOrderReplyVOBean
 * with its own ReplyEntity. Every field is public and also has a getter and setter that read or
 * write that same field directly, so both access paths see the same state and no call order is
 * needed. Nothing validates or defaults a value, so every field is null until something assigns
 * it.
 */
package com.evbetra.intelligence.entity;

import java.util.List;

/**
 * Callers reach the single order through data and the attached rows through rows. The two fields
 * are independent, so one may be set while the other stays null, and code reading both must check
 * each.
 */
public class OrderInfoBean {

    /**
     * Single order record. It is null until assigned, so a chained read such as
     * getData().getOrderNo() throws NullPointerException when nothing was set.
     */
    public DataBean data;
    /**
     * The setter stores the caller's list reference as is, so later changes the caller makes to
     * that list are visible here. An empty list and null are distinct states that readers must
     * handle separately.
     */
    public List<RowsBean> rows;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Returns the stored list itself, so a caller adding or removing elements changes this bean's
     * rows.
     */
    public List<RowsBean> getRows() {
        return rows;
    }

    public void setRows(List<RowsBean> rows) {
        this.rows = rows;
    }

    /**
     * Flat record of one order. Its fields use three kinds of typing: boxed numbers and strings,
     * nested beans (OrderSubTypeBean, StatusBean) for values carrying both a label and a code, and
     * raw Object for fields whose shape is not fixed here. Callers must test Object fields with
     * instanceof or cast them before use.
     */
    public static class DataBean {

        /**
         * Time-like values in this class are spread over Long (acceptTime, createdTime,
         * realExpectedTime, updatedTime), String (appointmentTime, expectedTime, lastTime and
         * others) and Object (completeTime, evaluationTime, reminderTime, visitTime). Comparing or
         * sorting across them therefore needs per-field conversion rather than a single rule.
         */
        public Long acceptTime;
        public Integer acceptType;
        public String appointmentTime;
        /**
         * Declared as Object, so any value type can be stored. Reading code has to check the
         * runtime type before casting, or a ClassCastException follows.
         */
        public Object associatedPoint;
        public String commCode;
        public String completeDeadlineTime;
        public Object completeEntity;
        public String completeOutTime;
        public Object completeTime;
        public String consumeTime;
        public String createdBy;
        public Long createdTime;
        /**
         * Boxed Integer: comparing two of these with == compares references outside the small
         * cached range, so use equals, or unbox after a null check.
         */
        public Integer delFlag;
        /**
         * department is Object while departmentEntity is Integer. They are separate fields, and
         * setting one never changes the other.
         */
        public Object department;
        public Integer departmentEntity;
        public Integer dispatchObjectType;
        public Integer dispatchType;
        public Object evaluationEntity;
        public Object evaluationInfo;
        public Object evaluationLevel;
        public Object evaluationName;
        public Integer evaluationStatus;
        public Object evaluationTime;
        public String expectedTime;
        /**
         * handleEntity, publishEntity and departmentEntity are Integer, while completeEntity,
         * evaluationEntity, sourceEntity and visitEntity are Object, so the Entity suffix does not
         * imply one type.
         */
        public Integer handleEntity;
        public Object handleMobile;
        public Object handleName;
        public String houseAddress;
        /**
         * Unboxing a null id into an int throws NullPointerException; for example, int k = getId()
         * fails on a fresh DataBean.
         */
        public Integer id;
        /**
         * images is a single String, not a list, and this class does no splitting of it.
         */
        public String images;
        public String lastTime;
        public String orderInfo;
        public String orderNo;
        /**
         * Nested bean holding an id and a subType string. It is null unless assigned and is
         * independent of orderType.
         */
        public OrderSubTypeBean orderSubType;
        /**
         * orderType, repairType and status all share StatusBean, so each is a label/value pair,
         * and a change to the StatusBean class affects all three fields at once.
         */
        public StatusBean orderType;
        public Object propertyMobile;
        public Integer publishEntity;
        public String publishMobile;
        public String publishName;
        public Integer publishType;
        public Long realExpectedTime;
        public Integer reminderStatus;
        public Object reminderTime;
        /**
         * repairStatus is a bare Integer while repairType and status are StatusBean pairs, so only
         * a code is stored for it here, with no label.
         */
        public Integer repairStatus;
        public StatusBean repairType;
        public Integer replyStatus;
        public String responseTime;
        public Integer roomId;
        public Integer sec;
        public Object sourceEntity;
        public StatusBean status;
        public String updatedBy;
        public Long updatedTime;
        public String userMobile;
        public Object uuid;
        public Object visitEntity;
        public Object visitInfo;
        public Object visitName;
        public Object visitStatus;
        public Object visitTime;
        /**
         * Typed Object, so no element type is enforced; callers must check whether it holds a
         * collection before iterating.
         */
        public Object workOrderEntities;


        /**
         * Returns the stored Long as is, possibly null, so callers doing arithmetic must
         * null-check before unboxing.
         */
        public Long getAcceptTime() {
            return acceptTime;
        }

        public void setAcceptTime(Long acceptTime) {
            this.acceptTime = acceptTime;
        }

        public Integer getAcceptType() {
            return acceptType;
        }

        public void setAcceptType(Integer acceptType) {
            this.acceptType = acceptType;
        }

        public String getAppointmentTime() {
            return appointmentTime;
        }

        public void setAppointmentTime(String appointmentTime) {
            this.appointmentTime = appointmentTime;
        }

        public Object getAssociatedPoint() {
            return associatedPoint;
        }

        public void setAssociatedPoint(Object associatedPoint) {
            this.associatedPoint = associatedPoint;
        }

        public String getCommCode() {
            return commCode;
        }

        public void setCommCode(String commCode) {
            this.commCode = commCode;
        }

        public String getCompleteDeadlineTime() {
            return completeDeadlineTime;
        }

        public void setCompleteDeadlineTime(String completeDeadlineTime) {
            this.completeDeadlineTime = completeDeadlineTime;
        }

        public Object getCompleteEntity() {
            return completeEntity;
        }

        public void setCompleteEntity(Object completeEntity) {
            this.completeEntity = completeEntity;
        }

        public String getCompleteOutTime() {
            return completeOutTime;
        }

        public void setCompleteOutTime(String completeOutTime) {
            this.completeOutTime = completeOutTime;
        }

        /**
         * Returns Object rather than a numeric or string type, unlike getAcceptTime, so the result
         * has to be type-checked before use.
         */
        public Object getCompleteTime() {
            return completeTime;
        }

        public void setCompleteTime(Object completeTime) {
            this.completeTime = completeTime;
        }

        public String getConsumeTime() {
            return consumeTime;
        }

        public void setConsumeTime(String consumeTime) {
            this.consumeTime = consumeTime;
        }

        public String getCreatedBy() {
            return createdBy;
        }

        public void setCreatedBy(String createdBy) {
            this.createdBy = createdBy;
        }

        public Long getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(Long createdTime) {
            this.createdTime = createdTime;
        }

        public Integer getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(Integer delFlag) {
            this.delFlag = delFlag;
        }

        public Object getDepartment() {
            return department;
        }

        public void setDepartment(Object department) {
            this.department = department;
        }

        public Integer getDepartmentEntity() {
            return departmentEntity;
        }

        public void setDepartmentEntity(Integer departmentEntity) {
            this.departmentEntity = departmentEntity;
        }

        public Integer getDispatchObjectType() {
            return dispatchObjectType;
        }

        public void setDispatchObjectType(Integer dispatchObjectType) {
            this.dispatchObjectType = dispatchObjectType;
        }

        public Integer getDispatchType() {
            return dispatchType;
        }

        public void setDispatchType(Integer dispatchType) {
            this.dispatchType = dispatchType;
        }

        public Object getEvaluationEntity() {
            return evaluationEntity;
        }

        public void setEvaluationEntity(Object evaluationEntity) {
            this.evaluationEntity = evaluationEntity;
        }

        public Object getEvaluationInfo() {
            return evaluationInfo;
        }

        public void setEvaluationInfo(Object evaluationInfo) {
            this.evaluationInfo = evaluationInfo;
        }

        public Object getEvaluationLevel() {
            return evaluationLevel;
        }

        public void setEvaluationLevel(Object evaluationLevel) {
            this.evaluationLevel = evaluationLevel;
        }

        public Object getEvaluationName() {
            return evaluationName;
        }

        public void setEvaluationName(Object evaluationName) {
            this.evaluationName = evaluationName;
        }

        public Integer getEvaluationStatus() {
            return evaluationStatus;
        }

        public void setEvaluationStatus(Integer evaluationStatus) {
            this.evaluationStatus = evaluationStatus;
        }

        public Object getEvaluationTime() {
            return evaluationTime;
        }

        public void setEvaluationTime(Object evaluationTime) {
            this.evaluationTime = evaluationTime;
        }

        public String getExpectedTime() {
            return expectedTime;
        }

        public void setExpectedTime(String expectedTime) {
            this.expectedTime = expectedTime;
        }

        public Integer getHandleEntity() {
            return handleEntity;
        }

        public void setHandleEntity(Integer handleEntity) {
            this.handleEntity = handleEntity;
        }

        public Object getHandleMobile() {
            return handleMobile;
        }

        public void setHandleMobile(Object handleMobile) {
            this.handleMobile = handleMobile;
        }

        public Object getHandleName() {
            return handleName;
        }

        public void setHandleName(Object handleName) {
            this.handleName = handleName;
        }

        public String getHouseAddress() {
            return houseAddress;
        }

        public void setHouseAddress(String houseAddress) {
            this.houseAddress = houseAddress;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public String getImages() {
            return images;
        }

        public void setImages(String images) {
            this.images = images;
        }

        public String getLastTime() {
            return lastTime;
        }

        public void setLastTime(String lastTime) {
            this.lastTime = lastTime;
        }

        public String getOrderInfo() {
            return orderInfo;
        }

        public void setOrderInfo(String orderInfo) {
            this.orderInfo = orderInfo;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        /**
         * Returns the nested bean reference itself, not a copy, so setting its id or subType
         * through the returned object changes this DataBean's sub-type too.
         */
        public OrderSubTypeBean getOrderSubType() {
            return orderSubType;
        }

        public void setOrderSubType(OrderSubTypeBean orderSubType) {
            this.orderSubType = orderSubType;
        }

        public StatusBean getOrderType() {
            return orderType;
        }

        public void setOrderType(StatusBean orderType) {
            this.orderType = orderType;
        }

        public Object getPropertyMobile() {
            return propertyMobile;
        }

        public void setPropertyMobile(Object propertyMobile) {
            this.propertyMobile = propertyMobile;
        }

        public Integer getPublishEntity() {
            return publishEntity;
        }

        public void setPublishEntity(Integer publishEntity) {
            this.publishEntity = publishEntity;
        }

        public String getPublishMobile() {
            return publishMobile;
        }

        public void setPublishMobile(String publishMobile) {
            this.publishMobile = publishMobile;
        }

        public String getPublishName() {
            return publishName;
        }

        public void setPublishName(String publishName) {
            this.publishName = publishName;
        }

        public Integer getPublishType() {
            return publishType;
        }

        public void setPublishType(Integer publishType) {
            this.publishType = publishType;
        }

        public Long getRealExpectedTime() {
            return realExpectedTime;
        }

        public void setRealExpectedTime(Long realExpectedTime) {
            this.realExpectedTime = realExpectedTime;
        }

        public Integer getReminderStatus() {
            return reminderStatus;
        }

        public void setReminderStatus(Integer reminderStatus) {
            this.reminderStatus = reminderStatus;
        }

        public Object getReminderTime() {
            return reminderTime;
        }

        public void setReminderTime(Object reminderTime) {
            this.reminderTime = reminderTime;
        }

        public StatusBean getRepairType() {
            return repairType;
        }

        public void setRepairType(StatusBean repairType) {
            this.repairType = repairType;
        }

        public Integer getReplyStatus() {
            return replyStatus;
        }

        public void setReplyStatus(Integer replyStatus) {
            this.replyStatus = replyStatus;
        }

        public String getResponseTime() {
            return responseTime;
        }

        public void setResponseTime(String responseTime) {
            this.responseTime = responseTime;
        }

        public Integer getRoomId() {
            return roomId;
        }

        public void setRoomId(Integer roomId) {
            this.roomId = roomId;
        }

        public Integer getSec() {
            return sec;
        }

        public void setSec(Integer sec) {
            this.sec = sec;
        }

        public Object getSourceEntity() {
            return sourceEntity;
        }

        public void setSourceEntity(Object sourceEntity) {
            this.sourceEntity = sourceEntity;
        }

        /**
         * Returns the stored StatusBean reference. getStatus().getValue() throws
         * NullPointerException when status was never set, and it can still return null when status
         * is set but its value is not.
         */
        public StatusBean getStatus() {
            return status;
        }

        public void setStatus(StatusBean status) {
            this.status = status;
        }

        public String getUpdatedBy() {
            return updatedBy;
        }

        public void setUpdatedBy(String updatedBy) {
            this.updatedBy = updatedBy;
        }

        public Long getUpdatedTime() {
            return updatedTime;
        }

        public void setUpdatedTime(Long updatedTime) {
            this.updatedTime = updatedTime;
        }

        public String getUserMobile() {
            return userMobile;
        }

        public void setUserMobile(String userMobile) {
            this.userMobile = userMobile;
        }

        public Object getUuid() {
            return uuid;
        }

        public void setUuid(Object uuid) {
            this.uuid = uuid;
        }

        public Object getVisitEntity() {
            return visitEntity;
        }

        public void setVisitEntity(Object visitEntity) {
            this.visitEntity = visitEntity;
        }

        public Object getVisitInfo() {
            return visitInfo;
        }

        public void setVisitInfo(Object visitInfo) {
            this.visitInfo = visitInfo;
        }

        public Object getVisitName() {
            return visitName;
        }

        public void setVisitName(Object visitName) {
            this.visitName = visitName;
        }

        public Object getVisitStatus() {
            return visitStatus;
        }

        public void setVisitStatus(Object visitStatus) {
            this.visitStatus = visitStatus;
        }

        public Object getVisitTime() {
            return visitTime;
        }

        public void setVisitTime(Object visitTime) {
            this.visitTime = visitTime;
        }

        public Object getWorkOrderEntities() {
            return workOrderEntities;
        }

        public void setWorkOrderEntities(Object workOrderEntities) {
            this.workOrderEntities = workOrderEntities;
        }

        public Integer getRepairStatus() {
            return repairStatus;
        }

        public void setRepairStatus(Integer repairStatus) {
            this.repairStatus = repairStatus;
        }

        /**
         * Id plus text pair for the order's sub-type. Being static nested, it can be built with
         * new OrderInfoBean.DataBean.OrderSubTypeBean() without any enclosing instance.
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

        /**
         * Label/value pair: label holds text and value holds an Integer code. It has the same
         * shape as RowsBean.OperationRoleBean and the UserTypeBean classes, but they are distinct
         * types, so an instance of one cannot be assigned to a field of another without copying
         * label and value across.
         */
        public static class StatusBean {

            public String label;
            /**
             * value is Integer, so an unset code is null rather than 0. Check it before a switch,
             * since switching on a null Integer throws NullPointerException.
             */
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
    }

    /**
     * One row attached to the order. A row holds no reference to DataBean; any link between a row
     * and the order is by number only, and nothing here checks that the numbers agree.
     */
    public static class RowsBean {

        public String commCode;
        public Long createdTime;
        public Integer id;
        /**
         * Nested bean with name, mobile, department name and user type, kept alongside the plain
         * operationName string. The two are set separately and nothing keeps them consistent.
         */
        public OperationEntityBean operationEntity;
        public String operationName;
        /**
         * operationRole, operationType and userType all reuse OperationRoleBean, so each is a
         * label/value pair regardless of the field's name.
         */
        public OperationRoleBean operationRole;
        public OperationRoleBean operationType;
        public Integer orderEntity;
        public Object redispatchEntity;
        /**
         * staffInfo and userInfo are plain Strings, and any structure inside them is not parsed
         * here.
         */
        public String staffInfo;
        public String userInfo;
        /**
         * This userType is an OperationRoleBean pair, whereas WorkOrderReplyVOBean.userType is a
         * bare Integer and OperationEntityBean.userType is a UserTypeBean. The same field name
         * therefore has three different types depending on the class.
         */
        public OperationRoleBean userType;
        /**
         * A single reply object per row, not a list; it is null unless assigned.
         */
        public WorkOrderReplyVOBean workOrderReplyVO;

        public String getCommCode() {
            return commCode;
        }

        public void setCommCode(String commCode) {
            this.commCode = commCode;
        }

        public Long getCreatedTime() {
            return createdTime;
        }

        public void setCreatedTime(Long createdTime) {
            this.createdTime = createdTime;
        }

        public Integer getId() {
            return id;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        /**
         * Returns the stored nested bean reference, so edits made through it change this row.
         */
        public OperationEntityBean getOperationEntity() {
            return operationEntity;
        }

        public void setOperationEntity(OperationEntityBean operationEntity) {
            this.operationEntity = operationEntity;
        }

        public String getOperationName() {
            return operationName;
        }

        public void setOperationName(String operationName) {
            this.operationName = operationName;
        }

        public OperationRoleBean getOperationRole() {
            return operationRole;
        }

        public void setOperationRole(OperationRoleBean operationRole) {
            this.operationRole = operationRole;
        }

        public OperationRoleBean getOperationType() {
            return operationType;
        }

        public void setOperationType(OperationRoleBean operationType) {
            this.operationType = operationType;
        }

        public Integer getOrderEntity() {
            return orderEntity;
        }

        public void setOrderEntity(Integer orderEntity) {
            this.orderEntity = orderEntity;
        }

        public Object getRedispatchEntity() {
            return redispatchEntity;
        }

        public void setRedispatchEntity(Object redispatchEntity) {
            this.redispatchEntity = redispatchEntity;
        }

        public String getStaffInfo() {
            return staffInfo;
        }

        public void setStaffInfo(String staffInfo) {
            this.staffInfo = staffInfo;
        }

        public String getUserInfo() {
            return userInfo;
        }

        public void setUserInfo(String userInfo) {
            this.userInfo = userInfo;
        }

        public OperationRoleBean getUserType() {
            return userType;
        }

        public void setUserType(OperationRoleBean userType) {
            this.userType = userType;
        }

        public WorkOrderReplyVOBean getWorkOrderReplyVO() {
            return workOrderReplyVO;
        }

        public void setWorkOrderReplyVO(WorkOrderReplyVOBean workOrderReplyVO) {
            this.workOrderReplyVO = workOrderReplyVO;
        }

        /**
         * Person-like details for a row. Its field set matches WorkOrderReplyVOBean.ReplyEntity
         * exactly, yet the two are separate classes, so code handling both must be written for
         * each or convert between them.
         */
        public static class OperationEntityBean {

            /**
             * address and avatar are Object, unlike the String name and mobile, so their runtime
             * type must be checked before use.
             */
            public Object address;
            public Object avatar;
            public String departmentName;
            public Integer id;
            public String mobile;
            public String name;
            public UserTypeBean userType;

            public Object getAddress() {
                return address;
            }

            public void setAddress(Object address) {
                this.address = address;
            }

            public Object getAvatar() {
                return avatar;
            }

            public void setAvatar(Object avatar) {
                this.avatar = avatar;
            }

            public String getDepartmentName() {
                return departmentName;
            }

            public void setDepartmentName(String departmentName) {
                this.departmentName = departmentName;
            }

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public UserTypeBean getUserType() {
                return userType;
            }

            public void setUserType(UserTypeBean userType) {
                this.userType = userType;
            }

            /**
             * Label/value pair with the same shape as OperationRoleBean and DataBean.StatusBean
             * but a separate type. OperationEntityBean.UserTypeBean and ReplyEntity.UserTypeBean
             * are different classes despite sharing a simple name, so imports or qualified names
             * must pick the right one.
             */
            public static class UserTypeBean {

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
        }

        public static class OperationRoleBean {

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
         * Reply data attached to a row. It carries its own id, createdTime and orderEntity, which
         * are independent of the enclosing row's fields of the same names; nothing copies or
         * checks them against each other.
         */
        public static class WorkOrderReplyVOBean {

            /**
             * commCode is Object here, while DataBean.commCode and RowsBean.commCode are String,
             * so values cannot be compared across them without a type check.
             */
            public Object commCode;
            public Long createdTime;
            public Integer id;
            public Integer orderEntity;
            public String replyContent;
            /**
             * Nested bean with the same field set as OperationEntityBean but of a different type.
             */
            public ReplyEntity replyEntity;
            /**
             * replyType and userType are bare Integer codes with no label attached, unlike the
             * label/value beans used elsewhere in this file.
             */
            public Integer replyType;
            public Integer userType;

            public Object getCommCode() {
                return commCode;
            }

            public void setCommCode(Object commCode) {
                this.commCode = commCode;
            }

            public Long getCreatedTime() {
                return createdTime;
            }

            public void setCreatedTime(Long createdTime) {
                this.createdTime = createdTime;
            }

            public Integer getId() {
                return id;
            }

            public void setId(Integer id) {
                this.id = id;
            }

            public Integer getOrderEntity() {
                return orderEntity;
            }

            public void setOrderEntity(Integer orderEntity) {
                this.orderEntity = orderEntity;
            }

            public String getReplyContent() {
                return replyContent;
            }

            public void setReplyContent(String replyContent) {
                this.replyContent = replyContent;
            }

            public ReplyEntity getReplyEntity() {
                return replyEntity;
            }

            public void setReplyEntity(ReplyEntity replyEntity) {
                this.replyEntity = replyEntity;
            }

            public Integer getReplyType() {
                return replyType;
            }

            public void setReplyType(Integer replyType) {
                this.replyType = replyType;
            }

            public Integer getUserType() {
                return userType;
            }

            public void setUserType(Integer userType) {
                this.userType = userType;
            }

            /**
             * Static nested inside another static nested class, so it is created with new
             * OrderInfoBean.RowsBean.WorkOrderReplyVOBean.ReplyEntity() and needs no outer
             * instances.
             */
            public static class ReplyEntity {

                public Object address;
                public Object avatar;
                public String departmentName;
                public Integer id;
                public String mobile;
                public String name;
                public UserTypeBean userType;

                public Object getAddress() {
                    return address;
                }

                public void setAddress(Object address) {
                    this.address = address;
                }

                public Object getAvatar() {
                    return avatar;
                }

                public void setAvatar(Object avatar) {
                    this.avatar = avatar;
                }

                public String getDepartmentName() {
                    return departmentName;
                }

                public void setDepartmentName(String departmentName) {
                    this.departmentName = departmentName;
                }

                public Integer getId() {
                    return id;
                }

                public void setId(Integer id) {
                    this.id = id;
                }

                public String getMobile() {
                    return mobile;
                }

                public void setMobile(String mobile) {
                    this.mobile = mobile;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public UserTypeBean getUserType() {
                    return userType;
                }

                public void setUserType(UserTypeBean userType) {
                    this.userType = userType;
                }

                /**
                 * Unlike the other label/value classes in this file, this one has no getters or
                 * setters, so label and value are read and written only through its public fields.
                 */
                public static class UserTypeBean {
                    public String label;
                    public Integer value;
                }
            }
        }
    }
}

/*
 * Holds one set of order-related settings as plain mutable data: Integer settings, a String
 * appointmentTime, two label/value choices sharing the nested EndOrderCreateBean type, plus id,
 * commCode and an Object-typed uuid. Getters and setters read and write the public fields
 * directly, with no validation or defaults, so every value is null until assigned.
 */
package com.evbetra.intelligence.entity;

public class OrderSysSetBean {

    /**
     * appointmentTime is a String while the other time-like settings here are Integer, so it
     * cannot be used in arithmetic without parsing.
     */
    public String appointmentTime;
    public String commCode;
    public Integer completeOutTime;
    /**
     * endOrderCreate and endOrderHandle share EndOrderCreateBean but are separate references. If
     * the same instance is passed to both setters, a change made through one is visible through
     * the other.
     */
    public EndOrderCreateBean endOrderCreate;
    public EndOrderCreateBean endOrderHandle;
    public Integer evaluationOutTime;
    public Integer id;
    /**
     * These settings are boxed, so unboxing an unset one into an int throws NullPointerException.
     */
    public Integer immediateDefaultTime;
    public Integer immediateTime;
    public Integer reminderTime;
    public Integer repairTime;
    /**
     * Object-typed, so any value can be stored and readers must check its type.
     */
    public Object uuid;

    public String getAppointmentTime() {
        return appointmentTime;
    }

    public void setAppointmentTime(String appointmentTime) {
        this.appointmentTime = appointmentTime;
    }

    public String getCommCode() {
        return commCode;
    }

    public void setCommCode(String commCode) {
        this.commCode = commCode;
    }

    public Integer getCompleteOutTime() {
        return completeOutTime;
    }

    public void setCompleteOutTime(Integer completeOutTime) {
        this.completeOutTime = completeOutTime;
    }

    public EndOrderCreateBean getEndOrderCreate() {
        return endOrderCreate;
    }

    public void setEndOrderCreate(EndOrderCreateBean endOrderCreate) {
        this.endOrderCreate = endOrderCreate;
    }

    public EndOrderCreateBean getEndOrderHandle() {
        return endOrderHandle;
    }

    public void setEndOrderHandle(EndOrderCreateBean endOrderHandle) {
        this.endOrderHandle = endOrderHandle;
    }

    public Integer getEvaluationOutTime() {
        return evaluationOutTime;
    }

    public void setEvaluationOutTime(Integer evaluationOutTime) {
        this.evaluationOutTime = evaluationOutTime;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getImmediateDefaultTime() {
        return immediateDefaultTime;
    }

    public void setImmediateDefaultTime(Integer immediateDefaultTime) {
        this.immediateDefaultTime = immediateDefaultTime;
    }

    public Integer getImmediateTime() {
        return immediateTime;
    }

    public void setImmediateTime(Integer immediateTime) {
        this.immediateTime = immediateTime;
    }

    public Integer getReminderTime() {
        return reminderTime;
    }

    public void setReminderTime(Integer reminderTime) {
        this.reminderTime = reminderTime;
    }

    public Integer getRepairTime() {
        return repairTime;
    }

    public void setRepairTime(Integer repairTime) {
        this.repairTime = repairTime;
    }

    public Object getUuid() {
        return uuid;
    }

    public void setUuid(Object uuid) {
        this.uuid = uuid;
    }

    /**
     * Label/value pair with the same shape as the pairs in OrderInfoBean but a distinct type, so
     * values must be copied field by field between them.
     */
    public static class EndOrderCreateBean {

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

/*
 * Holds three nullable Integer values with accessors and a toString. The fields are also public,
 * so other code can read or write them without going through the setters.
 */
package com.evbetra.intelligence.entity;

public class ReminderBean {

    /**
     * Boxed Integer: a missing value stays null, and unboxing it into an int throws
     * NullPointerException.
     */
    public Integer expectedTime;
    public Integer reminderStatus;
    public Integer reminderTime;

    public Integer getExpectedTime() {
        return expectedTime;
    }

    public void setExpectedTime(Integer expectedTime) {
        this.expectedTime = expectedTime;
    }

    public Integer getReminderStatus() {
        return reminderStatus;
    }

    public void setReminderStatus(Integer reminderStatus) {
        this.reminderStatus = reminderStatus;
    }

    public Integer getReminderTime() {
        return reminderTime;
    }

    public void setReminderTime(Integer reminderTime) {
        this.reminderTime = reminderTime;
    }

    @Override
    public String toString() {
        return "ReminderBean{" +
                "expectedTime=" + expectedTime +
                ", reminderStatus=" + reminderStatus +
                ", reminderTime=" + reminderTime +
                '}';
    }
}

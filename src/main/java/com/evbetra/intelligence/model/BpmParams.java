package com.evbetra.intelligence.model;

import org.litepal.crud.DataSupport;

/**
 * A LitePal row of one blood-pressure reading: its time, systolic and diastolic values, stored as
 * strings like the other readings.
 */
public class BpmParams extends DataSupport {

    long id;
    String time;
    String sys;
    String dia;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getSys() {
        return sys;
    }

    public void setSys(String sys) {
        this.sys = sys;
    }

    public String getDia() {
        return dia;
    }

    public void setDia(String dia) {
        this.dia = dia;
    }
}

/*
 * Persistable record pairing one spo2 value with its time, both kept as strings; extending
 * LitePal's DataSupport maps these fields to table columns so instances can be saved and queried.
 */
package com.evbetra.intelligence.model;

import org.litepal.crud.DataSupport;

public class Spo2Params extends DataSupport {

    long id;
    String spo2Time;
    String spo2;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getspo2Time() {
        return spo2Time;
    }

    public void setspo2Time(String spo2Time) {
        this.spo2Time = spo2Time;
    }

    public String getSpo2() {
        return spo2;
    }

    public void setSpo2(String spo2) {
        this.spo2 = spo2;
    }
}

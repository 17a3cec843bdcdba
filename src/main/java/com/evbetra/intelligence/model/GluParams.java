/*
 * Persistable record for one glu reading and its time, both held as strings; extending LitePal's
 * DataSupport lets instances be saved and queried as table rows.
 */
package com.evbetra.intelligence.model;

import org.litepal.crud.DataSupport;

public class GluParams extends DataSupport {

    long id;
    String gluTime;
    String glu;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getGluTime() {
        return gluTime;
    }

    public void setGluTime(String gluTime) {
        this.gluTime = gluTime;
    }

    public String getGlu() {
        return glu;
    }

    public void setGlu(String glu) {
        this.glu = glu;
    }
}

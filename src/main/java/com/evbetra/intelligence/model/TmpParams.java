/*
 * Persistable record for one tmp reading and the time it was taken, both held as strings; as a
 * LitePal DataSupport subclass, its fields become columns of a stored table.
 */
package com.evbetra.intelligence.model;

import org.litepal.crud.DataSupport;

public class TmpParams extends DataSupport {

    long id;
    String tmpTime;
    String tmp;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String gettmpTime() {
        return tmpTime;
    }

    public void settmpTime(String tmpTime) {
        this.tmpTime = tmpTime;
    }

    public String getTmp() {
        return tmp;
    }

    public void setTmp(String tmp) {
        this.tmp = tmp;
    }
}

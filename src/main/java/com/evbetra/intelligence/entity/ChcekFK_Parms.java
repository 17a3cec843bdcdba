package com.evbetra.intelligence.entity;

/**
 * Request body of the visitor check call, approving (auditStatus 2) or rejecting (3) one visitor
 * record. Times are milliseconds.
 */
public class ChcekFK_Parms {

    private int id;
    private String auditor;
    private int auditStatus;
    private long auditTime;
    private long failureTime;

    public void setId(int id) {
        this.id = id;
    }

    public void setAuditor(String auditor) {
        this.auditor = auditor;
    }

    public void setAuditStatus(int auditStatus) {
        this.auditStatus = auditStatus;
    }

    public void setAuditTime(long auditTime) {
        this.auditTime = auditTime;
    }

    public void setFailureTime(long failureTime) {
        this.failureTime = failureTime;
    }
}

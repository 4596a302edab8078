/*
 * Holds one task's sequence number, result and status codes, name and verification code, and
 * exposes the code for display only after StringGrouper.groupByFour has processed it.
 */
package com.taldavio.p2n.xunbao._common.entity;

import com.taldavio.p2n.xunbao._common.util.StringGrouper;

public class TaskResult {
    private int seq;
    private int result;
    private int status;
    private String taskName;
    private String verificationCode;

    public int getResult() {
        return result;
    }

    public int getStatus() {
        return status;
    }

    public int getSeq() {
        return seq;
    }

    public String getTaskName() {
        return taskName;
    }

    public String getVerificationCodeText() {
        // No getter returns the raw code; callers get it only after groupByFour has processed it.
        return StringGrouper.groupByFour(verificationCode);
    }

    public void setResult(int result) {
        this.result = result;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    /**
     * Stores the raw code that getVerificationCodeText formats later.
     */
    public void setVerificatioCode(String verificationCode) {
        this.verificationCode = verificationCode;
    }
}

/*
 * Plain holder pairing an IM id with its sig, read and written through bean accessors with no
 * checks.
 */
package com.selnevo.support.accountmodule.entity;

public class IMConfig {
    private String imId;
    private String sig;

    public String getImId() {
        return imId;
    }

    public void setImId(String imId) {
        this.imId = imId;
    }

    public String getSig() {
        return sig;
    }

    public void setSig(String sig) {
        this.sig = sig;
    }
}

/*
 * Holds a single certifyId string with its getter and setter.
 */
package com.calretix.social.entity;

public class AuthToken {
    String certifyId;

    public String getCertifyId() {
        return certifyId;
    }

    public void setCertifyId(String certifyId) {
        this.certifyId = certifyId;
    }
}

/*
 * Mutable payment-result flag; isSuccess reports false until setSuccess(true) is called.
 */
package com.calretix.social.Event;

public class PayEvent {
    boolean success;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}

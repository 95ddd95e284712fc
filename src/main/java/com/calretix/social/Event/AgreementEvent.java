/*
 * Immutable carrier for one boolean, fixed at construction and read back through isOk.
 */
package com.calretix.social.Event;

public class AgreementEvent {
    boolean ok;
    public AgreementEvent(boolean ok) {
        this.ok = ok;
    }

    public boolean isOk() {
        return ok;
    }
}

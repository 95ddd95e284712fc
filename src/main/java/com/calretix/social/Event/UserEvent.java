/*
 * Fieldless marker object; receivers act on its type, since it carries no data.
 */
package com.calretix.social.Event;

public class UserEvent {
    public UserEvent() {
    }
}

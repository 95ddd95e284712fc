/*
 * Holds one label string set by the constructor; getLabel returns it unchanged.
 */
package com.calretix.social.Event;

public class EditLabelEvent {
    String label;
    public EditLabelEvent(String label) {
        this.label = label;
    }
    public String getLabel(){
        return label;
    }
}

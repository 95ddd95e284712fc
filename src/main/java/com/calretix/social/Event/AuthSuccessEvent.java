package com.calretix.social.Event;

/**
 * 认证结果。position is the auth page to show (0 = start again, 2 = result page).
 */
public class AuthSuccessEvent {
    int position;
    /**
     * An event nobody has set reads position 0 and success false.
     */
    boolean success;

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }
}

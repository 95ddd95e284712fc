/*
 * Callback for VIP and user counts, plus a back-press notification.
 */
package com.calretix.social.base;

public interface InviationRecordListener {
    public void getVipCount(int count);
    public void getusercount(int usercount);
    public void getBackPress();
}

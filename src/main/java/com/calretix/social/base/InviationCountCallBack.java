/*
 * Callback receiving invited-friend count as int and earnings as text.
 */
package com.calretix.social.base;

public interface InviationCountCallBack {
    public void setInviationfriendsCount(int friends_count);

    public void setInviationearncount(String cash_count);
}

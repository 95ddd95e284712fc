/*
 * Shared string keys for login, logout and WeChat Pay results, kept as constants so senders and
 * receivers compare identical values.
 */
package com.calretix.social.Event;

public class Event {
    public static final String LOGIN_SUCCESS = "login_success";
    public static final String WX_PAY_FAIL = "wx_pay_fail";
    public static final String WX_PAY_SUCCESS = "wx_pay_success";
    public static final String LOGOUT = "logout";

}

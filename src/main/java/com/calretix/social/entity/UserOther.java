/*
 * Mutable holder for one user's account values: diamond count, name, VIP end time and flag,
 * avatar, location status, points, payout account and real name. It has no logic. Each field is
 * package-private and has a plain getter and setter with no checks, so any value, including null,
 * is stored as given.
 */
package com.calretix.social.entity;

public class UserOther {
    /**
     * The count is kept as text, so callers must parse it before doing arithmetic.
     */
    String diamond_count;
    String name;
    /**
     * This is a primitive long, so it reads 0 when never set, while the String fields read null.
     */
    long vip_end_time;
    String vip_flag;
    String head_img;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDiamond_count() {
        return diamond_count;
    }

    public void setDiamond_count(String diamond_count) {
        this.diamond_count = diamond_count;
    }

    public long getVip_end_time() {
        return vip_end_time;
    }

    public void setVip_end_time(long vip_end_time) {
        this.vip_end_time = vip_end_time;
    }

    public String getVip_flag() {
        return vip_flag;
    }

    public void setVip_flag(String vip_flag) {
        this.vip_flag = vip_flag;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    String latlon_status;


    public String getLatlon_status() {
        return latlon_status;
    }

    public void setLatlon_status(String latlon_status) {
        this.latlon_status = latlon_status;
    }

    /**
     * Methods may use a field that is declared further down, so this getter reads integral_count
     * before its declaration.
     */
    public Number getIntegral_count() {
        return integral_count;
    }

    public void setIntegral_count(Number integral_count) {
        this.integral_count = integral_count;
    }

    String ali_pay_no;
    /**
     * Declared as Number, so callers pick the conversion, such as intValue(), and must handle null
     * when it was never set.
     */
    Number integral_count;

    public String getAli_pay_no() {
        return ali_pay_no;
    }

    public void setAli_pay_no(String ali_pay_no) {
        this.ali_pay_no = ali_pay_no;
    }

    String real_name;//支付宝姓名

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }
}

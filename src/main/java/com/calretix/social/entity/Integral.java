/*
 * A points or money record holding the income/expense type, the change-type code, the time, the
 * amount and a name. Three getters turn the change-type code into a label, each from its own
 * table, so one code can read differently: "8" is 单聊 in getBiz_typeName, 解锁 in getBiz_name and
 * 邀请充值 in getMoneyBiz_name.
 */
package com.calretix.social.entity;

import android.text.TextUtils;

public class Integral {
    String ieType;//收入/支出
    String biz_type;//变动类型
    long timestamp;
    /**
     * Kept as a Number so that whole and decimal amounts both fit.
     */
    Number num;
    String name;

    String cash_status;//提现状态

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * Adds "@" in front of the stored name on each read.
     */
    public String getName() {
        return "@" + name;
    }

    public void setName(String name) {
        this.name = name;
    }

    /**
     * Unknown codes give an empty string.
     */
    public String getBiz_typeName() {
        if (TextUtils.equals(biz_type, "8")) {
            return "单聊";
        } else if (TextUtils.equals(biz_type, "15")) {
            return "微信";
        }
        return "";
    }

    /**
     * Codes outside the table come back as the raw code. A null code matches none of the entries
     * and is returned as null.
     */
    public String getBiz_name() {
        if (TextUtils.equals(biz_type, "1")) {
            return "充值";
        } else if (TextUtils.equals(biz_type, "8")) {
            return "解锁";
        } else if (TextUtils.equals(biz_type, "11")) {
            return "发布动态";
        } else if (TextUtils.equals(biz_type, "15")) {
            return "解锁";
        }
        return biz_type;
    }

    public String getMoneyBiz_name() {
        if (TextUtils.equals(biz_type, "6")) {
            return "提现";
        } else if (TextUtils.equals(biz_type, "8")) {
            return "邀请充值";
        } else if (TextUtils.equals(biz_type, "9")) {
            return "邀请注册";
        } else if (TextUtils.equals(biz_type, "13")) {
            return "退款";
        }
        return biz_type;
    }

    public String getBiz_type() {
        return biz_type;
    }

    public void setBiz_type(String biz_type) {
        this.biz_type = biz_type;
    }

    public Number getNum() {
        return num;
    }

    public void setNum(Number num) {
        this.num = num;
    }

    public String getIeType() {
        return ieType;
    }

    public void setIeType(String ieType) {
        this.ieType = ieType;
    }

    public String getCash_status() {
        return cash_status;
    }

    public void setCash_status(String cash_status) {
        this.cash_status = cash_status;
    }
}

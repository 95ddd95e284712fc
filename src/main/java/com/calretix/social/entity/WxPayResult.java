/*
 * Carries the seven string parameters of a WeChat app payment (app id, partner id, prepay id,
 * timestamp, nonce, package and sign), as laid out in the JSON shape in the block comment. Gson
 * maps the JSON key "package" onto packageX, because package is a reserved word in Java. Each
 * setter returns the same object, so the fields can be filled in one chained expression.
 */
package com.calretix.social.entity;

import com.google.gson.annotations.SerializedName;

public class WxPayResult {
    /*
    "appid": "string",
    "partnerid": "string",
    "prepayid": "string",
    "timestamp": "string",
    "noncestr": "string",
    "package": "string",
    "sign": "string"
     */

    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * The timestamp is kept as a String, as in the JSON shape, so no number conversion is done
     * here.
     */
    private String timestamp;
    private String noncestr;
    /**
     * Gson reads and writes this field under the key "package" instead of the field name packageX.
     */
    @SerializedName("package")
    private String packageX;
    private String sign;

    public String getAppid() {
        return appid;
    }

    /**
     * Returning this lets calls chain, for example new
     * WxPayResult().setAppid(a).setPrepayid(p).setSign(s). Each of the other setters follows the
     * same pattern.
     */
    public WxPayResult setAppid(String appid) {
        this.appid = appid;
        return this;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public WxPayResult setPartnerid(String partnerid) {
        this.partnerid = partnerid;
        return this;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public WxPayResult setPrepayid(String prepayid) {
        this.prepayid = prepayid;
        return this;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public WxPayResult setTimestamp(String timestamp) {
        this.timestamp = timestamp;
        return this;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public WxPayResult setNoncestr(String noncestr) {
        this.noncestr = noncestr;
        return this;
    }

    public String getPackageX() {
        return packageX;
    }

    public WxPayResult setPackageX(String packageX) {
        this.packageX = packageX;
        return this;
    }

    public String getSign() {
        return sign;
    }

    public WxPayResult setSign(String sign) {
        this.sign = sign;
        return this;
    }

    @Override
    public String toString() {
        // Prints all seven fields, including sign, with each value in single quotes; a field that
        // was never set prints as 'null'.
        return "WxPayResult{" +
                "appid='" + appid + '\'' +
                ", partnerid='" + partnerid + '\'' +
                ", prepayid='" + prepayid + '\'' +
                ", timestamp='" + timestamp + '\'' +
                ", noncestr='" + noncestr + '\'' +
                ", packageX='" + packageX + '\'' +
                ", sign='" + sign + '\'' +
                '}';
    }
}

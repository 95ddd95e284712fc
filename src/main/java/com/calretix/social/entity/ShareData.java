/*
 * Shareable content held as a share string and a share_no string, with plain getters and setters.
 */
package com.calretix.social.entity;

/**
 * 分享的内容
 */
public class ShareData {
    String share;
    String share_no;

    public String getShare() {
        return share;
    }

    public void setShare(String share) {
        this.share = share;
    }

    public String getShare_no() {
        return share_no;
    }

    public void setShare_no(String share_no) {
        this.share_no = share_no;
    }
}

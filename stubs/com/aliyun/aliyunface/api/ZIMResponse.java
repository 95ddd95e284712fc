/*
 * Stand-in for Aliyun face verification's ZIMResponse (com.aliyun.aliyunface.api): the verify
 * result code (1000 = verified).
 */
package com.aliyun.aliyunface.api;

public class ZIMResponse {
    public int code;
}

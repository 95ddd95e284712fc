/*
 * Stand-in for Aliyun face verification's ZIMCallback (com.aliyun.aliyunface.api): the verify
 * answer.
 */
package com.aliyun.aliyunface.api;

public interface ZIMCallback {
    boolean response(ZIMResponse response);
}

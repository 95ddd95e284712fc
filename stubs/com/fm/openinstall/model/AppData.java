/*
 * Stand-in for OpenInstall's AppData (com.fm.openinstall.model): channel code and custom data
 * of an install or wake-up.
 */
package com.fm.openinstall.model;

public class AppData {
    private String channel = "";
    private String data = "";

    public String getChannel() {
        return channel;
    }

    public String getData() {
        return data;
    }
}

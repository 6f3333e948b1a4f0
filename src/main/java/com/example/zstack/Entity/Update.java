/*
 * Carries one offered update, given all at once to the constructor: its url, version name, version
 * number and a message. The setters can replace any of them later, and nothing here checks or
 * compares the values.
 */
package com.example.zstack.Entity;

/**
 * The update on offer from the update server.
 */
public class Update {
    private String url;
    private String versionName;
    private int versionCode;
    private String msg;

    /**
     * Stores the four values as passed, null strings included.
     */
    public Update(String url, String versionName, int versionCode, String msg) {
        this.url = url;
        this.versionName = versionName;
        this.versionCode = versionCode;
        this.msg = msg;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}

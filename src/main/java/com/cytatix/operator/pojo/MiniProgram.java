/*
 * Holds a mini-program's original id, which has a getter and a setter, and a page route that is
 * only read through its getter here.
 */
package com.cytatix.operator.pojo;

/**
 * @describe 微信小程序
 */

public class MiniProgram {

    /**
     * 小程序的原始ID
     */
    private String userName;

    /**
     * 要打开的小程序 path
     */
    private String route;

    public String getRoute() {
        return route;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}

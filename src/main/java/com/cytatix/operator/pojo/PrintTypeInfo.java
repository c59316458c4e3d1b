package com.cytatix.operator.pojo;

/**
 * One print choice at checkout: what is printed (title), how (content, shown as the choice's text)
 * and the key its on/off state is saved under. A choice is shown unless shouldShow is cleared.
 */
public class PrintTypeInfo {
    public String title;
    public String content;
    public String key;
    public boolean isSelect;
    public boolean shouldShow = true;
    public int deliverNum;

    public PrintTypeInfo(String title, String content, String key) {
        this.title = title;
        this.content = content;
        this.key = key;
    }
}

/*
 * One candidate word in a speech-recognition result, with its text and score.
 */
package com.cytatix.operator.pojo;

public class RecognizerCwBean {

    /**
     * 汉字
     */
    public String w;
    /**
     * 分值
     */
    public int sc;
}

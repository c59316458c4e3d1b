/*
 * One speech-recognition sentence result, made of word positions that each hold candidate words.
 */
package com.cytatix.operator.pojo;

import java.util.List;

public class RecognizerResultBean {
    /**
     * 词语在语音中的开始时间，单位为ms
     */
    public int bg;
    /**
     * 词语在语音中的结束时间，单位为ms
     */
    public int ed;
    /**
     * 当前分句号，从0开始
     */
    public int sn;
    /**
     * 是否是尾结果
     */
    public boolean ls;
    /**
     * 该词语词位的集合
     */
    public List<RecognizerWsBean> ws;

    /**
     * Appends the first candidate of each word position in order. A null or empty ws gives an
     * empty string, and positions with no candidates are skipped.
     */
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        if (ws != null && ws.size() > 0) {
            for (RecognizerWsBean bean : ws) {
                if (bean.cw != null && bean.cw.size() > 0) {
                    text.append(bean.cw.get(0).w);
                }
            }
        }
        return text.toString();
    }
}

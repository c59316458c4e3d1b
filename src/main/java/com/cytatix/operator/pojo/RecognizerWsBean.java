/*
 * One word position in a sentence, with its start time and candidate words.
 */
package com.cytatix.operator.pojo;

import java.util.List;

public class RecognizerWsBean {
    /**
     * 词语在语音中的开始时间，单位为ms
     */
    public int bg;
    /**
     * 该词位最佳匹配词的结构体
     */
    public List<RecognizerCwBean> cw;
}

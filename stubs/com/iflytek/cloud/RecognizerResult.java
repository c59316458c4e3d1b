// Stand-in for the unserved iFlytek MSC SDK: one piece of recognized text (JSON from the service).
package com.iflytek.cloud;

public class RecognizerResult {
    private final String resultString;

    public RecognizerResult(String resultString) {
        this.resultString = resultString;
    }

    public String getResultString() {
        return resultString;
    }
}

// Stand-in for the unserved iFlytek MSC SDK: result codes of the speech calls.
package com.iflytek.cloud;

public class ErrorCode {
    public static final int SUCCESS = 0;
    /** No speech service is available in this build (the stand-in's only failure). */
    public static final int ERROR_NO_SPEECH_SERVICE = 20999;
}

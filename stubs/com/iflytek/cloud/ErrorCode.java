// Stand-in for the unserved iFlytek MSC SDK: result codes of the speech calls.
package com.iflytek.cloud;

public class ErrorCode {
    public static final int SUCCESS = 0;
    /** The recognizer was destroyed: it has no speech service any more. */
    public static final int ERROR_NO_SPEECH_SERVICE = 20999;
    /** A session ended with nothing spoken. */
    public static final int MSP_ERROR_NO_DATA = 10118;
}

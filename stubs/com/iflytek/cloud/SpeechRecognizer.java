// Stand-in for the unserved iFlytek MSC SDK: this build has no speech service, so every dictation
// session ends at once with ErrorCode.ERROR_NO_SPEECH_SERVICE through the listener's onError
// (posted to the main thread). Parameters are kept so getParameter reads them back.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {

    private final Map<String, String> parameters = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private RecognizerListener listener;
    private boolean destroyed;

    private SpeechRecognizer() {
    }

    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        SpeechRecognizer recognizer = new SpeechRecognizer();
        if (listener != null) {
            listener.onInit(ErrorCode.SUCCESS);
        }
        return recognizer;
    }

    /** Sets one parameter; PARAMS with a null value clears all of them. */
    public boolean setParameter(String key, String value) {
        if (SpeechConstant.PARAMS.equals(key) && value == null) {
            parameters.clear();
        } else if (value == null) {
            parameters.remove(key);
        } else {
            parameters.put(key, value);
        }
        return true;
    }

    public String getParameter(String key) {
        return parameters.get(key);
    }

    public int startListening(RecognizerListener recognizerListener) {
        if (destroyed) {
            return ErrorCode.ERROR_NO_SPEECH_SERVICE;
        }
        this.listener = recognizerListener;
        mainHandler.post(() -> {
            RecognizerListener l = listener;
            listener = null;
            if (l != null) {
                l.onError(new SpeechError(ErrorCode.ERROR_NO_SPEECH_SERVICE, "No speech recognition service is available"));
            }
        });
        return ErrorCode.SUCCESS;
    }

    public boolean isListening() {
        return listener != null;
    }

    public void stopListening() {
        listener = null;
    }

    public void cancel() {
        listener = null;
    }

    public boolean destroy() {
        listener = null;
        destroyed = true;
        return true;
    }
}

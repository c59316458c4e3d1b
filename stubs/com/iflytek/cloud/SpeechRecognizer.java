// Stand-in for the unserved iFlytek MSC SDK: there is no microphone or speech service here. A run
// or test puts in the words of an utterance with speak; the next dictation session hands them to
// the listener (begin of speech, one last result in the service's JSON: sn, ls, ws[].cw[].w, one
// word position a word, end of speech), posted to the main thread. A session with nothing spoken
// ends with ErrorCode.MSP_ERROR_NO_DATA through onError. Parameters are kept so getParameter
// reads them back.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {

    private static final Deque<String> SPOKEN = new ArrayDeque<>();

    private final Map<String, String> parameters = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private RecognizerListener listener;
    private boolean destroyed;

    private SpeechRecognizer() {
    }

    /** Puts the words of one utterance in, as the service would recognize them ("Green Tea 3 box"). */
    public static void speak(String words) {
        synchronized (SPOKEN) {
            SPOKEN.addLast(words);
        }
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
        String words;
        synchronized (SPOKEN) {
            words = SPOKEN.pollFirst();
        }
        mainHandler.post(() -> {
            RecognizerListener l = listener;
            listener = null;
            if (l == null) {
                return;
            }
            if (words == null) {
                l.onError(new SpeechError(ErrorCode.MSP_ERROR_NO_DATA, "No speech was heard"));
                return;
            }
            l.onBeginOfSpeech();
            l.onResult(new RecognizerResult(result(words)), true);
            l.onEndOfSpeech();
        });
        return ErrorCode.SUCCESS;
    }

    /** The service's JSON of one final sentence: a word position for each word, spaces kept. */
    private static String result(String words) {
        StringBuilder ws = new StringBuilder();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\S+\\s*").matcher(words.trim());
        while (m.find()) {
            String w = m.group().replace("\\", "\\\\").replace("\"", "\\\"");
            ws.append(ws.length() == 0 ? "" : ",").append("{\"bg\":0,\"cw\":[{\"sc\":0,\"w\":\"").append(w).append("\"}]}");
        }
        return "{\"sn\":1,\"ls\":true,\"bg\":0,\"ed\":0,\"ws\":[" + ws + "]}";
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

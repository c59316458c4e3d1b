/*
 * Process-wide entry point that holds at most one CallSession with its CallHandler.
 * prepareForIncommingCall may register a session first. prepareCall checks permissions, creates
 * the handler with a listener, and sets up renderers and the factory; startCall then begins
 * negotiation. When the handler reports ICE completion, the listener sends the local SDP as an
 * invite or accept through the session, followed by the candidates, on a background executor. The
 * remote answer and candidates come back through setRemoteAnswer and setIceCandidate, and endCall
 * clears both references. The remaining methods forward to the handler and do nothing when there
 * is none.
 */
package com.quavenia.im.kurento;

import android.content.Context;
import android.content.pm.PackageManager;

import com.quavenia.im.util.log.JXLog;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.webrtc.IceCandidate;
import org.webrtc.SessionDescription;
import org.webrtc.SurfaceViewRenderer;

public class CallManager {
    /**
     * Every entry must be granted to the app or its caller; one missing permission makes
     * prepareCall return false.
     */
    private static final String[] MANDATORY_PERMISSIONS = {
            "android.permission.MODIFY_AUDIO_SETTINGS",
            "android.permission.RECORD_AUDIO",
            "android.permission.CAMERA",
            "android.permission.INTERNET"
    };
    private static CallManager _instance = null;
    /**
     * One shared worker thread runs the signaling sends, keeping them off the main thread where
     * onIceCompleted is delivered. Sends queued by successive calls run in submission order.
     */
    private static final ExecutorService executor = Executors.newSingleThreadExecutor();

    private CallSession callSession = null;
    private CallHandler callHandler = null;

    private String audiocodec = null;
    private boolean AecEnable = false;
    private boolean NsEnable = false;
    private boolean AgcEnable = false;

    private CallManager(){
    }

    public static CallManager getInstance(){
        if (_instance == null) _instance = new CallManager();
        return _instance;
    }

    private boolean checkPermission(Context context){
        for (String permission : MANDATORY_PERMISSIONS) {
            if (context.checkCallingOrSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    void enableAudio(boolean enabled){
        if (callHandler != null){
            callHandler.enableAudio(enabled);
        }
    }

    void enableSpeaker(boolean speakerOn){
        if (callHandler != null){
            callHandler.enableSpeaker(speakerOn);
        }
    }

    void endCall(){
        // The session is cleared at once, but the handler's teardown is posted to the main thread
        // by close.
        callSession = null;

        if (callHandler != null) {
            callHandler.close();
            callHandler = null;
        }
    }

    /**
     * Returns false when a permission is missing or another session, or an already prepared one,
     * is set. A session registered by prepareForIncommingCall can be prepared. The renderers are
     * initialized only when both are supplied. Codec and audio-processing settings are read here,
     * so the setters affect only later calls.
     */
    boolean prepareCall(final Context context, final CallSession call,
                       SurfaceViewRenderer pipRenderer, SurfaceViewRenderer fullscreenRenderer){
        boolean checked = checkPermission(context);
        if(!checked) return false;
        // Example: after prepareForIncommingCall(A), with no handler yet, prepareCall(A) passes
        // and prepareCall(B) fails. A second prepareCall(A) also fails, because the handler now
        // exists.
        if(callSession != null && (callSession != call || callHandler != null)) return false;

        callSession = call;
        callHandler = new CallHandler(context, new CallHandler.PeerStatusListener() {
            @Override
            public void onClosed() {
                JXLog.d("[CallManager.prepareCall] onClosed");
            }

            @Override
            public void onIceConnected() {
                JXLog.d("[CallManager.prepareCall] ice Connected");
            }

            @Override
            public void onIceDisconnected(String reason) {
                JXLog.d("[CallManager.prepareCall] ice disconnected, status = " + reason);
            }

            @Override
            public void onIceCompleted(final SessionDescription description,
                                       final List<IceCandidate> candidate) {
                JXLog.d("[CallManager.prepareCall]on ice completed...local sdp =" + description.description + ", ice = " + candidate);

                // Waits 50 ms, then sends the local SDP as an invite if this side initiated the
                // call, or as an accept otherwise, followed by the shared candidate list.
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(50);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        String sdp = description.description;
                        if(call.isInitiator()) {
                            call.sendInvite(sdp);
                        } else {
                            call.sendAccept(sdp);
                        }
                        call.sendIce(candidate);
                    }
                });

            }
        });

        if(pipRenderer != null && fullscreenRenderer != null) {
            callHandler.initVideoRenderers(pipRenderer, fullscreenRenderer);
        }

        // Only a mediaName equal to "video" makes a video call; any other value gives audio only.
        boolean videoCall = call.mediaName.equals("video");
        callHandler.initPeerConnectionFactory(call.isInitiator(),  videoCall,
                audiocodec, AecEnable, NsEnable, AgcEnable);
        return true;
    }

    void sendDTMF(String tones){
        if(callHandler!=null){
            callHandler.sendDTMF(tones);
        }
    }

    void setIceCandidate(IceCandidate ice){
        if(callHandler != null){
            callHandler.addIceCandidate(ice);
        }
    }

    void setRemoteAnswer(String sdp) {
        if(callHandler != null){
            // Passes no candidates with the answer; remote candidates arrive separately through
            // setIceCandidate.
            callHandler.setRemoteAnswer(sdp, null);
        }
    }

    boolean startCall(final CallSession call){
        // Starts only the session prepared by prepareCall. Any other session, or no handler,
        // returns false without effect.
        if(callSession == call && callHandler != null){
            callHandler.startCall();
            return true;
        }
        return false;
    }

    void switchCamera(){
        if(callHandler != null){
            callHandler.switchCamera();
        }
    }

    void switchRemoteRenderer(SurfaceViewRenderer renderer){
        if(callHandler != null){
            callHandler.switchRemoteRenderer(renderer);
        }
    }

    CallSession getCallSession(){
        return callSession;
    }

    void prepareForIncommingCall(CallSession callSession){
        // Overwrites any current session without creating a handler or checking for a call in
        // progress.
        this.callSession = callSession;
    }

    public void setAecEnable(boolean aecEnable) {
        this.AecEnable = aecEnable;
    }

    public void setAgcEnable(boolean agcEnable) {
        this.AgcEnable = agcEnable;
    }

    public void setAudiocodec(String audiocodec) {
        this.audiocodec = audiocodec;
    }

    public void setNsEnable(boolean nsEnable) {
        this.NsEnable = nsEnable;
    }
}

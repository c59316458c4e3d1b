/*
 * Runs one WebRTC call over a PeerConnectionClient and reports its progress to a
 * PeerStatusListener. The caller sets up renderers with initVideoRenderers, then calls
 * initPeerConnectionFactory, which creates the client, and then startCall, which creates the audio
 * manager and the peer connection and starts an offer. PeerConnectionEvents callbacks are reposted
 * to the main looper. There they update the connection flags, collect the local description and
 * candidates, and notify the listener, which receives the offer and candidate list at most once.
 * Local and remote video pass through two proxy sinks whose targets are rebound or cleared without
 * rebuilding the connection. disconnect releases everything, so an instance serves a single call.
 */
package com.quavenia.im.kurento;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.quavenia.im.chat.common.config.Server;
import com.quavenia.im.chat.manager.JXConfigManager;
import com.quavenia.im.util.StringUtil;
import com.quavenia.im.util.log.JXLog;
import com.quavenia.lib.call.AppRTCAudioManager;
import com.quavenia.lib.call.AppRTCClient;
import com.quavenia.lib.call.PeerConnectionClient;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.webrtc.Camera1Enumerator;
import org.webrtc.Camera2Enumerator;
import org.webrtc.CameraEnumerator;
import org.webrtc.EglBase;
import org.webrtc.IceCandidate;
import org.webrtc.PeerConnection;
import org.webrtc.PeerConnectionFactory;
import org.webrtc.RendererCommon;
import org.webrtc.SessionDescription;
import org.webrtc.StatsReport;
import org.webrtc.SurfaceViewRenderer;
import org.webrtc.VideoCapturer;
import org.webrtc.VideoFileRenderer;
import org.webrtc.VideoFrame;
import org.webrtc.VideoSink;

public class CallHandler implements PeerConnectionClient.PeerConnectionEvents{

    /**
     * Set by initPeerConnectionFactory; startCall later passes it to the signaling parameters.
     */
    private boolean isInitiator = false;
    /**
     * Tracks which camera is active so the local preview can be mirrored. createCameraCapturer
     * sets it to match the chosen camera, and switchCamera toggles it.
     */
    private boolean isFrontFacing = true;
    /**
     * Starts as the call type given to initPeerConnectionFactory and is updated by enableVideo.
     * startPeerConnection reads it to choose speakerphone or earpiece as the default audio device.
     */
    private boolean videoEnabled = false;

    /**
     * Written only inside runnables posted to mainHandler, by onConnected and onDisconnected;
     * isConnected returns it.
     */
    private boolean iceConnected;
    /**
     * Latch that limits listener.onIceCompleted to one call per handler, whatever the number of
     * candidates that arrive later.
     */
    private boolean iceCompleted = false;
    private PeerStatusListener listener = null;

    /**
     * Both proxies are handed to the peer connection once. Retargeting them switches renderers
     * without touching the connection.
     */
    private final ProxyVideoSink localProxyVideoSink = new ProxyVideoSink();
    private final ProxyVideoSink remoteProxyRenderer = new ProxyVideoSink();
    private PeerConnectionClient peerConnectionClient;
    private AppRTCAudioManager audioManager = null;
    private VideoFileRenderer videoFileRenderer;
    private SurfaceViewRenderer fullscreenRenderer;
    private SurfaceViewRenderer pipRenderer;

    private PeerConnectionClient.PeerConnectionParameters peerConnectionParameters;

    private Context context = null;
    private boolean loopback = false;
    /**
     * Chooses the Camera2 enumerator on API 21 and above, and Camera1 below that.
     */
    private boolean useCamera2 = Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    /**
     * Every event callback and close post their work here, so the state fields and the listener
     * are touched on the main thread.
     */
    private Handler mainHandler = null;

    /**
     * The listener receives this same list object rather than a snapshot. Candidates that arrive
     * after completion are still appended and show up in it; the copy-on-write type keeps
     * iteration on another thread consistent.
     */
    private List<IceCandidate> localCandidates = new CopyOnWriteArrayList<>();
    /**
     * Latest local description from onLocalDescription. It is still null if completion fires
     * before that runnable has run.
     */
    private SessionDescription localOffer = null;
    /**
     * One EGL context, created in the constructor, shared by every renderer and by the client.
     * disconnect releases it, which is why a handler can't be reused.
     */
    private EglBase eglBase = null;

    /**
     * Every method is invoked from a runnable on the main looper.
     */
    interface PeerStatusListener{
        void onClosed();
        void onIceConnected();
        void onIceDisconnected(String reason);
        void onIceCompleted(SessionDescription localDescription, List<IceCandidate> candidate);
    }

    /**
     * Forwards frames to a replaceable target and drops them while the target is null. Both
     * methods are synchronized, so a retarget from the main thread can't interleave with a frame
     * delivery.
     */
    private static class ProxyVideoSink implements VideoSink {
        private VideoSink target;

        @Override
        synchronized public void onFrame(VideoFrame frame) {
            if (target == null) {
                return;
            }

            target.onFrame(frame);
        }

        synchronized public void setTarget(VideoSink target) {
            this.target = target;
        }
    }

    /**
     * Must be constructed before initVideoRenderers, because the renderers are initialized with
     * the EGL context created here.
     */
    CallHandler(Context context, PeerStatusListener listener){
        mainHandler = new Handler(Looper.getMainLooper());
        this.context = context;
        this.listener = listener;
        this.eglBase = EglBase.create();
    }

    /**
     *
     * @param pipRenderer  for local stream
     * @param fullscreenRenderer  for remote stream
     */
    public void initVideoRenderers(SurfaceViewRenderer pipRenderer, SurfaceViewRenderer fullscreenRenderer) {

        // Either renderer may be null and is then skipped. The pip view is drawn over the
        // fullscreen one via setZOrderMediaOverlay. In a video call both must be set before
        // startCall, because setSwappedFeeds uses them without null checks.
        this.pipRenderer = pipRenderer;
        this.fullscreenRenderer = fullscreenRenderer;
        if(this.pipRenderer != null) {
            this.pipRenderer.init(eglBase.getEglBaseContext(), null);
            this.pipRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
            this.pipRenderer.setZOrderMediaOverlay(true);
            this.pipRenderer.setEnableHardwareScaler(true);
        }

        if(this.fullscreenRenderer != null) {
            this.fullscreenRenderer.init(eglBase.getEglBaseContext(), null);
            this.fullscreenRenderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FILL);
            this.fullscreenRenderer.setEnableHardwareScaler(true);
        }
    }

    @Override
    public void onConnected() {
        JXLog.d("[CallHandler.onConnected]");
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                iceConnected = true;
                callConnected();
            }
        });
    }

    @Override
    public void onDisconnected() {
        JXLog.d("[CallHandler.onDisconnected]");
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                iceConnected = false;
                callDisconnected("failed");
            }
        });
    }

    @Override
    public void onIceCandidate(IceCandidate ice) {
        JXLog.d("[CallHandler.onIceCandidate] ice = " + ice);
        final IceCandidate candidate = ice;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                localCandidates.add(candidate);
                if (localCandidates.size() >= 2) {
                    if (candidate.toString().contains("127.0.0.1")) {
                        iceCompleted();
                    }
                }
            }
        });
    }

    @Override
    public void onIceCandidatesRemoved(final IceCandidate[] candidates) {
    }

    @Override
    public void onIceConnected() {
        JXLog.d("[CallHandler.oniceConnected]");
    }

    @Override
    public void onIceDisconnected() {
        JXLog.d("[CallHandler.onIceDisconnected]");
    }

    @Override
    public void onLocalDescription(SessionDescription sessionDescription) {
        final SessionDescription localDescription = sessionDescription;
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                localOffer = localDescription;
                if (peerConnectionParameters.videoCallEnabled && peerConnectionParameters.videoMaxBitrate > 0) {
                    peerConnectionClient.setVideoMaxBitrate(peerConnectionParameters.videoMaxBitrate);
                }
            }
        });
    }

    @Override
    public void onPeerConnectionClosed() {
        JXLog.d("[CallHandler.onPeerConnectionClosed]");
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callClosed();
            }
        });
    }

    @Override
    public void onPeerConnectionError(String s) {
        JXLog.d("[CallHandler.onPeerConnectionError] description = " + s);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callDisconnected("failed");
                disconnect();
            }
        });
    }

    @Override
    public void onPeerConnectionStatsReady(StatsReport[] statsReports) {
        JXLog.d("[CallHandler.onPeerConnectionStatsReady] reports = " + statsReports);
    }

    /**
     * No-op before initPeerConnectionFactory or after disconnect.
     */
    public void sendDTMF(String tones){
        if (peerConnectionClient != null){
            peerConnectionClient.sendDTMF(tones);
        }
    }

    /**
     * The camera switch is requested at once, but the mirror flag is toggled 500 ms later on the
     * main thread. isFrontFacing is inverted rather than queried, so it assumes every switch
     * alternates between front and back.
     */
    public void switchCamera(){
        if (peerConnectionClient != null){
            peerConnectionClient.switchCamera();

            mainHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    isFrontFacing =!isFrontFacing;
                    if (pipRenderer != null) {
                        pipRenderer.setMirror(isFrontFacing);
                    }
                }
            }, 500);
        }
    }

    /**
     * Has no effect before startCall creates the audio manager, or while a wired headset is the
     * selected device.
     */
    public void enableSpeaker(boolean speakerOn) {
        if (audioManager != null && audioManager.getSelectedAudioDevice() != AppRTCAudioManager.AudioDevice.WIRED_HEADSET) {

            if (audioManager != null){
                audioManager.setSpeakerphoneOn(speakerOn);
            }
        }
    }

    /**
     * The track change needs a client, but the visibility update is posted regardless. It
     * dereferences both renderers, which must therefore be set and not yet released.
     */
    public void enableVideo(final boolean enabled) {
        if (peerConnectionClient != null) {
            peerConnectionClient.setVideoEnabled(enabled);
            videoEnabled = enabled;
        }

        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                pipRenderer.setVisibility(enabled? View.VISIBLE : View.GONE);
                fullscreenRenderer.setVisibility(enabled? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * Disables the outgoing audio track and mutes the microphone as two separate steps. Each is
     * skipped if its object doesn't exist.
     */
    public void enableAudio(boolean enabled){
        if (peerConnectionClient != null) {
            peerConnectionClient.setAudioEnabled(enabled);
        }
        if (audioManager != null){
            audioManager.setMicrophoneMute(!enabled);
        }
    }

    public boolean isConnected(){
        return iceConnected;
    }

    public boolean isVideoEnabled(){
        return videoEnabled;
    }

    /**
     * Forwards the new capture size and frame rate to the client; ignored when there is none.
     */
    public void changeCaptureFormat(int width, int height, int framerate) {
        if (peerConnectionClient != null){
            peerConnectionClient.changeCaptureFormat(width, height, framerate);
        }
    }

    /**
     * Initializes the new renderer with the shared EGL context. An exception whose message
     * contains "Already initialized" is logged at debug level and any other at error level. The
     * target is set in both cases, and a null renderer makes remote frames drop.
     */
    public void switchRemoteRenderer(SurfaceViewRenderer renderer){
        if (renderer != null) {
            try{
                renderer.init(eglBase.getEglBaseContext(), null);
                renderer.setScalingType(RendererCommon.ScalingType.SCALE_ASPECT_FIT);
                renderer.setEnableHardwareScaler(true);
            } catch(Exception e){
                if (e.getMessage().contains("Already initialized")){
                    JXLog.d("[CallHandle.switchRemoteRenderer] renderer already initialized");
                } else {
                    JXLog.e("[CallHandle.switchRemoteRenderer] switch exception", e);
                }
            }
        }
        remoteProxyRenderer.setTarget(renderer);
    }

    /**
     * Wraps the text as an ANSWER description, then adds any candidates in list order. It uses the
     * client without a null check, so it must run between initPeerConnectionFactory and
     * disconnect.
     */
    void setRemoteAnswer(String sdp, List<IceCandidate> ices){
        SessionDescription answer = new SessionDescription(SessionDescription.Type.ANSWER, sdp);
        peerConnectionClient.setRemoteDescription(answer);
        if(ices!=null) {
            for (IceCandidate ice : ices) {
                peerConnectionClient.addRemoteIceCandidate(ice);
            }
        }
    }

    /**
     * Null candidates are ignored. Like setRemoteAnswer, it needs an existing client.
     */
    void addIceCandidate(IceCandidate ice) {
        if (ice == null) {
            return;
        }
        peerConnectionClient.addRemoteIceCandidate(ice);
    }

    void startCall(){
        startPeerConnection();
    }

    /**
     * Must run before startCall, which reads peerConnectionParameters and uses the client created
     * here. The three audio-processing flags are passed negated, so aecEnable true puts false in
     * its slot.
     */
    void initPeerConnectionFactory(boolean isInitiator, boolean isVideoCall, String preferredAudioCodec,
                                   boolean aecEnable, boolean noiseSuppressionEnable, boolean autoGainControlEnable){

        this.isInitiator = isInitiator;
        this.videoEnabled = isVideoCall;
        peerConnectionParameters = new PeerConnectionClient.PeerConnectionParameters(
                isVideoCall,
                loopback,
                false, 320, 240, 0, 320,
                null,
                false, false,6,preferredAudioCodec,
                false, false, false,false,!aecEnable,!autoGainControlEnable,!noiseSuppressionEnable,true,false,null);

        // The client receives this handler as its event sink, which is how the
        // PeerConnectionEvents callbacks above are reached.
        peerConnectionClient = new PeerConnectionClient(context, eglBase, peerConnectionParameters, this);
        final PeerConnectionFactory.Options options = new PeerConnectionFactory.Options();
        if (loopback) {
            options.networkIgnoreMask = 0;
        }
        peerConnectionClient.createPeerConnectionFactory(options);

        // Hides both video views for audio-only calls; a null renderer is skipped.
        if(pipRenderer!=null)
            pipRenderer.setVisibility(isVideoCall? View.VISIBLE : View.GONE);
        if(fullscreenRenderer != null)
            fullscreenRenderer.setVisibility(isVideoCall? View.VISIBLE : View.GONE);
    }

    /**
     * Teardown is posted, so callbacks already queued on the main looper run before resources are
     * released.
     */
    void close(){
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                disconnect();
            }
        });
    }

    /**
     * Returns early once disconnect has cleared the client, so a late connect event doesn't touch
     * released renderers.
     */
    private void callConnected() {
        if (peerConnectionClient == null) {
            return;
        }
        if (peerConnectionParameters.videoCallEnabled) {
            setSwappedFeeds(false);
        }
        if (listener != null){
            listener.onIceConnected();
        }
    }

    private void callClosed() {
        if (listener != null){
            listener.onClosed();
        }
    }

    /**
     * Same guard as callConnected: after disconnect, no disconnect reason reaches the listener.
     */
    private void callDisconnected(String reason) {
        if (peerConnectionClient == null) {
            return;
        }
        if (listener != null){
            listener.onIceDisconnected(reason);
        }
    }

    /**
     * The argument is ignored. Local video always goes to pip, remote to fullscreen, and pip is
     * mirrored.
     */
    private void setSwappedFeeds(boolean isSwappedFeeds) {
        localProxyVideoSink.setTarget(pipRenderer);
        remoteProxyRenderer.setTarget(fullscreenRenderer);

        fullscreenRenderer.setMirror(false);
        pipRenderer.setMirror(true);

    }

    // Should be called from UI thread
    private void iceCompleted() {
        if (listener != null && !iceCompleted){
            listener.onIceCompleted(localOffer, localCandidates);
            iceCompleted = true;
        }
    }

    /**
     * Returns null when no camera yields a capturer, and the peer connection is then created
     * without one.
     */
    private VideoCapturer createVideoCapturer() {
        final VideoCapturer videoCapturer;
        if (useCamera2) {
            videoCapturer = createCameraCapturer(new Camera2Enumerator(context));
        } else {
            videoCapturer = createCameraCapturer(new Camera1Enumerator(true));
        }
        if (videoCapturer == null) {
            return null;
        }
        return videoCapturer;
    }

    /**
     * Tries front-facing cameras first, then any other, returning the first that yields a capturer
     * and recording its facing in isFrontFacing. With no devices, or no creatable capturer, the
     * result is null.
     */
    private VideoCapturer createCameraCapturer(CameraEnumerator enumerator) {
        final String[] deviceNames = enumerator.getDeviceNames();

        // First, try to find front facing camera
        for (String deviceName : deviceNames) {
            if (enumerator.isFrontFacing(deviceName)) {
                final VideoCapturer videoCapturer = enumerator.createCapturer(deviceName, null);

                if (videoCapturer != null) {
                    isFrontFacing = true;
                    return videoCapturer;
                }
            }
        }

        // Front facing camera not found, try something else
        for (String deviceName : deviceNames) {
            if (!enumerator.isFrontFacing(deviceName)) {
                final VideoCapturer videoCapturer = enumerator.createCapturer(deviceName, null);

                if (videoCapturer != null) {
                    isFrontFacing = false;
                    return videoCapturer;
                }
            }
        }

        return null;
    }

    /**
     * A non-null audioManager marks the call as started, so a second startCall returns
     * immediately. The peer connection is set up before the audio manager is created.
     */
    private void startPeerConnection(){
        JXLog.d("[Callhandler.startPeerConnection] START ");
        if (audioManager != null){
            return;
        }

        initPeerConnection();

        audioManager = AppRTCAudioManager.create(context);

        if(videoEnabled)
            audioManager.setDefaultAudioDevice(AppRTCAudioManager.AudioDevice.SPEAKER_PHONE);
        else
            audioManager.setDefaultAudioDevice(AppRTCAudioManager.AudioDevice.EARPIECE);

        audioManager.start(new AppRTCAudioManager.AudioManagerEvents() {
            @Override
            public void onAudioDeviceChanged(
                    AppRTCAudioManager.AudioDevice audioDevice, Set<AppRTCAudioManager.AudioDevice> availableAudioDevices) {
                JXLog.d("onAudioManagerDevicesChanged: " + availableAudioDevices + ", "
                        + "selected: " + audioDevice);
            }
        });
    }

    /**
     * For video calls the capturer is created first, and the sinks are bound before the connection
     * exists. An offer is created whether or not this side is the initiator.
     */
    private void initPeerConnection() {
        final VideoCapturer videoCapturer =
                peerConnectionParameters.videoCallEnabled ? createVideoCapturer() : null;

        if (peerConnectionParameters.videoCallEnabled) {
            setSwappedFeeds(this.isInitiator);
        }

        List<PeerConnection.IceServer> ice = new ArrayList<>();
        // ICE servers come from the configuration only when all four fields are non-empty;
        // otherwise the list stays empty. Both the STUN and TURN entries use the same credentials.
        if(JXConfigManager.getInstance().getMcsICE() != null) {
            Server.McsICE serverICE = JXConfigManager.getInstance().getMcsICE();
            if(!StringUtil.isNullOrEmpty(serverICE.turn) && !StringUtil.isNullOrEmpty(serverICE.stun) &&
                    !StringUtil.isNullOrEmpty(serverICE.username) && !StringUtil.isNullOrEmpty(serverICE.password)) {
                PeerConnection.IceServer stun = new PeerConnection.IceServer(serverICE.stun, serverICE.username, serverICE.password);
                PeerConnection.IceServer turn = new PeerConnection.IceServer(serverICE.turn, serverICE.username, serverICE.password);
                ice.add(stun);
                ice.add(turn);
            }
        }

        JXLog.d("[Callhandler.initPeerConnection] ICE SERVER = " + " " + ice);
        AppRTCClient.SignalingParameters signalingParameters = new AppRTCClient.SignalingParameters(
                ice, this.isInitiator);
        peerConnectionClient.createPeerConnection(localProxyVideoSink, remoteProxyRenderer, videoCapturer, signalingParameters);

        peerConnectionClient.createOffer();
    }

    /**
     * Proxy targets are cleared first, so no frame reaches a renderer being released. Each field
     * is nulled, which makes repeated calls no-ops. The EGL context is released last, after the
     * renderers that use it.
     */
    private void disconnect() {
        remoteProxyRenderer.setTarget(null);
        localProxyVideoSink.setTarget(null);
        if (peerConnectionClient != null) {
            peerConnectionClient.close();
            peerConnectionClient = null;
        }
        if (pipRenderer != null) {
            pipRenderer.release();
            pipRenderer = null;
        }
        if (videoFileRenderer != null) {
            videoFileRenderer.release();
            videoFileRenderer = null;
        }
        if (fullscreenRenderer != null) {
            fullscreenRenderer.release();
            fullscreenRenderer = null;
        }
        if (audioManager != null) {
            audioManager.stop();
            audioManager = null;
        }
        if (eglBase != null) {
            eglBase.release();
            eglBase = null;
        }
    }
}

// Stand-in for the unserved JX IM customer-service SDK (com.quavenia): it starts no chat or call;
// call audio routing: it tracks the chosen device and applies speaker and microphone settings to
// the system AudioManager.
package com.quavenia.lib.call;

import android.content.Context;
import android.media.AudioManager;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

public class AppRTCAudioManager {

    public enum AudioDevice { SPEAKER_PHONE, WIRED_HEADSET, EARPIECE, BLUETOOTH, NONE }

    public interface AudioManagerEvents {
        void onAudioDeviceChanged(AudioDevice selectedAudioDevice, Set<AudioDevice> availableAudioDevices);
    }

    private final AudioManager audioManager;
    private AudioDevice defaultDevice = AudioDevice.SPEAKER_PHONE;
    private AudioDevice selectedDevice = AudioDevice.NONE;
    private AudioManagerEvents events;

    private AppRTCAudioManager(Context context) {
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public static AppRTCAudioManager create(Context context) {
        return new AppRTCAudioManager(context);
    }

    public void setDefaultAudioDevice(AudioDevice device) {
        defaultDevice = device;
    }

    /** Selects the default device and reports it. */
    public void start(AudioManagerEvents audioManagerEvents) {
        events = audioManagerEvents;
        selectedDevice = audioManager.isWiredHeadsetOn() ? AudioDevice.WIRED_HEADSET : defaultDevice;
        setSpeakerphoneOn(selectedDevice == AudioDevice.SPEAKER_PHONE);
        if (events != null) {
            Set<AudioDevice> available = EnumSet.of(AudioDevice.SPEAKER_PHONE, AudioDevice.EARPIECE);
            if (audioManager.isWiredHeadsetOn()) {
                available.add(AudioDevice.WIRED_HEADSET);
            }
            events.onAudioDeviceChanged(selectedDevice, Collections.unmodifiableSet(available));
        }
    }

    public void stop() {
        events = null;
        selectedDevice = AudioDevice.NONE;
    }

    public AudioDevice getSelectedAudioDevice() {
        return selectedDevice;
    }

    public void setSpeakerphoneOn(boolean on) {
        audioManager.setSpeakerphoneOn(on);
    }

    public void setMicrophoneMute(boolean mute) {
        audioManager.setMicrophoneMute(mute);
    }
}

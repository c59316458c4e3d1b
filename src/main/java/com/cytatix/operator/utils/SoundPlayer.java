package com.cytatix.operator.utils;

/**
 * The app's sound prompts (see {@link VoicePlayer}): play("show_payment_code") and the like.
 */
public final class SoundPlayer {

    private SoundPlayer() {
    }

    public static VoicePlayer getInstance() {
        return VoicePlayer.getInstance();
    }
}

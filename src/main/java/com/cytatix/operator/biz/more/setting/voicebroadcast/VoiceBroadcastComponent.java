/*
 * Injection entry point that VoiceBroadcastHiltActivity casts its generated component to when
 * injecting the activity.
 */
package com.cytatix.operator.biz.more.setting.voicebroadcast;

public interface VoiceBroadcastComponent {
    void inject(VoiceBroadcastActivity activity);
}

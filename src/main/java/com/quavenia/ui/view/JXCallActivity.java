/*
 * Runs the in-call screen for a call driven by the JXVisitorCallManager singleton. The activity
 * registers its listener with the manager in onCreate and removes it in onDestroy. State codes
 * from that listener drive the screen: code 3 hides the loading indicator and starts a one-second
 * Handler tick for the elapsed-time label, while codes 1, 2 and 4 show a toast and finish. Buttons
 * forward hang-up, camera switch and mute to the manager. Zoom moves the task to the back and
 * binds JXVideoCallService once overlay permission is granted, and a seek bar mirrors and sets the
 * voice-call stream volume.
 */
package com.quavenia.ui.view;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.quavenia.im.kurento.JXVisitorCallManager;
import com.quavenia.im.kurento.listener.JXCallListener;
import com.quavenia.im.util.log.JXLog;
import com.cytatix.operator.R;
import com.quavenia.ui.service.JXVideoCallService;
import com.quavenia.ui.utils.JXCommonUtils;
import com.quavenia.ui.utils.floatwindow.SettingsCompat;
import com.quavenia.ui.widget.indicator.JxAvLoadingIndicatorView;

public class JXCallActivity extends JXBaseActivity implements View.OnClickListener {


    private ImageView switchBtn;
    private ImageView muteBtn;
    private Button hangupBtn;
    private ImageView zoomBtn;
    private TextView timeView;
    private Handler timeHandler;
    private AudioManager mAudioManager;
    private SeekBar voiceSeekbar;
    private JxAvLoadingIndicatorView loadingIndicatorView;
    /**
     * False while the microphone is live; each mute click flips it after using the old value.
     */
    private boolean muteOn = false;
    /**
     * Set as soon as binding starts and cleared when the service is unbound, so unbind runs only
     * after a bind.
     */
    private boolean serviceBinded = false;
    /**
     * Request code for the overlay-permission settings screen, checked again in onActivityResult.
     */
    public final static int FLOAT_WINDOW_REQUEST_CODE = 10;
    /**
     * A non-empty value makes onCreate show the incoming-call dialog instead of placing a call.
     */
    public final static String EXTRA_INCOMMING_AGENT = "inCommingCallName";
    public final static String EXTRA_SESSIONID = "sessionId";
    /**
     * True means the call was already accepted, so onCreate neither shows the dialog nor places a
     * call.
     */
    public final static String EXTRA_ACCEPTCALL = "acceptCall";

    private static final int TIME_INCREASE = 1;
    /**
     * Sent from onDestroy to stop the pending TIME_INCREASE ticks.
     */
    private static final int TIME_TO_FINISH = 3;
    /**
     * Compared with the timer label to tell whether any call time has been counted.
     */
    private static final String START_TIME_STR = "00:00:00";
    /**
     * Elapsed call time in milliseconds, raised by 1000 on each tick.
     */
    private int timeCount = 0;

    /**
     * Must run after setContentView, and before initVoiceBarPosition, which uses the seek bar.
     */
    public void initView() {
        zoomBtn = (ImageView) findViewById(R.id.iv_zoom);
        switchBtn = (ImageView) findViewById(R.id.iv_switch);
        muteBtn = (ImageView) findViewById(R.id.iv_mute);
        hangupBtn = (Button) findViewById(R.id.btn_hangup);
        zoomBtn.setOnClickListener(this);
        switchBtn.setOnClickListener(this);
        muteBtn.setOnClickListener(this);
        hangupBtn.setOnClickListener(this);

        voiceSeekbar = (SeekBar) findViewById(R.id.sb_voice_control);
        voiceSeekbar.getThumb().setColorFilter(Color.parseColor("#ffffffff"), PorterDuff.Mode.SRC_ATOP);
        voiceSeekbar.setOnSeekBarChangeListener(seekBarChangeListener);

        timeView = (TextView) findViewById(R.id.tv_time);
        loadingIndicatorView = findViewById(R.id.loading);
    }

    /**
     * Maps the seek bar onto the voice-call stream: with a maximum of 5 and a current volume of 3,
     * the bar spans 0 to 5 with the thumb at 3.
     */
    public void initVoiceBarPosition() {
        mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = mAudioManager.getStreamMaxVolume(AudioManager.STREAM_VOICE_CALL);
        int currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
        voiceSeekbar.setMax(maxVolume);
        voiceSeekbar.setProgress(currentVolume);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        JXLog.d("[JXCallActivity.onActivityResult]result ,req= " + requestCode + " , res = " + resultCode);
        // On return from the overlay settings screen, the permission is checked only after the
        // delay, and the window opens only if it is granted and no bind is active.
        if (requestCode == FLOAT_WINDOW_REQUEST_CODE) {
            // 延迟0.5s
            zoomBtn.postDelayed(new Runnable() {

                @Override
                public void run() {
                    if (!serviceBinded && SettingsCompat.canDrawOverlays(JXCallActivity.this)) {
                        openFloatWindow();
                    }
                }
            }, 500);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.btn_hangup) {//挂断按钮
            JXLog.d("[JXCallActivity.onClick] click hangup");
            JXVisitorCallManager.getInstance().terminateCall();
        } else if (id == R.id.iv_switch) {//切换摄像头
            JXVisitorCallManager.getInstance().switchCarmer();
        } else if (id == R.id.iv_mute) {//静音按钮
            // The old flag picks the action: on the first click muteOn is false, so audio is
            // disabled, the muted icon and toast show, and the flag becomes true.
            JXVisitorCallManager.getInstance().enableAudio(muteOn);
            muteBtn.setImageResource(muteOn ? R.drawable.jx_ic_microphone_mute : R.drawable.jx_ic_microphone_mute_on);
            JXCommonUtils.showToast(this, getString(muteOn ? R.string.jx_call_end_of_mute : R.string.jx_call_muted));
            muteOn = !muteOn;
        } else if (id == R.id.iv_zoom) {//缩小按钮
            JXLog.d("[JXCallActivity.onClick] click zoom");
            // Without overlay permission the user is asked to open settings instead.
            if (SettingsCompat.canDrawOverlays(this)) {
                openFloatWindow();
            } else {
                showFloatpermissionDialog();
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        JXLog.d("[JXCallActivity.onCreate] onCreate");
        // The window feature and flags are set before super.onCreate and setContentView, since
        // Android rejects requestWindowFeature after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        JXCommonUtils.setTranslucentStatus(this);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.jx_activity_call);
        initView();
        initVoiceBarPosition();
        // The handler must exist before the listener is registered, because state code 3 posts to
        // it.
        initTimeHandler();
        JXVisitorCallManager.getInstance().addCallListener(callListener);
        if (!TextUtils.isEmpty(getIntent().getStringExtra(EXTRA_INCOMMING_AGENT))) {
            String inCommingCallName = getIntent().getStringExtra(EXTRA_INCOMMING_AGENT);
            showIncommingCallDialog(inCommingCallName);
        } else if (!getIntent().getBooleanExtra(EXTRA_ACCEPTCALL, false)) {
            // Only runs for an outgoing call, meaning no incoming agent name and no acceptCall
            // flag.
            makeVoiceCall(getIntent().getStringExtra(EXTRA_SESSIONID));
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        JXVisitorCallManager.getInstance().removeCallListener(callListener);
        // Releases a floating-window binding left open when the activity is destroyed.
        if (serviceBinded) {
            try {
                unbindService(mVideoServiceConnection);
                serviceBinded = false;
            } catch (Exception e) {
                JXLog.e("[JXCallActivity.onDestroy] unbind exception", e);
            }
        }
        // Sent one second later, this clears pending TIME_INCREASE ticks so the counter stops.
        timeHandler.sendEmptyMessageDelayed(TIME_TO_FINISH, 1000);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The super call keeps default key handling such as changing the volume, and the seek bar
        // is re-read 200 ms later to show the new level.
        super.onKeyDown(keyCode, event);
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP || keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            voiceSeekbar.postDelayed(new Runnable() {
                @Override
                public void run() {
                    int currentVolume = mAudioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL);
                    voiceSeekbar.setProgress(currentVolume);
                }
            }, 200);
        }
        // Returns false whatever super returned.
        return false;
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        JXLog.d("[JXCallActivity.onRestart] onRestart");
        // Coming back to the foreground ends the floating-window binding.
        if (serviceBinded) {
            try {
                unbindService(mVideoServiceConnection);
                serviceBinded = false;
            } catch (Exception e) {
                JXLog.e("[JXCallActivity.onRestart] unbind exception", e);
            }
        }
    }

    public void openFloatWindow() {
        // The task goes to the background first, then binding with BIND_AUTO_CREATE creates the
        // service if it is not already running.
        moveTaskToBack(true);
        //启动service
        Intent service = new Intent(this, JXVideoCallService.class);
        bindService(service, mVideoServiceConnection, Context.BIND_AUTO_CREATE);
        // Marked bound right away without waiting for onServiceConnected.
        serviceBinded = true;
    }

    public void showFloatpermissionDialog() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage("没有悬浮窗权限，是否前往设置打开？")
                .setPositiveButton(getString(R.string.jx_continue), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Opens this package's overlay-permission page, and its result returns
                        // under FLOAT_WINDOW_REQUEST_CODE.
                        Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:" + getPackageName()));
                        startActivityForResult(intent, FLOAT_WINDOW_REQUEST_CODE);
                    }
                }).setNegativeButton(getString(R.string.jx_cancel), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                }).create();
        dialog.show();
    }

    private AlertDialog inCommingCallDialog = null;

    public void showIncommingCallDialog(String callerName) {
        String showContent = String.format(getString(R.string.jx_agent_call_invite), callerName);
        // The dialog is built on the first call and then reused, so later calls reuse its first
        // message.
        if (inCommingCallDialog == null) {
            inCommingCallDialog = new AlertDialog.Builder(this).setMessage(showContent)
                    .setPositiveButton(getString(R.string.jx_accept), new DialogInterface.OnClickListener() {

                        // Accept only dismisses the dialog, and the call screen stays open.
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    }).setNegativeButton(getString(R.string.jx_reject), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Rejecting tells the manager before closing the screen.
                            JXVisitorCallManager.getInstance().reject();
                            finish();
                        }
                    }).create();
        }
        inCommingCallDialog.show();
    }

    public void makeVoiceCall(String sessionId) {
    }

    private void initTimeHandler() {
        // A no-argument Handler binds to the looper of the thread that builds it, here the main
        // thread from onCreate.
        timeHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case TIME_INCREASE:
                        // Queues the next tick before updating, so the label advances every second
                        // until TIME_TO_FINISH removes the queued tick.
                        timeHandler.sendEmptyMessageDelayed(TIME_INCREASE, 1000);
                        timeCount += 1000;
                        timeView.setText(timechange(timeCount));
                        break;
                    case TIME_TO_FINISH:
                        timeHandler.removeMessages(TIME_INCREASE);
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * Splits milliseconds into zero-padded hours, minutes and seconds: 3725000 ms is 3725 s, so 1
     * h, 2 min and 5 s, shown as "01:02:05".
     */
    public static String timechange(int timeMs) {
        String formatTime = "";
        int hour = (int) ((timeMs / 1000) / (60 * 60));
        int minite = (int) ((timeMs / 1000) / (60) % 60);
        int second = (int) ((timeMs / 1000) % 60);
        formatTime = (hour < 10 ? "0" + hour : hour + "") +
                ":" + (minite < 10 ? "0" + minite : minite + "") +
                ":" + (second < 10 ? "0" + second : second + "");
        return formatTime;
    }

    JXCallListener callListener = new JXCallListener() {
        @Override
        public void onIncomingCall(String s) {
        }

        @Override
        public void onStateChanged(int statusCode) {
            JXLog.d("[JXCallActivity.onStateChanged] status code = " + statusCode);
            // Stores the shown duration as the result before any finish below, but only once the
            // timer has moved from its start text.
            String timeStr = timeView.getText().toString();
            if (!START_TIME_STR.equals(timeStr)) {
                setResult(RESULT_OK, getIntent().putExtra("duration", timeStr));
            }
            switch (statusCode) {
                // Connected: the loading indicator hides and the first tick is queued one second
                // later.
                case 3:
                    runOnUiThread(new Runnable() {
                        public void run() {
                            loadingIndicatorView.hide();
                            timeHandler.sendEmptyMessageDelayed(TIME_INCREASE, 1000);
                        }
                    });
                    break;
                // Codes 2, 1 and 4 show the bye, reject and terminate messages, then close the
                // screen.
                case 2:
                    runOnUiThread(new Runnable() {
                        public void run() {
                            JXCommonUtils.showToast(JXCallActivity.this, getString(R.string.jx_call_bye));
                            finish();
                        }
                    });
                    break;
                case 1:
                    runOnUiThread(new Runnable() {
                        public void run() {
                            JXCommonUtils.showToast(JXCallActivity.this, getString(R.string.jx_call_reject));
                            finish();
                        }
                    });
                    break;
                case 4:
                    JXCallActivity.this.runOnUiThread(new Runnable() {

                        @Override
                        public void run() {
                            JXCommonUtils.showToast(JXCallActivity.this, getString(R.string.jx_call_terminate));
                            finish();
                        }
                    });
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onError(int errorCode) {
            // Only error 10 shows a toast; other error codes are ignored.
            if (10 == errorCode) {
                runOnUiThread(new Runnable() {
                    public void run() {
                        JXCommonUtils.showToast(JXCallActivity.this, "invite time out");
                    }
                });
            }
        }
    };

    SeekBar.OnSeekBarChangeListener seekBarChangeListener = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int arg1, boolean fromUser) {
            // Only user drags change the volume; the bar is then set to the volume the system
            // actually applied, which may differ from the dragged value.
            if (fromUser) {
                mAudioManager.setStreamVolume(AudioManager.STREAM_VOICE_CALL, arg1, AudioManager.FLAG_VIBRATE);
                seekBar.setProgress(mAudioManager.getStreamVolume(AudioManager.STREAM_VOICE_CALL));
            }
        }
    };

    ServiceConnection mVideoServiceConnection = new ServiceConnection() {

        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // Casts the binder to the service's MyBinder; the returned service is not kept.
            JXVideoCallService.MyBinder myBinder = (JXVideoCallService.MyBinder) service;
            myBinder.getService();

            JXLog.d("[JXCallActivity.mVideoServiceConnection] on service connected");
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

            JXLog.d("[JXCallActivity.mVideoServiceConnection] on service disconnected");
        }
    };
}

/*
 * Shows each line of a bulletin's content as its own text view and flips to the next one every
 * 3500 ms, using the ad_in and ad_out animations. setAD rebuilds the children and starts flipping.
 * The running flag keeps at most one flip message queued, and stop removes that message to end the
 * loop.
 */
package com.cytatix.operator.widget.ad;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.core.content.ContextCompat;

import com.cytatix.operator.R;
import com.cytatix.operator.pojo.Bulletin;

public class ADViewFlipper extends ViewFlipper implements AdView {

    private boolean running = false;

    @SuppressLint("HandlerLeak")
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 42) {
                showNext();

                Message message = obtainMessage(42);
                sendMessageDelayed(message, 3500);
            }
        }
    };

    public ADViewFlipper(Context context) {
        super(context);
        setupAnimations();
    }

    private void setupAnimations() {
        setInAnimation(getContext(), R.anim.ad_in);
        setOutAnimation(getContext(), R.anim.ad_out);
    }


    private void startAutoFlip() {
        // The running guard stops a second start from queuing a second message, which would double
        // the flip rate.
        if (running == false) {
            Message message = handler.obtainMessage(42);
            handler.sendMessageDelayed(message, 3500);
            running = true;
        }
    }

    private void stopAutoFlip() {
        handler.removeMessages(42);
        running = false;
    }

    @Override
    public void release() {
        stop();
        removeAllViews();
    }

    @Override
    public void setAD(Bulletin ad) {
        // Removes the previous bulletin's views and stops flipping before the new lines are added.
        release();
        // Splits on newlines, so "A\nB\nC" yields three children shown in the order A, B, C, A.
        String[] lines = ad.position7Content.split("\n");
        // a single line is doubled so the flipper still has something to flip to
        if (lines.length == 1) {
            lines = new String[]{
                    lines[0],
                    lines[0]};
        }

        for (String line : lines) {
            TextView textView = new TextView(getContext());
            textView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_73300C));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            textView.setText(line);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            addView(textView);
        }

        start();
    }

    @Override
    public int getType() {
        // Matches the flipper case in ADContentView.createAdView.
        return 2;
    }

    @Override
    public void start() {
        if (running == false) {
            startAutoFlip();

        }
    }

    @Override
    public void stop() {
        if (running == true) {
            stopAutoFlip();
        }
    }
}

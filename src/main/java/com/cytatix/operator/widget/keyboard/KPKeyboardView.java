/*
 * A KeyboardView subclass that keeps the platform's own key drawing and, after each draw, passes
 * the current keyboard's key list to drawKeys.
 */
package com.cytatix.operator.widget.keyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;

import java.util.List;

/**
 * 定制的键盘试图
 */
public class KPKeyboardView extends KeyboardView {
    private Context context;

    public KPKeyboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // onDraw can run before a keyboard is assigned, so getKeys is called only once a keyboard
        // exists.
        if (getKeyboard() == null) {
            return;
        }
        List<Keyboard.Key> keys = getKeyboard().getKeys();
        drawKeys(keys, canvas);
    }

    private void drawKeys(List<Keyboard.Key> keys, Canvas canvas) {
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

}

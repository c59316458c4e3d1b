// Stand-in for the unserved JX IM customer-service SDK (com.quavenia): it starts no chat or call;
// the call screen's loading spinner is a plain indeterminate ProgressBar.
package com.quavenia.ui.widget.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ProgressBar;

public class JxAvLoadingIndicatorView extends ProgressBar {

    public JxAvLoadingIndicatorView(Context context) {
        super(context);
        setIndeterminate(true);
    }

    public JxAvLoadingIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    public JxAvLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setIndeterminate(true);
    }

    public void show() {
        setVisibility(View.VISIBLE);
    }

    public void hide() {
        setVisibility(View.GONE);
    }
}

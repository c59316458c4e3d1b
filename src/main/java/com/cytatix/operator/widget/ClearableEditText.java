/*
 * Turns an EditText into a single-line search box with a leading search icon and a trailing clear
 * icon that shows only while there is text. In init the widget installs its own text watcher,
 * focus listener and touch listener on the superclass. It overrides the public setters so that
 * callers' listeners are stored and called from those delegates instead of replacing them. A
 * registered TextWatcher gets beforeTextChanged and afterTextChanged at once. Its onTextChanged
 * goes through a PublishSubject, debounced by a caller-chosen delay, and is delivered on the main
 * thread. A tap at the trailing edge clears the text and notifies an optional ClearListener.
 */
package com.cytatix.operator.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;

import app.logger.AppLog;

import com.cytatix.operator.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.concurrent.TimeUnit;

public class ClearableEditText extends AppCompatEditText {

    /**
     * Only one watcher is kept, and each addDelayedTextWatcher call replaces it. While it is null,
     * TextWatcherDelegate forwards nothing and pushes nothing into textChangeSubject.
     */
    TextWatcher textWatcher = null;
    /**
     * Caller listeners saved by the overridden setters. The delegates installed in init call them
     * after doing their own work.
     */
    View.OnFocusChangeListener focusChangeListener = null;
    OnTouchListener touchListener = null;
    /**
     * Pixel padding read from the cet_startPadding attribute. A value of 0 keeps the padding set
     * earlier in init.
     */
    int startPadding = 0;
    int backgroundRes;
    private PublishSubject<TextChangeInfo> textChangeSubject;
    private Disposable textChangeDisposable;
    private ClearListener clearListener;
    public interface ClearListener {
        void onClear();
    }
    Drawable searchIcon;

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.backgroundRes = R.drawable.shape_f5f5f5_round_4dp;
        this.searchIcon = getResources().getDrawable(R.mipmap.bar_search);
        this.clearIcon = getResources().getDrawable(R.mipmap.delete);
        init(context, attrs, 0);
    }

    public ClearableEditText(Context context) {
        super(context);
        this.backgroundRes = R.drawable.shape_f5f5f5_round_4dp;
        this.searchIcon = getResources().getDrawable(R.mipmap.bar_search);
        this.clearIcon = getResources().getDrawable(R.mipmap.delete);
        init(context, null, 0);
    }

    public static class TextChangeInfo {
        public CharSequence text;
        public int start;
        public int before;
        public int count;

        public TextChangeInfo(CharSequence text, int start, int before, int count) {
            this.text = text;
            this.start = start;
            this.before = before;
            this.count = count;
        }
    }

    @SuppressLint({"UseCompatLoadingForDrawables", "ClickableViewAccessibility"})
    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // The delegates are attached through super because this class overrides
        // setOnFocusChangeListener and setOnTouchListener to only store a listener. Going through
        // those overrides would record each delegate as the caller's listener, so the delegate
        // would never be registered on the view and would end up calling itself.
        super.addTextChangedListener(new TextWatcherDelegate());
        super.setOnFocusChangeListener(new FocusChangeDelegate());
        super.setOnTouchListener(new ClearIconTouchListener());
        textChangeSubject = PublishSubject.create();

        // Returning true marks every editor action as handled, so the keyboard action key gets no
        // default handling.
        setOnEditorActionListener(ClearableEditText::onEditorAction);
        setGravity(Gravity.CENTER_VERTICAL);
        setPadding(15, 0, 15, 0);
        setInputType(InputType.TYPE_CLASS_TEXT);
        setMaxLines(1);
        setSingleLine();
        setTextColor(getResources().getColor(R.color.black));
        setHintTextColor(getResources().getColor(R.color.color_7F7F7F));
        setClearIconVisible(false);
        if (attrs != null) {
            TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ClearableEditText, defStyleAttr, 0);
            startPadding = a.getDimensionPixelSize(R.styleable.ClearableEditText_cet_startPadding, 0);
            backgroundRes = a.getResourceId(R.styleable.ClearableEditText_cet_background, R.drawable.shape_f5f5f5_round_4dp);
            int searchIconAttr = a.getResourceId(R.styleable.ClearableEditText_cet_searchIcon, 0);
            if (searchIconAttr != 0) {
                searchIcon = getResources().getDrawable(searchIconAttr);
            }
            a.recycle();

        }
        setCompoundDrawablesWithIntrinsicBounds(searchIcon, null, null, null);
        // The clear icon shows at start only if the view already holds text, for example text set
        // from XML attributes.
        setClearIconVisible(!TextUtils.isEmpty(getText()));
        setCompoundDrawablePadding(10);
        setBackgroundResource(backgroundRes);
        // A non-zero start padding replaces all four paddings, leaving top, right and bottom at 0.
        if (startPadding != 0)
            setPadding(startPadding, 0, 0, 0);
    }

    private static boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return true;
    }

    public void clearText() {
        if (!getText().toString().isEmpty()) {
            setText("");
        }
    }

    @SuppressLint("CheckResult")
    public void addDelayedTextWatcher(TextWatcher watcher, int millis) {
        textWatcher = watcher;
        // Disposes the previous subscription, so an earlier watcher's debounced stream stops
        // before the new one starts.
        if (textChangeDisposable != null) {
            textChangeDisposable.dispose();
        }
        // debounce emits only the last change once millis have passed with no new change. With
        // 500, typing a, b and c 100 ms apart delivers one TextChangeInfo for abc about 500 ms
        // after c. observeOn moves delivery to the main thread, and errors go to
        // AppLog.logException.
        textChangeDisposable = textChangeSubject.debounce(millis, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::dispatchTextChange, AppLog::logException);
    }

    private void dispatchTextChange(TextChangeInfo textChangeInfo) throws Exception {
        textWatcher.onTextChanged(textChangeInfo.text, textChangeInfo.start, textChangeInfo.before, textChangeInfo.count);
    }

    public View.OnFocusChangeListener getOriginalOnFocusChangeListener() {
        return focusChangeListener;
    }

    @SuppressLint("CheckResult")
    public void addNetTextWatcher(TextWatcher watcher, boolean netEnabled) {
        addDelayedTextWatcher(watcher, 500);
    }

    @SuppressLint("CheckResult")
    public void setDelayTextChangedListener(TextWatcher watcher) {
        this.addDelayedTextWatcher(watcher, 500);
    }

    @SuppressLint("CheckResult")
    public void setNetDelayTextChangedListener(TextWatcher watcher) {
        this.addNetTextWatcher(watcher, false);
    }

    public void setOnClearListener(final ClearListener clearListener) {
        this.clearListener = clearListener;
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener panel) {
        // Only stores the listener. The FocusChangeDelegate installed in init stays registered and
        // forwards each focus change to it.
        focusChangeListener = panel;
    }

    @Override
    public void setOnTouchListener(OnTouchListener l) {
        touchListener = l;
    }

    public class TextWatcherDelegate implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence text, int start, int count, int after) {
            if (textWatcher != null)
                textWatcher.beforeTextChanged(text, start, count, after);
        }

        @Override
        public void onTextChanged(CharSequence text, int start, int before, int count) {

            // Each raw change is pushed only while a watcher exists, and the debounced
            // subscription decides when it reaches that watcher.
            if (textWatcher != null)
                textChangeSubject.onNext(new TextChangeInfo(text, start, before, count));

            // The icon is updated here only while the view is focused. FocusChangeDelegate and
            // onRestoreInstanceState recompute it for changes made while unfocused.
            if (isFocused()) {
                setClearIconVisible(!TextUtils.isEmpty(text));
            }
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (textWatcher != null)
                textWatcher.afterTextChanged(s);
        }
    }

    public class FocusChangeDelegate implements OnFocusChangeListener {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Recomputes the icon from the current text both when focus is gained and when it is
            // lost.
            setClearIconVisible(!TextUtils.isEmpty(getText()));

            if (focusChangeListener != null)
                focusChangeListener.onFocusChange(v, hasFocus);
        }
    }

    Drawable clearIcon;

    public class ClearIconTouchListener implements OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {

            // Index 2 is the right-hand compound drawable. setClearIconVisible puts only the clear
            // icon or null there, so null means the icon is hidden and every touch goes to the
            // caller's listener.
            if (getCompoundDrawables()[2] == null) {
                if (touchListener != null) {
                    return touchListener.onTouch(v, event);
                }
                return false;
            } else {
                // Hit test against the trailing strip. With width 300, right padding 15 and a 40
                // px icon, touches with x above 245 count as clear taps.
                boolean isClearClick = event.getX() > getWidth() - getPaddingRight() - clearIcon.getIntrinsicWidth();
                if (!isClearClick) {
                    if (touchListener != null) {
                        return touchListener.onTouch(v, event);
                    }
                    return false;
                }
                // All events inside the strip are consumed, but the text is cleared only on
                // ACTION_UP. onClear runs before setText(null), so the listener can still read the
                // old text.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (clearListener != null) {
                        clearListener.onClear();
                    }
                    setText(null);
                }
                return true;
            }
        }
    }

    public void setClearIconVisible(boolean isVisible) {
        Drawable shownClearIcon = null;
        if (isVisible)
            shownClearIcon = clearIcon;

        // searchIcon is always passed back as the left drawable, so toggling the clear icon keeps
        // the search icon in place.
        setCompoundDrawablesWithIntrinsicBounds(
                searchIcon, null, shownClearIcon, null);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
        // Restored text may arrive while the view is unfocused, when TextWatcherDelegate skips the
        // icon update, so visibility is recomputed here.
        setClearIconVisible(!TextUtils.isEmpty(getText()));
    }

    public void setTextNotNotify(CharSequence text) {
        // With the watcher removed for this one setText, TextWatcherDelegate neither forwards the
        // change nor pushes it for debouncing. The clear icon is still updated if the view is
        // focused.
        TextWatcher watcher = textWatcher;
        this.textWatcher = null;
        this.setText(text);
        this.textWatcher = watcher;

    }
}

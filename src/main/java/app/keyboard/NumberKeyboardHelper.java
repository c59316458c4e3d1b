/*
 * Replaces the system soft keyboard with a number keyboard for a group of EditText fields. The
 * keyboard is built from R.xml.keyboard_number and shown in a KeyboardView found by id. attachTo
 * finds the keyboard view and bottom line under rootView or the activity, turns off soft input on
 * the fields, hooks the focus and click listeners, and binds this class as the key listener. Focus
 * and clicks choose focusedField and post showKeyboard, and onKey then edits that field's text at
 * its selection. The option setters change how those listeners behave, and hideOnScroll must be
 * set before the attachTo call that finds the view.
 */
package app.keyboard;

import android.app.Activity;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Build;
import android.os.SystemClock;
import android.text.Editable;
import android.text.InputType;
import android.util.SparseArray;
import android.view.View;
import android.view.animation.Animation;
import android.widget.EditText;

import com.cytatix.operator.R;
import com.cytatix.operator.manager.CorporationManager;
import com.cytatix.operator.utils.NumberParser;
import com.cytatix.operator.utils.ScreenUtil;
import com.cytatix.operator.utils.TextInputHelper;

import java.lang.reflect.Method;
import java.math.BigDecimal;

import menu.OrderSettingBean;

import app.logger.AppLog;

/**
 * Of the listener callbacks only onKey acts; press, release, text and swipe events are ignored.
 */
public class NumberKeyboardHelper implements KeyboardView.OnKeyboardActionListener {
    private final Activity activity;
    private Keyboard keyboard;
    private KeyboardView keyboardView;
    private View bottomLine;
    private final View rootView;
    private OnVisibilityListener visibilityListener;
    private boolean useDefault = true;
    private boolean clearOnBlur = false;
    private boolean numericOnly = false;

    /**
     * Value written into an empty numeric-only field. Once nonzero it is reused for every later
     * such field, and setCurrentValue stores an int here.
     */
    private double currentValue;
    private boolean keepVisible = false;
    /**
     * Field that onKey edits, set by focus, click, showFor, setTargetField or attachTo's
     * autoSelect. While it is null, keys other than done and cancel do nothing.
     */
    private EditText focusedField;
    private Animation showAnimation;

    private View.OnFocusChangeListener externalFocusListener;
    private OrderSettingBean orderSetting;

    /**
     * Keyed by view id. Only whether a field's id has a non-null entry is read, and such fields
     * skip the numeric prefill.
     */
    private SparseArray<Integer> fieldValues;

    private boolean enabled = true;
    private boolean reapplyText = false;
    private boolean autoHide = false;
    private boolean autoShow = true;
    private boolean selectAll = true;
    private boolean decimalEnabled = true;
    private boolean negativeEnabled = true;
    private boolean hideOnScroll = false;
    private boolean scrollListenerAdded = false;
    /**
     * Uptime in milliseconds of the last time the view went from hidden to shown; the scroll
     * listener compares against it.
     */
    private long shownAt;

    private final View.OnFocusChangeListener focusListener = new View.OnFocusChangeListener() {
        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // The external listener runs first, both when focus is gained and when it is lost,
            // whatever the enabled state.
            if (externalFocusListener != null) {
                externalFocusListener.onFocusChange(v, hasFocus);
            }

            if (hasFocus) {
                focusedField = (EditText) v;
                if (isEnabledState()) {
                    if (fieldValues != null && fieldValues.get(focusedField.getId()) != null) {
                        if (autoShow) {
                            refreshKeyboard();
                        }
                        return;
                    }

                    if (isNumericOnly()) {
                        String currentText = focusedField.getText().toString();
                        double fieldValue = NumberParser.parseDouble(currentText);
                        // Prefill happens only when the text parses to 0. If currentValue is also
                        // 0, the scan settings are fetched once and cached in orderSetting, and
                        // useDefault picks defaultValue or alternateValue.
                        if (fieldValue == 0) {
                            if (currentValue == 0) {
                                if (orderSetting == null) {
                                    orderSetting = CorporationManager.getScanSettings();
                                }
                                if (useDefault) {
                                    currentValue = orderSetting.defaultValue;
                                } else {
                                    currentValue = orderSetting.alternateValue;
                                }
                            }

                            // The number is shown without trailing zeros or an exponent: 2.50
                            // gives "2.5" and 100.0 gives "100", while a value still 0 empties the
                            // field. The text is then selected so the first key replaces it.
                            focusedField.setText(currentValue != 0
                                    ? BigDecimal.valueOf(currentValue).stripTrailingZeros().toPlainString() : "");
                            focusedField.selectAll();
                        }
                    }

                    // Without autoShow a focus change only retargets; the caller shows the keyboard.
                    if (autoShow) {
                        refreshKeyboard();
                    }
                }
            } else {
                // Dropping the target makes keys go nowhere until another field takes focus or is
                // clicked.
                if (clearOnBlur) {
                    clearFocusedField();
                }
                // With autoHide the keyboard goes once no attached field holds focus. Posted, so a
                // move to another attached field (which sets focusedField first) keeps it up.
                if (autoHide) {
                    v.post(() -> {
                        if (focusedField == null || !focusedField.hasFocus()) {
                            hideKeyboard();
                        }
                    });
                }
            }
        }
    };

    private static void disableSoftInput(EditText... views) {
        setShowSoftInput(false, views);
    }

    /**
     * From API 21 setShowSoftInputOnFocus is called directly; on earlier versions it is looked up
     * by reflection. If that lookup or call throws while disabling, the input type is set to
     * TYPE_NULL so the system keyboard still stays away, and the exception is logged.
     */
    private static void setShowSoftInput(boolean showSoftInput, EditText... views) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            for (EditText editText : views) {
                editText.setShowSoftInputOnFocus(showSoftInput);
            }
        } else {
            String method = "setShowSoftInputOnFocus";
            try {
                final Method setShowSoftInputOnFocus = EditText.class.getMethod(method, boolean.class);
                setShowSoftInputOnFocus.setAccessible(true);

                for (EditText editText : views) {
                    setShowSoftInputOnFocus.invoke(editText, showSoftInput);
                }
            } catch (Exception e) {
                if (!showSoftInput) {
                    for (EditText editText : views) {
                        editText.setInputType(InputType.TYPE_NULL);
                    }
                }

                AppLog.logException(e);
            }
        }
    }

    /**
     * A tap on a field that already has focus brings no focus change, so clicks also retarget and
     * show the keyboard. Unlike focus, this path ignores the enabled state and autoShow.
     */
    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            focusedField = (EditText) v;
            refreshKeyboard();
        }
    };

    private void attachListeners(EditText... fields) {
        // Soft input is turned off for every field passed, but listeners go only on focusable
        // ones.
        disableSoftInput(fields);

        for (View field : fields) {
            if (field.isFocusable()) {
                field.setOnFocusChangeListener(focusListener);
                field.setOnClickListener(clickListener);
            }
        }
    }

    /**
     * Built once. With a cached display size, the keyboard's width and height follow that size;
     * otherwise the Keyboard default is used.
     */
    private void ensureKeyboard() {
        if (keyboard == null) {
            if (ScreenUtil.cachedDisplayWidth != 0 && ScreenUtil.cachedDisplayHeight != 0) {
                keyboard = new Keyboard(activity, R.xml.keyboard_number, 0, ScreenUtil.cachedDisplayWidth, ScreenUtil.cachedDisplayHeight);
            } else {
                keyboard = new Keyboard(activity, R.xml.keyboard_number);
            }
        }
    }

    /**
     * Runs again on every attachTo that finds the view; it only re-sets the same keyboard and
     * listener.
     */
    private void bindKeyboard() {
        keyboardView.setKeyboard(keyboard);
        keyboardView.setEnabled(true);
        keyboardView.setPreviewEnabled(false);
        keyboardView.setOnKeyboardActionListener(this);
    }

    /**
     * The system input method is hidden first so it does not sit over the number keyboard. The
     * rest runs only while the view is hidden, so repeat calls do not restart the animation,
     * notify the listener again or reselect the text.
     */
    private void showKeyboard() {
        TextInputHelper.hideKeyboardForActivity(activity);

        final int visibility = keyboardView.getVisibility();
        if (visibility == View.GONE || visibility == View.INVISIBLE) {
            if (showAnimation != null) {
                keyboardView.startAnimation(showAnimation);
            }

            keyboardView.setVisibility(View.VISIBLE);
            shownAt = SystemClock.uptimeMillis();
            if (bottomLine != null) {
                bottomLine.setVisibility(View.VISIBLE);
            }

            if (visibilityListener != null) {
                visibilityListener.onVisibilityChanged(true);
            }

            if (focusedField != null) {
                if (reapplyText) {
                    // Setting the text to itself fires the field's text watchers again without
                    // changing the content.
                    focusedField.setText(focusedField.getText());
                }

                if (selectAll) {
                    focusedField.selectAll();
                }
            }
        }
    }

    public NumberKeyboardHelper(Activity activity) {
        this(activity, null);
    }

    /**
     * The keyboard is built here, but the views are looked up only in attachTo, so nothing shows
     * before attachTo runs.
     */
    public NumberKeyboardHelper(Activity activity, View rootView) {
        this.activity = activity;
        this.rootView = rootView;
        ensureKeyboard();
    }

    /**
     * The one-argument form passes false, so it also clears keepVisible and any dialog mode.
     */
    public void setVisibilityListener(OnVisibilityListener visibilityListener, boolean keepVisible) {
        this.keepVisible = keepVisible;
        this.visibilityListener = visibilityListener;
    }

    public void setVisibilityListener(OnVisibilityListener visibilityListener) {
        setVisibilityListener(visibilityListener, false);
    }

    /**
     * Retargets keys without showing the keyboard.
     */
    public void setTargetField(EditText targetField) {
        focusedField = targetField;
    }

    public void setReapplyText(boolean reapply) {
        reapplyText = reapply;
    }

    public void setUseDefault(boolean useDefault) {
        this.useDefault = useDefault;
    }

    /**
     * In dialog mode the keyboard is part of the dialog's layout and stays shown, as with
     * keepVisible; a later one-argument setVisibilityListener resets it.
     */
    public void setDialogMode(boolean dialogMode) {
        keepVisible = dialogMode;
    }

    public void setAutoHide(boolean autoHide) {
        this.autoHide = autoHide;
    }

    /**
     * With hideOnScroll a scroll anywhere in the window hides the keyboard, except in the first
     * 500 ms after it shows, when the list may still be scrolling the focused field into view.
     * The scroll listener is added by attachTo once the keyboard view is found.
     */
    public void setHideOnScroll(boolean hideOnScroll) {
        this.hideOnScroll = hideOnScroll;
    }

    /** Whether focusing an attached field shows the keyboard by itself (default true). */
    public void setAutoShow(boolean autoShow) {
        this.autoShow = autoShow;
    }

    /** Keeps the keyboard view shown when hideKeyboard is called; listeners are still told. */
    public void setKeepVisible(boolean keepVisible) {
        this.keepVisible = keepVisible;
    }

    /** Whether the target field's text is selected when the keyboard comes up (default true). */
    public void setSelectAll(boolean selectAll) {
        this.selectAll = selectAll;
    }

    /** Whether the '.' key is written (default true). */
    public void setDecimalEnabled(boolean decimalEnabled) {
        this.decimalEnabled = decimalEnabled;
    }

    /** Whether a '-' key code is written (default true). */
    public void setNegativeEnabled(boolean negativeEnabled) {
        this.negativeEnabled = negativeEnabled;
    }

    /** Makes field the target of the keys and shows the keyboard. */
    public void showFor(EditText field) {
        focusedField = field;
        refreshKeyboard();
    }

    public void setClearOnBlur(boolean clearOnBlur) {
        this.clearOnBlur = clearOnBlur;
    }

    public void setNumericOnly(boolean numericOnly) {
        this.numericOnly = numericOnly;
    }

    public void setFocusChangeListener(View.OnFocusChangeListener focusChangeListener) {
        externalFocusListener = focusChangeListener;
    }

    public void setEnabledState(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Posted to run after the current event, such as the focus change that called it. It does
     * nothing until attachTo has found the keyboard view.
     */
    public void refreshKeyboard() {
        if (keyboardView != null) {
            keyboardView.post(() -> showKeyboard());
        }
    }

    /**
     * Without keepVisible, the view, the bottom line and the listener change only while the view
     * is visible, so a second call does nothing.
     */
    public void hideKeyboard() {
        if (!keepVisible) {
            if (keyboardView != null && keyboardView.getVisibility() == View.VISIBLE) {
                keyboardView.setVisibility(View.GONE);
                if (bottomLine != null) {
                    bottomLine.setVisibility(View.GONE);
                }

                if (visibilityListener != null) {
                    visibilityListener.onVisibilityChanged(false);
                }
            }
        } else {
            if (visibilityListener != null) {
                visibilityListener.onVisibilityChanged(false);
            }
        }
    }

    /**
     * Needs the keyboard view found by attachTo. For the next 100 ms the helper is disabled, so a
     * focus gain in that time neither prefills nor shows the keyboard; clicks are not held back.
     */
    public void hideKeyboardDelayed() {
        setEnabledState(false);
        hideKeyboard();
        keyboardView.postDelayed(() -> showKeyboardDelayed(), 100);
    }

    private void showKeyboardDelayed() {
        setEnabledState(true);
    }

    public void clearFocusedField() {
        focusedField = null;
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        // Done and cancel hide the keyboard 100 ms later instead of writing a character.
        if (primaryCode == Keyboard.KEYCODE_DONE ||
                primaryCode == Keyboard.KEYCODE_CANCEL) {
            keyboardView.postDelayed(() -> hideKeyboard(), 100);
            return;
        }

        if ((primaryCode == '.' && !decimalEnabled) || (primaryCode == '-' && !negativeEnabled)) {
            return;
        }

        // A missing or disabled target field gets no input.
        if (focusedField != null && focusedField.isEnabled()) {
            Editable editable = focusedField.getText();
            int start = focusedField.getSelectionStart();
            int end = focusedField.getSelectionEnd();

            if (editable != null) {
                if (primaryCode == Keyboard.KEYCODE_DELETE) {
                    if (editable.length() > 0) {
                        // With the caret at 3 (start = end = 3), the range 2 to 3 is deleted. With
                        // a selection or start 0, only text from start to end is removed.
                        if (start > 0 && start == end) {
                            editable.delete(start - 1, end);
                        } else {
                            editable.delete(start, end);
                        }
                    }
                } else {
                    // When the whole text is selected, or the field is empty (0 to 0), the key
                    // replaces it and the caret moves to the end. For example, "12" fully selected
                    // plus '5' gives "5" with the caret at 1. Otherwise the character goes in at
                    // the selection start.
                    if (start == 0 && end == focusedField.length()) {
                        // primaryCode is taken as the character itself, so key code '7' writes
                        // "7".
                        editable.replace(start, end, Character.toString((char) primaryCode));
                        if (focusedField != null) {
                            focusedField.setSelection(focusedField.length());
                        }
                    } else {
                        editable.insert(start, Character.toString((char) primaryCode));
                    }
                }
            }
        }
    }

    @Override
    public void onPress(int primaryCode) {

    }

    @Override
    public void onRelease(int primaryCode) {

    }

    @Override
    public void onText(CharSequence text) {

    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }

    public boolean isEnabledState() {
        return enabled;
    }

    public void setCurrentValue(int value) {
        currentValue = value;
    }

    public boolean isNumericOnly() {
        return numericOnly;
    }

    /**
     * May be called again for more fields: the views are looked up only while still null, and the
     * scroll listener is added at most once.
     */
    public void attachTo(boolean autoSelect, EditText... fields) {
        ensureKeyboard();

        if (bottomLine == null) {
            if (rootView != null) {
                bottomLine = rootView.findViewById(R.id.keyboard_bottom_line);
            } else {
                bottomLine = activity.findViewById(R.id.keyboard_bottom_line);
            }
        }

        if (keyboardView == null) {
            if (rootView != null) {
                keyboardView = rootView.findViewById(R.id.keyboard_view);
            } else {
                keyboardView = activity.findViewById(R.id.keyboard_view);
            }
        }

        if (keyboardView != null) {
            // With autoSelect (and no clearOnBlur) the first field, when there is one, becomes the
            // target; a call with no fields only finds the keyboard views.
            if (autoSelect && !clearOnBlur && fields.length > 0 && fields[0].isFocusable()) {
                focusedField = fields[0];
            }

            attachListeners(fields);
            bindKeyboard();
            if (hideOnScroll && !scrollListenerAdded) {
                scrollListenerAdded = true;
                keyboardView.getViewTreeObserver().addOnScrollChangedListener(() -> {
                    // hideOnScroll is checked again here, so switching it off later stops the
                    // hiding.
                    if (hideOnScroll && SystemClock.uptimeMillis() - shownAt > 500) {
                        hideKeyboard();
                    }
                });
            }
        }
    }

    /**
     * Same as attachTo with autoSelect set to true.
     */
    public void attach(EditText... fields) {
        attachTo(true, fields);
    }

    public void setFieldValues(SparseArray<Integer> fieldValues) {
        this.fieldValues = fieldValues;
    }

    /**
     * Told true when the keyboard view is shown and false from hideKeyboard.
     */
    public interface OnVisibilityListener {
        void onVisibilityChanged(boolean visible);
    }
}

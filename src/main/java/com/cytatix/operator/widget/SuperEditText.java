/*
 * EditText that reformats numeric input as it is typed. It keeps its own record of the
 * TextWatchers attached through addTextChangedListener, so text can be replaced without firing
 * them. The public textWatcher rejects 13-character insertions that begin with "69", and validates
 * and formats other numeric text. It then writes the result back through setTextNotNotify and
 * optionally moves the cursor to the end. The constructors do not attach it; callers add it
 * themselves.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import app.logger.AppLog;

import com.cytatix.operator.scan.BarCodeScanManager;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.NumberParser;
import com.cytatix.operator.utils.TextInputHelper;

import java.util.ArrayList;

public class SuperEditText extends AppCompatEditText {
    private boolean cursorLast = true;
    private ArrayList<TextWatcher> watchers = null;

    public TextWatcher textWatcher = new SimpleTextWatcher() {
        // Holds the text as it was before the current edit, captured in beforeTextChanged so a
        // rejected insertion can be restored.
        String lastText;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            String text = s.toString();
            // count is the number of characters just inserted. A 13-character insertion whose text
            // starts with "69" is undone, logged, and followed by BarCodeScanManager.exitScanner.
            if (count == 13){
                String pasted = text.substring(start, start + count);
                if (pasted.startsWith("69")) {
                    setText(lastText);
                    AppLog.logInfoArgs("BarCodeScanManager", "UpdateIScanToBroadcastEven   barcode:%s", pasted);
                    BarCodeScanManager.exitScanner(getContext());
                    return;
                }
            }
            // Text that fails NumberParser validation is left as typed, without formatting.
            if (!NumberParser.isValidNumberInput(text)) {
                return;
            }
            text = NumberFormatUtils.formatNumber(text);
            // The text is written back without notifying the listed watchers. That way this
            // watcher, if it was added through addTextChangedListener, is not re-entered by its
            // own change.
            setTextNotNotify(text);
            if (isCursorLast()) {
                TextInputHelper.moveCursorToEnd(SuperEditText.this);
            }
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            lastText = s.toString();
        }
    };


    public SuperEditText(Context context) {
        super(context);
    }

    public void clearWatchers() {
        if (watchers != null ) {
            // super.removeTextChangedListener is used because the override would also remove
            // entries from watchers while the list is being iterated.
            for (TextWatcher watcher : watchers) {
                super.removeTextChangedListener(watcher);
            }
            watchers.clear();
            watchers = null;
        }
    }

    /** Same as clearWatchers: detaches every watcher added through this view. */
    public void removeAllTextChangedListeners() {
        clearWatchers();
    }

    public void removeTextChangedListeners() {
        clearWatchers();
    }

    public void clearTextChangedListeners() {
        clearWatchers();
    }

    /** The number-formatting watcher; callers attach it themselves. */
    public TextWatcher getTextWatcher() {
        return textWatcher;
    }

    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        // The list is created lazily and keeps duplicates; each add appends one entry.
        if (watchers == null) {
            watchers = new ArrayList<TextWatcher>();
        }
        watchers.add(watcher);
        super.addTextChangedListener(watcher);
    }

    public SuperEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isCursorLast() {
        return cursorLast;
    }

    public void setCursorLast(boolean cursorLast) {
        this.cursorLast = cursorLast;
    }

    /**
     * Uses the overridden remove and add, so the given watchers leave the list and are appended
     * again at its end, after any others.
     */
    public void setTextWithoutWatchers(CharSequence text, TextWatcher... watchers) {
        try {
            for (TextWatcher watcher : watchers) {
                removeTextChangedListener(watcher);
            }
            setText(text);
            for (TextWatcher watcher : watchers) {
                addTextChangedListener(watcher);
            }
        } catch (Exception e) {
            setText(text.toString());
            AppLog.logException(e);
        }
    }

    public void setTextSilently(CharSequence text, TextWatcher... watchers) {
        setTextWithoutWatchers(text, watchers);
    }

    @Override
    public void removeTextChangedListener(TextWatcher watcher) {
        if (watchers != null) {
            int index = watchers.indexOf(watcher);
            if (index >= 0) {
                watchers.remove(index);
            }
        }
        super.removeTextChangedListener(watcher);
    }

    public void setTextNotNotify(CharSequence text) {
        try {
            if (watchers == null) {
                setText(text);
                return;
            }
            // Detaches every recorded watcher via super so the list itself stays unchanged, then
            // reattaches them in their original order.
            for (TextWatcher watcher : watchers) {
                super.removeTextChangedListener(watcher);
            }
            setText(text);
            for (TextWatcher watcher : watchers) {
                super.addTextChangedListener(watcher);
            }
        } catch (Exception e) {
            setText(text.toString());
            AppLog.logException(e);
        }

    }

}

/*
 * Collects static helpers for EditText and TextView work: showing and hiding the soft keyboard,
 * moving the caret, input filters and watchers that cap integer digits, decimal places and length,
 * and first-match keyword highlighting. It also reorders list items by adjacent swaps, reads the
 * clipboard, counts characters with a weight of 2 for a wide Unicode range, converts dp and
 * enlarges touch areas. Video sizing is asynchronous: computeVideoSizeAsync runs computeVideoSize
 * in the background, which fits the size with fitSize and posts the width/height pair back through
 * TaskDispatcher.runOnMain. setDecimalInputFilter and addLengthLimitWatcher attach per-field
 * behaviour to the given EditText, and the watcher keeps the previous text between callbacks.
 */
package com.cytatix.operator.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Rect;
import android.media.MediaMetadataRetriever;
import android.os.Build;
import android.os.IBinder;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.TouchDelegate;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.lang.reflect.Method;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import app.callback.Callback;
import app.callback.TaskDispatcher;
import app.config.AppConfig;
import app.logger.AppLog;
import app.resource.ResColor;
import app.resource.StringResourceIds;

import selection.ScanResultCallback;

public class KeyboardUtils {
    /**
     * A null editText is ignored; the keyboard is hidden for the window that holds it, using its
     * window token.
     */
    public static void hideSoftInput(EditText editText) {
        if (null != editText) {
            InputMethodManager imm = (InputMethodManager) DeviceInfo.getSystemService2(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    public static void showSoftKeyboard(EditText editText) {
        if (null != editText) {
            // Focus is requested first so the soft input is shown for this field.
            editText.requestFocus();
            InputMethodManager imm = (InputMethodManager) DeviceInfo.getSystemService2(Context.INPUT_METHOD_SERVICE);
            imm.showSoftInput(editText, InputMethodManager.SHOW_FORCED);
        }
    }

    /**
     * Moves the item at beginPos to endPos by swapping neighbours, so the items in between shift
     * one slot toward beginPos. Moving 0 to 2 in [A,B,C,D] gives B,A,C,D and then B,C,A,D. Equal
     * positions or a null list leave the list unchanged, and a position outside the list makes
     * Collections.swap throw.
     */
    public static <T> void moveListItem(List<T> list, int beginPos, int endPos) {
        if (list != null) {
            if (beginPos < endPos) {
                for (int i = beginPos; i < endPos; i++) {
                    Collections.swap(list, i, i + 1);
                }
            }

            if (beginPos > endPos) {
                for (int i = beginPos; i > endPos; i--) {
                    Collections.swap(list, i, i - 1);
                }
            }
        }
    }

    /**
     * Works on the text with commas removed. With a decimal point, only the integer part is kept,
     * formatted by MoneyFormatter. Otherwise, text ending in "00" is left alone; in any other case
     * the last non-zero digit is set to 0, so "1230" gives "1200" and "125" gives "120". The caret
     * is moved to the end after each change.
     */
    public static void stripTrailingZerosEdit(final EditText editText) {
        String numberStr = editText.getText().toString().trim().replace(",", "");
        if (numberStr.isEmpty()) {
            return;
        }

        int index = numberStr.indexOf(".");
        if (index >= 0) {
            editText.setText(MoneyFormatter.format(numberStr.substring(0, index)));
            moveCursorToEnd(editText);
            return;
        }

        if (numberStr.endsWith("00")) {
            return;
        }

        char[] chars = numberStr.toCharArray();

        int i = numberStr.length() - 1;
        for (; i >= 0; i--) {
            if (chars[i] != '0') {
                break;
            }
        }

        // i is -1 when every character is 0 and 0 when only the first is non-zero, as in "50";
        // both cases leave the text unchanged.
        if (i <= 0) {
            return;
        }

        chars[i] = '0';

        numberStr = MoneyFormatter.format(new String(chars));
        // A formatted "-0" is shown as plain "0".
        if (numberStr.equals("-0")) {
            numberStr = "0";
        }

        editText.setText(numberStr);
        moveCursorToEnd(editText);
    }

    /**
     * Applies the same rules as stripTrailingZerosEdit to a TextView, without moving a caret.
     */
    public static void stripTrailingZerosView(final TextView textView) {
        String numberStr = textView.getText().toString().trim().replace(",", "");
        if (numberStr.isEmpty()) {
            return;
        }

        int index = numberStr.indexOf(".");
        if (index >= 0) {
            textView.setText(MoneyFormatter.format(numberStr.substring(0, index)));
            return;
        }

        if (numberStr.endsWith("00")) {
            return;
        }

        char[] chars = numberStr.toCharArray();

        int i = numberStr.length() - 1;
        for (; i >= 0; i--) {
            if (chars[i] != '0') {
                break;
            }
        }

        if (i <= 0) {
            return;
        }

        chars[i] = '0';

        numberStr = MoneyFormatter.format(new String(chars));
        if (numberStr.equals("-0")) {
            numberStr = "0";
        }

        textView.setText(numberStr);
    }

    /**
     * 光标移到文本末尾
     */
    public static void moveCursorToEnd(EditText editText) {
        if (editText != null) {
            editText.requestFocus();
            Editable etext = editText.getText();
            Selection.setSelection(etext, etext.length());
        }
    }

    /**
     * 获取剪切板的文本
     */
    public static String getClipboardText() {
        // Returns "" when there is no primary clip, the clip is empty or its first item has no
        // text; only the first item is read. Any exception, including one raised while looking up
        // the current activity or its clipboard service, is logged and also yields "".
        String result = "";
        try {
            ClipboardManager cbm = (ClipboardManager) KpActivityManager.getInstance().getCurrentActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            if (cbm != null && cbm.hasPrimaryClip()) {
                ClipData clipData = cbm.getPrimaryClip();
                if (clipData != null && clipData.getItemCount() > 0) {
                    CharSequence charSequence = clipData.getItemAt(0).getText();
                    if (charSequence != null) {
                        result = charSequence.toString();
                    }
                }
            }
        } catch (Exception e) {
            AppLog.logException(e);
            result = "";
        }

        return result;
    }

    /**
     * 搜索高亮显示
     */
    public static SpannableStringBuilder highlightText(String text,
                                                       String text2, @ColorRes int color) {
        // The builder always holds the full text; an empty text or keyword returns it without a
        // span. indexOf is case-sensitive and only the first match is coloured, so "abcabc" with
        // "bc" colours characters 1 to 3. SPAN_EXCLUSIVE_EXCLUSIVE keeps the colour from spreading
        // to text later inserted at either edge.
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append(text);

        if (TextUtils.isEmpty(text2) || TextUtils.isEmpty(text)) {
            return builder;
        }

        int start = text.indexOf(text2);
        if (start != -1) {
            builder.setSpan(
                    new ForegroundColorSpan(ContextCompat.getColor(
                            AppConfig.getInstance().getContext(), color)),
                    start, text2.length() + start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return builder;
    }

    private static void computeVideoSize(String url, int maxWidth, int maxHeight, final Callback callback) {
        // The result stays {0, 0} if any step below throws, for example when a width or height
        // string is missing and parseInt fails. The retriever is released in finally either way.
        Integer[] size = new Integer[]{0, 0};

        final MediaMetadataRetriever mmr = new MediaMetadataRetriever();

        try {
            if (!TextUtils.isEmpty(url)) {
                // http and https sources are opened with a fixed User-Agent header; anything else
                // goes to setDataSource as a path.
                if (url.startsWith("http")) {
                    HashMap<String, String> headers = new HashMap<>();
                    headers.put("User-Agent", "Mozilla/5.0 (Linux; U; Android 4.4.2; zh-CN; MW-KW-001 Build/JRO03C) "
                            + "AppleWebKit/533.1 (KHTML, like Gecko) Version/4.0 UCBrowser/1.0.0.001 U4/0.8.0 Mobile Safari/533.1");
                    mmr.setDataSource(url, headers);
                } else {
                    mmr.setDataSource(url);
                }
            }

            String widthStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
            String heightStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
            String rotationStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);

            int videoRotation = 0;
            if (!TextUtils.isEmpty(rotationStr)) {
                videoRotation = Integer.parseInt(rotationStr);
            }

            // A rotation of 90 or more swaps width and height before fitting, so a 1920x1080 clip
            // tagged 90 is fitted as 1080 wide by 1920 high.
            if (videoRotation >= 90) {
                size = fitSize(Integer.parseInt(heightStr), Integer.parseInt(widthStr), maxWidth, maxHeight);
            } else {
                size = fitSize(Integer.parseInt(widthStr), Integer.parseInt(heightStr), maxWidth, maxHeight);
            }
        } catch (Exception ex) {
            AppLog.logException(ex);
        } finally {
            try {
                mmr.release();
            } catch (IOException ex) {
                AppLog.logException(ex);
            }
        }

        final Integer[] result = size;

        TaskDispatcher.getInstance().runOnMain(new Runnable() {
            @Override
            public void run() {
                deliverResult(callback, result);
            }
        });
    }

    /**
     * callback is used without a null check, so callers must supply one.
     */
    private static void deliverResult(Callback callback, Integer[] result) {
        callback.onSuccess(result);
    }

    /**
     * Scales the size to exactly maxWidth, keeping the aspect ratio. If the height would then
     * exceed maxHeight, it scales to maxHeight instead, and integer division truncates. 1920x1080
     * into 360x640: t = 202, giving 360x202. 1080x1920 into 360x300: t = 640 > 300, so w =
     * 360*300/640 = 168, giving 168x300. A width already equal to maxWidth returns the size
     * unchanged. A width of 0 throws ArithmeticException before w or h change; it is logged and
     * the input size is returned.
     */
    private static Integer[] fitSize(int width, int height, int maxWidth, int maxHeight) {
        int w = width;
        int h = height;
        int mw = maxWidth;
        int mh = maxHeight;

        if (w != mw) {
            try {
                int t = h * mw / w;

                if (t > mh) {
                    w = mw * mh / t;
                    h = mh;
                } else {
                    w = mw;
                    h = t;
                }
            } catch (Exception ex) {
                AppLog.logException(ex);
            }
        }

        return new Integer[]{w, h};
    }

    public static void hideKeyboardForActivity(Activity activity) {
        // Without a focused view there is no window token, so nothing happens.
        if (activity != null && activity.getCurrentFocus() != null) {
            IBinder token = activity.getCurrentFocus().getWindowToken();
            InputMethodManager imm = (InputMethodManager) DeviceInfo.getSystemService2(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(token, 0);
        }
    }

    public static void disableSoftInput(EditText editText) {
        // From API 21 the public setter is called. Below that, the same method is looked up by
        // reflection, and if that fails the input type is set to 0 (TYPE_NULL) so no soft input is
        // shown.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            editText.setShowSoftInputOnFocus(false);
        } else {
            try {
                Class<EditText> cls = EditText.class;
                Method setShowSoftInputOnFocus = cls.getMethod("setShowSoftInputOnFocus", Boolean.TYPE);
                setShowSoftInputOnFocus.setAccessible(true);
                setShowSoftInputOnFocus.invoke(editText, Boolean.FALSE);
            } catch (Exception e) {
                editText.setInputType(0);
                AppLog.logException(e);
            }
        }
    }

    /**
     * 长度过滤器，小数位数限制
     */
    public static void setDecimalInputFilter(EditText editText, int integerCount, int decimalCount) {
        // setFilters replaces every filter already on editText, such as a length filter, with this
        // single decimal filter.
        InputFilter[] inputFilters = new InputFilter[1];
        inputFilters[0] = (source, start, end, dest, dstart, dend) -> filterDecimalInput(decimalCount, editText, integerCount, source, start, end, dest, dstart, dend);
        editText.setFilters(inputFilters);
    }

    /**
     * For a watcher's onTextChanged that finds s past maxLength: drops the excess of the count
     * characters just inserted at start, keeps the rest and puts the cursor after what was kept.
     * setText runs the watcher again with text that fits.
     */
    public static void dropInsertedExcess(EditText editText, CharSequence s, int start, int count, int maxLength) {
        // Excess is s.length() - maxLength, and keeping start + count - excess characters trims
        // that excess from the end of the inserted run. With maxLength 5, inserting "XYZ" at 2
        // into "abcd" gives "abXYZcd", excess 2 and cut 3, so the text becomes "abXcd" with the
        // caret at 3. The clamp at 0 keeps subSequence from getting a negative end.
        int cut = Math.max(0, start + count - (s.length() - maxLength));
        editText.setText(TextUtils.concat(s.subSequence(0, cut), s.subSequence(start + count, s.length())));
        editText.setSelection(cut);
    }

    public static void limitInputLength(EditText editText, int maxCharLength) {
        // An empty message makes the watcher show the default maximum-length toast.
        limitInputLengthWithMessage(editText, maxCharLength, "");
    }

    /**
     * 自定义显示的消息
     */
    public static void limitInputLengthWithMessage(EditText editText, int maxCharLength, String message) {
        addLengthLimitWatcher(editText, maxCharLength, message, null);
    }

    /**
     * 添加长度监听
     *
     * @param scanResultCallback 输入未超长时回调当前内容
     */
    public static void addLengthLimitWatcher(
            final EditText editText, final int maxCharLength, final String message, final ScanResultCallback scanResultCallback) {
        editText.addTextChangedListener(new TextWatcher() {
            String lastTxt = null;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
                // Saves the trimmed text before every change so an over-long edit can be rolled
                // back to it.
                lastTxt = s.subSequence(0, s.length()).toString().trim();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                boolean isScanComplete = false;
                // Length is checked after trimming, so leading and trailing spaces do not count
                // toward maxCharLength.
                if (s != null && s.length() > 0 && s.toString().trim().length() > maxCharLength) {
                    if (lastTxt.length() > maxCharLength) {
                        lastTxt = lastTxt.substring(0, maxCharLength);
                    }
                    // setText re-enters this watcher: beforeTextChanged stores the restored text,
                    // and onTextChanged, finding it within the limit, passes it to
                    // scanResultCallback. lastTxt is cut first in case it was already too long.
                    editText.setText(lastTxt);
                    KeyboardUtils.moveCursorToEnd(editText);
                    if (TextUtils.isEmpty(message)) {
                        ToastUtils.showShortToast(StringResourceIds.maximum_input_length_toast);
                    } else {
                        ToastUtils.showShortToastText(message);
                    }
                } else {
                    // Every change that stays within the limit, deletions and an empty field
                    // included, reports the trimmed text to the callback.
                    isScanComplete = true;
                }

                // 如果扫条码完成，并设置了相应的回调
                if (isScanComplete && scanResultCallback != null) {
                    scanResultCallback.onResult(s.toString().trim());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 中文字符按2计算长度
     */
    public static boolean isLengthWithin(String text, int maxByteLength) {
        // "ab中" counts 4, so it passes with a limit of 4 but not 3.
        return getCharLength(text) <= maxByteLength;
    }

    /**
     * Called for each edit, where source[start,end) is about to replace dest[dstart,dend).
     * Returning source keeps the edit, "" drops it and "0." replaces it. An empty source (a
     * deletion) skips the integer-limit check, and where the decimal check returns "" for it the
     * deletion still happens.
     */
    @NonNull
    private static CharSequence filterDecimalInput(int decimalCount, EditText editText, int integerCount, CharSequence
            source, int start, int end, Spanned dest, int dstart, int dend) {
        if (".".equals(source.toString()) && decimalCount == 0) {
            ToastUtils.showShortToast(StringResourceIds.maximum_input_length_toast1);
            return "";
        }
        int plusCount = 0;
        // Any "-", "+" or "%" anywhere in dest counts as one extra leading character, shifting the
        // position and length checks below by one.
        if (dest.toString().contains("-") || dest.toString().contains("+") || dest.toString().contains("%")) {
            plusCount = 1;
        }
        // 在首位输入小数点
        if (dest.length() - plusCount == 0 && ".".equals(source.toString())) {
            return "0.";
        }
        // 全选替换
        if (dstart == 0 && dend == dest.length()) {
            if (".".equals(source.toString())) {
                return "0.";
            } else {
                return source;
            }
        }

        // 只在首位输入除了0 之外的其他数时，清空再输入（只替换首位）
        if (dstart == plusCount + 1
                && (dest.toString().charAt(plusCount) == '0')) {
            if (".".equals(source.toString())) {
                return source;
            } else {
                Editable editable = editText.getText();
                if (editable != null && plusCount == 0 && NumberUtils.parseDouble(source.toString()) != 0) {
                    editable.replace(0, dend, source);
                    Selection.setSelection(editable, editable.length());
                }
                return "";
            }
        }

        // 获取整数部分
        String[] beforeDot = dest.toString().split("\\.");
        String substitution_string = dest.toString().replace(",", "");

        // num counts the commas in dest, so the integer limit allows for grouping separators. With
        // integerCount 4, "1,234" has an integer part 5 long and num 1, and 5 >= 4 + 1 blocks
        // another digit typed there while "." is still accepted.
        int num = dest.toString().length() - substitution_string.length();
        if (!TextUtils.isEmpty(source) && beforeDot.length > 0 && dstart <= beforeDot[0].length()
                && beforeDot[0].length() >= integerCount + num + plusCount) {
            if (".".equals(source.toString())) {
                return source;
            } else {
                ToastUtils.showShortToast(StringResourceIds.maximum_input_length_toast);
                return "";
            }
        }
        // Once dest has a point with digits after it, edits at the end or after the integer part
        // are dropped when decimalCount decimals are already there, with "%" not counted. With a
        // decimalCount of 2, typing at the end of "3.14" is refused with a toast; empty input or
        // "." gets no toast.
        if (dest.toString().contains(".")
                && !dest.toString().endsWith(".")) {
            String afterDot = beforeDot[1].replace("%", "");
            if ((dstart == dest.length()
                    || dstart > beforeDot[0].length())
                    && afterDot.length() == decimalCount) {
                if (dstart == 0 && dend == dest.length()) {
                    return source;
                }
                if (!TextUtils.isEmpty(source) && !".".equals(source.toString())) {
                    ToastUtils.showShortToast(StringResourceIds.maximum_input_length_toast1);
                }
                return "";
            }
        }
        return source;
    }

    /**
     * 计算长度，中文字符按2计算
     */
    public static int getCharLength(String text) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        int valueLength = 0;
        // Characters from U+0391 to U+FFE5 count 2 and all others 1, so "ab中" gives 4. The range
        // covers Greek, Cyrillic and fullwidth forms as well as CJK.
        String chinese = "[\u0391-\uFFE5]";
        for (int i = 0; i < text.length(); i++) {
            /* 获取一个字符 */
            String temp = text.substring(i, i + 1);
            /* 判断是否为中文字符 */
            if (temp.matches(chinese)) {
                valueLength = valueLength + 2;
            } else {
                valueLength = valueLength + 1;
            }
        }
        return valueLength;
    }

    public static int dpToPx(Context context, float dp) {
        final float densityScale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 10 dp at density 2.75 is
        // 27.5 + 0.5 = 28 px.
        return (int) (dp * densityScale + 0.5f);
    }

    public static void expandTouchArea(final View bigView, final int up, final int
            down, final int left, final int right) {
        ((View) bigView.getParent()).post(new Runnable() {
            @Override
            public void run() {
                // The view is enabled and its hit rect grows by up, down, left and right pixels.
                // The parent holds one TouchDelegate, so a later call for another child of the
                // same parent replaces this one.
                Rect bounds = new Rect();
                bigView.setEnabled(true);
                bigView.getHitRect(bounds);
                bounds.top -= up;
                bounds.bottom += down;
                bounds.left -= left;
                bounds.right += right;
                TouchDelegate touchDelegate = new TouchDelegate(bounds, bigView);
                if (View.class.isInstance(bigView.getParent())) {
                    ((View) bigView.getParent()).setTouchDelegate(touchDelegate);
                }
            }
        });
    }

    /**
     * 搜索高亮显示
     *
     * @param defaultStr
     * @param keyWord
     */
    public static SpannableStringBuilder highlightTextOrange(String defaultStr, String keyWord) {
        // Same as highlightText with the fixed ResColor.kpOrange colour.
        return highlightText(defaultStr, keyWord, ResColor.kpOrange);
    }

    /**
     * 获取视频的宽高
     *
     * @param url
     * @param maxWidth
     * @param maxHeight
     * @param callback
     */
    public static void computeVideoSizeAsync(final String url, final int maxWidth, final int maxHeight, final Callback<Integer[]> callback) {
        // computeVideoSize runs off the main thread, and its result reaches callback through the
        // main-thread post at its end.
        TaskDispatcher.getInstance().runInBackground(new Runnable() {
            @Override
            public void run() {
                computeVideoSize(url, maxWidth, maxHeight, callback);
            }
        });
    }

    /**
     * 高亮关键字
     *
     * @param tvContent
     * @param searchText
     */
    public static boolean highlightKeyword(TextView tvContent, String searchText) {
        // Replaces the TextView's text with a plain-string copy in which the first case-sensitive
        // match is orange, so spans already on the text are lost. Returns false and leaves the
        // view unchanged when either string is empty or there is no match.
        boolean result = false;
        if (TextUtils.isEmpty(searchText) || TextUtils.isEmpty(tvContent.getText())) {
            return result;
        }

        String content = tvContent.getText().toString();

        int start = content.indexOf(searchText);
        if (start != -1) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(content);
            builder.setSpan(
                    new ForegroundColorSpan(ContextCompat.getColor
                            (AppConfig.getInstance().getContext(), ResColor.kpOrange)),
                    start, searchText.length() + start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tvContent.setText(builder);

            result = true;
        }

        return result;
    }

    /**
     * 高亮关键字。自定义颜色
     *
     * @param tvContent
     * @param searchText
     */
    public static boolean highlightKeywordWithColor(TextView tvContent, String searchText, @ColorRes int color) {
        // Same as highlightKeyword with a colour resource chosen by the caller.
        boolean result = false;
        if (TextUtils.isEmpty(searchText) || TextUtils.isEmpty(tvContent.getText())) {
            return result;
        }

        String content = tvContent.getText().toString();

        int start = content.indexOf(searchText);
        if (start != -1) {
            SpannableStringBuilder builder = new SpannableStringBuilder();
            builder.append(content);
            builder.setSpan(
                    new ForegroundColorSpan(ContextCompat.getColor
                            (AppConfig.getInstance().getContext(), color)),
                    start, searchText.length() + start, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            tvContent.setText(builder);

            result = true;
        }

        return result;
    }

    /**
     * 判断文字是否已经被省略
     *
     * @param textView
     * @return true 文字被省略，false 文字没有被省略
     */
    public static boolean isEllipsized(TextView textView) {
        // Compares the set text with what the layout shows. getLayout() is null until the view has
        // been laid out, so this must be called after layout.
        return !TextUtils.equals(textView.getText(), textView.getLayout().getText());
    }
}

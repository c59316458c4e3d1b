package com.cytatix.operator.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;

import java.io.ByteArrayOutputStream;

/**
 * Bitmap jobs: drawing views into bitmaps, JPEG compression to a quality or a size bound,
 * black-and-white conversion for thermal printers, rounded corners and text avatars.
 */
public class BitmapUtils {

    /** Draws the view at its current size (or its measured size before layout). */
    public static Bitmap viewToBitmap(View view) {
        int w = view.getWidth() > 0 ? view.getWidth() : view.getMeasuredWidth();
        int h = view.getHeight() > 0 ? view.getHeight() : view.getMeasuredHeight();
        return createViewBitmap(view, w, h, false);
    }

    public static Bitmap captureView(View view) {
        return viewToBitmap(view);
    }

    public static Bitmap createBitmapFromView(View view) {
        return viewToBitmap(view);
    }

    public static Bitmap createBitmapFromView(View view, int width, int height, boolean transparent) {
        return createViewBitmap(view, width, height, transparent);
    }

    /**
     * Lays the view out at width x height and draws it; the background is white unless
     * {@code transparent}.
     */
    public static Bitmap createViewBitmap(View view, int width, int height, boolean transparent) {
        int w = Math.max(1, width);
        int h = Math.max(1, height);
        if (view.getWidth() != w || view.getHeight() != h) {
            view.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
            view.layout(view.getLeft(), view.getTop(), view.getLeft() + w, view.getTop() + h);
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        if (!transparent) {
            canvas.drawColor(Color.WHITE);
        }
        view.draw(canvas);
        return bitmap;
    }

    /** Draws the whole web page (width x content height) into a bitmap. */
    public static Bitmap captureWebView(WebView webView, int width, int height, boolean transparent) {
        int w = width > 0 ? width : webView.getWidth();
        int h = height > 0 ? height : (int) (webView.getContentHeight() * webView.getResources().getDisplayMetrics().density);
        return createViewBitmap(webView, w, h, transparent);
    }

    public static Bitmap drawableToBitmap(Drawable drawable) {
        return FileManager.drawableToBitmap(drawable);
    }

    /** The image at a file path, or a label picture the server sent as base64. */
    public static Bitmap loadBitmap(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        if (new java.io.File(path).isFile()) {
            return BitmapFactory.decodeFile(path);
        }
        try {
            byte[] data = android.util.Base64.decode(path, android.util.Base64.DEFAULT);
            return BitmapFactory.decodeByteArray(data, 0, data.length);
        } catch (IllegalArgumentException notBase64) {
            return null;
        }
    }

    /** {width, height} of the image file, read without decoding it; {0, 0} when unreadable. */
    public static int[] getImageSize(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        return new int[]{Math.max(options.outWidth, 0), Math.max(options.outHeight, 0)};
    }

    /** JPEG bytes at the given quality (0..100). */
    public static byte[] compress(Bitmap bitmap, int quality) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bos);
        return bos.toByteArray();
    }

    /** The bitmap after a JPEG round trip at the given quality. */
    public static Bitmap compressBitmap(Bitmap bitmap, int quality) {
        byte[] data = compress(bitmap, quality);
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /**
     * JPEG bytes no larger than {@code maxBytes}: the quality is lowered step by step, then the
     * picture is scaled down while it is still too big. Recycles the input when asked.
     */
    public static byte[] compressBitmap(Bitmap bitmap, long maxBytes, boolean recycle) {
        Bitmap current = bitmap;
        int quality = 100;
        byte[] data = compress(current, quality);
        while (data.length > maxBytes && quality > 10) {
            quality -= 10;
            data = compress(current, quality);
        }
        while (data.length > maxBytes && current.getWidth() > 16 && current.getHeight() > 16) {
            Bitmap smaller = Bitmap.createScaledBitmap(current, current.getWidth() * 3 / 4,
                    current.getHeight() * 3 / 4, true);
            if (current != bitmap) {
                current.recycle();
            }
            current = smaller;
            data = compress(current, quality);
        }
        if (current != bitmap) {
            current.recycle();
        }
        if (recycle && !bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return data;
    }

    /**
     * Black and white for thermal printers: pixels darker than {@code threshold} (0..255, by
     * luminance) become black, all others (and transparent ones) white.
     */
    public static Bitmap process(Bitmap bitmap, int threshold) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            int alpha = Color.alpha(p);
            int gray = (int) (0.299 * Color.red(p) + 0.587 * Color.green(p) + 0.114 * Color.blue(p));
            pixels[i] = alpha < 128 || gray >= threshold ? Color.WHITE : Color.BLACK;
        }
        Bitmap out = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        out.setPixels(pixels, 0, w, 0, 0, w, h);
        return out;
    }

    /** A copy with the corners rounded by {@code radius} pixels. */
    public static Bitmap toRoundCorner(Bitmap bitmap, float radius) {
        Bitmap out = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(out);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawRoundRect(new RectF(rect), radius, radius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        return out;
    }

    /**
     * A text avatar: a rounded square (corner radius {@code round} px) in the background colour
     * with the last one or two characters of the name centred in the text colour.
     */
    public static Bitmap createTextBitmap(int width, int height, float round, String name, int backgroundColor,
                                          int textColor) {
        int w = Math.max(1, width);
        int h = Math.max(1, height);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint bg = new Paint(Paint.ANTI_ALIAS_FLAG);
        bg.setColor(backgroundColor);
        canvas.drawRoundRect(new RectF(0, 0, w, h), round, round, bg);
        String text = name == null ? "" : name.trim();
        if (text.length() > 2) {
            text = text.substring(text.length() - 2);
        }
        if (!text.isEmpty()) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setColor(textColor);
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setTextSize(Math.min(w, h) * (text.length() > 1 ? 0.36f : 0.5f));
            Paint.FontMetrics fm = paint.getFontMetrics();
            float baseline = h / 2f - (fm.ascent + fm.descent) / 2f;
            canvas.drawText(text, w / 2f, baseline, paint);
        }
        return bitmap;
    }
}

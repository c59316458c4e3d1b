package com.cytatix.operator.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

import app.logger.AppLog;

/**
 * QR codes drawn with zxing: black modules on white, optionally with a logo in the middle (the
 * high error correction level keeps such codes readable).
 */
public class QrCodeUtils {

    /** The side in pixels used when the caller gives none. */
    public static final int DEFAULT_SIZE = 400;

    public static Bitmap createQrCode(String content) {
        return createQrCode(content, DEFAULT_SIZE, 1);
    }

    public static Bitmap createQrBitmap(String content) {
        return createQrCode(content, DEFAULT_SIZE, 1);
    }

    /** A square code of {@code size} pixels with a quiet zone of {@code margin} modules. */
    public static Bitmap createQrCode(String content, int size, int margin) {
        return encode(content, size, margin, ErrorCorrectionLevel.M);
    }

    /** A code with the logo drawn in the centre, a fifth of the code wide. */
    public static Bitmap createWithLogo(String content, Bitmap logo) {
        return createQRCodeWithLogo(content, DEFAULT_SIZE, 1, logo, 0.2f);
    }

    /** A code with the logo in the centre, {@code logoPercent} of the code's width wide. */
    public static Bitmap createQRCodeWithLogo(String content, int size, int margin, Bitmap logo, float logoPercent) {
        Bitmap code = encode(content, size, margin, ErrorCorrectionLevel.H);
        if (code == null || logo == null || logoPercent <= 0) {
            return code;
        }
        Bitmap out = code.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(out);
        float logoSide = out.getWidth() * Math.min(logoPercent, 0.3f);
        float left = (out.getWidth() - logoSide) / 2f;
        float top = (out.getHeight() - logoSide) / 2f;
        canvas.drawBitmap(logo, new Rect(0, 0, logo.getWidth(), logo.getHeight()),
                new RectF(left, top, left + logoSide, top + logoSide), null);
        return out;
    }

    private static Bitmap encode(String content, int size, int margin, ErrorCorrectionLevel level) {
        if (TextUtils.isEmpty(content) || size <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, level);
        hints.put(EncodeHintType.MARGIN, Math.max(margin, 0));
        try {
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
            int w = matrix.getWidth();
            int h = matrix.getHeight();
            int[] pixels = new int[w * h];
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
            return bitmap;
        } catch (WriterException | IllegalArgumentException e) {
            AppLog.logException(e);
            return null;
        }
    }
}

// Stand-in for the unserved HMS ScanKit camera view: there is no camera here, so the view tells
// the user camera scanning is not available. It keeps the scan settings and lifecycle state. A run
// or test holds a picture up to the camera with present(bitmap): each started, unpaused view
// decodes it with zxing and hands the code to its result callback (on the main thread); a picture
// shown while no view scans waits for the next one to start.
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class RemoteView extends FrameLayout {

    private static final java.util.List<RemoteView> LIVE = new java.util.ArrayList<>();
    private static final java.util.ArrayDeque<android.graphics.Bitmap> PICTURES = new java.util.ArrayDeque<>();
    private static final android.os.Handler MAIN = new android.os.Handler(android.os.Looper.getMainLooper());

    private final Rect boundingBox;
    private final boolean continuouslyScan;
    private final int format;
    private OnResultCallback callback;
    private boolean lightOn;
    private boolean scanPaused;
    private boolean started;

    private RemoteView(Builder b) {
        super(b.context);
        this.boundingBox = b.boundingBox;
        this.continuouslyScan = b.continuouslyScan;
        this.format = b.format;
        TextView hint = new TextView(b.context);
        hint.setText("Camera scanning is not available");
        hint.setTextColor(Color.WHITE);
        hint.setGravity(Gravity.CENTER);
        addView(hint, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /** Holds a picture (of a barcode or QR code) up to the camera. */
    public static void present(android.graphics.Bitmap picture) {
        MAIN.post(() -> {
            PICTURES.addLast(picture);
            deliver();
        });
    }

    /** Hands the waiting pictures' codes to a scanning view; an unreadable picture gives an empty result. */
    private static void deliver() {
        for (RemoteView v : new java.util.ArrayList<>(LIVE)) {
            while (v.started && !v.scanPaused && v.callback != null && !PICTURES.isEmpty()) {
                v.callback.onResult(decode(PICTURES.pollFirst()));
            }
        }
    }

    private static com.huawei.hms.ml.scan.HmsScan[] decode(android.graphics.Bitmap picture) {
        int w = picture.getWidth(), h = picture.getHeight();
        int[] pixels = new int[w * h];
        picture.getPixels(pixels, 0, w, 0, 0, w, h);
        try {
            com.google.zxing.Result r = new com.google.zxing.MultiFormatReader().decode(new com.google.zxing.BinaryBitmap(
                    new com.google.zxing.common.HybridBinarizer(new com.google.zxing.RGBLuminanceSource(w, h, pixels))));
            com.google.zxing.BarcodeFormat f = r.getBarcodeFormat();
            int type = f == com.google.zxing.BarcodeFormat.QR_CODE ? com.huawei.hms.ml.scan.HmsScan.QRCODE_SCAN_TYPE
                    : f == com.google.zxing.BarcodeFormat.CODE_128 ? com.huawei.hms.ml.scan.HmsScan.CODE128_SCAN_TYPE
                    : f == com.google.zxing.BarcodeFormat.EAN_13 ? com.huawei.hms.ml.scan.HmsScan.EAN13_SCAN_TYPE
                    : com.huawei.hms.ml.scan.HmsScan.ALL_SCAN_TYPE;
            return new com.huawei.hms.ml.scan.HmsScan[]{new com.huawei.hms.ml.scan.HmsScan(r.getText(), type)};
        } catch (com.google.zxing.NotFoundException e) {
            return new com.huawei.hms.ml.scan.HmsScan[0];
        }
    }

    public void setOnResultCallback(OnResultCallback callback) {
        this.callback = callback;
    }

    public void onCreate(Bundle savedInstanceState) {
        scanPaused = !continuouslyScan;
        LIVE.add(this);
    }

    public void onStart() {
        started = true;
        deliver();
    }

    public void onResume() {
        started = true;
        deliver();
    }

    public void onPause() {
        started = false;
    }

    public void onStop() {
        started = false;
    }

    public void onDestroy() {
        started = false;
        callback = null;
        LIVE.remove(this);
    }

    public void pauseContinuouslyScan() {
        scanPaused = true;
    }

    public void resumeContinuouslyScan() {
        scanPaused = false;
        deliver();
    }

    /** Toggles the torch setting and returns whether it is now on (no torch is driven). */
    public boolean switchLight() {
        lightOn = !lightOn;
        return lightOn;
    }

    public boolean getLightStatus() {
        return lightOn;
    }

    public static class Builder {
        private Activity context;
        private Rect boundingBox;
        private boolean continuouslyScan = true;
        private int format;

        public Builder setContext(Activity context) {
            this.context = context;
            return this;
        }

        public Builder setBoundingBox(Rect boundingBox) {
            this.boundingBox = boundingBox;
            return this;
        }

        public Builder setContinuouslyScan(boolean continuouslyScan) {
            this.continuouslyScan = continuouslyScan;
            return this;
        }

        public Builder setFormat(int format, int... moreFormats) {
            int all = format;
            for (int f : moreFormats) {
                all |= f;
            }
            this.format = all;
            return this;
        }

        public RemoteView build() {
            if (context == null) {
                throw new IllegalStateException("RemoteView.Builder needs setContext");
            }
            return new RemoteView(this);
        }
    }
}

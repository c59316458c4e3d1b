/*
 * Turns a Bitmap into one ESC/POS byte block. Pixels are thresholded into 8-dot vertical bands,
 * and each band is wrapped in an ESC * bit-image command. toPrintPages then frames the result with
 * reset, alignment and feed bytes. The buffer and length fields are scratch state refilled by
 * every toPrintPages call, so all calls on one instance share them.
 */
package com.cytatix.operator.print;

import android.graphics.Bitmap;
import android.os.Build;

import java.io.UnsupportedEncodingException;
import java.nio.IntBuffer;
import java.util.Arrays;

public class EscPosBitmapEncoder {

    /**
     * Output array for toPrintPages, allocated per call; length is the next write position in it.
     */
    private byte[] buffer = null;

    private int length = 0;

    private byte[] toRasterBytes(Bitmap image) {
        int width = image.getWidth();
        int height = image.getHeight();
        int[] pixels = new int[width * height];
        // Above API 24 the pixels are copied raw into the int array with copyPixelsToBuffer;
        // otherwise getPixels fills it with ARGB ints.
        if (Build.VERSION.SDK_INT > 24) {
            image.copyPixelsToBuffer(IntBuffer.wrap(pixels));
        } else {
            image.getPixels(pixels, 0, width, 0, 0, width, height);
        }
        byte[] data;
        // n is the number of 8-row bands, rounded up: a 20-pixel-high image gives 3 bands, and
        // rows 20 to 23 of the last band count as white.
        int n = (height + 7) / 8;
        // The raw array is rounded up to a multiple of 3 bands (n = 2 gives width*3 bytes), but
        // only the first n bands are read later.
        if (n % 3 != 0) {
            data = new byte[(width * (n + 3 - n % 3))];
        } else {
            data = new byte[(width * n)];
        }
        Arrays.fill(data, (byte) 0);
        for (int y = 0; y < n; y++) {
            for (int x = 0; x < width; x++) {
                byte dot = 0;
                for (int i = 0; i < 8; i++) {
                    int yi = y * 8 + i;
                    int color = 255;
                    if (yi < height) {
                        color = pixels[yi * width + x];
                        // Gray is the mean of red, green and blue. A value below 127 sets the dot,
                        // and the first row of a band lands in the most significant bit.
                        color = ((color >> 16 & 0xff) + (color >> 8 & 0xff) + (color >> 0 & 0xff)) / 3;
                    }
                    dot <<= 1;
                    if (color < 127) {
                        dot |= 1;
                    }
                }
                data[y * width + x] = dot;
            }
        }
        // ESC @ resets the printer and ESC 3 0 sets zero line spacing, so consecutive bands print
        // without gaps.
        byte[] print_head = new byte[]{0x1B, 0x40, 0x1B, 0x33, 0x00};
        // Each band takes width+6 bytes (a 5-byte ESC * header, one byte per column, a line feed),
        // plus the 5-byte head at the start.
        byte[] print_end = new byte[(width + 6) * n + 5];
        System.arraycopy(print_head, 0, print_end, 0, print_head.length);
        int offset = print_head.length;
        byte[] lineD = new byte[width + 6];
        for (int x = 0; x < n; x++) {
            // ESC * in mode 1, with the width split into low and high bytes.
            lineD[0] = 0x1B;
            lineD[1] = 0x2A;
            lineD[2] = 1;
            lineD[3] = (byte) (width & 0x00FF);
            lineD[4] = (byte) ((width >> 8) & 0x00FF);
            for (int i = 0; i < width; i++) {
                lineD[5 + i] = data[i + width * x];
            }
            lineD[5 + width] = 0x0A;
            System.arraycopy(lineD, 0, print_end, offset, lineD.length);
            offset += lineD.length;
        }
        return print_end;
    }

    private void appendBytes(byte[] data) {
        System.arraycopy(data, 0, buffer, length, data.length);
        length += data.length;
    }

    public byte[][] toPrintPages(Bitmap bitmap) {
        try {
            byte[] imageByte = toRasterBytes(bitmap);
            // The extra 15 bytes cover the 10 framing bytes appended below: 2 reset, 1 newline, 3
            // alignment, 1 feed and 3 trailing feeds.
            buffer = new byte[15 + imageByte.length];
            length = 0;

            appendBytes(new byte[]{0x1b, 0x40});
            appendBytes("\n".getBytes("GBK"));
            appendBytes(new byte[]{0x1b, 0x61, 0x00});
            appendBytes(new byte[]{0x0A});
            appendBytes(imageByte);
            appendBytes(new byte[]{0x0A, 0x0A, 0x0A});
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        // The whole image is returned as one block in a one-element array. If the GBK encoding is
        // unavailable, only the bytes appended before the failure are returned.
        byte[][] byteBlock = new byte[1][length];
        System.arraycopy(buffer, 0, byteBlock[0], 0, length);

        return byteBlock;
    }
}

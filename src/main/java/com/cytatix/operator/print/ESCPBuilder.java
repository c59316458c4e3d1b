package com.cytatix.operator.print;

import android.graphics.Bitmap;

import com.cytatix.operator.pojo.PrintTemplate;
import com.cytatix.operator.pojo.Printer;

import java.io.ByteArrayOutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

import selection.OrderInfo;

/**
 * Turns a print document into ESC/POS bytes for the receipt printer set with setPrinter: a
 * rendered bitmap (raster bands through EscPosBitmapEncoder), a list of bitmaps, or the text of a
 * text-mode render. The result is a list of chunks that the printer driver sends in order; a
 * network printer (type 2) also gets a cut after each page.
 *
 * Text mode markers (from the local template render): @title@...@/title@ prints double size and
 * bold, @center@...@/center@ centres, @page@ ends a page.
 */
public class ESCPBuilder {
    private static final byte ESC = 0x1B;
    private static final byte GS = 0x1D;

    static final String TITLE_START = "@title@";
    static final String TITLE_END = "@/title@";
    static final String CENTER_START = "@center@";
    static final String CENTER_END = "@/center@";
    static final String PAGE = "@page@";

    private static final ESCPBuilder instance = new ESCPBuilder();

    private Printer printer;

    ESCPBuilder() {
    }

    public static ESCPBuilder getInstance() {
        return instance;
    }

    /**
     * The printer the next build is for. Builds run one at a time on the print manager's document
     * thread, so the setting holds until the next job sets its own printer.
     */
    public void setPrinter(Printer printer) {
        this.printer = printer;
    }

    public Printer getPrinter() {
        return printer;
    }

    private boolean cutsPaper() {
        return printer != null && printer.type == 2;
    }

    /**
     * One rendered page as raster bands, plus a cut for a network printer.
     */
    public byte[][] buildBitmap(Bitmap bitmap) {
        List<byte[]> chunks = new ArrayList<>();
        addBitmap(chunks, bitmap);
        return chunks.toArray(new byte[0][]);
    }

    /**
     * The pages in list order, each followed by a cut on a network printer.
     */
    public byte[][] buildBitmapList(List<Bitmap> bitmaps) {
        List<byte[]> chunks = new ArrayList<>();
        if (bitmaps != null) {
            for (Bitmap bitmap : bitmaps) {
                addBitmap(chunks, bitmap);
            }
        }
        return chunks.toArray(new byte[0][]);
    }

    private void addBitmap(List<byte[]> chunks, Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        for (byte[] page : new EscPosBitmapEncoder().toPrintPages(bitmap)) {
            chunks.add(page);
        }
        if (cutsPaper()) {
            chunks.add(cutCommand());
        }
    }

    /**
     * The text of a text-mode render as ESC/POS text: one chunk per page (split at @page@), each
     * starting with a printer reset and ending with a feed (and a cut on a network printer).
     */
    public byte[][] buildOrder(OrderInfo order, PrintTemplate template, String data, long jobId) {
        List<byte[]> chunks = new ArrayList<>();
        String text = data == null ? "" : data;
        for (String page : text.split(PAGE, -1)) {
            if (page.trim().isEmpty()) {
                continue;
            }
            chunks.add(encodePage(page));
        }
        if (chunks.isEmpty()) {
            chunks.add(encodePage(""));
        }
        return chunks.toArray(new byte[0][]);
    }

    byte[] encodePage(String page) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Charset charset = printerCharset();
        // ESC @ resets the printer; ESC 2 restores the default line spacing.
        write(out, ESC, (byte) 0x40, ESC, (byte) 0x32);
        int i = 0;
        while (i < page.length()) {
            if (page.startsWith(TITLE_START, i)) {
                // ESC ! 0x30: double width and height; ESC E 1: bold.
                write(out, ESC, (byte) 0x21, (byte) 0x30, ESC, (byte) 0x45, (byte) 1);
                i += TITLE_START.length();
            } else if (page.startsWith(TITLE_END, i)) {
                write(out, ESC, (byte) 0x21, (byte) 0, ESC, (byte) 0x45, (byte) 0);
                i += TITLE_END.length();
            } else if (page.startsWith(CENTER_START, i)) {
                // ESC a 1: centre.
                write(out, ESC, (byte) 0x61, (byte) 1);
                i += CENTER_START.length();
            } else if (page.startsWith(CENTER_END, i)) {
                write(out, ESC, (byte) 0x61, (byte) 0);
                i += CENTER_END.length();
            } else {
                int next = nextMarker(page, i);
                byte[] bytes = page.substring(i, next).getBytes(charset);
                out.write(bytes, 0, bytes.length);
                i = next;
            }
        }
        // Feed so the last lines clear the tear bar.
        write(out, (byte) 0x0A, (byte) 0x0A, (byte) 0x0A, (byte) 0x0A);
        if (cutsPaper()) {
            byte[] cut = cutCommand();
            out.write(cut, 0, cut.length);
        }
        return out.toByteArray();
    }

    private static int nextMarker(String page, int from) {
        int next = page.length();
        for (String marker : new String[]{TITLE_START, TITLE_END, CENTER_START, CENTER_END}) {
            int at = page.indexOf(marker, from);
            if (at >= 0 && at < next) {
                next = at;
            }
        }
        return next;
    }

    /**
     * GBK, the code page of the Chinese ESC/POS printers; UTF-8 where the runtime has no GBK.
     */
    private static Charset printerCharset() {
        try {
            return Charset.forName("GBK");
        } catch (Exception e) {
            return Charset.forName("UTF-8");
        }
    }

    /**
     * GS V 66 0: feed to the cutter and cut.
     */
    static byte[] cutCommand() {
        return new byte[]{GS, (byte) 0x56, (byte) 66, (byte) 0};
    }

    private static void write(ByteArrayOutputStream out, byte... bytes) {
        out.write(bytes, 0, bytes.length);
    }
}

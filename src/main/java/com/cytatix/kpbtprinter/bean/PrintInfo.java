/*
 * Holds one print job: either a single image path or, when batch is set, a list of child jobs. It
 * also carries the mode, delay and remaining count that the printers read. Because it is
 * Serializable, the path list and child list must also be serializable for the whole object to be
 * written.
 */
package com.cytatix.kpbtprinter.bean;

import java.io.Serializable;
import java.util.List;

public class PrintInfo implements Serializable {

    private String title;
    private String imagePath;
    private String address;

    /**
     * Zero means finished, and QueuedPrinter keeps its connection open only when this is zero.
     */
    private int remaining = 0;

    private List<String> imagePaths;
    private List<PrintInfo> children;
    /**
     * QueuedPrinter sleeps this many times 500 ms after each batch child.
     */
    private int delay;
    private boolean batch;
    private long timestamp;

    /**
     * PrinterManager prints only when this is 0, which is also the default.
     */
    private int printMode;
    private boolean printed;

    public PrintInfo() {
    }

    /**
     * Leaves batch false, children null, remaining 0 and mode 0.
     */
    public PrintInfo(String title, String imagePath, List<String> imagePaths, int delay) {
        this.title = title;
        this.imagePath = imagePath;
        this.delay = delay;
        this.imagePaths = imagePaths;
    }

    public List<PrintInfo> getChildren() {
        return children;
    }

    public String getAddress() {
        return address;
    }

    public int getPrintMode() {
        return printMode;
    }

    public List<String> getImagePaths() {
        return imagePaths;
    }

    public String getTitle() {
        return title;
    }

    public String getImagePath() {
        return imagePath;
    }

    public int getRemaining() {
        return remaining;
    }

    public int getDelay() {
        return delay;
    }

    public boolean isBatch() {
        return batch;
    }

    public boolean isFinished() {
        return getRemaining() == 0;
    }

    public boolean isPrinted() {
        return printed;
    }

    public void setBatch(boolean batch) {
        this.batch = batch;
    }

    public void setChildren(List<PrintInfo> children) {
        this.children = children;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setRemaining(int remaining) {
        this.remaining = remaining;
    }

    public void setPrinted(boolean printed) {
        this.printed = printed;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}

// Stand-in for the unserved HMS ScanKit: which formats ScanUtil.decode looks for and how.
package com.huawei.hms.ml.scan;

public class HmsScanFrameOptions {
    private final int scanTypes;
    private final boolean multiMode;
    private final boolean photoMode;
    private final boolean parseResult;

    private HmsScanFrameOptions(Creator c) {
        this.scanTypes = c.scanTypes;
        this.multiMode = c.multiMode;
        this.photoMode = c.photoMode;
        this.parseResult = c.parseResult;
    }

    public int getScanTypes() {
        return scanTypes;
    }

    public boolean isMultiMode() {
        return multiMode;
    }

    public boolean isPhotoMode() {
        return photoMode;
    }

    public boolean isParseResult() {
        return parseResult;
    }

    public static class Creator {
        private int scanTypes = HmsScanBase.ALL_SCAN_TYPE;
        private boolean multiMode;
        private boolean photoMode;
        private boolean parseResult = true;

        public Creator setHmsScanTypes(int type, int... moreTypes) {
            int all = type;
            for (int t : moreTypes) {
                all |= t;
            }
            this.scanTypes = all;
            return this;
        }

        public Creator setMultiMode(boolean multiMode) {
            this.multiMode = multiMode;
            return this;
        }

        public Creator setPhotoMode(boolean photoMode) {
            this.photoMode = photoMode;
            return this;
        }

        public Creator setParseResult(boolean parseResult) {
            this.parseResult = parseResult;
            return this;
        }

        public HmsScanFrameOptions create() {
            return new HmsScanFrameOptions(this);
        }
    }
}

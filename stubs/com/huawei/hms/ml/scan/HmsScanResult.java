// Stand-in for the unserved HMS ScanKit: the codes ScanUtil.decode found in a frame.
package com.huawei.hms.ml.scan;

public class HmsScanResult {
    private final HmsScan[] hmsScans;

    public HmsScanResult(HmsScan[] hmsScans) {
        this.hmsScans = hmsScans;
    }

    public HmsScan[] getHmsScans() {
        return hmsScans;
    }
}

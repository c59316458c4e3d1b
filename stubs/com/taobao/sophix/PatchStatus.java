// Stand-in for the unserved Aliyun Sophix hot-fix SDK: codes reported to a
// PatchLoadStatusListener.
package com.taobao.sophix;

public final class PatchStatus {
    public static final int MODE_LOAD = 0;
    public static final int CODE_LOAD_SUCCESS = 1;
    public static final int CODE_LOAD_RELAUNCH = 12;
    /** This build has no patch service, so no patch is ever found. */
    public static final int CODE_NO_PATCH = 6;

    private PatchStatus() {
    }
}

// Stand-in for the unserved Aliyun Sophix hot-fix SDK: told the outcome of patch loading.
package com.taobao.sophix.listener;

public interface PatchLoadStatusListener {
    void onLoad(int mode, int code, String info, int handlePatchVersion);
}

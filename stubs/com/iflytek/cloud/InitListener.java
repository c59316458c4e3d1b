// Stand-in for the unserved iFlytek MSC SDK: told the result code of creating a recognizer.
package com.iflytek.cloud;

public interface InitListener {
    void onInit(int code);
}

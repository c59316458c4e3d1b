/*
 * Contract for banner child views: bind, report type, start, stop, release.
 */
package com.cytatix.operator.widget.ad;

import com.cytatix.operator.pojo.Bulletin;

public interface AdView {
    void setAD(Bulletin ad);

    int getType();

    void start();

    void stop();

    void release();
}

/*
 * Describes one live exhibition play with its company, timing, counters and status, for a
 * multi-item list whose row layout comes from the local type field.
 */
package com.cytatix.operator.pojo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import com.google.gson.annotations.Expose;

public class ExhibitionPlay implements MultiItemEntity {
    public long playId;
    public long corpId;
    public String title;
    public String corpLogo;
    public String corpName;
    public String front;
    public int popularity;
    public int likes;
    public int status;
    public int bookCount;
    public String advertTitle;
    public String advertDetail;
    public int beginMode;
    public long beginTime;
    public long endTime;
    public String detail;
    public long createTime;
    public long modifyTime;
    public int recommendSort;
    public String products;
    //实际开始时间
    public long realBeginTime;
    public int sysStatus;

    @Override
    public int getItemType() {
        return type;
    }

    @Expose(serialize = false)
    public int type = ItemType.NO_FIRST;

    public interface ExhibitionPlayStatus {
        int NO_START = 0;
        int PLAYING = 1;
        int PEOPLE_FINISH = 2;
        int SYSTEM_FINISH = 3;
    }

    public interface ItemType {
        int FIRST = 0;
        int NO_FIRST = 1;
    }
}

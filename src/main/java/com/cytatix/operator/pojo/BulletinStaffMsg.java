/*
 * Holds one announcement message addressed to a staff member and exposes it as a BulletinItem.
 * Unlike Bulletin, each getter reads a field directly: the thumbnail is homeUri, the time is
 * createTime, and the unread state comes from msgStatus.
 */
package com.cytatix.operator.pojo;

import selection.BulletinItem;

public class BulletinStaffMsg implements BulletinItem {

    public long bulletinMsgId;

    public int bulletinType;

    public int subType;

    public long staffId;

    public long bulletinId;

    public String title;

    public String pulletinContent;

    public String pulletinRemark;

    public String detailImage;

    public String detailUri;

    public String homeUri;

    public long msgStatus;

    public long createTime;

    public long modifyTime;

    @Override
    public long getBulletinId() {
        return bulletinId;
    }

    @Override
    public String getThumbnailImage() {
        return homeUri;
    }

    @Override
    public String getContent() {
        return pulletinContent;
    }

    @Override
    public String getDetailUri() {
        return detailUri;
    }

    @Override
    public String getDetailImage() {
        return detailImage;
    }

    @Override
    public long getTime() {
        return createTime;
    }

    @Override
    public boolean isUnRead() {
        // Only msgStatus 0 counts as unread; 1 or any other value gives false.
        return msgStatus == ReadStatus.UNREAD;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public int getType() {
        return bulletinType;
    }

    @Override
    public int getSubType() {
        return subType;
    }

    @Override
    public String getRemark() {
        return pulletinRemark;
    }

    public interface ReadStatus {
        int UNREAD = 0;

        int READ = 1;
    }

}

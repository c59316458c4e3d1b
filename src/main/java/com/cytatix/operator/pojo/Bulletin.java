/*
 * Holds one announcement as parsed from JSON and exposes it through BulletinItem, so shared list
 * and detail code can read it. Common fields such as id, type, title, content, images and link sit
 * beside groups of fields named by display position, such as the launch page, top navigation and
 * entry layer. BulletinItemDelegate receives this object and supplies the thumbnail, time and
 * unread state; the other getters return fields directly. Mini program data arrives as a JSON
 * string and is parsed the first time it is requested. The nested interfaces list the integer
 * codes used by type, subType, position and related fields.
 */
package com.cytatix.operator.pojo;

import android.text.TextUtils;

import com.cytatix.operator.utils.JsonHelper;

import items.BulletinItemDelegate;
import selection.BulletinItem;

import com.google.gson.annotations.JsonAdapter;

public class Bulletin implements BulletinItem {

    public long bulletinId;
    public int type;
    public int subType;
    public int bulletinStatus;

    /**
     * title and pulletinContent start as empty strings, so getTitle and getContent return non-null
     * unless the JSON sets them to null.
     */
    public String title = "";           // 标题
    public String pulletinContent = ""; // 简要内容
    public String detailImage;          // 详细内容图片
    public String detailUri;            //外链地址
    public String pulletinRemark;       // 详细内容

    //启动页
    public long startTime;
    public long endTime;
    public int position6Frequency;  // 出现频率
    public int position6Persistence;    //持续时间
    /**
     * Gson reads and writes these boolean flags through JsonHelper.BooleanSerializer instead of
     * its default boolean handling.
     */
    @JsonAdapter(JsonHelper.BooleanSerializer.class)
    public boolean position6Jump;   //是否可跳过

    //顶部导航系统公告
    public long position3Duration;
    public int position3Sequence;
    public String position4ActiveStartTime;
    public String position4ActiveEndTime;

    // 启动页
    public String position2Image;
    public String position3Image;
    public String position4Image;
    public String position6Image;
    public String position8Image;
    public String position5Image;
    public long position4ActiveType;
    public long position4ActiveInterval;
    public long position4ActiveFrequency;
    public long position5Duration;
    public long position5Sequence;

    public long createTime;
    public int position;

    //入口层
    public String position7Content;
    public String position7ButtonContent;
    public int position7DisplayWay;
    public int position7GapTime;
    @JsonAdapter(JsonHelper.BooleanSerializer.class)
    public boolean position7Jump;
    @JsonAdapter(JsonHelper.BooleanSerializer.class)
    public boolean position7ButtonStatus;

    /**
     * Raw JSON text that getMiniProgram parses; miniProgram caches the parsed result.
     */
    private String miniProgramUri;
    private MiniProgram miniProgram;

    /**
     * Parses miniProgramUri only while nothing is cached and the string is non-empty. Parse
     * failures are swallowed and leave the cache null, so the method returns null and tries again
     * on the next call. Once a value is cached, a later setMiniProgramUri does not replace it;
     * setMiniProgram(null) clears the cache so the next call parses again.
     */
    public MiniProgram getMiniProgram() {
        //解析小程序信息
        if (miniProgram == null && !TextUtils.isEmpty(miniProgramUri)) {
            try {
                miniProgram = JsonHelper.getInstance().fromJson(miniProgramUri, MiniProgram.class);
            } catch (Exception ignored) {

            }
        }
        return miniProgram;
    }

    public String getMiniProgramUri() {
        return miniProgramUri;
    }

    public void setMiniProgram(MiniProgram miniProgram) {
        this.miniProgram = miniProgram;
    }

    public void setMiniProgramUri(String miniProgramUri) {
        this.miniProgramUri = miniProgramUri;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public long getBulletinId() {
        return bulletinId;
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public int getSubType() {
        return subType;
    }

    @Override
    public String getContent() {
        return pulletinContent;
    }

    @Override
    public String getThumbnailImage() {
        // The thumbnail, the time and the unread state are all computed by BulletinItemDelegate
        // from this bulletin rather than stored in fields here.
        return BulletinItemDelegate.getThumbnailImage(this);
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
    public String getRemark() {
        return pulletinRemark;
    }

    @Override
    public long getTime() {
        return BulletinItemDelegate.getTime(this);
    }

    @Override
    public boolean isUnRead() {
        return BulletinItemDelegate.isUnRead(this);
    }

    public interface Type {
        int SYSTEM = 0;             //系统公告

        int ACTIVITY = 1;           //功能引导  -> 活动公告

        int FUNCTION = 2;           //版本信息  -> 功能公告   (包含案例分享)

        int PRODUCT = 3;            // 产品公告  -> 产品公告  (包含APP推广)

        int ELECTRONIC = 4;         // 电子围栏

        int LOANS = 5;             // 贷款相关
    }

    /**
     * 代表公告相关
     */
    public interface SubType {
        // 版本公告
        int NEW = 1;
        int MULTIPLE_NEW = 2;
        int UPDATE = 3;
        int MULTIPLE_UPDATE = 4;

        // 功能引导
        int CLASSIFY = 5;
        int PRICE = 6;
        int MULTIPLE_PRICE = 7;
        int CLASSIFY_PRICE = 8;

    }

    public interface ActiveType {
        // 跳转类型
        int NAVIGATION = 1;
        int ENTER = 2;
        int ACTIVITY = 4;
    }

    public interface ActiveEvent {
        // 活动事件 默认不开启无事件， 1 出现 2 点击 3 关闭
        int SHOW = 1;
        int READ = 2;
        int QUIT = 3;
    }

    /**
     * Power-of-two codes (1, 2, 4, 8, 32), unlike the sequential Position codes below. The two
     * sets share names with different values, for example NAVIGATION is 4 here and 3 in Position,
     * so never mix them.
     */
    public interface BulletinPosition {
        int SYSTEM = 1;
        int START = 2;
        int NAVIGATION = 4;
        int POP = 8;
        int CART = 32;

    }

    public interface Position {
        int SYSTEM = 1;  //系统公告
        int START = 2;  //启动页
        int NAVIGATION = 3;  //顶部导航
        int POP = 4;  //浮窗
        int CART = 6;  //购物车
        int FLASH = 7;  //C端快讯
        int CART_BANNER = 8;  //购物车Banner
        int REPORT = 9;  //通知
    }

    public interface DisplayType {
        int FIXED = 0;  //固定
        int HORIZONTAL = 1;  //横向
        int VERTICAL = 2;  //纵向
    }

}

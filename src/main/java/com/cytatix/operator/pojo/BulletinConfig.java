/*
 * Groups the bulletins for each app slot, one Bulletin per slot plus a list for top navigation
 * that starts empty rather than null.
 */
package com.cytatix.operator.pojo;

import java.util.ArrayList;
import java.util.List;

public class BulletinConfig {

    //系统公告
    public Bulletin systemBulletin;
    //首页弹框
    public Bulletin layerBulletin;
    //顶部导航公告
    public List<Bulletin> appNavigation = new ArrayList<>();
    //启动页
    public Bulletin homeBulletin;
    //购物车
    public Bulletin cartBulletin;
    //购物车Banner
    public Bulletin cartBannerBulletin;
    //通知
    public Bulletin reportBulletin;
    //C端快讯
    public Bulletin flashBulletin;

    public static class ConfigChange {

    }

}

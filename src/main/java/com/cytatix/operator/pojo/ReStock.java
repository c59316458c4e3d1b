/*
 * Describes one low-stock product row: its identity and attribute texts, current and available
 * stock, a per-warehouse alarm block, and recent sales figures.
 */
package com.cytatix.operator.pojo;

import java.util.List;

// 低库存商品
public class ReStock {
    public long productId;
    public String productNo;
    public String productName;
    public String productPic;
    public String baseUnitName;//最小单位
    public boolean multiSpec;
    public long category1Id;
    public List<AttrBean> attrList;

    public double stock;//库存=默认仓库当前库存
    public double quantity;//商品可用库存=可用大单位的库存数量
    public double quantityOfBaseUnit;//基本单位比例== 辅助单位和基本库存单位就需要换算
    public AlarmBean alarm;//各仓库预警
    public double receivable;//应收账款
    public double profit;//利润=默认仓库毛利
    public double stockCost;//库存成本=默认仓库的成本
    public long productStatus;//商品状态
    public String productAttr1;
    public String productAttr2;
    public String productAttr3;
    public String productAttr4;
    public String productAttr5;
    public String productAttr6;
    public String productAttr7;
    public String productAttr8;
    /**
     * Both recent-sales figures are ints, so they hold whole counts only.
     */
    public int month;//近一个月销售品数
    public int orderCount;//近一个月下单次数

    /**
     * Pairs base and auxiliary stock with the standard and auxiliary alarm levels; no check
     * against those levels happens in this class.
     */
    public static class AlarmBean {
        public double productStock;
        public double auxiliaryStock;
        public double alarmStock;//预警标准库存
        public double alarmBalance;//预警辅助库存
    }

}

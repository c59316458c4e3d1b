package com.cytatix.operator.biz.offline.shoppingCart;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.pojo.OfflineProductExtend;

import selection.SelectableItem;

import java.util.List;

/**
 * 离线销售 购物车的列表主Presenter
 */
public interface OfflineShoppingCartPresenter extends Presenter<OfflineShoppingCartView> {

    /**
     * 搜索商品
     *
     * @param number number
     */
    void searchProduct(String number);

    /**
     * 删除商品
     *
     * @param productExtend productExtend
     */
    void deleteProduct(OfflineProductExtend productExtend);

    /**
     * 添加一个商品
     *
     * @param productExtend productExtend
     * @param position      position
     */
    void addProduct(OfflineProductExtend productExtend, int position);

    /**
     * 这个方法决定侧滑菜单是否打开
     *
     * @param revertAllDrawer 是否开启侧滑
     */
    void setDrawerEnabled(boolean revertAllDrawer);

    /**
     * 获取离线订单的价格类型
     *
     * @param priceIndex
     * @param tagId      价格标签id
     */
    List<SelectableItem> getPriceTypes(int priceIndex, long tagId);

    /**
     * 切换价格类型
     *
     * @param index
     * @param priceRatio 价格比例
     * @param tagId      价格标签id
     */
    void applyPriceType(int index, double priceRatio, long tagId);

    /**
     * 保存订单
     */
    void saveOrder();

    /**
     * 取消订单
     */
    void cancelOrder( );
}

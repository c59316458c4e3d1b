package com.cytatix.operator.biz.materialRequisition.material;

/**
 * The material (accessory) cart presenter as MaterialFragment types it: the MaterialPresenter
 * calls, implemented by AccessoryCartPresenterImpl.
 */
public interface AccessoryCartPresenter extends MaterialPresenter {
}

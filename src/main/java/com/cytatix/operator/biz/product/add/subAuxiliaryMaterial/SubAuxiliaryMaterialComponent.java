/*
 * Declares the entry point that fills a SubAuxiliaryMaterialActivity's injected fields.
 */
package com.cytatix.operator.biz.product.add.subAuxiliaryMaterial;

/**
 * describe : 生产相关：附材模块的注入
 */
public interface SubAuxiliaryMaterialComponent {

  void inject(SubAuxiliaryMaterialActivity activity);
}

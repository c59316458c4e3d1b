/*
 * Injection entry point through which the fragment's fields are filled.
 */
package com.cytatix.operator.biz.product.list.multipleSelect.share;

public interface ProductMultipleShareComponent {

    void inject(ProductMultipleShareFragment fragment);
}

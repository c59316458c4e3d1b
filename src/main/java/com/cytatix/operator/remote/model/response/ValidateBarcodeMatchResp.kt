/*
 * Holds a barcode validation result as five lists of BarcodeMatchVO entries, one per category;
 * each defaults to empty, so an unset category reads as an empty list, not null.
 */
package com.cytatix.operator.remote.model.response

data class ValidateBarcodeMatchResp(var existManyProduct: List<BarcodeMatchVO> = emptyList(),
                                    var noMatchProduct: List<BarcodeMatchVO> = emptyList(),
                                    var batchMatchProduct: List<BarcodeMatchVO> = emptyList(),
                                    var multiSpecSameBarcodeProduct: List<BarcodeMatchVO> = emptyList(),
                                    var noMatchSkuProduct: List<BarcodeMatchVO> = emptyList())

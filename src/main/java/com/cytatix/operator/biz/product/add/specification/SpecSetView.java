package com.cytatix.operator.biz.product.add.specification;

import com.cytatix.operator.base.BaseView;
import com.cytatix.operator.pojo.SpecDetail;
import com.cytatix.operator.pojo.SpecElement;

/**
 * Screen callbacks for a newly added specification element and for showing a loaded specification
 * detail.
 */
public interface SpecSetView extends BaseView {

    void onElementAdded(SpecElement specElement);

    void showSpecDetail(SpecDetail specDetail);
}

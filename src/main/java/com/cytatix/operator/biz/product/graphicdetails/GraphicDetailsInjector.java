package com.cytatix.operator.biz.product.graphicdetails;

/**
 * The object returned by q4() is cast to this to inject the activity.
 */
public interface GraphicDetailsInjector {
    void inject(AddGraphicDetailsActivity activity);
}

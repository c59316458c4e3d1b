package com.cytatix.operator.biz.product.graphicdetails;

/**
 * The object returned by generatedComponent() is cast to this to inject the activity.
 */
public interface GraphicDetailsInjector {
    void inject(AddGraphicDetailsActivity activity);
}

/*
 * Declares no fields or methods and provides nothing.
 */
package com.cytatix.operator.biz.product.graphicdetails;

public final class GraphicDetailsModule {

}

/*
 * Declares an empty, final constants holder for the supply package.
 */
package com.cytatix.operator.biz.supply;

public final class SupplyConstants {

}

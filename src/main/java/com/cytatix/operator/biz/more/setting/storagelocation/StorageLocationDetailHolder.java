/*
 * Final class with no fields or methods, so it carries no state.
 */
package com.cytatix.operator.biz.more.setting.storagelocation;

public final class StorageLocationDetailHolder {
}

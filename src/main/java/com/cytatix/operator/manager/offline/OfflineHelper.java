/*
 * Declares an empty final class with no members.
 */
package com.cytatix.operator.manager.offline;

public final class OfflineHelper {
}

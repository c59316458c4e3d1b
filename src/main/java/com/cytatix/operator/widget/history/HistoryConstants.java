/*
 * Declares an empty final class with no members.
 */
package com.cytatix.operator.widget.history;

public final class HistoryConstants {
}

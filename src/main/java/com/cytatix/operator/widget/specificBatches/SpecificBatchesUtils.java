/*
 * Declares an empty final class that has no members.
 */
package com.cytatix.operator.widget.specificBatches;

public final class SpecificBatchesUtils {
}

/*
 * Serves as a no-argument callback that does nothing when invoked.
 */
package com.cytatix.operator.uhf

internal object RfidScanTagValueShowSettingMenuAction : () -> Unit {
  override fun invoke() {
    doNothing()
  }

  fun doNothing() {
  }
}

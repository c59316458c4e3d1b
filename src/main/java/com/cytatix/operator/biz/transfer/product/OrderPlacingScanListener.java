/*
 * Scan listener tied to one order-placing fragment: it asks ScanGate whether scanning is allowed
 * and forwards each scanned barcode to the fragment's static scanBarcode.
 */
package com.cytatix.operator.biz.transfer.product;

import scanner.ScanGate;
import scanner.ScanHost;

/**
 * Passes scanned barcodes to {@link TransferOrderPlacingFragment}.
 */
public final class OrderPlacingScanListener implements ScanHost.ScanStateListener {
  public final TransferOrderPlacingFragment orderPlacingFragment;

  public OrderPlacingScanListener(TransferOrderPlacingFragment orderPlacingFragment) {
    this.orderPlacingFragment = orderPlacingFragment;
  }

  @Override
  public boolean isScanEnabled() {
    return ScanGate.canScan(this);
  }

  @Override
  public final void onScanResult(String barcode) {
    TransferOrderPlacingFragment.scanBarcode(orderPlacingFragment, barcode);
  }
}

/*
 * Declares the single injection entry point that the base activity casts its component to.
 */
package com.cytatix.operator.biz.print.cloudprinter.bind;

public interface BindCloudPrinterInjector {
  void injectActivity(BindCloudPrinterActivity activity);
}

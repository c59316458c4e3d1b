/*
 * Declares the injection entry point that InputExpressActivityHiltBase casts the generated
 * component to.
 */
package com.cytatix.operator.biz.delivery.express;

public interface InputExpressComponent {

  void inject(InputExpressActivity activity);
}

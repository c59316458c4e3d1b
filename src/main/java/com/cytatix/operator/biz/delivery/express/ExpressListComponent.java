/*
 * Declares the injection entry point that ExpressListActivityHiltBase casts the generated
 * component to.
 */
package com.cytatix.operator.biz.delivery.express;

public interface ExpressListComponent {

  void inject(ExpressListActivity activity);
}

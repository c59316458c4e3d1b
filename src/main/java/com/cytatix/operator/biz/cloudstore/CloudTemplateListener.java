/*
 * Single-method callback that receives an EditCloudTemplateActivity when a template is chosen.
 */
package com.cytatix.operator.biz.cloudstore;

public interface CloudTemplateListener {

  void onTemplateChosen(EditCloudTemplateActivity activity);
}

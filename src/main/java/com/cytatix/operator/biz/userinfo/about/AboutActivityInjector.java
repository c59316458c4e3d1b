package com.cytatix.operator.biz.userinfo.about;

/**
 * The component implements this. inject() casts generatedComponent() to it in order to set AboutActivity's fields.
 */
public interface AboutActivityInjector {

    void injectAboutActivity(AboutActivity activity);
}

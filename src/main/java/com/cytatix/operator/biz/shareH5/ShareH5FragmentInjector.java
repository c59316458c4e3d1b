package com.cytatix.operator.biz.shareH5;

/**
 * injectOnce casts the generatedComponent() result to this type to inject the fragment's fields.
 */
public interface ShareH5FragmentInjector {
    void injectFragment(ShareH5Fragment fragment);
}

package com.cytatix.operator.base;

/**
 * The web view fragment of the plain (system WebView) pages such as the terms of service, with the
 * back handling their activities ask for.
 */
public class KpAndroidWebViewFragment extends KpWebViewFragment {

    /**
     * Steps back in the page history; false when there is none (the activity then closes).
     */
    public boolean handleBackPressed() {
        return getWebView() != null && goBackInWebView();
    }
}

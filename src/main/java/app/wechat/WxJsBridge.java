/*
 * Exposes one method to JavaScript running in a WebView, taking two strings.
 */
package app.wechat;

import android.webkit.JavascriptInterface;

public interface WxJsBridge {
    @JavascriptInterface
    void callback(String beforeCallback, String callbackParams);
}

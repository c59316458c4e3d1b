package com.cytatix.operator.print;

import android.webkit.ValueCallback;
import android.webkit.WebView;

import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.ScriptableObject;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Test stand-in for the WebView's script engine (Robolectric's WebView runs no JavaScript): a
 * shadow that, on loadUrl of a bundled page (file:///android_asset/...), runs each of the page's
 * <script> texts, or the bundled script its src names (beside the page), in a Rhino scope where
 * each object given to addJavascriptInterface is bound under its name, then the page's load step
 * (window.onload); evaluateJavascript runs its script in the same scope. Only what the offline print path calls; a test takes it in through
 * {@code @Config(shadows = ScriptWebView.class)}.
 */
@Implements(WebView.class)
public class ScriptWebView extends ShadowWebView {

    private static final String ASSETS = "file:///android_asset/";
    private static final Pattern SCRIPT = Pattern.compile("<script([^>]*)>(.*?)</script>", Pattern.DOTALL);
    private static final Pattern SRC = Pattern.compile("src=\"([^\"]+)\"");

    private final Map<String, Object> bridges = new LinkedHashMap<>();
    private ScriptableObject scope;

    @Implementation
    @Override
    protected void addJavascriptInterface(Object object, String name) {
        super.addJavascriptInterface(object, name);
        bridges.put(name, object);
    }

    @Implementation
    @Override
    protected void loadUrl(String url) {
        super.loadUrl(url);
        if (!url.startsWith(ASSETS)) {
            return;
        }
        String name = url.substring(ASSETS.length());
        String page = asset(name);
        Context cx = enter();
        try {
            scope = cx.initStandardObjects();
            scope.put("window", scope, scope);
            for (Map.Entry<String, Object> bridge : bridges.entrySet()) {
                scope.put(bridge.getKey(), scope, Context.javaToJS(bridge.getValue(), scope));
            }
            Matcher script = SCRIPT.matcher(page);
            while (script.find()) {
                Matcher src = SRC.matcher(script.group(1));
                if (src.find()) {
                    String file = name.substring(0, name.lastIndexOf('/') + 1) + src.group(1);
                    cx.evaluateString(scope, asset(file), ASSETS + file, 1, null);
                } else {
                    cx.evaluateString(scope, script.group(2), url, 1, null);
                }
            }
            Object onload = scope.get("onload", scope);
            if (onload instanceof Function) {
                ((Function) onload).call(cx, scope, scope, new Object[0]);
            }
        } finally {
            Context.exit();
        }
    }

    @Implementation
    @Override
    protected void evaluateJavascript(String script, ValueCallback<String> callback) {
        super.evaluateJavascript(script, callback);
        Context cx = enter();
        try {
            cx.evaluateString(scope, script, "evaluateJavascript", 1, null);
        } finally {
            Context.exit();
        }
    }

    private static Context enter() {
        Context cx = Context.enter();
        cx.setInterpretedMode(true);
        cx.setLanguageVersion(Context.VERSION_ES6);
        return cx;
    }

    private static String asset(String name) {
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException("no page " + name, e);
        }
    }
}

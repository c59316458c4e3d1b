/*
 * Reads the click or key listener already set on a View by reflection into View's hidden
 * ListenerInfo object, so a caller can wrap it and later put it back. Any reflection failure is
 * swallowed and yields null, which callers treat as no existing listener.
 */
package com.cytatix.operator.widget.history;

import android.view.View;

import java.lang.reflect.Method;

public class ListenerReflector {

    public static View.OnClickListener getOnClickListener(View view) {
        try {
            // getListenerInfo is declared on View itself, not on its subclasses
            Method method = View.class.getDeclaredMethod("getListenerInfo");
            method.setAccessible(true);
            Object o = method.invoke(view);
            // Both getters take the same steps: call getListenerInfo, then read the named field
            // from the ListenerInfo class.
            Class clz = Class.forName("android.view.View$ListenerInfo");
            java.lang.reflect.Field field = clz.getDeclaredField("mOnClickListener");
            field.setAccessible(true);
            View.OnClickListener listener = (View.OnClickListener) field.get(o);
            return listener;
        } catch (Exception e) {
            //Ignore
        }
        return null;
    }

    public static View.OnKeyListener getOnKeyListener(View view) {
        try {
            Method method = View.class.getDeclaredMethod("getListenerInfo");
            method.setAccessible(true);
            Object o = method.invoke(view);
            Class clz = Class.forName("android.view.View$ListenerInfo");
            java.lang.reflect.Field field = clz.getDeclaredField("mOnKeyListener");
            field.setAccessible(true);
            View.OnKeyListener listener = (View.OnKeyListener) field.get(o);
            return listener;
        } catch (Exception e) {
        }
        return null;
    }
}

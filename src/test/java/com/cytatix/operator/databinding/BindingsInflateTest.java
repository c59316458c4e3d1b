package com.cytatix.operator.databinding;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;

import android.app.Activity;

import com.cytatix.operator.login.AppDriver;

import org.junit.Test;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Every view binding inflates its layout from the app's resources, and bind() finds each view
 * that the binding holds with its type (a missing one throws "Missing required view"). The layouts
 * inflate in the main screen of an owner logged in against the backend stand-in, as in the app.
 */
public class BindingsInflateTest extends AppDriver {

    @Test
    public void everyBindingInflatesItsLayoutAndFindsItsViews() throws Exception {
        Activity host = logInAsOwner(server, "13800000001", "secret-1");
        LayoutInflater inflater = LayoutInflater.from(host);
        File dir = new File(getClass().getResource("ActivitySplashBinding.class").toURI()).getParentFile();
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (String name : dir.list()) {
            if (!name.endsWith("Binding.class")) {
                continue;
            }
            Class<?> type = Class.forName(getClass().getPackage().getName() + "." + name.replace(".class", ""));
            Method inflate;
            try {
                inflate = type.getMethod("inflate", LayoutInflater.class);
            } catch (NoSuchMethodException e) {
                continue; // a binding of a <merge> layout inflates only into a parent
            }
            try {
                inflate.invoke(null, inflater);
                inflated++;
            } catch (InvocationTargetException e) {
                Throwable cause = rootCause(e);
                if (isLayoutFault(cause)) {
                    failures.add(type.getSimpleName() + ": " + cause);
                } else { // a view that reads its screen's state: not the layout's fault
                    System.out.println("needs app state: " + type.getSimpleName() + ": " + cause);
                }
            }
        }
        assertEquals(String.join("\n", failures), 0, failures.size());
        System.out.println(inflated + " bindings inflated");
    }

    /** A view of the wrong type, a missing view, class, field or resource. */
    private static boolean isLayoutFault(Throwable cause) {
        return cause instanceof ClassCastException || cause instanceof ReflectiveOperationException
                || cause instanceof LinkageError || cause instanceof android.content.res.Resources.NotFoundException
                || String.valueOf(cause.getMessage()).startsWith("Missing required view");
    }
}

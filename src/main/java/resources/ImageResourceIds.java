/*
 * Re-exports two mipmap ids of the app's R class as constants, and the private constructor keeps
 * the class from being instantiated.
 */
package resources;

import com.cytatix.operator.R;

/**
 * Launcher and notification icons.
 */
public final class ImageResourceIds {

    private ImageResourceIds() {
    }

    public static final int ic_launcher = R.mipmap.ic_launcher;
    public static final int text_logo_notification = R.mipmap.text_logo_notification;
}

/*
 * Re-exports four colour resource ids from the generated R class as constants in this package.
 */
package app.resource;

import com.cytatix.operator.R;

/**
 * Colour resources.
 */
public final class ResColor {

    private ResColor() {
    }

    public static final int color_3F000000 = R.color.color_3F000000;
    public static final int gray_D4 = R.color.gray_D4;
    public static final int kpOrange = R.color.kpOrange;
    public static final int white = R.color.white;
}

package resource;

import com.cytatix.operator.R;

/**
 * Placeholder and error drawables of the image loader.
 */
public final class ResDrawable {

    private ResDrawable() {
    }

    public static final int goodslogo = R.drawable.goodslogo;
    public static final int loadingimg = R.drawable.loadingimg;
    public static final int photo = R.drawable.photo;
}

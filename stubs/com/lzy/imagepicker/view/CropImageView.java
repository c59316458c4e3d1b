// Stand-in for the unserved ImagePicker library: the crop frame shapes the picker can crop to.
package com.lzy.imagepicker.view;

public final class CropImageView {

    private CropImageView() {
    }

    public enum Style {
        RECTANGLE, CIRCLE
    }
}

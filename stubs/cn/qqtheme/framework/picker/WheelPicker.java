// Stand-in for the unserved AndroidPicker (cn.qqtheme.framework:WheelPicker): the shared look of
// pickers made of WheelViews.
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.view.View;

import cn.qqtheme.framework.popup.ConfirmPopup;
import cn.qqtheme.framework.widget.WheelView;

public abstract class WheelPicker extends ConfirmPopup<View> {

    protected int textSize = 16;
    protected int textColorNormal = 0xffbbbbbb;
    protected int textColorFocus = 0xff0288ce;
    protected int labelTextColor = 0xff0288ce;
    protected float lineSpaceMultiplier = 2.0f;
    protected int offset = 3;
    protected boolean cycleDisable = true;
    protected boolean useWeight = true;
    protected WheelView.DividerConfig dividerConfig = new WheelView.DividerConfig();

    public WheelPicker(Activity activity) {
        super(activity);
    }

    /** Text size of the wheels, in sp. */
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    /** Colour of the selected item; the others use a lighter colour. */
    public void setTextColor(int textColorFocus) {
        this.textColorFocus = textColorFocus;
    }

    public void setTextColor(int textColorNormal, int textColorFocus) {
        this.textColorNormal = textColorNormal;
        this.textColorFocus = textColorFocus;
    }

    public void setLabelTextColor(int color) {
        this.labelTextColor = color;
    }

    /** Row height as a multiple of the text height. */
    public void setLineSpaceMultiplier(float multiplier) {
        this.lineSpaceMultiplier = multiplier;
    }

    /** Rows shown above and below the selected one. */
    public void setOffset(int offset) {
        this.offset = offset;
    }

    /** True stops the wheels from wrapping round from the last item to the first. */
    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    /** True shares the width equally between the wheels. */
    public void setUseWeight(boolean useWeight) {
        this.useWeight = useWeight;
    }

    /** Lines around the selected row; null hides them. */
    public void setDividerConfig(WheelView.DividerConfig config) {
        this.dividerConfig = config;
    }

    /** A wheel with this picker's look. */
    protected WheelView createWheelView() {
        WheelView wheelView = new WheelView(activity);
        wheelView.setTextSize(textSize);
        wheelView.setTextColor(textColorNormal, textColorFocus);
        wheelView.setLineSpaceMultiplier(lineSpaceMultiplier);
        wheelView.setOffset(offset);
        wheelView.setCycleDisable(cycleDisable);
        wheelView.setUseWeight(useWeight);
        wheelView.setDividerConfig(dividerConfig);
        return wheelView;
    }
}

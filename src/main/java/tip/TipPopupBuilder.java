package tip;

import android.view.View;

/**
 * Builds a {@link TipPopup} over a tip view that is already part of the layout.
 */
public class TipPopupBuilder {

    final View tipView;
    long duration;
    View anchor;

    public TipPopupBuilder(View tipView) {
        this.tipView = tipView;
    }

    /** How long the tip stays after show, in ms; 0 or less keeps it until dismissed. */
    public TipPopupBuilder setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    /** The view the tip is centred over horizontally when shown. */
    public TipPopupBuilder setAnchor(View anchor) {
        this.anchor = anchor;
        return this;
    }

    public TipPopup build() {
        return new TipPopup(this);
    }
}

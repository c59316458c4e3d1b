package tip;

import android.view.View;

/**
 * A tip view that show() makes visible and that hides itself after the builder's duration.
 * dismiss() hides it at once; cancel() also drops a pending auto-hide (for a view being destroyed).
 */
public class TipPopup {

    private final View tipView;
    private final long duration;
    private final View anchor;
    private final Runnable hideAction = this::dismiss;

    TipPopup(TipPopupBuilder builder) {
        this.tipView = builder.tipView;
        this.duration = builder.duration;
        this.anchor = builder.anchor;
    }

    public void show() {
        tipView.removeCallbacks(hideAction);
        tipView.setVisibility(View.VISIBLE);
        if (anchor != null) {
            // Positioned once both views are laid out.
            tipView.post(this::alignToAnchor);
        }
        if (duration > 0) {
            tipView.postDelayed(hideAction, duration);
        }
    }

    private void alignToAnchor() {
        float anchorCenter = anchor.getX() + anchor.getWidth() / 2f;
        tipView.setX(anchorCenter - tipView.getWidth() / 2f);
    }

    public void dismiss() {
        tipView.removeCallbacks(hideAction);
        tipView.setVisibility(View.GONE);
    }

    public void cancel() {
        dismiss();
    }
}

/*
 * Hosts a cart banner made of a content area, an optional button and a close icon, with one child
 * AdView chosen by the bulletin's display way. start fetches the bulletin from the bulletin
 * manager and passes it to setAD. setAD hides the banner when there is no bulletin or the manager
 * says not to show it; otherwise it reuses or rebuilds the child and starts it. Hiding with GONE
 * releases the child and clears the bulletin, so the next setAD builds a new child.
 */
package com.cytatix.operator.widget.ad;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.cytatix.operator.R;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Bulletin;

public class ADContentView extends LinearLayout implements AdView {
    private LinearLayout contentLayout;
    private TextView buttonView;
    private ImageView cancelView;
    private AdView adView;
    private Bulletin ad;

    public ADContentView(Context context) {
        this(context, null);
    }

    public ADContentView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ADContentView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    /**
     * Close-icon handler. Hiding triggers the setVisibility override, which releases the child,
     * and the manager is then told to record the banner time.
     */
    private void hideAd(View view) {
        this.setVisibility(GONE);
        DIProvider.getBulletinManager().saveCartBannerTime();
    }

    public void initViews(Context context) {
        View rootView = inflate(context, R.layout.layout_of_ad_content, this);
        contentLayout = (LinearLayout) rootView.findViewById(R.id.fl_content);
        buttonView = (TextView) rootView.findViewById(R.id.tv_button);
        cancelView = (ImageView) rootView.findViewById(R.id.iv_cancel);
        cancelView.setOnClickListener(v -> hideAd(v));
    }

    /**
     * Maps a display way to a child view: 1 gives horizontally scrolling text, 2 gives a flipper,
     * and any other value, such as 0 or 7, gives a single-line text view.
     */
    public AdView createAdView(int type) {
        AdView view = null;
        switch (type) {
            case 1:
                view = createScrollAd();
                break;
            case 2:
                view = createFlipperAd();
                break;
            default:
                view = createTextAd();
                break;
        }

        return view;
    }

    private AdView createTextAd() {
        ADTextView adTextView = new ADTextView(getContext());
        adTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_73300C));
        adTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        adTextView.setMaxLines(1);
        adTextView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return adTextView;
    }

    private AdView createFlipperAd() {
        return new ADViewFlipper(getContext());
    }

    private AdView createScrollAd() {
        HorizonScrollTextView horizonScrollTextView = new HorizonScrollTextView(getContext());
        horizonScrollTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.color_73300C));
        horizonScrollTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        horizonScrollTextView.setMaxLines(1);
        horizonScrollTextView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return horizonScrollTextView;
    }

    /**
     * Releases the child and empties the content area. If there is no child, only the bulletin is
     * cleared.
     */
    private void resetAdView() {
        if (adView != null) {
            adView.release();
            adView = null;
            contentLayout.removeAllViews();
        }
        ad = null;
    }

    @Override
    public void setAD(Bulletin ad) {
        if (ad == null ||
                !DIProvider.getBulletinManager().shouldShowCartBanner()) {
            setVisibility(GONE);
            return;
        }

        // Bulletins are compared by reference, so passing the same instance again skips the
        // rebuild and only restarts the child below.
        if (this.ad == null || this.ad != ad) {

            if (this.ad != null) {
                if (adView != null) {
                    adView.stop();
                    // A child is kept across bulletins only when its type equals the new display
                    // way; otherwise it is dropped so that a matching one is created below.
                    if (adView.getType() != ad.position7DisplayWay) {
                        resetAdView();
                    }
                }
            }

            this.ad = ad;

            if (adView == null) {
                adView = createAdView(ad.position7DisplayWay);
                contentLayout.addView((View) adView);
            }

            // The button shows only when its status is true and it has text, but its text is
            // updated whenever the content is non-empty, even while it stays hidden.
            if (ad.position7ButtonStatus == true &&
                    !TextUtils.isEmpty(ad.position7ButtonContent)) {
                buttonView.setVisibility(VISIBLE);
            } else {
                buttonView.setVisibility(GONE);
            }

            if (!TextUtils.isEmpty(ad.position7ButtonContent)) {
                buttonView.setText(ad.position7ButtonContent);
            }

            adView.setAD(ad);
        }

        adView.start();
        // Calls super directly; the override adds work only for GONE.
        super.setVisibility(VISIBLE);

    }

    @Override
    public int getType() {
        // -1 means no child has been created yet.
        return adView == null ? -1 : adView.getType();
    }

    @Override
    public void setVisibility(int visibility) {
        super.setVisibility(visibility);

        if (visibility == View.GONE && adView != null) {
            resetAdView();
        }
    }

    @Override
    public void start() {
        this.setAD(DIProvider.getBulletinManager().getCartBannerBulletin());
    }

    @Override
    public void stop() {
        if (adView != null) {
            adView.stop();
        }
    }

    @Override
    public void release() {
        resetAdView();
    }
}

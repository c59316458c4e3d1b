/*
 * Builds the consent dialog's body as one string with two tappable ranges, one for the terms of
 * service and one for the privacy policy. Taps on those ranges and on the two buttons all go to a
 * single listener. The listener is optional: each callback is skipped while it is null, so a
 * screen that must react should set it before the dialog is shown. Agreeing stores a boolean flag
 * in the default preferences before anything else runs; refusing stores nothing.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.cytatix.operator.R;
import com.cytatix.operator.databinding.DialogTermsServiceBinding;
import com.cytatix.operator.utils.SpUtil;

/**
 * Asks the user to accept the terms of service and the privacy policy. The text links open the
 * two documents; "agree" and "refuse" close the dialog and tell the listener ("agree" is kept in
 * the default preferences as "terms_service", so the launcher asks only once).
 */
public class TermsServiceDialog extends BaseViewBindingDialog<DialogTermsServiceBinding> {

    /**
     * Single receiver for all four events; it may stay null, and every call site checks for that.
     */
    private TermsServiceDialogListener termsListener;

    public TermsServiceDialog(@NonNull Context context) {
        super(context, R.style.common_dialog);
    }

    @Override
    protected DialogTermsServiceBinding inflateBinding(LayoutInflater inflater) {
        return DialogTermsServiceBinding.inflate(inflater);
    }

    @Override
    protected void initViews() {
        // The clickable spans built below only receive touches once LinkMovementMethod is
        // installed on this same view, so the next line is what makes the two links work.
        binding.tvLook.setText(buildTermsText());
        binding.tvLook.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight keeps a tapped link range from getting a coloured pressed
        // background.
        binding.tvLook.setHighlightColor(Color.TRANSPARENT);
    }

    @Override
    protected void bindListeners() {
        binding.tvAgree.setOnClickListener(v -> {
            // remembered: the launcher (SplashActivity) asks again only while "terms_service" is unset
            SpUtil.getDefaultPreferences().edit().putBoolean("terms_service", true).apply();
            // The flag is written with apply() before dismiss and before the listener, so it is
            // stored even if the listener closes the screen at once.
            dismiss();
            if (termsListener != null) {
                termsListener.onAgree();
            }
        });
        binding.tvNoAgree.setOnClickListener(v -> {
            // Refusing writes nothing, so the stored flag keeps whatever value it already had.
            dismiss();
            if (termsListener != null) {
                termsListener.onRefuse();
            }
        });
    }

    @Override
    protected void initParams() {
    }

    @Override
    protected void loadData() {
    }

    /**
     * The text is privacy1 + privacy2 (terms link) + privacy3 + privacy4 (privacy link).
     */
    private SpannableString buildTermsText() {
        Context ctx = getContext();
        String lead = ctx.getString(R.string.login_and_agree_service_privacy1);
        String service = ctx.getString(R.string.login_and_agree_service_privacy2);
        String and = ctx.getString(R.string.login_and_agree_service_privacy3);
        String privacy = ctx.getString(R.string.login_and_agree_service_privacy4);
        SpannableString text = new SpannableString(lead + service + and + privacy);
        // Offsets follow the concatenation order. Example: lead of 10 chars, service 6, and 3,
        // privacy 8 gives a 27-char text; the terms range is 10 to 16 and the privacy range 19 to
        // 27.
        int serviceStart = lead.length();
        int serviceEnd = serviceStart + service.length();
        int privacyStart = serviceEnd + and.length();
        int linkColor = ContextCompat.getColor(ctx, R.color.color_0A86FF);
        // This span only triggers the callback; the separate ForegroundColorSpan over the same
        // range gives the link its colour.
        text.setSpan(new ClickableLinkSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (termsListener != null) {
                    termsListener.onServiceClick();
                }
            }
        }, serviceStart, serviceEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new ForegroundColorSpan(linkColor), serviceStart, serviceEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The privacy range ends at text.length() because privacy4 is the last piece appended.
        text.setSpan(new ClickableLinkSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if (termsListener != null) {
                    termsListener.onPrivacyClick();
                }
            }
        }, privacyStart, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new ForegroundColorSpan(linkColor), privacyStart, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    public void setTermsListener(TermsServiceDialogListener listener) {
        this.termsListener = listener;
    }

    public interface TermsServiceDialogListener {
        void onAgree();

        void onPrivacyClick();

        void onServiceClick();

        void onRefuse();
    }
}

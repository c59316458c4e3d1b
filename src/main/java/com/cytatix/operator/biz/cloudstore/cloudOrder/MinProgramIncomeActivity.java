/*
 * Top-bar shell around a web-view fragment, set up from intent extras: colours, title, left or
 * right icons or text, and an optional bottom line. The bottom_line extra also picks the
 * right-side action: close the page when set, open a rule page when not. The rule page is this
 * same activity launched with bottom_line true, so its right side closes it. Leaving by the left
 * button or by system back returns RESULT_OK with the url extra echoed back.
 */
package com.cytatix.operator.biz.cloudstore.cloudOrder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.base.KpWebViewFragment;
import com.cytatix.operator.databinding.ActivityMinProgramIncomeBinding;
import com.cytatix.operator.inject.DIProvider;

public class MinProgramIncomeActivity extends BaseBindingActivity<ActivityMinProgramIncomeBinding> {

    private String webUrl;
    private KpWebViewFragment webFragment;
    private Activity hostActivity3;

    @Override
    protected ActivityMinProgramIncomeBinding createBinding() {
        return ActivityMinProgramIncomeBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        // The status bar always takes min_bg_color as a colour resource id, defaulting to 0 when
        // absent; the top bar below changes only when the extra is present.
        setStatusBarColorRes(true, getIntent().getIntExtra("min_bg_color", 0));
        hostActivity3 = this;
        webFragment = (KpWebViewFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_webview);
        // In this class, webUrl is only read back when building the result intent.
        webUrl = getIntent().getStringExtra("url");


        // -1 marks an absent extra for every integer extra checked here.
        if (getIntent().getIntExtra("min_bg_color", -1) != -1) {
            binding.topBar.setBackgroundColor(ContextCompat.getColor(hostActivity3, getIntent().getIntExtra("min_bg_color", 0)));
        }

        binding.topBar.setTitleText(getIntent().getStringExtra("min_title"), getIntent().getIntExtra("min_title_color", -1));
        // Without left_icon the left image is hidden, but the left area still gets the back
        // listener set below.
        if (getIntent().getIntExtra("left_icon", -1) != -1) {
            binding.topBar.setLeftIcon(getIntent().getIntExtra("left_icon", 0));
        } else {
            binding.topBar.getLeftImageView().setVisibility(View.GONE);
        }

        if (getIntent().getIntExtra("right_icon", -1) != -1) {
            binding.topBar.setRightIcon(getIntent().getIntExtra("right_icon", 0));
        } else {
            // Without right_icon, right_text is shown instead, in the title colour (-1 when that
            // extra is absent).
            binding.topBar.showRightText(getIntent().getStringExtra("right_text"), getIntent().getIntExtra("min_title_color", -1));
        }

        if (getIntent().getBooleanExtra("bottom_line", false)) {
            binding.topBar.showBottomLine();

            binding.topBar.getRightRelativeLayout().setOnClickListener(this::onCloseClick);
        } else {
            binding.topBar.hideBottomLine();

            binding.topBar.getRightRelativeLayout().setOnClickListener(this::openRulePage);
        }

        binding.topBar.getLeftRelativeLayout().setOnClickListener(this::onBackClick);
    }

    private void onCloseClick(View view) {
        hostActivity3.finish();
    }

    /**
     * 打开规则页
     */
    private void openRulePage(View view) {
        // Sets bottom_line and right_icon, so the launched page draws a bottom line and its right
        // side finishes it instead of opening another rule page.
        Intent intent = new Intent(hostActivity3, MinProgramIncomeActivity.class);
        intent.putExtra("min_title", getString(R.string.min_program_award_role));
        intent.putExtra("min_bg_color", R.color.white);
        intent.putExtra("right_icon", R.mipmap.cancel);
        intent.putExtra("bottom_line", true);
        intent.putExtra("url", getRulePageUrl());
        startActivity(intent);
    }

    private void onBackClick(View view) {
        // Gives the same result as onBackPressed but calls finish directly, without going through
        // the system back path.
        Intent intent = new Intent();
        intent.putExtra("url", webUrl);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("url", webUrl);
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }


    /**
     * Appends a fixed hash route to the base URL that the API manager returns for the webview.
     * key.
     */
    private String getRulePageUrl() {
        return DIProvider.getApiManager().getBaseUrl("webview.") + "#/redpack/rule";
    }
}

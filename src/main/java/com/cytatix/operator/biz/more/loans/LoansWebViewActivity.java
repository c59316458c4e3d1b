/*
 * Hosts a single web page fragment taken from the layout and passes activity results and the back
 * key on to it, so the page history is stepped back through before the screen closes. Callers
 * launch it with start, which puts the address in the "url" extra that the fragment reads.
 */
package com.cytatix.operator.biz.more.loans;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseBizActivity;

public class LoansWebViewActivity extends BaseBizActivity {

    // WebView工作类
    private LoansWebViewFragment webFragment;

    public static void start(Context context, String url) {
        Intent starter = new Intent(context, LoansWebViewActivity.class);
        starter.putExtra("url", url);
        context.startActivity(starter);
    }

    @Override
    protected void initContent(@Nullable Bundle savedInstanceState) {
        setContentView(R.layout.activity_loans_web_view);
        webFragment = (LoansWebViewFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_webview);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The fragment handles the result first, which delivers any pending file chooser result to
        // the page.
        webFragment.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // The activity closes normally only when the web view has no earlier page to go back to.
        if (!webFragment.goBackIfPossible()) {
            super.onBackPressed();
        }
    }
}

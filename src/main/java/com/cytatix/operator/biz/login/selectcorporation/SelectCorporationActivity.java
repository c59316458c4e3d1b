/*
 * Shows the corporations passed in as serialized bytes under "corporation_list" and routes the one
 * that is tapped. An entry with finishStatus 0 opens RegisterCorpActivity; any other entry opens
 * BindCorporationActivity and waits for its result. A result code of 100003 shows a dialog that
 * cannot be cancelled; its button posts TokenExpiredEvent through TaskDispatcher and then backs
 * out. The adapter is built on the corporations field, so that field has to be filled before
 * initViews runs.
 */
package com.cytatix.operator.biz.login.selectcorporation;

import app.callback.TaskDispatcher;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.biz.login.bindcorporation.BindCorporationActivity;
import com.cytatix.operator.biz.login.register.RegisterCorpActivity;
import com.cytatix.operator.databinding.ActivitySelectCorporationBinding;
import com.cytatix.operator.remote.model.response.LoginCorpResp;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;
import com.cytatix.operator.widget.OneButtonDialog;

import java.util.List;

public class SelectCorporationActivity extends BaseBindingActivity<ActivitySelectCorporationBinding> {
    private CorporationAdapter adapter;
    /**
     * Filled by initData and used directly as the adapter's data, so click positions index it.
     */
    private List<LoginCorpResp> corporations;

    /**
     * Marker event with no fields, posted when the bind screen reports an expired token.
     */
    public static class TokenExpiredEvent {
    }

    @Override
    protected ActivitySelectCorporationBinding createBinding() {
        return ActivitySelectCorporationBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        this.adapter = new CorporationAdapter(R.layout.item_of_choose_corporation, this.corporations);
        this.binding.rvCorporation.setLayoutManager(new LinearLayoutManager(this));
        this.binding.rvCorporation.setAdapter(this.adapter);
        this.binding.rvCorporation.setHasFixedSize(true);
    }

    @Override
    protected void afterInit() {
        this.adapter.setOnItemClickListener((baseQuickAdapter, view, position) -> onCorporationSelected(baseQuickAdapter, view, position));
    }

    private void onCorporationSelected(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The adapter was built on this same list, so the position lines up.
        LoginCorpResp loginCorpResp = this.corporations.get(position);
        // Every finishStatus other than 0 falls through to the bind screen.
        if (loginCorpResp.finishStatus == 0) {
            RegisterCorpActivity.start(this.hostActivity, loginCorpResp);
            return;
        }
        Intent intent = new Intent(this.hostActivity, BindCorporationActivity.class);
        // The chosen corporation is sent as serialized bytes, with the select_corporation flag set
        // to true.
        intent.putExtra("select_corporation", true);
        intent.putExtra("login_corp_resp", SerializeUtils.serialize(loginCorpResp));
        // The result is delivered to onBindCorporationResult, which ignores every code except
        // 100003.
        ActivityLauncher.forFragmentActivity(this).launch(intent, (resultCode, data) -> onBindCorporationResult(resultCode, data));
    }

    private void onBindCorporationResult(int resultCode, Intent data) {
        // Result code reported when the login token has expired.
        if (resultCode == 100003) {
            OneButtonDialog dialog = new OneButtonDialog.Builder().setTitle(this.hostActivity.getString(R.string.token_expires_hint)).build(this);
            // Because the dialog can't be cancelled, the user leaves only through its button.
            dialog.setCancelable(false);
            dialog.show();
            dialog.setClickListener(view -> onTokenExpired(view));
        }
    }

    private void onTokenExpired(View view) {
        TaskDispatcher.getInstance().post(new TokenExpiredEvent());
        onBackPressed();
    }

    @Override
    protected void initData() {
        // Reads the same key that SwitchCorporationActivity uses when it sends its serialized
        // list.
        this.corporations = (List) SerializeUtils.deserialize(getIntent().getByteArrayExtra("corporation_list"));
    }
}

/*
 * Screen that shows express companies passed in by the caller and returns the chosen one as
 * serialized bytes under "express" with RESULT_OK. The list arrives serialized under
 * "express_list" and goes to the presenter through addHeaderAndFooter. It appears only when
 * showExpressList replaces the adapter data. A type-1 row is returned directly; a type-2 row opens
 * ExpressCompanyListActivity and forwards its pick as this screen's result.
 */
package com.cytatix.operator.biz.delivery.express.select;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.databinding.ActivityResultExpressListBinding;
import com.cytatix.operator.pojo.ExpressInfo;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.utils.activityresult.ActivityLauncher;

import java.util.List;

import javax.inject.Inject;

public class ResultExpressListActivity extends HiltResultExpressListActivity<ActivityResultExpressListBinding,
        ResultExpressListPresenter> implements ResultExpressListView {

    @Inject
    ResultExpressListPresenterImpl resultPresenter;
    private ExpressCompanyListAdapter adapter;

    public static Intent newIntent(Context context, List<ExpressInfo> list) {
        Intent intent = new Intent(context, ResultExpressListActivity.class);
        intent.putExtra("express_list", SerializeUtils.serialize(list));
        return intent;
    }

    @Override
    protected ActivityResultExpressListBinding createBinding() {
        return ActivityResultExpressListBinding.inflate(getLayoutInflater());
    }

    @Override
    protected ResultExpressListPresenter createPresenter() {
        return resultPresenter;
    }

    @Override
    protected void initViews() {
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Starts without data; rows appear only through showExpressList.
        adapter = new ExpressCompanyListAdapter(null);
        adapter.bindToRecyclerView(binding.recyclerView);
        presenter.addHeaderAndFooter((List<ExpressInfo>) SerializeUtils.deserialize(getIntent().getByteArrayExtra("express_list")));
    }

    @Override
    protected void afterInit() {
        adapter.setOnItemClickListener(this::onExpressItemClick);
    }

    private void onExpressItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        ExpressInfo expressInfo = adapter.getData().get(position);

        // Other types, such as title rows, do nothing on tap.
        switch (expressInfo.type) {
            case 1:
                returnSelectedExpress(expressInfo);
                break;
            case 2:
                Intent intent = new Intent(this, ExpressCompanyListActivity.class);
                ActivityLauncher.forFragmentActivity(this)
                        .launch(intent, this::onExpressPicked);
                break;
        }
    }

    private void onExpressPicked(int resCode, Intent data) {
        // A cancelled pick or missing data leaves this screen open.
        if (resCode != RESULT_OK || data == null) {
            return;
        }
        ExpressInfo expressInfo = (ExpressInfo) SerializeUtils.deserialize(data.getByteArrayExtra("express"));
        // Re-serializes the pick, so the caller gets the same "express" format on either path.
        returnSelectedExpress(expressInfo);
    }

    /**
     * 选中快递
     */
    private void returnSelectedExpress(ExpressInfo expressInfo) {
        Intent intent = new Intent();
        intent.putExtra("express", SerializeUtils.serialize(expressInfo));
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void showExpressList(List<ExpressInfo> list) {
        adapter.setNewData(list);
    }
}

/*
 * Screen that lists the operation history of one finance flow. The flow arrives as a serialized
 * byte array in the "financeflow" intent extra, and its operationEntityList is shown in a
 * RecyclerView through FlowOperateRecordAdapter. If the list is null or empty, an empty-state
 * image is shown instead.
 */
package com.cytatix.operator.biz.more.fund.flowdetail;

import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityFlowOperateRecordBinding;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.pojo.FlowOperateRecord;
import com.cytatix.operator.utils.SerializeUtils;

import java.util.List;

public class FlowOperateRecordActivity extends BaseBindingActivity<ActivityFlowOperateRecordBinding> {
    @Override
    protected ActivityFlowOperateRecordBinding createBinding() {
        return ActivityFlowOperateRecordBinding.inflate(getLayoutInflater());
    }

    @Override
    protected void initViews() {
        FinanceFlow financeFlow = (FinanceFlow) SerializeUtils.deserialize(getIntent().getByteArrayExtra("financeflow"));
        // If no flow can be deserialized, the method returns and both views keep the visibility
        // set in the layout.
        if (financeFlow == null) {
            return;
        }

        List<FlowOperateRecord> data = financeFlow.operationEntityList;

        if (data == null || data.isEmpty()) {
            binding.ivEmpty.setVisibility(View.VISIBLE);
            // INVISIBLE, not GONE, so the data area still takes up its layout space behind the
            // empty image.
            binding.rlData.setVisibility(View.INVISIBLE);
        } else {
            binding.ivEmpty.setVisibility(View.GONE);
            binding.rlData.setVisibility(View.VISIBLE);
            FlowOperateRecordAdapter flowRecordAdapter = new FlowOperateRecordAdapter(data);
            binding.rvOperate.setLayoutManager(new LinearLayoutManager(this));
            binding.rvOperate.setItemAnimator(new DefaultItemAnimator());
            // Safe here because the list is set once and never changes while this screen is open.
            binding.rvOperate.setHasFixedSize(true);
            binding.rvOperate.setAdapter(flowRecordAdapter);
        }
    }
}

/*
 * Bottom sheet that lists finance flows under a title, one row per flow, showing its type name and
 * either its money amount or, for flows that used points, a points-deduction text. The base class
 * builds the dialog and inflates the binding first. This constructor then stores the flows and
 * title, attaches a FlowDetailAdapter to the recycler and wires the close icon to dismiss.
 */
package com.cytatix.operator.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.databinding.DialogBottomFlowDetailBinding;
import com.cytatix.operator.pojo.FinanceFlow;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.NumberFormatUtils;
import com.cytatix.operator.utils.SerializeUtils;

import java.util.List;

public class BottomFlowDetailDialog<T extends FinanceFlow> extends BottomViewBindingDialog<DialogBottomFlowDetailBinding> {
    private List<T> flows;
    private final String title;

    private FlowDetailAdapter<T> adapter;

    public BottomFlowDetailDialog(Context context, String title, List<T> flows) {
        super(context);
        // The adapter gets the list returned by SerializeUtils.deepCopy, not the caller's list.
        this.flows = SerializeUtils.deepCopy(flows);
        this.title = title;

        initRecycler(context);
        initListeners();
    }

    private void initRecycler(Context context) {
        binding.tvTitle.setText(title);
        binding.tvTitle.setText(title);
        binding.rvContent.setLayoutManager(new LinearLayoutManager(context));
        adapter = new FlowDetailAdapter<T>(flows);
        binding.rvContent.setAdapter(adapter);
    }

    private void initListeners() {
        binding.ivClose.setOnClickListener(this::onCloseClick);
    }

    private void onCloseClick(View view) {
        dismiss();
    }

    public class FlowDetailAdapter<T extends FinanceFlow> extends BaseQuickAdapter<T, BaseViewHolder> {

        /**
         * Scale passed to the money formatters, read once when the adapter is created.
         */
        private final int scale = CorpSettingUtils.getCorpAttrCount();

        public FlowDetailAdapter(@Nullable List<T> data) {
            super(R.layout.item_flow_detail_adapter, data);
        }

        @Override
        protected void convert(@NonNull BaseViewHolder helper, final T item) {
            helper.setText(R.id.tv_title, item.mixTypeName);
            // A usePoints of 0 shows the plain amount; otherwise the text shows the absolute point
            // count with no decimals and offsetAmount at the scale, so -200 points and 200 points
            // both read as 200.
            if (item.usePoints == 0) {
                helper.setText(R.id.tv_money, NumberFormatUtils.formatMoney(item.amount, scale));
            } else {
                String pointText = String.format(mContext.getString(R.string.point_deduction_format), NumberFormatUtils.formatAmount((double) Math.abs(item.usePoints), 0), NumberFormatUtils.formatAmount(item.offsetAmount, scale));
                helper.setText(R.id.tv_money, pointText);
            }
        }
    }

    @Override
    protected DialogBottomFlowDetailBinding inflateBinding(LayoutInflater inflater) {
        return DialogBottomFlowDetailBinding.inflate(inflater);
    }
}

/*
 * Binds each OrderExpressInfo to one row of the express list and registers the row's clickable
 * children. The activity's onItemChildClick then handles those children.
 */
package com.cytatix.operator.biz.delivery.express;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.OrderExpressInfo;

import java.util.List;

public class ExpressListAdapter extends BaseQuickAdapter<OrderExpressInfo, BaseViewHolder> {

  @Override
  protected void convert(@NonNull BaseViewHolder helper, OrderExpressInfo orderExpressInfo) {
    helper.setText(R.id.tv_express_name, orderExpressInfo.expressName);
    helper.setText(R.id.tv_express_number, orderExpressInfo.expressNo);
    helper.setText(R.id.tv_express_phone, orderExpressInfo.expressPhone);
    // A null distributor is shown as an empty string.
    helper.setText(R.id.tv_deliveryman,
        orderExpressInfo.distributor == null ? "" : orderExpressInfo.distributor);

    // The look-detail area is toggled by whether expressType is 0.
    helper.setGone(R.id.ll_look_detail, orderExpressInfo.expressType == 0);

    // Only these three ids reach the activity's child click listener; their cases there must
    // match.
    helper.addOnClickListener(R.id.iv_delete);
    helper.addOnClickListener(R.id.tv_copy_express_number);
    helper.addOnClickListener(R.id.ll_look_detail);
  }

  ExpressListAdapter(int layoutResId, @Nullable List<OrderExpressInfo> data) {
    super(layoutResId, data);
  }
}

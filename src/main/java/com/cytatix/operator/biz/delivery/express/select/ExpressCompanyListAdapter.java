/*
 * Multi-type adapter that picks a row layout from ExpressInfo.type: 0 for the title layout, 1 for
 * the company info layout, and 2 for the item_of_express_all layout. Text is bound only for types
 * 0 and 1; type-2 rows show their layout as inflated.
 */
package com.cytatix.operator.biz.delivery.express.select;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.ExpressInfo;

import java.util.List;

public class ExpressCompanyListAdapter extends BaseMultiItemQuickAdapter<ExpressInfo, BaseViewHolder> {

    public ExpressCompanyListAdapter(List<ExpressInfo> list) {
        super(list);
        addItemType(0, R.layout.item_of_express_title);
        addItemType(1, R.layout.item_of_express_info);
        addItemType(2, R.layout.item_of_express_all);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, ExpressInfo addressInfo) {
        // Type 2 has no case, so nothing is bound to its row.
        switch (addressInfo.type) {
            case 0:
                setTitle(helper, addressInfo);
                break;
            case 1:
                setInfo(helper, addressInfo);
                break;
        }
    }

    /**
     * 设置快递公司信息
     */
    private void setInfo(BaseViewHolder helper, ExpressInfo expressInfo) {
        helper.setText(R.id.tv_name, expressInfo.expName);
    }

    /**
     * 设置标题
     */
    private void setTitle(BaseViewHolder baseViewHolder, ExpressInfo expressInfo) {
        baseViewHolder.setText(R.id.tv_title, expressInfo.title);
    }
}

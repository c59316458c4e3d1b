/*
 * Binds the rows of the quote price chooser: each QuotePrice is shown either as a price type or as
 * a customer tag, with a mark whose visibility follows its select flag.
 */
package com.cytatix.operator.biz.more.setting.customersetting;

import android.content.Context;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.CustomerTag;
import com.cytatix.operator.pojo.QuotePrice;
import com.cytatix.operator.utils.NumberFormatUtils;

import java.util.List;

public class ChooseQuotePriceAdapter extends BaseMultiItemQuickAdapter<QuotePrice, BaseViewHolder> {
    public ChooseQuotePriceAdapter(List<QuotePrice> data) {
        super(data);
        // View type 0 uses the price type layout and type 1 the customer tag layout.
        addItemType(0, R.layout.item_of_choose_quote_price_type);
        addItemType(1, R.layout.item_of_choose_quote_customer_tag);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, QuotePrice item) {
        switch (helper.getItemViewType()) {
            case 0: {
                helper.setText(R.id.tv_price_name, item.priceType.priceTypeName);
                helper.setGone(R.id.iv_select, item.select);
                break;
            }
            // Every view type other than 0 reads customerTag, so those items must carry one.
            default: {
                helper.setText(R.id.tv_price_name, item.customerTag.tagName);
                Context context = mContext;
                CustomerTag customerTag = item.customerTag;
                // The tag's price ratio is shown multiplied by 100, e.g. a ratio of 0.85 becomes
                // 85 before being passed with 2 to NumberFormatUtils.format, next to the tag's
                // price type name.
                helper.setText(R.id.tv_tag_desc, context.getString(R.string.customer_tag_desc_format,
                        customerTag.priceTypeName, NumberFormatUtils.format(customerTag.priceRatio * 100, 2)));
                helper.setGone(R.id.iv_select, item.select);
                break;
            }
        }
    }
}

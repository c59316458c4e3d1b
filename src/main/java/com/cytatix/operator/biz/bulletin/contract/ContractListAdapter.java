/*
 * Binds each contract bulletin row by parsing the item's JSON content into an ElecContract,
 * showing its title and expiry date, and choosing a status label text and background from the
 * numeric status. ContractListActivity creates it with the row layout and the list it fills.
 */
package com.cytatix.operator.biz.bulletin.contract;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.gson.Gson;
import com.cytatix.operator.R;
import com.cytatix.operator.pojo.BulletinStaffMsg;
import com.cytatix.operator.pojo.ElecContract;
import com.cytatix.operator.utils.DateUtils;

import java.util.List;

public class ContractListAdapter extends BaseQuickAdapter<BulletinStaffMsg, BaseViewHolder> {

    ContractListAdapter(int layoutResId, @Nullable List<BulletinStaffMsg> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BulletinStaffMsg item) {
        // Only the JSON string is stored on the item, so the content is parsed afresh on every
        // bind.
        ElecContract electronicContract = new Gson().fromJson(item.pulletinContent, ElecContract.class);

        // The expiry time is formatted with the pattern yyyy-MM-dd and inserted into the
        // out_time_format string resource.
        helper.setText(R.id.tv_electronic_name, electronicContract.contractTitle).setText(R.id.tv_electronic_time, String.format(mContext.getString(R.string.out_time_format), DateUtils.formatTime(electronicContract.expireTime, "yyyy-MM-dd")));

        // Statuses 2, 3, 8 and 9 get the red background, 4 green, and 5 and 6 grey; each listed
        // case also makes the label visible again, which matters because a recycled row may have
        // had it hidden.
        switch (electronicContract.status) {
            case 2:
                helper.setText(R.id.tv_electronic_status, R.string.wait_customer_confirm)
                        .setVisible(R.id.tv_electronic_status, true)
                        .setBackgroundRes(R.id.tv_electronic_status, R.drawable.shape_kpred_round_2dp);
                break;
            case 3:
                helper.setText(R.id.tv_electronic_status, R.string.wait_company_confirm)
                        .setVisible(R.id.tv_electronic_status, true)
                        .setBackgroundRes(R.id.tv_electronic_status, R.drawable.shape_kpred_round_2dp);
                break;
            case 4:
                helper.setText(R.id.tv_electronic_status, R.string.take_effect)
                        .setVisible(R.id.tv_electronic_status, true)
                        .setBackgroundRes(R.id.tv_electronic_status, R.drawable.shape_kpgreen_round_2dp);
                break;
            case 5:
                helper.setText(R.id.tv_electronic_status, R.string.stop_contract)
                        .setVisible(R.id.tv_electronic_status, true)
                        .setBackgroundRes(R.id.tv_electronic_status, R.drawable.shape_a3a3a3_round_2dp);
                break;
            case 6:
                helper.setText(R.id.tv_electronic_status, R.string.out_time)
                        .setVisible(R.id.tv_electronic_status, true)
                        .setBackgroundRes(R.id.tv_electronic_status, R.drawable.shape_a3a3a3_round_2dp);
                break;
            case 8:
                helper.setText(R.id.tv_electronic_status, R.string.rejected)
                        .setVisible(R.id.tv_electronic_status, true)
                        .setBackgroundRes(R.id.tv_electronic_status, R.drawable.shape_kpred_round_2dp);
                break;
            case 9:
                helper.setText(R.id.tv_electronic_status, R.string.conpany_rejected)
                        .setVisible(R.id.tv_electronic_status, true)
                        .setBackgroundRes(R.id.tv_electronic_status, R.drawable.shape_kpred_round_2dp);
                break;
            // Any other status, for example 1 or 7, hides the label, so a recycled row never keeps
            // the previous row's status text.
            default:
                helper.setVisible(R.id.tv_electronic_status, false);
        }
    }
}

/*
 * Multi-select screen for stores. initData loads the primary store list, moves closed stores to
 * the end and pre-selects those passed in the storeList extra. Tapping a row flips its selected
 * flag. Pressing back returns the selected stores as a serialized storeList, but only when the
 * joined selection text has changed.
 */
package com.cytatix.operator.biz.staff.add;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.cytatix.operator.R;
import com.cytatix.operator.base.BaseBindingActivity;
import com.cytatix.operator.databinding.ActivityChooseStoreBinding;
import com.cytatix.operator.inject.DIProvider;
import com.cytatix.operator.pojo.Store;
import com.cytatix.operator.utils.SerializeUtils;
import com.cytatix.operator.widget.ListDividerDecoration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ChooseStoreActivity extends BaseBindingActivity<ActivityChooseStoreBinding> {

    private List<Store> stores;
    private ChooseStoreAdapter adapter;

    /**
     * Comma-joined text of the incoming selection, compared on back; it stays empty when no stores
     * were passed in.
     */
    private String selectStoreIds = "";

    @Override
    protected void initViews() {
        adapter = new ChooseStoreAdapter(R.layout.item_of_receive_way, stores);
        binding.rvStore.setLayoutManager(new LinearLayoutManager(this));
        binding.rvStore.addItemDecoration(new ListDividerDecoration(R.drawable.h_line_d4d4d4_left_15dp, true));
        binding.rvStore.setHasFixedSize(true);
        binding.rvStore.setItemAnimator(new DefaultItemAnimator());
        binding.rvStore.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        stores = DIProvider.getShopManager().getSaleManager().getStoresPrimary();
        List<Store> closeStores = new ArrayList<>();

        // 将已经关闭的门店放到列表最下面
        for (Iterator<Store> it = stores.iterator(); it.hasNext(); ) {
            Store store = it.next();
            // Status 2 marks a closed store, as the adapter's hint also shows; removing through
            // the iterator avoids ConcurrentModificationException during the scan.
            if (store.storeStatus == 2) {
                closeStores.add(store);
                it.remove();
            }
        }

        // Example: A (open), B (closed), C (open) becomes A, C, B, with the order kept inside each
        // group.
        stores.addAll(closeStores);
        // A missing or empty extra leaves every store unselected.
        List<Store> tempList = (List<Store>) SerializeUtils.deserialize(getIntent().getByteArrayExtra("storeList"));
        if (tempList != null && !tempList.isEmpty()) {
            selectStoreIds = TextUtils.join(",", tempList);
            for (Store data : tempList) {
                for (Store store : stores) {
                    // storeId is compared by longValue, because == on two boxed Long objects would
                    // compare references.
                    if (data.storeId.longValue() == store.storeId.longValue()) {
                        store.selected = true;
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onBackPressed() {
        List<Store> receiveWays = new ArrayList<>();
        for (Store receiveWay : stores) {
            if (receiveWay.selected) {
                receiveWays.add(receiveWay);
            }
        }
        // TextUtils.join builds the text from each Store's toString(); when it matches
        // selectStoreIds, no result is set here.
        if (!TextUtils.join(",", receiveWays).equals(selectStoreIds)) {
            Intent intent = new Intent();
            intent.putExtra("storeList", SerializeUtils.serialize(receiveWays));
            setResult(Activity.RESULT_OK, intent);
        }
        super.onBackPressed();
    }

    @Override
    protected void afterInit() {
        adapter.setOnItemClickListener((adapter, view, position) -> toggleStore(adapter, view, position));
    }

    private void toggleStore(BaseQuickAdapter adapter, View view, int position) {
        Store store = stores.get(position);
        store.selected = !store.selected;
        // The non-empty payload makes ChooseStoreAdapter refresh only the check icon instead of
        // rebinding the whole row.
        this.adapter.notifyItemChanged(position, "");
    }

    @Override
    protected ActivityChooseStoreBinding createBinding() {
        return ActivityChooseStoreBinding.inflate(getLayoutInflater());
    }
}

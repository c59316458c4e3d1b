/*
 * Fetches customers through the remote sync call and turns each one into either a SyncOption row
 * keyed by customer id or a deletion id. One persistRecords call then writes both lists.
 */
package app.sync;

import com.cytatix.operator.pojo.Customer;
import com.cytatix.operator.remote.model.ApiRespExt;
import com.cytatix.operator.remote.model.response.OfflineExtend;
import com.cytatix.operator.remote.model.response.SyncCustomer;

import app.entity.SyncOption;
import app.task.ProgressCallback;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 离线客户数据同步
 *
 */
public class CustomerSyncLoader extends SyncLoader<List<SyncCustomer>> {

    @Override
    Observable<ApiRespExt<List<SyncCustomer>, OfflineExtend>> fetchRemote() {
        return apiProvider.get().syncCustomer(request);
    }

    @Override
    void saveData(List<SyncCustomer> data, OfflineExtend extend) {
        List records = new ArrayList<>();
        List<Long> deleted = new ArrayList<>();
        for (SyncCustomer customer : data) {
            // The status is read from the nested customer entity, but the whole wrapper object is
            // what gets serialized below.
            Customer.CustomerInfo info = customer.customerEntity;
            // sysStatus 0 stores the record, 1 marks it deleted
            switch (info.sysStatus) {
                case 0:
                    SyncOption entity = new SyncOption();
                    entity.setId(customer.customerEntity.customerId);
                    // The row holds the full SyncCustomer, not just its nested entity.
                    entity.setData(serialize(customer));
                    records.add(entity);
                    break;

                case 1:
                    deleted.add(info.customerId);
                    break;
                // A customer with any other status is skipped, so it is neither stored nor
                // deleted.
                default:
                    break;
            }
        }
        // This runs once per batch even when both lists are empty, for example when the response
        // list is empty.
        persistRecords(records, deleted, SyncOption.class);
    }

    public CustomerSyncLoader(ProgressCallback task) {
        // Passes 4 as the second base argument.
        super(task, 4);
    }
}

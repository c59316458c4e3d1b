/*
 * Fetches stores through the remote sync call and splits them by status. Active stores become
 * StoreRecord rows keyed by store id, with the serialized store as data, and deleted stores
 * contribute only their id. Both lists are written by a single persistRecords call.
 */
package app.sync;

import com.cytatix.operator.remote.model.ApiRespExt;
import com.cytatix.operator.remote.model.response.OfflineExtend;
import com.cytatix.operator.remote.model.response.SyncStore;

import app.entity.StoreRecord;
import app.task.ProgressCallback;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 离线门店数据同步
 *
 */
public class StoreSyncLoader extends SyncLoader<List<SyncStore>> {

    @Override
    Observable<ApiRespExt<List<SyncStore>, OfflineExtend>> fetchRemote() {
        return apiProvider.get().syncStore(request);
    }

    @Override
    void saveData(List<SyncStore> data, OfflineExtend extend) {
        List records = new ArrayList<>();
        List<Long> deleted = new ArrayList<>();
        for (SyncStore store : data) {
            // sysStatus 0 stores the record, 1 marks it deleted
            switch (store.sysStatus) {
                case 0:
                    StoreRecord entity = new StoreRecord();
                    entity.setId(store.storeId);
                    entity.setData(serialize(store));
                    records.add(entity);
                    break;
                case 1:
                    deleted.add(store.storeId);
                    break;
                // A store with any other status is neither saved nor deleted.
                default:
                    break;
            }
        }
        // This is called once per batch, even when the response list is empty.
        persistRecords(records, deleted, StoreRecord.class);
    }

    public StoreSyncLoader(ProgressCallback task) {
        // Passes 2 as the second base argument.
        super(task, 2);
    }
}

/*
 * Synchronises product categories: the base loader fetches pages of SyncCategory records, and
 * saveData turns each into a local SyncSetting or a deletion before writing both lists in one
 * call.
 */
package app.sync;

import com.cytatix.operator.remote.model.ApiRespExt;
import com.cytatix.operator.remote.model.response.OfflineExtend;
import com.cytatix.operator.remote.model.response.SyncCategory;

import app.entity.SyncSetting;
import io.reactivex.Observable;
import app.task.ProgressCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Remote commodity class synchronization
 */
public class CategorySyncLoader extends SyncLoader<List<SyncCategory>> {
    @Override
    void saveData(List<SyncCategory> data, OfflineExtend offlineExtend) {
        List<SyncSetting> dataObjs = new ArrayList<>();
        List<Long> deleteIds = new ArrayList<>();
        for (SyncCategory record : data) {
            // sysStatus 0: saved locally, 1: deleted locally
            switch (record.sysStatus) {
                // The record is stored as its JSON form keyed by categoryId; records with any
                // other sysStatus are skipped.
                case 0:
                    SyncSetting syncData = new SyncSetting();
                    syncData.setId(record.categoryId);
                    syncData.setData(serialize(record));
                    dataObjs.add(syncData);
                    break;
                case 1:
                    deleteIds.add(record.categoryId);
                    break;
            }
        }

        persistRecords(dataObjs, deleteIds, SyncSetting.class);
    }

    public CategorySyncLoader(ProgressCallback callback) {
        // Type 6 makes the base loader read and write the type-6 cursor fields.
        super(callback, 6);
    }

    @Override
    Observable<ApiRespExt<List<SyncCategory>, OfflineExtend>> fetchRemote() {
        // request is filled by the base loader's start() before this is subscribed.
        return apiProvider.get().syncCategory(request);
    }
}

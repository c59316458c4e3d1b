/*
 * Fetches customer tags through the remote sync call and splits them by status. Active tags become
 * SyncToken rows keyed by tag id, with the serialized tag as data, and deleted tags contribute
 * only their id. persistRecords then writes both lists in one call.
 */
package app.sync;

import com.cytatix.operator.pojo.OfflineCustomerTag;
import com.cytatix.operator.remote.model.ApiRespExt;
import com.cytatix.operator.remote.model.response.OfflineExtend;

import app.entity.SyncToken;
import app.task.ProgressCallback;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 离线客户标签数据同步
 *
 */
public class CustomerTagSyncLoader extends SyncLoader<List<OfflineCustomerTag>> {

    @Override
    Observable<ApiRespExt<List<OfflineCustomerTag>, OfflineExtend>> fetchRemote() {
        return apiProvider.get().syncCustomerTag(request);
    }

    @Override
    void saveData(List<OfflineCustomerTag> data, OfflineExtend extend) {
        List records = new ArrayList<>();
        List<Long> deleted = new ArrayList<>();
        for (OfflineCustomerTag tag : data) {
            // sysStatus 0 stores the record, 1 marks it deleted
            switch (tag.sysStatus) {
                case 0:
                    SyncToken entity = new SyncToken();
                    entity.setId(tag.tagId);
                    entity.setData(serialize(tag));
                    records.add(entity);
                    break;
                case 1:
                    deleted.add(tag.tagId);
                    break;
                // A tag with any other status is left out of both lists.
                default:
                    break;
            }
        }
        // This is called even when data is empty, in which case it passes two empty lists.
        persistRecords(records, deleted, SyncToken.class);
    }

    public CustomerTagSyncLoader(ProgressCallback task) {
        // Passes 7 as the second base argument.
        super(task, 7);
    }
}

/*
 * Fetches staff through the remote sync call and splits them by status. Active staff become
 * CacheRecord rows keyed by staff id, with the serialized object as data, and deleted staff
 * contribute only their id. Both lists go to persistRecords in one call.
 */
package app.sync;

import com.cytatix.operator.pojo.Staff;
import com.cytatix.operator.remote.model.ApiRespExt;
import com.cytatix.operator.remote.model.response.OfflineExtend;
import com.cytatix.operator.remote.model.response.SyncStaff;

import app.entity.CacheRecord;
import app.task.ProgressCallback;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 离线员工数据同步
 *
 */
public class StaffSyncLoader extends SyncLoader<List<SyncStaff>> {

    @Override
    Observable<ApiRespExt<List<SyncStaff>, OfflineExtend>> fetchRemote() {
        return apiProvider.get().syncStaff(request);
    }

    @Override
    void saveData(List<SyncStaff> staffs, OfflineExtend extend) {
        List records = new ArrayList<>();
        List<Long> deleted = new ArrayList<>();
        // The loop variable is typed Staff, which compiles only because SyncStaff can be assigned
        // to Staff. serialize still receives each element as it is.
        for (Staff staff : staffs) {
            // sysStatus 0 stores the record, 1 marks it deleted
            switch (staff.sysStatus) {
                case 0:
                    CacheRecord entity = new CacheRecord();
                    entity.setId(staff.staffId);
                    entity.setData(serialize(staff));
                    records.add(entity);
                    break;
                case 1:
                    deleted.add(staff.staffId);
                    break;
                // Any other status value leaves the staff member out of both lists.
                default:
                    break;
            }
        }
        // This runs even for an empty batch, with two empty lists.
        persistRecords(records, deleted, CacheRecord.class);
    }

    public StaffSyncLoader(ProgressCallback task) {
        // Passes 1 as the second base argument.
        super(task, 1);
    }
}

/*
 * Fetches warehouses through the remote sync call and splits them by status. Active warehouses
 * become WarehouseRecord rows keyed by warehouse id, holding the serialized warehouse, and deleted
 * warehouses contribute only their id. One persistRecords call then writes both lists.
 */
package app.sync;

import com.cytatix.operator.remote.model.ApiRespExt;
import com.cytatix.operator.remote.model.response.OfflineExtend;
import com.cytatix.operator.remote.model.response.SyncWarehouse;

import app.entity.WarehouseRecord;
import app.task.ProgressCallback;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 离线仓库数据同步
 *
 */
public class WarehouseSyncLoader extends SyncLoader<List<SyncWarehouse>> {

    @Override
    Observable<ApiRespExt<List<SyncWarehouse>, OfflineExtend>> fetchRemote() {
        return apiProvider.get().syncWarehouse(request);
    }

    @Override
    void saveData(List<SyncWarehouse> data, OfflineExtend extend) {
        List records = new ArrayList<>();
        List<Long> deleted = new ArrayList<>();
        for (SyncWarehouse warehouse : data) {
            // sysStatus 0 stores the record, 1 marks it deleted
            switch (warehouse.sysStatus) {
                case 0:
                    WarehouseRecord entity = new WarehouseRecord();
                    entity.setId(warehouse.warehouseId);
                    entity.setData(serialize(warehouse));
                    records.add(entity);
                    break;
                case 1:
                    deleted.add(warehouse.warehouseId);
                    break;
                // A warehouse with any other status is skipped entirely.
                default:
                    break;
            }
        }
        // This runs once per batch, with two empty lists when nothing was received.
        persistRecords(records, deleted, WarehouseRecord.class);
    }

    public WarehouseSyncLoader(ProgressCallback task) {
        // Passes 3 as the second base argument.
        super(task, 3);
    }
}

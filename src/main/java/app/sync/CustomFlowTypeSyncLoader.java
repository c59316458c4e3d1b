/*
 * Loads custom flow types through the remote sync call and stores the whole received list as JSON
 * under one fixed user key through DataManager. Unlike its sibling loaders, it neither splits the
 * items by sysStatus nor calls persistRecords.
 */
package app.sync;

import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.pojo.CustomFlowType;
import com.cytatix.operator.remote.model.ApiRespExt;
import com.cytatix.operator.remote.model.response.OfflineExtend;

import app.task.ProgressCallback;

import io.reactivex.Observable;

import java.util.List;

public class CustomFlowTypeSyncLoader extends SyncLoader<List<CustomFlowType>> {
    @Override
    Observable<ApiRespExt<List<CustomFlowType>, OfflineExtend>> fetchRemote() {
        return apiProvider.get().syncCustomFlowType(request);
    }

    @Override
    void saveData(List<CustomFlowType> data, OfflineExtend extend) {
        DataManager.getInstance().saveUserJsonList("local.offline.corp.custom.flow", data);
    }

    public CustomFlowTypeSyncLoader(ProgressCallback task) {
        // Passes 10 as the second base argument. Each sibling loader passes a different number: 1,
        // 2, 3, 4, 5 or 7.
        super(task, 10);
    }
}

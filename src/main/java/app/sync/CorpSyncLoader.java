/*
 * Fetches company configuration and stores it, with the server's poll interval, as user objects
 * through DataManager.
 */
package app.sync;

import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.remote.model.ApiRespExt;
import com.cytatix.operator.remote.model.response.CorpSyncResp;
import com.cytatix.operator.remote.model.response.OfflineExtend;

import app.task.ProgressCallback;
import io.reactivex.Observable;

/**
 * Pull cloud enterprise information
 */
public class CorpSyncLoader extends SyncLoader<CorpSyncResp> {
    @Override
    void saveData(CorpSyncResp data, OfflineExtend offlineExtend) {
        // The poll interval is stored even when no corp data came back
        DataManager.getInstance().saveUserObject("local.offline.poll.time", offlineExtend.scheduleSleepTime);
        // offlineExtend is read unconditionally above, while data may be null.
        if(data == null)return;
        DataManager.getInstance().saveUserObject("local.offline.corp.config", data);
    }

    public CorpSyncLoader(ProgressCallback callback) {
        // Type 0 also lets the base loader stop with status -1 when the server reports it is
        // offline.
        super(callback, 0);
    }

    @Override
    Observable<ApiRespExt<CorpSyncResp, OfflineExtend>> fetchRemote() {
        return apiProvider.get().syncCorp(request);
    }
}

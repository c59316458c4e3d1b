/*
 * Presenter contract for the repair-order detail screen: loading an order by id, then moving it
 * through repair, receipt, finishing, editing, printing, deletion and status changes. DefaultImpls
 * lets callers leave out startReceive's nextStatus.
 */
package com.cytatix.operator.biz.workOrder.repair.repairOrder.detail;

import com.cytatix.operator.base.Presenter;
import com.cytatix.operator.pojo.RepairOrderEntity;

public interface RepairOrderDetailActions extends Presenter<RepairOrderDetailView> {

    void loadDetail(long repairId);

    void startRepair(RepairOrderEntity orderEntity, int nextStatus);

    void startReceive(RepairOrderEntity orderEntity, int nextStatus);

    void finishOrder(long repairId, boolean checkAllDone);

    void deleteOrder(RepairOrderEntity orderEntity, int pageNo);

    void editOrder(RepairOrderEntity orderEntity, int nextStatus);

    void printOrder(RepairOrderEntity orderEntity);

    void changeStatus(RepairOrderEntity orderEntity, long targetFolderId, long nextStatus);

    public final class DefaultImpls {
        /** Calls startReceive, using 0 for nextStatus when bit 2 of the mask is set. */
        public static void startReceive$default(RepairOrderDetailActions repairOrderDetailActions, RepairOrderEntity repairOrderEntity, int nextStatus, int defaultMask, Object superMarker) {
            // A non-null superMarker marks a super call with defaults, which is rejected below.
            if (superMarker == null) {
                // Example: a mask of 2 forwards nextStatus 0 whatever was passed in, while a mask
                // of 0 forwards the caller's value unchanged.
                if ((defaultMask & 2) != 0) {
                    nextStatus = 0;
                }
                repairOrderDetailActions.startReceive(repairOrderEntity, nextStatus);
                return;
            }
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: startReceive");
        }
    }
}

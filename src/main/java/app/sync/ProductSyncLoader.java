/*
 * Fetches products through the remote sync call and stores each active one as a SyncProfile row
 * that splits the product apart. The spec details and SKU models are serialized into subtitle and
 * title, barcodes go into remark when a status bit asks for them, and the rest of the product
 * becomes the data field. A product with status 1 contributes only its id to the deletion list,
 * and persistRecords writes both lists once per batch.
 */
package app.sync;

import com.annimon.stream.Stream;
import com.cytatix.operator.pojo.Barcode;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.remote.model.ApiRespExt;
import com.cytatix.operator.remote.model.response.OfflineExtend;
import com.cytatix.operator.remote.model.response.SyncProduct;

import app.entity.SyncProfile;
import app.task.ProgressCallback;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 离线商品数据同步
 *
 */
public class ProductSyncLoader extends SyncLoader<List<SyncProduct>> {

    @Override
    Observable<ApiRespExt<List<SyncProduct>, OfflineExtend>> fetchRemote() {
        return apiProvider.get().syncProduct(request);
    }

    @Override
    void saveData(List<SyncProduct> data, OfflineExtend extend) {
        List records = new ArrayList<>();
        List<Long> deleted = new ArrayList<>();
        for (SyncProduct product : data) {
            // sysStatus 0 stores the record, 1 marks it deleted
            switch (product.sysStatus) {
                case 0:
                    SyncProfile entity = new SyncProfile();
                    // Both lists must be serialized here, before they are cleared further down.
                    entity.setSubtitle(serialize(product.specDetailList));
                    entity.setTitle(serialize(product.productSkuModels));
                    // status bit 0x100: also store the SKU barcodes
                    boolean hasBarcode = (product.productStatus & 0x100L) != 0L;
                    if (hasBarcode) {
                        // The set drops barcodes repeated across SKUs, so the stored list holds
                        // each value once, in no fixed order.
                        Set<String> barcodes = new HashSet<>();
                        Stream.of(product.productSkuModels)
                                .forEach(sku -> collectBarcodes(barcodes, sku));
                        // When the bit is clear, remark stays unset.
                        entity.setRemark(serialize(new ArrayList<>(barcodes)));
                    }
                    // Clearing these lists keeps them out of the data field, since they are
                    // already stored in title and subtitle. This changes the product objects in
                    // the received list, and it has to follow the barcode walk, which reads
                    // productSkuModels.
                    product.specDetailList = null;
                    product.productSkuModels = null;
                    entity.setId(product.productId);
                    entity.setData(serialize(product));
                    records.add(entity);
                    break;
                case 1:
                    deleted.add(product.productId);
                    break;
                default:
                    break;
            }
        }
        persistRecords(records, deleted, SyncProfile.class);
    }

    public ProductSyncLoader(ProgressCallback task) {
        // Passes 5 as the second base argument.
        super(task, 5);
    }

    /**
     * Adds one barcode's value to the set, which ignores a value it already holds.
     */
    private static void addBarcodeValue(Set<String> barcodes, Barcode barcode) {
        barcodes.add(barcode.barcodeValue);
    }

    /**
     * Walks one SKU's barcodes into the set shared across all of the product's SKUs.
     */
    private static void collectBarcodes(Set<String> barcodes, ProductSkuModel model) {
        Stream.of(model.skuBarcodes)
                .forEach(barcode -> addBarcodeValue(barcodes, barcode));
    }
}

/*
 * Keeps an in-memory catalogue of offline categories and products, parsed from JSON stored in
 * Realm, and answers category, keyword, filter and detail queries from it. onPause posts the load
 * to the manager's handler thread. Categories are read and linked into a tree. Products are read
 * in one pass, or in four index ranges when there are more than 200 profiles, then sorted and
 * indexed by id, by barcode or keyword, and by category, after which isReady turns true. The fetch
 * methods deliver results through callbacks on the main thread, and the sku methods read and store
 * lists through DataManager.
 */
package com.cytatix.operator.manager.offline;

import android.text.TextUtils;

import app.logger.AppLog;

import app.callback.Callback;

import app.entity.SyncProfile;
import app.entity.SyncSetting;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.cytatix.operator.manager.DataManager;
import com.cytatix.operator.manager.SyncSchemaManager;
import com.cytatix.operator.pojo.Barcode;
import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.pojo.OfflineProductRequest;
import com.cytatix.operator.pojo.Product;
import com.cytatix.operator.pojo.ProductSkuModel;
import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.remote.SimpleErrorConsumer;
import com.cytatix.operator.remote.model.response.VoidResp;
import com.cytatix.operator.utils.SerializeUtils;

import io.reactivex.disposables.Disposable;
import io.realm.Realm;
import io.realm.RealmResults;

import json.JsonParser;

import util.ComparatorFactory;
import util.TaskChain;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import io.reactivex.Observable;

/**
 * 离线产品
 */
public class OfflineProductManager extends OfflineBaseManager {

    /**
     * 所有商品，根据modifyTime排序
     */
    private List<Product> products;
    /**
     * 根据产品组id查询产品列表
     */
    private final Map<Long, List<Product>> productsByCategoryId = new HashMap<>();
    /**
     * 根据条码或者关键字查询产品
     */
    private final Map<String, List<Product>> productsByKeyword = new HashMap<>();
    /**
     * 所有产品，根据产品id为key
     */
    private final Map<String, Product> productsById = new HashMap<>();

    /**
     * Ordered level 1, then level 2, then level 3, as loadCategories builds it; buildCategoryTree
     * depends on that order.
     */
    private List<Category> categories;
    /**
     * 所有分组，根据分组id为key
     */
    private final Map<Long, Category> categoriesById = new HashMap<>();

    /**
     * Set only after onProductsLoaded has built every index; volatile because it is written on the
     * handler thread and read through isReady from other threads.
     */
    private volatile boolean loaded = false;

    //region 加载
    private void initCategories() {
        categories = loadCategories();
    }

    private void initProducts() {
        products = loadProducts();
    }

    private void onProductsLoaded() {
        // Whatever order the range loaders added products in, this sort fixes the list order
        // before indexing.
        Collections.sort(products, productComparator("modifyTime", 1));
        indexProducts(products);
        // Raised last, so isReady reports true only once every index is built.
        loaded = true;
    }

    /**
     * buildLoadTasks is called here, on the handler thread, and opens Realm itself to count
     * profiles; on the split path it also swaps in the list that the range loaders fill.
     */
    private void startLoading() {
        TaskChain.start(() -> onProductsLoaded())
                .then(buildLoadTasks())
                .run();
    }

    @Override
    public void onPause() {
        // Loading starts when the presenter pauses, and it runs on the manager's handler thread
        // rather than on the caller's.
        handler.post(this::startLoading);
    }

    private List<Category> loadCategories() {
        final List<Category> categories;
        try (Realm realm = openRealm()) {
            RealmResults<SyncSetting> settings = realm.where(SyncSetting.class).findAll();
            AppLog.logInfo("OfflineProductManager", "category list size:" + settings.size());
            categories = new ArrayList<>();
            List<Category> level1Categories = new ArrayList<>();
            List<Category> level2Categories = new ArrayList<>();
            List<Category> level3Categories = new ArrayList<>();
            for (int i = 0; i < settings.size(); i++) {
                SyncSetting setting = settings.get(i);
                Category category = parseObject(setting.getData(), Category.class);
                // Categories with a level other than 1, 2 or 3 fall through the switch and are
                // dropped.
                switch (category.categoryLevel) {
                    case 1:
                        level1Categories.add(category);
                        break;
                    case 2:
                        level2Categories.add(category);
                        break;
                    case 3:
                        level3Categories.add(category);
                        break;
                }
            }
            int level1Size = level1Categories.size();
            int level2Size = level2Categories.size();
            // Concatenating by level gives contiguous slices that buildCategoryTree scans. With 2
            // level-1, 3 level-2 and 4 level-3 categories, level 1 sits at indices 0–1, level 2 at
            // 2–4 and level 3 at 5–8, and the call passes 2 and 5.
            categories.addAll(level1Categories);
            categories.addAll(level2Categories);
            categories.addAll(level3Categories);

            buildCategoryTree(level1Size, level1Size + level2Size, categories);

            // The id map holds the same objects whose child strings buildCategoryTree just set,
            // which collectProductsInCategory follows.
            for (Category category : categories) {
                categoriesById.put(category.categoryId, category);
            }
        }
        return categories;
    }

    private List<Product> loadProducts() {
        final List<Product> products;
        try (Realm realm = openRealm()) {
            RealmResults<SyncProfile> profiles = realm.where(SyncProfile.class).findAll();
            AppLog.logInfo("OfflineProductManager", "product list size:" + profiles.size());
            products = new ArrayList<>();
            // One Product is parsed per stored profile, in Realm's result order; onProductsLoaded
            // sorts them afterwards.
            for (int i = 0; i < profiles.size(); i++) {
                SyncProfile profile = profiles.get(i);
                products.add(parseObject(profile.getData(), Product.class));
            }
            AppLog.logInfo("OfflineProductManager", "load product list end:" + System.currentTimeMillis());
        }
        return products;
    }
    //endregion

    //region 搜索产品

    /**
     * 获取该分组内所有商品（包括其子分组）
     */
    private List<Product> collectProductsInCategory(long categoryId) {
        // Id -1 is the bucket indexProducts uses for products without a category, and an id
        // missing from the category map falls back to the whole product list.
        if (categoryId == -1L) return getCategoryProducts(categoryId);
        Category category = categoriesById.get(categoryId);
        if (category == null) return getCategoryProducts(0L);
        // A set merges products listed under several visited categories so each appears once,
        // though order is lost until sortProducts runs.
        Set<Product> productSet = new HashSet<>();
        LinkedList<Category> queue = new LinkedList<>();
        queue.offer(category);
        while (!queue.isEmpty()) {
            category = queue.poll();
            if (!TextUtils.isEmpty(category.child)) {
                for (String child : category.child.split(",")) {
                    // child holds the comma-separated ids set by buildCategoryTree; each id is
                    // looked up and queued, so the walk is breadth-first.
                    queue.offer(categoriesById.get(Long.parseLong(child)));
                }
            }
            // 收集当前分组下的商品列表
            productSet.addAll(getCategoryProducts(category.categoryId));
        }
        return new ArrayList<>(productSet);
    }

    /**
     * 分组id为0时返回所有商品
     */
    private List<Product> getCategoryProducts(long categoryId) {
        if (categoryId == 0L) {
            // Returns the shared lists themselves, not copies; sortProducts copies before sorting,
            // and callers must not modify what comes back here.
            return products;
        }
        List<Product> list = productsByCategoryId.get(categoryId);
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * 根据筛选条件筛选商品
     */
    private List<Product> filterProducts(OfflineProductRequest request, List<Product> srclist) {
        // With no criterion set the source list is returned as is; an empty brand or manufacturer
        // list counts as unset.
        if (TextUtils.isEmpty(request.searchContent)
                && request.maxPrice == null
                && request.minPrice == null
                && request.batchStatus == null
                && request.syncStatus == null
                && request.cloudStates == null
                && (request.filterRecommend == null || !request.filterRecommend)
                && (request.productBrand == null || request.productBrand.size() == 0)
                && (request.productManufacturer == null || request.productManufacturer.size() == 0)) {
            return srclist;
        }

        String keywordLower = null;
        if (!TextUtils.isEmpty(request.searchContent)) {
            // A search content of only spaces trims to an empty keyword, which skips the keyword
            // stage below and returns what the other filters kept.
            keywordLower = request.searchContent.trim().toLowerCase();
        }

        List<String> brandList = request.productBrand;
        List<String> manufacturerList = request.productManufacturer;

        int brandSize = brandList == null ? 0 : brandList.size();
        int manufacturerSize = manufacturerList == null ? 0 : manufacturerList.size();

        boolean priceFilter = request.maxPrice != null || request.minPrice != null;
        // A missing bound is open: the minimum defaults to 0 and the maximum to Double.MAX_VALUE,
        // so only the given side constrains.
        double minPrice = request.minPrice == null ? 0.0d : request.minPrice;
        double maxPrice = request.maxPrice == null ? Double.MAX_VALUE : request.maxPrice;

        List<Product> productList = new ArrayList<>();
        int count = srclist.size();
        for (int i = 0; i < count; i++) {
            Product product = srclist.get(i);
            // 是否推荐
            if (request.filterRecommend != null && request.filterRecommend && (product.productStatus & 2L) == 0) {
                continue;
            }
            // 云状态
            if (request.cloudStates != null) {
                // cloudStates 0 keeps products whose productStatus has bit 1 clear, and 1 keeps
                // those with it set; any other value filters nothing.
                if (request.cloudStates == 0) {
                    if ((product.productStatus & 1L) != 0) continue;
                } else if (request.cloudStates == 1) {
                    if ((product.productStatus & 1L) == 0) continue;
                }
            }
            // 价格区间
            if (priceFilter) {
                // 商品第一个单位的价格
                Product.Unit.Price productPrice = product.unitList.get(0).priceList.get(request.priceIndex);
                // With bit 0x80 set, the product's whole price span must fit inside the request.
                // For a request of 10–50, a span of 8–40 is dropped because 8 is below 10, while a
                // span of 12–40 is kept.
                if ((product.productStatus & 0x80L) != 0) {
                    if (productPrice.minPrice < minPrice || productPrice.maxPrice > maxPrice) {
                        continue;
                    }
                } else {
                    // Otherwise the single price must lie within the bounds, both ends inclusive.
                    if (productPrice.price < minPrice || productPrice.price > maxPrice) {
                        continue;
                    }
                }
            }
            // 同步状态
            if (request.syncStatus != null && product.syncStatus != request.syncStatus) {
                continue;
            }
            // 是否开启批次管理
            if (request.batchStatus != null) {
                // batchStatus 1 keeps products whose batchStatus has bit 1 set, and 0 keeps those
                // without it; other values filter nothing.
                if (request.batchStatus == 1) {
                    if ((product.batchStatus & 1L) == 0) {
                        continue;
                    }
                } else if (request.batchStatus == 0) {
                    if ((product.batchStatus & 1L) != 0) {
                        continue;
                    }
                }
            }
            // 品牌
            if (brandSize > 0) {
                // A product passes when its brand exactly equals any requested brand; once a brand
                // filter is set, a product with an empty brand never passes.
                if (TextUtils.isEmpty(product.productBrand) || !Stream.of(brandList).anyMatch(b -> b.equals(product.productBrand)))
                    continue;
            }
            // 生产厂家
            if (manufacturerSize > 0) {
                if (TextUtils.isEmpty(product.productManufacturer) || !Stream.of(manufacturerList).anyMatch(b -> b.equals(product.productManufacturer)))
                    continue;
            }
            productList.add(product);
        }
        if (TextUtils.isEmpty(keywordLower)) {
            return new ArrayList<>(productList);
        }
        // The keyword search makes two passes over the already-filtered products: first by name
        // and product number, then through the barcode/keyword index for the products the first
        // pass missed.
        Set<Product> productSet = new HashSet<>();
        List<Product> unfoundList = new ArrayList<>();
        for (int i = 0; i < productList.size(); i++) {
            Product product = productList.get(i);
            // The name and productNo are lowercased before matching against the lowercased
            // keyword.
            if (product.productName.toLowerCase().contains(keywordLower) || (product.productNo != null && product.productNo.toLowerCase().contains(keywordLower))) {
                productSet.add(product);
            } else {
                unfoundList.add(product);
            }
        }
        if (unfoundList.isEmpty()) {
            return new ArrayList<>(productSet);
        }
        //索引中检索
        for (String keyword : productsByKeyword.keySet()) {
            if (keyword.toLowerCase().contains(keywordLower)) {
                for (Product product : productsByKeyword.get(keyword)) {
                    if (unfoundList.contains(product)) {
                        productSet.add(product);
                    }
                }
            }
        }
        return new ArrayList<>(productSet);
    }

    /**
     * 初始化索引
     */
    private void indexProducts(List<Product> productList) {
        // Clearing first lets a reload rebuild the indexes without stale entries.
        productsByCategoryId.clear();
        productsById.clear();
        productsByKeyword.clear();

        int count = productList.size();
        for (int i = 0; i < count; i++) {
            Product product = productList.get(i);
            // 产品id索引
            productsById.put(String.valueOf(product.productId), product);
            // 条码列表索引
            if ((product.productStatus & 0x100L) == 0) {
                for (int j = 0; j < product.unitList.size(); j++) {
                    if (product.unitList.get(j).barcodeList != null) {
                        indexByBarcode(productsByKeyword, product.unitList.get(j).barcodeList, product);
                    }
                }
            } else {
                try (Realm realm = openRealm()) {
                    SyncProfile profile = realm.where(SyncProfile.class).equalTo("id", product.productId).findFirst();
                    if (profile != null) {
                        List<String> keywords = parseList(profile.getKeywords(), String.class);
                        if (keywords != null) {
                            indexByKeyword(productsByKeyword, keywords, product);
                        }
                    }
                }
            }
            // 分组id索引
            if (product.categoryList.isEmpty()) {
                indexByCategory(productsByCategoryId, -1L, product);
            } else {
                for (int j = 0; j < product.categoryList.size(); j++) {
                    indexByCategory(productsByCategoryId, product.categoryList.get(j).categoryId, product);
                }
            }
        }
    }

    private void indexByBarcode(Map<String, List<Product>> result, List<Barcode> barcodeList, Product product) {
        for (int i = 0; i < barcodeList.size(); i++) {
            if (!result.containsKey(barcodeList.get(i).barcodeValue)) {
                result.put(barcodeList.get(i).barcodeValue, new ArrayList<>());
            }
            List<Product> list = result.get(barcodeList.get(i).barcodeValue);
            // A product whose units share a barcode is listed only once under that barcode.
            if (!list.contains(product)) {
                list.add(product);
            }
        }
    }

    private void indexByKeyword(Map<String, List<Product>> result, List<String> keywordList, Product product) {
        for (int i = 0; i < keywordList.size(); i++) {
            if (!result.containsKey(keywordList.get(i))) {
                result.put(keywordList.get(i), new ArrayList<>());
            }
            List<Product> list = result.get(keywordList.get(i));
            if (!list.contains(product)) {
                list.add(product);
            }
        }
    }

    private void indexByCategory(Map<Long, List<Product>> result, long categoryId, Product product) {
        if (!result.containsKey(categoryId)) {
            result.put(categoryId, new ArrayList<>());
        }
        // There is no duplicate check here; the set in collectProductsInCategory removes repeats.
        result.get(categoryId).add(product);
    }

    private Comparator<Product> productComparator(final String type, final int order) {
        return createComparator(type, order, 0);
    }

    private Comparator<Product> createComparator(final String type, final int order, int priceIndex) {
        return ComparatorFactory.create(type, order, priceIndex);
    }

    private List sortProducts(OfflineProductRequest request, List srcList) throws Exception {
        List productList = new ArrayList(srcList);
        // Collections.sort is stable, so sorting by createTime first means products tied on the
        // requested key keep their createTime order. Working on a copy leaves the shared index
        // lists untouched.
        Collections.sort(productList, createComparator("createTime", 0, 0));
        Collections.sort(productList, createComparator(request.sortKey, request.sortType, request.priceIndex));
        return productList;
    }

    /**
     * 加载商品
     */
    private List<Runnable> buildLoadTasks() {
        List<Runnable> tasks = new ArrayList<>();
        tasks.add(this::initCategories);
        int count;
        try (Realm realm = openRealm()) {
            count = realm.where(SyncProfile.class).findAll().size();
        }
        // Above 200 profiles the read is split into four ranges. For 1003 profiles, part is 250,
        // giving [0,250), [250,500), [500,750) and [750,1003); the last range takes the remainder.
        if (count > 200) {
            // The range loaders share this new list, which replaces any earlier one; initProducts
            // is not used on this path.
            products = new ArrayList<>();
            int part = count / 4;
            for (int i = 0; i < 4; i++) {
                if (i == 3) {
                    tasks.add(new ProductRangeLoader(products, i * part, count));
                } else {
                    tasks.add(new ProductRangeLoader(products, i * part, (i + 1) * part));
                }
            }
        } else {
            tasks.add(this::initProducts);
        }
        return tasks;
    }

    /**
     * 获取产品详情，包含规格sku
     */
    private Product loadProductDetail(Product product) {
        if (product == null) return null;
        Product result;
        try (Realm realm = openRealm()) {
            SyncProfile profile = realm.where(SyncProfile.class).equalTo("id", product.productId).findFirst();
            // A null product or a product with no profile yields null, which is how getProducts
            // skips unknown ids.
            if (profile == null) return null;
            // The detail is a deep copy, so setting the spec and sku lists never alters the cached
            // product that other queries return.
            result = SerializeUtils.deepCopy(product);
            result.specDetailList = parseList(profile.getSubtitle(), Spec.class);
            result.productSkuModels = parseList(profile.getTitle(), ProductSkuModel.class);
            // A missing sku list becomes empty, so callers can iterate over it without a null
            // check.
            if (result.productSkuModels == null) {
                result.productSkuModels = new ArrayList<>();
            }
        }
        return result;
    }

    List<Product> loadProductDetails(List<Long> productIds) {
        // One Realm serves the whole batch. Each id must be in productsById and have a profile,
        // and the details keep the order of the ids.
        try (Realm realm = openRealm()) {
            ArrayList<Product> result = new ArrayList<>();
            Iterator<Long> it = productIds.iterator();
            while (it.hasNext()) {
                Product product = productsById.get(String.valueOf(it.next().longValue()));
                SyncProfile syncProfile = realm.where(SyncProfile.class).equalTo("id", product.productId).findFirst();
                Product detail = SerializeUtils.deepCopy(product);
                detail.specDetailList = parseList(syncProfile.getSubtitle(), Spec.class);
                detail.productSkuModels = parseList(syncProfile.getTitle(), ProductSkuModel.class);
                if (detail.productSkuModels == null) {
                    detail.productSkuModels = new ArrayList<>();
                }
                result.add(detail);
            }
            return result;
        }
    }

    /**
     * Reads one [start, end) slice of the profiles, so the loaders together cover every profile
     * once, provided each sees the same findAll order.
     */
    private static class ProductRangeLoader implements Runnable {

        private final List<Product> products;
        /**
         * [startIndex , endIndex)
         */
        private int startIndex;
        private int endIndex;

        private ProductRangeLoader(List<Product> products, int start, int end) {
            this.products = products;
            this.startIndex = start;
            this.endIndex = end;
        }

        private void addProduct(Product product) {
            // Locks the shared list because loaders may add to it from different threads.
            synchronized (products) {
                products.add(product);
            }
        }

        @Override
        public void run() {
            // Each loader opens its own Realm instead of sharing one, since a Realm instance is
            // bound to the thread that opened it.
            try (Realm realm = SyncSchemaManager.getInstance().getCorpRealm()) {
                AppLog.logInfoArgs("OfflineProductManager", "load product list start: %d , end: %d", startIndex, endIndex);
                long startTime = System.currentTimeMillis();
                RealmResults<SyncProfile> profiles = realm.where(SyncProfile.class).findAll();
                for (int i = startIndex; i < endIndex; i++) {
                    SyncProfile profile = profiles.get(i);
                    addProduct(JsonParser.parseObject(profile.getData(), Product.class));
                }
                AppLog.logInfo("OfflineProductManager", "load product list end , time:" + (System.currentTimeMillis() - startTime));
            }
        }
    }
    //endregion

    private static boolean isChildOf(long parentId, Category category) {
        return category.parentId == parentId;
    }

    private static int compareCategorySort(Category c1, Category c2) {
        return Integer.compare(c1.categorySort, c2.categorySort);
    }

    private List<Category> filterChildCategories(Category category) {
        // A null parent asks for the categories whose parentId is 0; the result is sorted by
        // categorySort in ascending order.
        long id = category == null ? 0 : category.categoryId;
        List<Category> result = Stream.of(categories)
                .filter(c -> isChildOf(id, c))
                .sorted((c1, c2) -> compareCategorySort(c1, c2)).toList();
        return result;
    }

    private static String categoryIdString(Category category) {
        return String.valueOf(category.categoryId);
    }

    private void buildCategoryTree(int level1Size, int level2Size, List<Category> categories) {
        LinkedList<Category> queue = new LinkedList<>();
        // Walks breadth-first from a fresh Category used as the root. Its level is handled as 0,
        // so its children are looked for in the level-1 slice.
        queue.offer(new Category());
        while (!queue.isEmpty()) {
            List<Category> categoryList = new ArrayList<>();
            Category category = queue.poll();
            int index;
            int end;
            int type = category.categoryLevel;
            long categoryId = category.categoryId;
            // Each parent scans only the slice of the next level: the root scans [0, level1Size),
            // a level-1 category scans [level1Size, level2Size), and a level-2 category scans
            // [level2Size, size). level2Size is the end of the level-2 slice, not its count.
            if (type == 1) {
                index = level1Size;
            } else if (type == 2) {
                index = level2Size;
            } else {
                index = 0;
            }
            if (type == 0) {
                end = level1Size;
            } else if (type == 1) {
                end = level2Size;
            } else {
                end = categories.size();
            }
            while (index < end) {
                if (categories.get(index).parentId == categoryId) {
                    Category categoryValue = categories.get(index);
                    categoryList.add(categoryValue);
                    // Level-3 categories are not queued, so they never get a child list here.
                    if (categoryValue.categoryLevel != 3) {
                        queue.offer(categoryValue);
                    }
                }
                index++;
            }
            if (!categoryList.isEmpty()) {
                // child becomes the comma-joined ids, for example "21,22" for two children, which
                // collectProductsInCategory splits to walk down; childless categories keep their
                // parsed values.
                category.childrenCount = categoryList.size();
                category.child = Stream.of(categoryList)
                        .map(c -> categoryIdString(c))
                        .collect(Collectors.joining(","));
            }
        }
    }

    public Disposable fetchChildCategories(Category parent, Callback<List<Category>> callback) {
        // The children are computed on the calling thread when just is built; only delivery passes
        // through the manager thread to the main thread.
        return Observable.just(filterChildCategories(parent))
                .compose(schedulerTransformer())
                .subscribe(callback::onSuccess, SimpleErrorConsumer.createOfflineConsumer(callback));
    }

    public List<Category> getCategories() {
        return categories;
    }

    public Product getProductById(long id, boolean loadDetail) {
        return findProduct(String.valueOf(id), loadDetail);
    }

    /**
     * The products of the given ids with their details loaded, in the order of the ids; an id
     * with no product is skipped.
     */
    public List<Product> getProducts(List<Long> ids) {
        List<Product> result = new ArrayList<>();
        for (Long id : ids) {
            Product product = getProductById(id, true);
            if (product != null) {
                result.add(product);
            }
        }
        return result;
    }

    public Product getProductByKey(String key) {
        return findProduct(key, false);
    }

    public Product findProduct(String key, boolean loadDetail) {
        // key is the decimal string of a product id. With loadDetail the result is a fresh copy
        // with specs and skus; without it, the result is the cached instance.
        return loadDetail ? loadProductDetail(productsById.get(key)) : productsById.get(key);
    }

    public Disposable fetchProducts(OfflineProductRequest request, Callback<List<Product>> callback) {
        // collectProductsInCategory runs on the caller's thread, the filter and sort maps run on
        // the manager thread, and the callback receives the list on the main thread.
        return Observable.just(collectProductsInCategory(request.categoryId))
                .map(productList -> applyFilter(request, productList))
                .map(productList -> sortProducts(request, productList))
                .compose(schedulerTransformer())
                .subscribe(callback::onSuccess, SimpleErrorConsumer.createOfflineConsumer(callback));
    }

    private List applyFilter(OfflineProductRequest request, List productList) throws Exception {
        return filterProducts(request, productList);
    }

    public Disposable fetchProductsByKeyword(String keyword, Callback<List<Product>> callback) {
        // This is an exact-key lookup in the barcode/keyword index, unlike the substring match in
        // filterProducts; errors go straight to callback.onError.
        return Observable.just(getProductsByKeyword(keyword))
                .compose(schedulerTransformer())
                .subscribe(callback::onSuccess, error -> callback.onError(error));
    }

    public List<Product> getProductsByKeyword(String keyword) {
        List<Product> result = productsByKeyword.get(keyword);
        // Returns the index's own list when present, so callers must not modify it.
        return result == null ? new ArrayList<>() : result;
    }

    public Disposable fetchSkuModels(String id, Callback<List<ProductSkuModel>> callback) {
        // fromCallable runs the read on the scheduler's thread.
        return Observable.fromCallable(() -> (List<ProductSkuModel>) loadSkuModels(id))
                .compose(schedulerTransformer())
                .subscribe(callback::onSuccess, new SimpleErrorConsumer(callback));
    }

    private static List loadSkuModels(String id) throws Exception {
        // Reads the stored list for id and then overwrites it with an empty one, so stored sku
        // models are handed out only once.
        List models = DataManager.getInstance().loadTypedList(id, ProductSkuModel.class, false);
        DataManager.getInstance().saveJsonList(id, new ArrayList<ProductSkuModel>(), false);
        return models;
    }

    public Disposable saveSkuModels(String id, List<ProductSkuModel> models, Callback<VoidResp> callback) {
        return Observable.fromCallable(() -> storeSkuModels(id, models))
                .compose(schedulerTransformer())
                .subscribe(callback::onSuccess, new SimpleErrorConsumer(callback));
    }

    private static VoidResp storeSkuModels(String id, List models) throws Exception {
        DataManager.getInstance().saveJsonList(id, models, false);
        return VoidResp.DEFAULT;
    }

    @Override
    public boolean isReady(){
        return loaded;
    }
}

/*
 * Search filters and sort for products: text, price range, status flags, brand and manufacturer
 * lists, price index, sort key and direction, and category.
 */
package com.cytatix.operator.pojo;

import java.util.ArrayList;
import java.util.List;

public class OfflineProductRequest {
    public String searchContent;
    /**
     * The boxed filters can stay null, while the int and long fields default to 0.
     */
    public Double maxPrice;
    public Double minPrice;
    public Integer batchStatus;
    public Boolean syncStatus;
    public Integer cloudStates;
    public Boolean filterRecommend;
    public List<String> productBrand = new ArrayList<>();
    public List<String> productManufacturer = new ArrayList<>();
    public int priceIndex;
    public String sortKey;
    public int sortType;
    public long categoryId;
}

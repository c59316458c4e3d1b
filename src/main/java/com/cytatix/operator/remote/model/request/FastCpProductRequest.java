/*
 * Holds search text, category filter and a corp pair for a product query; categoryIds starts
 * empty, and pageNum is declared here, not inherited.
 */
package com.cytatix.operator.remote.model.request;

import java.util.ArrayList;
import java.util.List;

public class FastCpProductRequest {
    public int enableSearch;
    public String searchText;
    public int cpType;
    public long upperCorpId;
    public long lowCorpId;
    public int category;
    public List<Long> categoryIds = new ArrayList<>();
    public int pageNum;
}

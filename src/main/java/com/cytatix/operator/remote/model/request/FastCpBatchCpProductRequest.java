/*
 * Paged request carrying include and exclude id lists, lower and upper corp ids, category and
 * region filters, and eight nullable price ratios with their precision and status codes. The
 * ratios can be read and written by name through getValueByKey and setValueByKey, so callers can
 * loop over ratio names instead of touching each field. Both methods recognise only the eight
 * ratio field names, compared ignoring case.
 */
package com.cytatix.operator.remote.model.request;

import com.cytatix.operator.pojo.Category;
import com.cytatix.operator.remote.model.PageRequest;

import java.util.List;

public class FastCpBatchCpProductRequest extends PageRequest {
    public List<Long> includeIds;
    public List<Long> excludeIds;
    public long lowCorpId;
    /**
     * Defaults to -1, unlike the other long fields, which start at 0; it stays -1 unless a caller
     * assigns it.
     */
    public long upperCorpId = -1;
    public long category;
    public int region;
    public List<Long> categoryIds;
    public List<Category> categoryList;

    public int havecategory;
    /**
     * Ratios are boxed Double so that null can stand for not set; getValueByKey hands that null
     * back unchanged.
     */
    public Double costRatio;
    public Double salePriceRatio;
    public Double price1Ratio;
    public Double price2Ratio;
    public Double price3Ratio;
    public Double price4Ratio;
    public Double price5Ratio;
    public Double price6Ratio;

    public int enableSearch;
    public boolean excludeStats;

    public int cpType;
    public int ratioStatus;
    public int numPrecision;

    public int total;

    /**
     * Matches key against the ratio field names ignoring case, so "PRICE2RATIO" returns
     * price2Ratio. An unmatched key, including null, yields null, and so does a ratio that was
     * never set.
     */
    public Double getValueByKey(String key){
        Double value = null;
        if("costRatio".equalsIgnoreCase(key)){
            value = costRatio ;
        }else if( "salePriceRatio".equalsIgnoreCase(key)){
            value = salePriceRatio ;
        }else if( "price1Ratio".equalsIgnoreCase(key)){
            value = price1Ratio ;
        }else if( "price2Ratio".equalsIgnoreCase(key)){
            value = price2Ratio ;
        }else if( "price3Ratio".equalsIgnoreCase(key)){
            value = price3Ratio ;
        }else if( "price4Ratio".equalsIgnoreCase(key)){
            value = price4Ratio ;
        }else if( "price5Ratio".equalsIgnoreCase(key)){
            value = price5Ratio ;
        }else if( "price6Ratio".equalsIgnoreCase(key)){
            value = price6Ratio ;
        }
        return value;
    }

    /**
     * Writes value into the field named by key, matched ignoring case; an unmatched key changes
     * nothing. The guard skips the write only when the stored ratio already equals value, so the
     * outcome matches a plain assignment. A stored 1.2 with value 1.2 stays 1.2, a stored 1.2 with
     * value null becomes null, and a stored null always takes value.
     */
    public void setValueByKey(String key, Double value) {
        if ("costRatio".equalsIgnoreCase(key)) {
            if( this.costRatio== null || !(costRatio.equals(value))) { //相同的不再重复设置
                this.costRatio = value;
            }
        } else if ("salePriceRatio".equalsIgnoreCase(key)) {
            if( this.salePriceRatio== null || !(salePriceRatio.equals(value))) {//相同的不再重复设置
                this.salePriceRatio = value;
            }
        } else if ("price1Ratio".equalsIgnoreCase(key)) {
            if( this.price1Ratio== null || !(price1Ratio.equals(value))) { //相同的不再重复设置
                this.price1Ratio = value;
            }
        } else if ("price2Ratio".equalsIgnoreCase(key)) {
            if( this.price2Ratio== null || !(price2Ratio.equals(value))) { //相同的不再重复设置
                this.price2Ratio = value;
            }
        } else if ("price3Ratio".equalsIgnoreCase(key)) {
            if( this.price3Ratio== null || !(price3Ratio.equals(value))) { //相同的不再重复设置
                this.price3Ratio = value;
            }
        } else if ("price4Ratio".equalsIgnoreCase(key)) {
            if( this.price4Ratio== null || !(price4Ratio.equals(value))) { //相同的不再重复设置
                this.price4Ratio = value;
            }
        } else if ("price5Ratio".equalsIgnoreCase(key)) {
            if( this.price5Ratio== null || !(price5Ratio.equals(value))) { //相同的不再重复设置
                this.price5Ratio = value;
            }
        } else if ("price6Ratio".equalsIgnoreCase(key)) {
            if( this.price6Ratio== null || !(price6Ratio.equals(value))) { //相同的不再重复设置
                this.price6Ratio = value;
            }
        }
    }


}

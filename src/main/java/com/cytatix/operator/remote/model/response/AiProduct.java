/*
 * Holds an AI-found product offer with images, specs, dimensions, subject texts and prices. Apart
 * from plain accessors, getPriceValue formats a single price or a min~max range using the
 * corporation's precision setting, and getUnit never returns null. The isChecked flag keeps
 * selection state alongside the data.
 */
package com.cytatix.operator.remote.model.response;

import android.text.TextUtils;

import com.cytatix.operator.pojo.Spec;
import com.cytatix.operator.utils.CorpSettingUtils;
import com.cytatix.operator.utils.NumberFormatUtils;

import java.util.List;

public class AiProduct {
    private List<String> description;
    private double height;
    private String imageUrl;
    private List<String> imageUrlList;
    /**
     * Accessed through isChecked and setChecked, not through get/set names.
     */
    private boolean isChecked;
    private String language;
    private double length;
    private String mainVideo;
    private double maxPrice;
    private double minPrice;
    private long offerId;
    private double price;
    private String productCargoNumber;
    private List<Spec> specElementModelList;
    private String subject;
    private List<String> subjectList;
    private String unit;
    private double weight;
    private double width;

    /**
     * Builds the display price. When both minPrice and maxPrice are 0 it formats price alone;
     * otherwise it formats both bounds and shows one value if the texts match, or joins them with
     * a tilde. Example: min 5 and max 8 gives the two formatted values joined as "5~8" in the
     * chosen precision, while min 0 and max 8 still takes the range branch because only one bound
     * is 0.
     */
    public String getPriceValue() {

        // Read once and passed to every formatPrice call, so both range bounds use the same
        // precision.
        int priceCount = CorpSettingUtils.getCorpAttrCount();

        // Exact double comparison with 0; a bound that is only close to zero counts as a range.
        if (minPrice == 0 && maxPrice == 0) {
            return NumberFormatUtils.formatPrice(price, priceCount);
        } else {
            String price1 = NumberFormatUtils.formatPrice(minPrice, priceCount);
            String price2 = NumberFormatUtils.formatPrice(maxPrice, priceCount);
            // Compares formatted strings, so bounds that differ only past the shown precision
            // collapse into one value.
            if (price1.equals(price2)) {
                return price1;
            } else {
                // Range form "min~max" built from the already formatted bounds.
                return String.format("%s~%s", price1, price2);
            }
        }
    }

    public List<String> getDescription() {
        return this.description;
    }

    public double getHeight() {
        return this.height;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public List<String> getImageUrlList() {
        return this.imageUrlList;
    }

    public String getLanguage() {
        return this.language;
    }

    public double getLength() {
        return this.length;
    }

    public String getMainVideo() {
        return this.mainVideo;
    }

    public long getOfferId() {
        return this.offerId;
    }

    public String getProductCargoNumber() {
        return this.productCargoNumber;
    }

    public List<Spec> getSpecElementModelList() {
        return this.specElementModelList;
    }

    public String getSubject() {
        return this.subject;
    }

    public List<String> getSubjectList() {
        return this.subjectList;
    }

    public String getUnit() {
        // Maps null or empty to "", so callers can concatenate the unit without a null check;
        // TextUtils.isEmpty covers both cases.
        return !TextUtils.isEmpty(this.unit) ? this.unit : "";
    }

    public double getWeight() {
        return this.weight;
    }

    public double getWidth() {
        return this.width;
    }

    public boolean isChecked() {
        return this.isChecked;
    }

    public void setChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    public void setDescription(List<String> description) {
        this.description = description;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImageUrlList(List<String> imageUrlList) {
        this.imageUrlList = imageUrlList;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setLength(double length) {
        this.length = length;
    }

    public void setMainVideo(String mainVideo) {
        this.mainVideo = mainVideo;
    }

    public void setOfferId(long offerId) {
        this.offerId = offerId;
    }

    public void setProductCargoNumber(String productCargoNumber) {
        this.productCargoNumber = productCargoNumber;
    }

    public void setSpecElementModelList(List<Spec> specElementModelList) {
        this.specElementModelList = specElementModelList;
    }

    public void setSubject(String subject) {
        this.subject = subject;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public void setWidth(double width) {
        this.width = width;
    }
}

package com.vallanex.reseller.data.models;

import java.io.Serializable;

/**
 * A tile of the sub-account home: a merchant, or a whole category when category is true.
 * categoryId is the category of a merchant tile, or the tile itself for a category.
 */
public class TopMerchant implements Serializable {
    private Integer merchantId;
    private Integer categoryId;
    private Boolean category;
    private String name;
    private String logoPath;
    private Boolean deleted;

    /**
     * The id of what the tile opens: the category for a category tile, else the merchant.
     */
    public Integer currentId() {
        return Boolean.TRUE.equals(category) ? categoryId : merchantId;
    }

    public Boolean getCategory() {
        return category;
    }

    public Integer getCategoryId() {
        return categoryId;
    }

    public String getName() {
        return name;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public void setDeleted(Boolean deleted) {
        this.deleted = deleted;
    }
}

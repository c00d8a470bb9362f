package com.vallanex.reseller.data.models;

import java.io.Serializable;

public class Merchant implements Serializable {
    private int id;
    private String name;
    private String logoPath;
    private String description = "";
    private String howToUse = "";
    private boolean pinned;
    /**
     * Set on the first merchant of the home grid while it is in edit mode.
     */
    private boolean isDelete;

    public Merchant() {
    }

    /**
     * A merchant tile of the sub-account home, pinned there; it carries no description or how-to text.
     */
    public Merchant(TopMerchant topMerchant) {
        id = topMerchant.currentId();
        name = topMerchant.getName();
        logoPath = topMerchant.getLogoPath();
        pinned = true;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLogoPath() {
        return logoPath;
    }

    public String getDescription() {
        return description;
    }

    public String getHowToUse() {
        return howToUse;
    }

    public boolean getPinned() {
        return pinned;
    }

    public boolean isDelete() {
        return isDelete;
    }

    public void setDelete(boolean delete) {
        isDelete = delete;
    }
}

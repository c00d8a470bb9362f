package com.vallanex.reseller.data.models;

/**
 * One key/value pair of the system settings.
 */
public class SystemSettings {
    private String propertyKey;
    private String propertyValue;

    public String getPropertyKey() {
        return propertyKey;
    }

    public String getPropertyValue() {
        return propertyValue;
    }
}

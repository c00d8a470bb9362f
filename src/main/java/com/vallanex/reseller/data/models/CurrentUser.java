package com.vallanex.reseller.data.models;

/**
 * Holds the signed-in user in memory; null when nobody is signed in.
 */
public class CurrentUser {
    public static User instance;

    public static User getInstance() {
        return instance;
    }
}

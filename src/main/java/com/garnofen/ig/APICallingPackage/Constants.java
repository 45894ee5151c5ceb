package com.garnofen.ig.APICallingPackage;

/**
 * Request types, handed back with each answer so a screen can tell its requests apart.
 */
public class Constants {
    public static final String ATTITUDECATEGORYADMIN = "attitude_category_admin";
    public static final String ATTITUDECATEGORYTYPE = "attitude_category";
    public static final String SHAYARICATEGORYTYPE = "shayari_category";
    public static final String POPULARSTATUSLISTTYPE = "popular_status_list";
}

package com.garnofen.ig.APICallingPackage;

/**
 * The web API's addresses. They point at this machine, where the API replacement
 * (stubs/server) listens.
 */
public class Config {
    public static final String BASE_URL = "http://localhost:8765/api/";
    public static final String CATEGORY_API = BASE_URL + "categories";
    public static final String USER_STATUS = BASE_URL + "statuses";
    public static final String POPULARLIST_API = BASE_URL + "popular";
    public static final String ADMIN_ADD_CONTENT = BASE_URL + "addContent";
    public static final String ADMIN_ADD_CATEGORY = BASE_URL + "addCategory";
    /**
     * A category's image file name is appended to this.
     */
    public static final String CATEGORYIMAGE = BASE_URL + "images/";
}

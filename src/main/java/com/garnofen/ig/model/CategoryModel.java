package com.garnofen.ig.model;

/**
 * A category as the web API sends it; Gson fills the fields by name.
 */
public class CategoryModel {
    private String id;
    private String name;
    private String image;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}

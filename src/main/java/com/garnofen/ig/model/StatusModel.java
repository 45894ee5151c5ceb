package com.garnofen.ig.model;

/**
 * A status text as the web API sends it; Gson fills the field by name.
 */
public class StatusModel {
    private String message;

    public String getMessage() {
        return message;
    }
}

/*
 * Holds one sponsored app as four strings that stay null until set. The field names match the keys
 * of the JSON list, and app_url carries a package name from which the list screen builds its store
 * link.
 */
package com.zalvovio;

/**
 * One sponsored app, as AsynkLoader reads it from the JSON list.
 */
public class Bean {
    private String app_name;
    private String app_url;
    private String short_desc;
    private String image_url;

    public String getApp_name() {
        return app_name;
    }

    public void setApp_name(String app_name) {
        this.app_name = app_name;
    }

    public String getApp_url() {
        return app_url;
    }

    public void setApp_url(String app_url) {
        this.app_url = app_url;
    }

    public String getShort_desc() {
        return short_desc;
    }

    public void setShort_desc(String short_desc) {
        this.short_desc = short_desc;
    }

    public String getImage_url() {
        return image_url;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }
}

/*
 * Holds a banner page's project id and image URL, with getters only.
 */
package com.example.myapplication.bean;

public class BannerBean {

    private String project_id;
    private String imgurl;

    public String getProject_id() {
        return project_id;
    }

    public String getImgurl() {
        return imgurl;
    }
}

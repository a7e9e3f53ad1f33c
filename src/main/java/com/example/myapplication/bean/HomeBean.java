/*
 * Holds the brand name and list image URL that HomeAdapter shows in each row.
 */
package com.example.myapplication.bean;

public class HomeBean {

    private String brand_name;
    private String m_search_list_img;

    public String getBrand_name() {
        return brand_name;
    }

    public String getM_search_list_img() {
        return m_search_list_img;
    }
}

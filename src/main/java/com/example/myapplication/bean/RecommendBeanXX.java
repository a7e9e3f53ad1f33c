/*
 * Models one recommendation: a type string and a nested project whose fields are all kept as
 * strings, counts and money bounds included. Every class here has getters only, so its fields are
 * filled from outside the class.
 */
package com.example.myapplication.bean;

import java.util.List;

public class RecommendBeanXX {

    private String type;
    private ProjectBean project;

    public String getType() {
        return type;
    }

    public ProjectBean getProject() {
        return project;
    }

    /**
     * One project's id, names, image, message count, money range and support labels.
     */
    public static class ProjectBean {

        private String project_id;
        private String brand_name;
        private String title;
        private String m_search_list_img;
        private String message_num;
        private String min_money;
        private String max_money;
        /**
         * Null until filled, since it has no initializer.
         */
        private List<SupportV1Bean> support_v1;

        public String getProject_id() {
            return project_id;
        }

        public String getBrand_name() {
            return brand_name;
        }

        public String getTitle() {
            return title;
        }

        public String getM_search_list_img() {
            return m_search_list_img;
        }

        public String getMessage_num() {
            return message_num;
        }

        public String getMin_money() {
            return min_money;
        }

        public String getMax_money() {
            return max_money;
        }

        public List<SupportV1Bean> getSupport_v1() {
            return support_v1;
        }
    }

    public static class SupportV1Bean {

        private String name;

        public String getName() {
            return name;
        }
    }
}

package com.example.car_tools;

import java.util.List;

/**
 * Gson target for the car news list and detail: {"data":[..]}. link_pic is null when the key is
 * absent.
 */
public class FamilyCarHomeListBeen {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String title;
        private String link_pic;
        private String content;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getLink_pic() {
            return link_pic;
        }

        public String getContent() {
            return content;
        }
    }
}

package com.example.digital;

import java.util.List;

/**
 * Gson target for the goods categories. The answer is a bare array, which the caller wraps as
 * {"data": ...}.
 */
public class GoodsLeftBeen {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}

package com.example.digital;

import java.util.List;

/**
 * Gson target for the brands of a category. The answer is a bare array, which the caller wraps as
 * {"data": ...}.
 */
public class GoodsRightBeen {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private int id;
        private String name;
        private IconInGoodsCategoryImageBean icon_in_goods_category_image;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public IconInGoodsCategoryImageBean getIcon_in_goods_category_image() {
            return icon_in_goods_category_image;
        }

        public static class IconInGoodsCategoryImageBean {

            private String image_url;

            public String getImage_url() {
                return image_url;
            }
        }
    }
}

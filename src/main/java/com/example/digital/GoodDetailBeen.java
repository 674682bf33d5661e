/*
 * Holds a page of goods as Gson parses it, each with a numeric id, name, description and a cover
 * image object.
 */
package com.example.digital;

import java.util.List;

/**
 * Gson target for a page of goods: {"data":[..]}.
 */
public class GoodDetailBeen {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Parsed as a number, so the JSON value must be numeric.
         */
        private int id;
        private String name;
        private String description;
        /**
         * A nested object, so the cover address is read as getCover_image().getImage_url().
         */
        private CoverImageBean cover_image;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public CoverImageBean getCover_image() {
            return cover_image;
        }

        public static class CoverImageBean {

            private String image_url;

            public String getImage_url() {
                return image_url;
            }
        }
    }
}

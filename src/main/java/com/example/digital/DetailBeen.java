/*
 * Holds one goods detail as Gson parses it: name, description, and two lists of picture addresses,
 * one for banner images and one for long images. Every field name must match its JSON key.
 */
package com.example.digital;

import java.util.List;

/**
 * Gson target for one goods detail: name, description, banner images and long images.
 */
public class DetailBeen {

    private String name;
    private String description;
    /**
     * Each entry holds a single image_url.
     */
    private List<DetailBannerImagesBean> detail_banner_images;
    /**
     * Kept apart from the banner list even though each entry has the same single image_url.
     */
    private List<DetailLongImagesBean> detail_long_images;

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public List<DetailBannerImagesBean> getDetail_banner_images() {
        return detail_banner_images;
    }

    public List<DetailLongImagesBean> getDetail_long_images() {
        return detail_long_images;
    }

    public static class DetailBannerImagesBean {

        private String image_url;

        public String getImage_url() {
            return image_url;
        }
    }

    public static class DetailLongImagesBean {

        private String image_url;

        public String getImage_url() {
            return image_url;
        }
    }
}

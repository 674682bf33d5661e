/*
 * Holds one page of topic articles as Gson parses it. Each record carries its id, author name and
 * avatar, display time, title and a list of picture addresses.
 */
package com.example.building_material;

import java.util.List;

/**
 * Gson target for the topic article list: {"records":[..]}. Each record has up to 3 pictures in
 * image_list.
 */
public class BuildingMateriaHomeBeen {

    /**
     * BuildingSubclassFragment shows this list as page 1 or appends it for later pages; it is null
     * when the key is absent.
     */
    private List<RecordsBean> records;

    public List<RecordsBean> getRecords() {
        return records;
    }

    public static class RecordsBean {

        /**
         * Passed as the "id" extra to ColumnDetailActivity, which puts it in the detail URL.
         */
        private String id;
        private String user_name;
        private String display_time;
        private String title;
        private String user_avatar;
        private List<ImageListBean> image_list;

        public String getId() {
            return id;
        }

        public String getUser_name() {
            return user_name;
        }

        public String getDisplay_time() {
            return display_time;
        }

        public String getTitle() {
            return title;
        }

        public String getUser_avatar() {
            return user_avatar;
        }

        public List<ImageListBean> getImage_list() {
            return image_list;
        }

        public static class ImageListBean {

            /**
             * One picture address from the record's image_list.
             */
            private String url;

            public String getUrl() {
                return url;
            }
        }
    }
}

/*
 * Holds the topic article detail as Gson parses it. Under note_new_item are the title and an
 * ordered list of content blocks, each a text block or a picture block.
 */
package com.example.building_material;

import java.util.List;

/**
 * Gson target for the topic article detail: {"note_new_item":{"title":..,"content_list":[..]}}.
 */
public class ColumDetailBeen {

    /**
     * The field name must match the JSON key note_new_item, or Gson leaves it null.
     */
    private NoteNewItemBean note_new_item;

    public NoteNewItemBean getNote_new_item() {
        return note_new_item;
    }

    public static class NoteNewItemBean {

        private String title;
        /**
         * ColumnDetailActivity turns these blocks into rows in the same order they arrive.
         */
        private List<ContentListBean> content_list;

        public String getTitle() {
            return title;
        }

        public List<ContentListBean> getContent_list() {
            return content_list;
        }

        /**
         * One block: type "text" fills text, type "image" fills url.
         */
        public static class ContentListBean {

            /**
             * ColumnDetailActivity checks only for "image"; any other value, including null, is
             * shown as text.
             */
            private String type;
            private String text;
            private String url;

            public String getType() {
                return type;
            }

            public String getText() {
                return text;
            }

            public String getUrl() {
                return url;
            }
        }
    }
}

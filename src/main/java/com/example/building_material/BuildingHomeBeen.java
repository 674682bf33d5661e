/*
 * Holds the parsed answer of the product endpoints: a status code plus a nested list of products,
 * exposed through getters only. Gson writes the private fields directly, so there are no setters.
 */
package com.example.building_material;

import java.util.List;

/**
 * Gson target for the product list and product detail answers: {"code":..,"data":{"data":[..]}}.
 * Field names must match the JSON keys.
 */
public class BuildingHomeBeen {

    /**
     * BuildingGoodsDetailActivity compares this with "000000" before it reads any data.
     */
    private String code;
    private DataBeanX data;

    public String getCode() {
        return code;
    }

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        /**
         * Null when the answer has no inner "data" key.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {

            private String productId;
            private String productName;
            private String productPic;
            /**
             * The JSON key must be exactly "cPrice"; getCPrice feeds the price column of
             * BuildingHomeListdapter.
             */
            private String cPrice;

            public String getProductId() {
                return productId;
            }

            public String getProductName() {
                return productName;
            }

            public String getProductPic() {
                return productPic;
            }

            public String getCPrice() {
                return cPrice;
            }
        }
    }
}

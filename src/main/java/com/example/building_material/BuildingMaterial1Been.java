/*
 * Holds the mall goods search answer that Gson parses. The goods list sits two levels down, under
 * result and then source, and each item has an id, name, picture and price.
 */
package com.example.building_material;

import java.util.List;

/**
 * Gson target for the mall goods search answer: {"result":{"source":[..]}}.
 */
public class BuildingMaterial1Been {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private List<SourceBean> source;

        public List<SourceBean> getSource() {
            return source;
        }

        public static class SourceBean {

            /**
             * Parsed as a number, so the JSON value must be numeric for Gson to fill it.
             */
            private int mgooId;
            private String mgooName;
            private String mgooPic;
            /**
             * Kept as text; BuildingMaterial1ListAdapter shows it after a ¥ sign without parsing
             * it.
             */
            private String mgooPrice;

            public int getMgooId() {
                return mgooId;
            }

            public String getMgooName() {
                return mgooName;
            }

            public String getMgooPic() {
                return mgooPic;
            }

            public String getMgooPrice() {
                return mgooPrice;
            }
        }
    }
}

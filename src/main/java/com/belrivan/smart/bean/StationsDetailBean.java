/*
 * The outer class only namespaces PointBean, an address search result holding a name, a city,
 * coordinates, a memo and two flags.
 */
package com.belrivan.smart.bean;

public class StationsDetailBean {

    /**
     * 地址搜索结果；loc 为 "经度,纬度"
     */
    public static class PointBean {
        private String name;
        private String cityName;
        /**
         * Stored as one string that a reader must split on the comma; for example "120.1,30.2"
         * gives longitude 120.1 and latitude 30.2.
         */
        private String loc;
        private String memo;
        private boolean recommend;
        /**
         * Has a getter but no setter, unlike recommend, so code outside the class cannot set it.
         */
        private boolean history;

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getLoc() {
            return loc;
        }

        public void setLoc(String loc) {
            this.loc = loc;
        }

        public String getMemo() {
            return memo;
        }

        public void setMemo(String memo) {
            this.memo = memo;
        }

        public boolean isRecommend() {
            return recommend;
        }

        public void setRecommend(boolean recommend) {
            this.recommend = recommend;
        }

        public boolean isHistory() {
            return history;
        }
    }
}

/*
 * Models a reply made of an int status, a text msg and one nested DataBean about app packages.
 * DataBean sorts its fields into four groups, an_mendian, an_zhijia, ios_mendian and ios_zhijia.
 * Each group has the same five suffixes: v_code, v_name, app_size, app_url and mod_cont. There is
 * also one update_status for each of the an_ and ios_ prefixes. Every DataBean field is a String,
 * so nothing here parses or compares values. All setters store their argument unchanged.
 */
package com.belrivan.smart.bean;

public class UpdateAPKBean {

    /**
     * A primitive int, so it reads 0 until set, and this class attaches no meaning to any
     * particular value.
     */
    private int status;
    /**
     * Null until setData is called, so callers must check it before reading any DataBean field.
     */
    private DataBean data;
    private String msg;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * A static nested holder that can be built on its own and handed to setData. Each String field
     * starts as null, so any getter in a group that was never set returns null rather than an
     * empty string.
     */
    public static class DataBean {
        /**
         * A single status field shared by both an_ groups below, so the two groups cannot carry
         * different update_status values.
         */
        private String an_update_status;
        /**
         * Kept as a String, so comparing two v_code values as text orders them by character: "10"
         * sorts before "9" unless the caller parses them first.
         */
        private String an_mendian_v_code;
        private String an_mendian_v_name;
        /**
         * Held as text with no unit or format enforced, and the getter returns exactly what the
         * setter was given.
         */
        private String an_mendian_app_size;
        private String an_mendian_app_url;
        private String an_mendian_mod_cont;
        /**
         * Same five-field layout as the an_mendian group but stored separately, so setting one
         * group leaves the other untouched.
         */
        private String an_zhijia_v_code;
        private String an_zhijia_v_name;
        private String an_zhijia_app_size;
        private String an_zhijia_app_url;
        private String an_zhijia_mod_cont;

        /**
         * Shared by both ios_ groups, mirroring an_update_status on the an_ side. The two prefixes
         * are never cross-checked against each other.
         */
        private String ios_update_status;
        private String ios_mendian_v_code;
        private String ios_mendian_v_name;
        private String ios_mendian_app_size;
        private String ios_mendian_app_url;
        private String ios_mendian_mod_cont;

        /**
         * Same suffixes as the ios_mendian group above, with values independent of that group.
         */
        private String ios_zhijia_v_code;
        private String ios_zhijia_v_name;
        private String ios_zhijia_app_size;
        private String ios_zhijia_app_url;
        private String ios_zhijia_mod_cont;

        /**
         * The accessors list the ios_ fields before the an_ fields, the reverse of declaration
         * order. This ordering has no effect on behaviour.
         */
        public String getIos_update_status() {
            return ios_update_status;
        }

        public void setIos_update_status(String ios_update_status) {
            this.ios_update_status = ios_update_status;
        }

        public String getIos_mendian_v_code() {
            return ios_mendian_v_code;
        }

        public void setIos_mendian_v_code(String ios_mendian_v_code) {
            this.ios_mendian_v_code = ios_mendian_v_code;
        }

        public String getIos_mendian_v_name() {
            return ios_mendian_v_name;
        }

        public void setIos_mendian_v_name(String ios_mendian_v_name) {
            this.ios_mendian_v_name = ios_mendian_v_name;
        }

        public String getIos_mendian_app_size() {
            return ios_mendian_app_size;
        }

        public void setIos_mendian_app_size(String ios_mendian_app_size) {
            this.ios_mendian_app_size = ios_mendian_app_size;
        }

        public String getIos_mendian_app_url() {
            return ios_mendian_app_url;
        }

        public void setIos_mendian_app_url(String ios_mendian_app_url) {
            this.ios_mendian_app_url = ios_mendian_app_url;
        }

        public String getIos_mendian_mod_cont() {
            return ios_mendian_mod_cont;
        }

        public void setIos_mendian_mod_cont(String ios_mendian_mod_cont) {
            this.ios_mendian_mod_cont = ios_mendian_mod_cont;
        }

        public String getIos_zhijia_v_code() {
            return ios_zhijia_v_code;
        }

        public void setIos_zhijia_v_code(String ios_zhijia_v_code) {
            this.ios_zhijia_v_code = ios_zhijia_v_code;
        }

        public String getIos_zhijia_v_name() {
            return ios_zhijia_v_name;
        }

        public void setIos_zhijia_v_name(String ios_zhijia_v_name) {
            this.ios_zhijia_v_name = ios_zhijia_v_name;
        }

        public String getIos_zhijia_app_size() {
            return ios_zhijia_app_size;
        }

        public void setIos_zhijia_app_size(String ios_zhijia_app_size) {
            this.ios_zhijia_app_size = ios_zhijia_app_size;
        }

        public String getIos_zhijia_app_url() {
            return ios_zhijia_app_url;
        }

        public void setIos_zhijia_app_url(String ios_zhijia_app_url) {
            this.ios_zhijia_app_url = ios_zhijia_app_url;
        }

        public String getIos_zhijia_mod_cont() {
            return ios_zhijia_mod_cont;
        }

        public void setIos_zhijia_mod_cont(String ios_zhijia_mod_cont) {
            this.ios_zhijia_mod_cont = ios_zhijia_mod_cont;
        }

        public String getAn_update_status() {
            return an_update_status;
        }

        public void setAn_update_status(String an_update_status) {
            this.an_update_status = an_update_status;
        }

        public String getAn_mendian_v_code() {
            return an_mendian_v_code;
        }

        public void setAn_mendian_v_code(String an_mendian_v_code) {
            this.an_mendian_v_code = an_mendian_v_code;
        }

        public String getAn_mendian_v_name() {
            return an_mendian_v_name;
        }

        public void setAn_mendian_v_name(String an_mendian_v_name) {
            this.an_mendian_v_name = an_mendian_v_name;
        }

        public String getAn_mendian_app_size() {
            return an_mendian_app_size;
        }

        public void setAn_mendian_app_size(String an_mendian_app_size) {
            this.an_mendian_app_size = an_mendian_app_size;
        }

        public String getAn_mendian_app_url() {
            return an_mendian_app_url;
        }

        public void setAn_mendian_app_url(String an_mendian_app_url) {
            this.an_mendian_app_url = an_mendian_app_url;
        }

        public String getAn_mendian_mod_cont() {
            return an_mendian_mod_cont;
        }

        public void setAn_mendian_mod_cont(String an_mendian_mod_cont) {
            this.an_mendian_mod_cont = an_mendian_mod_cont;
        }

        public String getAn_zhijia_v_code() {
            return an_zhijia_v_code;
        }

        public void setAn_zhijia_v_code(String an_zhijia_v_code) {
            this.an_zhijia_v_code = an_zhijia_v_code;
        }

        public String getAn_zhijia_v_name() {
            return an_zhijia_v_name;
        }

        public void setAn_zhijia_v_name(String an_zhijia_v_name) {
            this.an_zhijia_v_name = an_zhijia_v_name;
        }

        public String getAn_zhijia_app_size() {
            return an_zhijia_app_size;
        }

        public void setAn_zhijia_app_size(String an_zhijia_app_size) {
            this.an_zhijia_app_size = an_zhijia_app_size;
        }

        public String getAn_zhijia_app_url() {
            return an_zhijia_app_url;
        }

        public void setAn_zhijia_app_url(String an_zhijia_app_url) {
            this.an_zhijia_app_url = an_zhijia_app_url;
        }

        public String getAn_zhijia_mod_cont() {
            return an_zhijia_mod_cont;
        }

        public void setAn_zhijia_mod_cont(String an_zhijia_mod_cont) {
            this.an_zhijia_mod_cont = an_zhijia_mod_cont;
        }
    }
}

// Stand-in for the vendor common business bundle (not served by any registry): the dps of one device, parsed in dp-id order; the first boolean dp is its main switch;
// a dp with a range of choices is an enum dp.
package com.tuya.smart.commonbiz.bean;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

public class ClientParseBean implements IClientParseBean {
    private final List<IDpParseBean> dpParseBeans = new ArrayList<>();

    public ClientParseBean(Map<String, Object> dps) {
        this(dps, Collections.emptyMap());
    }

    public ClientParseBean(Map<String, Object> dps, Map<String, List<String>> enumRanges) {
        Map<String, Object> sorted = new TreeMap<>((a, b) -> a.length() != b.length() ? a.length() - b.length() : a.compareTo(b));
        sorted.putAll(dps);
        for (Map.Entry<String, Object> e : sorted.entrySet()) {
            dpParseBeans.add(new DpParseBean(e.getKey(), e.getValue(), enumRanges.get(e.getKey())));
        }
    }

    public List<IDpParseBean> getDpParseBeans() {
        return dpParseBeans;
    }

    @Override
    public IDpParseBean getSwitchDpParseBean() {
        for (IDpParseBean bean : dpParseBeans) {
            if ("bool".equals(bean.getType())) {
                return bean;
            }
        }
        return null;
    }

    private static class DpParseBean implements IDpParseBean {
        private final String dpId;
        private Object value;
        private final List<String> range;

        DpParseBean(String dpId, Object value, List<String> range) {
            this.dpId = dpId;
            this.value = value;
            this.range = range;
        }

        @Override
        public String getDpId() {
            return dpId;
        }

        @Override
        public String getType() {
            return value instanceof Boolean ? "bool" : value instanceof Number ? "value" : range != null ? "enum" : "string";
        }

        @Override
        public List<String> getRange() {
            return range;
        }

        @Override
        public Object getCurDpValue() {
            return value;
        }

        @Override
        public void updateCurDpValue(Object value) {
            this.value = value;
        }

        @Override
        public String getDps() {
            return JSON.toJSONString(Collections.singletonMap(dpId, value instanceof Boolean ? !(Boolean) value : value));
        }
    }
}

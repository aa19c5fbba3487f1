// Stand-in for the vendor home-page bundle (not served by any registry): one dp shortcut of a card, turning a chosen value into dps.
package com.tuya.smart.homepage.shortcut;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.commonbiz.bean.IDpParseBean;

import java.util.Collections;

public abstract class BaseShortcutDataParser {
    private final String id;
    private final IDpParseBean data;

    protected BaseShortcutDataParser(String id, IDpParseBean data) {
        this.id = id;
        this.data = data;
    }

    public String getId() {
        return id;
    }

    public IDpParseBean getData() {
        return data;
    }

    protected String dps(Object value) {
        return JSON.toJSONString(Collections.singletonMap(data.getDpId(), value));
    }
}

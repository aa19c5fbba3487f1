// Stand-in for the vendor home-page bundle (not served by any registry): an enum dp shortcut; the chosen index picks a value of its range.
package com.tuya.smart.homepage.shortcut;

import com.tuya.smart.commonbiz.bean.IDpParseBean;

import java.util.List;

public class EnumParser extends BaseShortcutDataParser {
    private final List<String> range;

    public EnumParser(String id, IDpParseBean data, List<String> range) {
        super(id, data);
        this.range = range;
    }

    public String getDps(int index) {
        return dps(range.get(index));
    }
}

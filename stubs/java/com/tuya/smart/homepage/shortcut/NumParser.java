// Stand-in for the vendor home-page bundle (not served by any registry): a number dp shortcut.
package com.tuya.smart.homepage.shortcut;

import com.tuya.smart.commonbiz.bean.IDpParseBean;

public class NumParser extends BaseShortcutDataParser {
    public NumParser(String id, IDpParseBean data) {
        super(id, data);
    }

    public String getDps(int value) {
        return dps(value);
    }
}

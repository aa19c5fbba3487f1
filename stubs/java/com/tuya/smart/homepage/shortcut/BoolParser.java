// Stand-in for the vendor home-page bundle (not served by any registry): a boolean dp shortcut.
package com.tuya.smart.homepage.shortcut;

import com.tuya.smart.commonbiz.bean.IDpParseBean;

public class BoolParser extends BaseShortcutDataParser {
    public BoolParser(String id, IDpParseBean data) {
        super(id, data);
    }

    public String getDps(boolean on) {
        return dps(on);
    }
}

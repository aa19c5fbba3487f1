// Stand-in for the vendor home-page bundle (not served by any registry): a tap on a card's switch (type 0) or on one of its dp shortcuts (type 1).
package com.tuya.smart.homepage.event.type;

import com.tuya.smart.homepage.utils.ConfigUtil;

public class DpControlEventModel {
    private String uiId;
    private String dpId;
    private int type;
    private boolean admin;

    public DpControlEventModel(String uiId, String dpId, int type, boolean admin) {
        this.uiId = uiId;
        this.dpId = dpId;
        this.type = type;
        this.admin = admin;
    }

    public String getUiId() {
        return uiId;
    }

    public String getDpId() {
        return dpId;
    }

    public int getType() {
        return type;
    }

    public boolean isAdmin() {
        return admin;
    }

    public boolean isGroup() {
        return ConfigUtil.isGroup(uiId);
    }
}

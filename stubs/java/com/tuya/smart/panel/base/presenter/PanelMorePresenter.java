// Stand-in for the vendor panel bundle (not served by any registry): the extra keys of the panel's "more" pages.
package com.tuya.smart.panel.base.presenter;

public class PanelMorePresenter {
    public static final String EXTRA_PANEL_GROUP_ID = "extra_panel_group_id";
    public static final String EXTRA_PANEL_NAME = "extra_panel_name";
}

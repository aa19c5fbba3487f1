// Stand-in for the vendor home-page bundle (not served by any registry): builds the dp dialog's pages, one parser per page at the same index.
package com.tuya.smart.homepage.utils;

import com.tuya.smart.commonbiz.bean.ClientParseBean;
import com.tuya.smart.commonbiz.bean.IClientParseBean;
import com.tuya.smart.commonbiz.bean.IDpParseBean;
import com.tuya.smart.homepage.event.type.DpControlEventModel;
import com.tuya.smart.homepage.event.type.DpsControlEventModel;
import com.tuya.smart.homepage.model.DpStatusModel;
import com.tuya.smart.homepage.shortcut.BaseShortcutDataParser;
import com.tuya.smart.homepage.shortcut.BoolParser;
import com.tuya.smart.homepage.shortcut.EnumParser;
import com.tuya.smart.homepage.shortcut.NumParser;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeEnum;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeSeekBarBean;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeSingleChooseBean;
import com.tuya.smart.uispecs.component.dialog.bean.ContentTypeSwitchBean;
import com.tuya.smart.uispecs.component.dialog.bean.ContentViewPagerBean;

import java.util.ArrayList;
import java.util.List;

public class ShortcutDialogDataUtil {
    public static List<ContentViewPagerBean> convertDialogData(DpStatusModel model, DpsControlEventModel event, List<BaseShortcutDataParser> parsers) {
        List<ContentViewPagerBean> pagers = new ArrayList<>();
        for (DpControlEventModel m : event.getModels()) {
            convertDialogData(model, parsers, pagers, m);
        }
        return pagers;
    }

    public static List<ContentViewPagerBean> convertDialogData(DpStatusModel model, List<BaseShortcutDataParser> parsers, List<ContentViewPagerBean> pagers, DpControlEventModel event) {
        IDpParseBean dp = getDpParseBean(model.getDeviceParseBean(event.getUiId()), event.getDpId());
        if (dp != null && "bool".equals(dp.getType())) {
            parsers.add(new BoolParser(event.getUiId(), dp));
            pagers.add(new ContentViewPagerBean(ContentTypeEnum.TYPE_SWITCH, new ContentTypeSwitchBean()));
        } else if (dp != null && "enum".equals(dp.getType())) {
            parsers.add(new EnumParser(event.getUiId(), dp, dp.getRange()));
            pagers.add(new ContentViewPagerBean(ContentTypeEnum.TYPE_SINGLECHOOSE, new ContentTypeSingleChooseBean()));
        } else if (dp != null && "value".equals(dp.getType())) {
            parsers.add(new NumParser(event.getUiId(), dp));
            pagers.add(new ContentViewPagerBean(ContentTypeEnum.TYPE_SEEKBAR, new ContentTypeSeekBarBean()));
        }
        return pagers;
    }

    public static int string2Int(String s, int defaultValue) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return defaultValue;
        }
    }

    public static IDpParseBean getDpParseBean(IClientParseBean parseBean, String dpId) {
        if (parseBean instanceof ClientParseBean) {
            for (IDpParseBean dp : ((ClientParseBean) parseBean).getDpParseBeans()) {
                if (dp.getDpId().equals(dpId)) {
                    return dp;
                }
            }
        }
        return null;
    }
}

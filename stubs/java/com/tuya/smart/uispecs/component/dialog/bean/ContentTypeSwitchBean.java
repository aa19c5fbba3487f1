// Stand-in for the vendor UI-spec widgets (not served by any registry): a dialog page content.
package com.tuya.smart.uispecs.component.dialog.bean;

public class ContentTypeSwitchBean extends AbsContentTypeViewBean {
}

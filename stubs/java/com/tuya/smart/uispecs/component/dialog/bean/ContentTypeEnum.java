// Stand-in for the vendor UI-spec widgets (not served by any registry): the kinds of dialog page.
package com.tuya.smart.uispecs.component.dialog.bean;

public enum ContentTypeEnum {
    TYPE_SWITCH, TYPE_SINGLECHOOSE, TYPE_SEEKBAR, TYPE_COUNT_DOWN, TYPE_COUNT_DOWN_HM
}

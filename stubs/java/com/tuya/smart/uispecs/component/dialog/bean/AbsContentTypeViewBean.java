// Stand-in for the vendor UI-spec widgets (not served by any registry): the content of one dialog page.
package com.tuya.smart.uispecs.component.dialog.bean;

public abstract class AbsContentTypeViewBean {
}

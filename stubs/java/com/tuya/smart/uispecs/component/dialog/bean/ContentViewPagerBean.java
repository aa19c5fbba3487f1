// Stand-in for the vendor UI-spec widgets (not served by any registry): one page of the dp dialog.
package com.tuya.smart.uispecs.component.dialog.bean;

public class ContentViewPagerBean {
    private final ContentTypeEnum contentType;
    private final AbsContentTypeViewBean contentTypeViewBean;

    public ContentViewPagerBean(ContentTypeEnum contentType, AbsContentTypeViewBean contentTypeViewBean) {
        this.contentType = contentType;
        this.contentTypeViewBean = contentTypeViewBean;
    }

    public ContentTypeEnum getContentType() {
        return contentType;
    }

    public AbsContentTypeViewBean getContentTypeViewBean() {
        return contentTypeViewBean;
    }
}

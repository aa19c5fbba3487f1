// Stand-in for the vendor IoT SDK (not served by any registry): a condition of an automation.
package com.tuya.smart.home.sdk.bean.scene;

import java.util.List;

public class SceneCondition {
    private int entityType;
    private String entitySubIds;
    private String entityId;
    private List<Object> expr;
    private ConditionExtraInfoBean extraInfo;
    private String iconUrl;

    public int getEntityType() {
        return entityType;
    }

    public void setEntityType(int entityType) {
        this.entityType = entityType;
    }

    public String getEntitySubIds() {
        return entitySubIds;
    }

    public void setEntitySubIds(String entitySubIds) {
        this.entitySubIds = entitySubIds;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public List<Object> getExpr() {
        return expr;
    }

    public void setExpr(List<Object> expr) {
        this.expr = expr;
    }

    public ConditionExtraInfoBean getExtraInfo() {
        return extraInfo;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}

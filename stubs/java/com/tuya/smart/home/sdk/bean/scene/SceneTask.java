// Stand-in for the vendor IoT SDK (not served by any registry): one action of a scene: dps for a device.
package com.tuya.smart.home.sdk.bean.scene;

import java.util.List;
import java.util.Map;

public class SceneTask {
    private String entityId;
    private String entityName;
    private Map<String, List<String>> actionDisplayNew;
    private String productPic;
    private Map<String, Object> executorProperty;

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public String getEntityName() {
        return entityName;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public Map<String, List<String>> getActionDisplayNew() {
        return actionDisplayNew;
    }

    public void setActionDisplayNew(Map<String, List<String>> actionDisplayNew) {
        this.actionDisplayNew = actionDisplayNew;
    }

    public String getProductPic() {
        return productPic;
    }

    public void setProductPic(String productPic) {
        this.productPic = productPic;
    }

    public Map<String, Object> getExecutorProperty() {
        return executorProperty;
    }

    public void setExecutorProperty(Map<String, Object> executorProperty) {
        this.executorProperty = executorProperty;
    }
}

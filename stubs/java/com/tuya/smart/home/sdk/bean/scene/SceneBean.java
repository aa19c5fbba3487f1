// Stand-in for the vendor IoT SDK (not served by any registry): a tap-to-run scene (no conditions) or an automation.
package com.tuya.smart.home.sdk.bean.scene;

import java.util.List;

public class SceneBean {
    private String id;
    private String name;
    private List<SceneCondition> conditions;
    private boolean stickyOnTop;
    private List<SceneTask> actions;
    private boolean enabled;
    private String displayColor;
    private String coverIcon;
    private String background;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<SceneCondition> getConditions() {
        return conditions;
    }

    public void setConditions(List<SceneCondition> conditions) {
        this.conditions = conditions;
    }

    public boolean isStickyOnTop() {
        return stickyOnTop;
    }

    public void setStickyOnTop(boolean stickyOnTop) {
        this.stickyOnTop = stickyOnTop;
    }

    public List<SceneTask> getActions() {
        return actions;
    }

    public void setActions(List<SceneTask> actions) {
        this.actions = actions;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public String getDisplayColor() {
        return displayColor;
    }

    public void setDisplayColor(String displayColor) {
        this.displayColor = displayColor;
    }

    public String getCoverIcon() {
        return coverIcon;
    }

    public String getBackground() {
        return background;
    }
}

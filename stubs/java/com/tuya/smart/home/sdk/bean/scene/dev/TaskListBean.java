// Stand-in for the vendor IoT SDK (not served by any registry): a device dp that a condition or action can use.
package com.tuya.smart.home.sdk.bean.scene.dev;

import com.tuya.smart.home.sdk.bean.scene.ConditionExtraInfoBean;

import java.util.HashMap;
import java.util.List;

public class TaskListBean {
    private long id;
    private long dpId;
    private String name;
    private String type;
    private int entityType;
    private List<String> operators;
    private ConditionExtraInfoBean condCalExtraInfo;
    private HashMap<Object, String> tasks;
    private Object valueSchemaBean;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getDpId() {
        return dpId;
    }

    public void setDpId(long dpId) {
        this.dpId = dpId;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getEntityType() {
        return entityType;
    }

    public void setEntityType(int entityType) {
        this.entityType = entityType;
    }

    public List<String> getOperators() {
        return operators;
    }

    public void setOperators(List<String> operators) {
        this.operators = operators;
    }

    public ConditionExtraInfoBean getCondCalExtraInfo() {
        return condCalExtraInfo;
    }

    public HashMap<Object, String> getTasks() {
        return tasks;
    }

    public void setTasks(HashMap<Object, String> tasks) {
        this.tasks = tasks;
    }

    public Object getValueSchemaBean() {
        return valueSchemaBean;
    }

    public void setValueSchemaBean(Object valueSchemaBean) {
        this.valueSchemaBean = valueSchemaBean;
    }
}

// Stand-in for the vendor IoT SDK (not served by any registry): a condition being edited in the scene editor.
package com.tuya.smart.scene.base.bean;

import com.tuya.smart.home.sdk.bean.scene.ConditionExtraInfoBean;

import java.util.List;

public class ConditionBeanWrapper {
    private long id;
    private long dpId;
    private String name;
    private String entityId;
    private String entityName;
    private String entitySubId;
    private int entityType;
    private String type;
    private String choosedOperator;
    private Object chooseKey;
    private List<String> operators;
    private ConditionExtraInfoBean extraInfo;
    private String actDetail;
    private List<Object> rangeKeys;
    private List<Object> rangeValues;

    public void setId(long id) {
        this.id = id;
    }

    public void setDpId(long dpId) {
        this.dpId = dpId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEntityId() {
        return entityId;
    }

    public void setEntityId(String entityId) {
        this.entityId = entityId;
    }

    public void setEntityName(String entityName) {
        this.entityName = entityName;
    }

    public String getEntitySubId() {
        return entitySubId;
    }

    public void setEntitySubId(String entitySubId) {
        this.entitySubId = entitySubId;
    }

    public void setEntityType(int entityType) {
        this.entityType = entityType;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getChoosedOperator() {
        return choosedOperator;
    }

    public void setChoosedOperator(String choosedOperator) {
        this.choosedOperator = choosedOperator;
    }

    public Object getChooseKey() {
        return chooseKey;
    }

    public void setChooseKey(Object chooseKey) {
        this.chooseKey = chooseKey;
    }

    public void setOperators(List<String> operators) {
        this.operators = operators;
    }

    public void setExtraInfo(ConditionExtraInfoBean extraInfo) {
        this.extraInfo = extraInfo;
    }

    public String getActDetail() {
        return actDetail;
    }

    public void setActDetail(String actDetail) {
        this.actDetail = actDetail;
    }

    public List<Object> getRangeKeys() {
        return rangeKeys;
    }

    public void setRangeKeys(List<Object> rangeKeys) {
        this.rangeKeys = rangeKeys;
    }

    public List<Object> getRangeValues() {
        return rangeValues;
    }

    public void setRangeValues(List<Object> rangeValues) {
        this.rangeValues = rangeValues;
    }
}

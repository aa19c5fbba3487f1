/*
 * Decides whether scene conditions may be combined in AND mode, and turns a stored scene condition
 * back into an editable ConditionBeanWrapper. Both AND-mode checks rest on one predicate, under
 * which a condition is special when its entity type is 10, 16 or 6, or type 3 with sub id
 * "sunsetrise", and a list may hold at most one such condition. The conversion matches the data
 * point ids in the condition's expression against a device task list and fills a new wrapper from
 * the matched task.
 */
package com.tuya.smart.scene.util;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.tuya.smart.home.sdk.bean.scene.ConditionExtraInfoBean;
import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.home.sdk.bean.scene.dev.TaskListBean;
import com.tuya.smart.scene.base.bean.ConditionBeanWrapper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ConditionUtil {
    /**
     * 特殊条件只能添加一个：若列表中已包含特殊条件，则不能再添加特殊条件
     * */
    public static boolean canAddConditionToListWhenAndMode(List<SceneCondition> listTemp,int entityType,String entitySubId){
        // Only the entity type and sub id are set, since those are the only fields the
        // special-condition test reads.
        SceneCondition tempCondition = new SceneCondition();
        tempCondition.setEntityType(entityType);
        tempCondition.setEntitySubIds(entitySubId);
        return canAddConditionToListWhenAndMode(listTemp,tempCondition);
    }

    /**
     * 特殊条件只能添加一个：若列表中已包含特殊条件，则不能再添加特殊条件
     * */
    public static boolean canAddConditionToListWhenAndMode(List<SceneCondition> listTemp,SceneCondition tempCondition){
        // A non-special condition never conflicts, so the list is not scanned.
        if (!isSpecialCondition(tempCondition)){
            return true;
        }

        // A null or empty list holds no special condition, so any new condition is allowed.
        if (listTemp!=null&&!listTemp.isEmpty()){
            for(int i=0;i<listTemp.size();i++){
                    if (isSpecialCondition(listTemp.get(i))){
                        return false;
                    }
            }
        }

        return true;
    }

    /**
     * Returns true once a second special condition is counted, so a list with zero or one special
     * condition yields false.
     */
    public static boolean existConflictConditionWhenAndMode(List<SceneCondition> listTemp){
        int num=0;
        if (listTemp!=null&&!listTemp.isEmpty()){
            for(int i=0;i<listTemp.size();i++){
                if (isSpecialCondition(listTemp.get(i))){
                    num++;
                }
                if (num>1){
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean isSpecialCondition(SceneCondition condition){
        // The set is rebuilt on each call; membership is tested against the boxed entity type.
        List<Integer> specialConditionType= new ArrayList<Integer>(){
            {
                add(10);
                add(16);
                add(6);
            }
        };
        if (specialConditionType.contains(condition.getEntityType())){
            return true;
        }else if(condition.getEntityType()==3){//地理位置
            // Type 3 counts as special only for this sub id; other type 3 sub ids do not.
            return TextUtils.equals(condition.getEntitySubIds(),"sunsetrise");
        }
        return false;
    }

    /**
     * Returns null when no task matches. The break only leaves the expression loop, so when
     * several tasks match, the wrapper comes from the last matching task in the list.
     */
    public static ConditionBeanWrapper taskTransConditionBeanWrapper(List<TaskListBean> dev, SceneCondition condition, String entityId){
        ConditionBeanWrapper wrapper=null;
        for(TaskListBean task:dev){
            for(Object e:condition.getExpr()){
                // Only list entries are read as comparisons of the form [dp key, operator, value];
                // other expression entries are skipped.
                if(e instanceof List){
                    String dpIdStr;
                    List inner;
                    List<Object> expr=(List)e;
                    // type 13 nests the expression two levels deeper
                    if (condition.getEntityType()==13) {
                        inner=(List)((List)expr.get(0)).get(0);
                        // Example: for inner ["$dp1", ">", 30], dpIdStr becomes "1", the operator
                        // ">" and the chosen key 30.
                        dpIdStr=String.valueOf(inner.get(0)).replace("$dp","");
                    }else {
                        inner=null;
                        dpIdStr=String.valueOf(expr.get(0)).replace("$dp","");
                    }
                    if(TextUtils.equals(String.valueOf(task.getDpId()),dpIdStr)){
                        wrapper=new ConditionBeanWrapper();
                        // Raw and string points ignore the stored operator and value; the only
                        // operator offered is "==" and the key is the dp id.
                        if(TextUtils.equals(task.getType(),"raw")||TextUtils.equals(task.getType(),"string")){
                            wrapper.setChoosedOperator("==");
                            wrapper.setChooseKey(String.valueOf(task.getDpId()));
                            List<String> operators=new ArrayList<>();
                            operators.add("==");
                            wrapper.setOperators(operators);
                        }else {
                            if (condition.getEntityType()==13) {
                                wrapper.setChoosedOperator(String.valueOf(inner.get(1)));
                                wrapper.setChooseKey(inner.get(2));
                                wrapper.setOperators(task.getOperators());
                            }else{
                                wrapper.setChoosedOperator(String.valueOf(expr.get(1)));
                                wrapper.setChooseKey(expr.get(2));
                                wrapper.setOperators(task.getOperators());
                            }
                        }

                        if (task.getCondCalExtraInfo()!=null){
                            ConditionExtraInfoBean extraInfoBean = task.getCondCalExtraInfo();
                            if (condition.getEntityType()==13){
                                // This sets the time window on the task's own extra info object
                                // before it is attached to the wrapper, using 0 when the condition
                                // has no extra info.
                                extraInfoBean.setTimeWindow(condition.getExtraInfo()!=null?condition.getExtraInfo().getTimeWindow():0L);
                            }
                            wrapper.setExtraInfo(extraInfoBean);
                        }

                        wrapper.setDpId(task.getDpId());
                        wrapper.setEntitySubId("dp"+task.getDpId());
                        wrapper.setEntityId(entityId);
                        wrapper.setEntityName(task.getName());
                        wrapper.setName(task.getName());
                        wrapper.setEntityType(task.getEntityType());
                        //判断下range的集合类型,和设置方式不太一样
                        HashMap<?, ?> enumMap = task.getTasks();
                        // Keys and values are kept in parallel, so index i of rangeKeys labels
                        // index i of rangeValues.
                        List<Object> rangeKeys=new ArrayList<>();
                        List<Object> rangeValues=new ArrayList<>();
                        String typeStr=task.getType();
                        if(TextUtils.equals(typeStr,"bool")){
                            for(Map.Entry<?, ?> item:enumMap.entrySet()){
                                rangeKeys.add(item.getKey());
                                rangeValues.add(item.getValue());
                            }
                        }else if(TextUtils.equals(typeStr,"enum")){
                            if (task.getEntityType()==7){//模式需要根据key 排序
                                try {
                                    // Example: keys {2, 0, 1} give rangeKeys [0, 1, 2] with values
                                    // looked up in that order. A non-Integer key throws during the
                                    // cast, before anything is added.
                                    List<Integer> copyKeys=new ArrayList<>();
                                    for(Object key:task.getTasks().keySet()){
                                        copyKeys.add((Integer) key);
                                    }
                                    Collections.sort(copyKeys);
                                    rangeKeys.addAll(copyKeys);
                                    for(Integer key:copyKeys){
                                        rangeValues.add(task.getTasks().get(key));
                                    }
                                }catch (Exception exception){
                                    // Because the cast fails before any add, this fallback starts
                                    // from empty lists and keeps the map's own iteration order.
                                    for(Map.Entry<?, ?> item:task.getTasks().entrySet()){
                                        rangeKeys.add(item.getKey());
                                        rangeValues.add(item.getValue());
                                    }
                                    exception.printStackTrace();
                                }
                            }else {
                                for(Map.Entry<?, ?> item:task.getTasks().entrySet()){
                                    rangeKeys.add(item.getKey());
                                    rangeValues.add(item.getValue());
                                }
                            }
                        }else if(TextUtils.equals(typeStr,"raw")||TextUtils.equals(typeStr,"string")){
                            // The range holds a single entry pairing the dp id with the task name.
                            rangeKeys.add(String.valueOf(task.getDpId()));
                            rangeValues.add(String.valueOf(task.getName()));
                        }else {//其他的数值类型都是取small、large、step。都是一组数据
                            // The range lists stay empty here; the value schema is passed on as
                            // JSON text instead.
                            wrapper.setActDetail(JSON.toJSONString(task.getValueSchemaBean()));
                        }
                        wrapper.setType(typeStr);
                        wrapper.setId(task.getId());
                        wrapper.setRangeKeys(rangeKeys);
                        wrapper.setRangeValues(rangeValues);
                        break;
                    }
                }
            }
        }
        return wrapper;
    }
}

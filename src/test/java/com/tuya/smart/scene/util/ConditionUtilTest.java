/*
 * Checks ConditionUtil's rules for adding scene conditions in and-mode and its conversion of a
 * device's dp task into a ConditionBeanWrapper. The condition helper sets only entity type and sub
 * id; task builds a TaskListBean with a fixed name "模式" and a single "==" operator; wrap puts one
 * expression into a condition whose sub id is "dp" plus the dp id and converts it for device
 * "dev1". The wrapper tests trace how the expression, the dp type and the task's entity type pick
 * the chosen operator, key, range and detail.
 */
package com.tuya.smart.scene.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tuya.smart.home.sdk.bean.scene.SceneCondition;
import com.tuya.smart.home.sdk.bean.scene.dev.TaskListBean;
import com.tuya.smart.scene.base.bean.ConditionBeanWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ConditionUtilTest {

    private static SceneCondition condition(int type, String subId) {
        SceneCondition condition = new SceneCondition();
        condition.setEntityType(type);
        condition.setEntitySubIds(subId);
        return condition;
    }

    @Test
    public void atMostOneSpecialConditionInAndMode() {
        List<SceneCondition> list = new ArrayList<>();
        list.add(condition(1, "dp1"));
        // A list holding one type 1 condition accepts a type 10.
        assertTrue(ConditionUtil.canAddConditionToListWhenAndMode(list, 10, null));
        list.add(condition(3, "sunsetrise"));
        // Once a type 3 condition is present, a type 6 is refused, yet a further type 3 with sub
        // id "temp" is accepted.
        assertFalse(ConditionUtil.canAddConditionToListWhenAndMode(list, 6, null));
        assertTrue(ConditionUtil.canAddConditionToListWhenAndMode(list, 3, "temp"));
        // Types 1 and 3 together are no conflict; adding a type 16 makes one.
        assertFalse(ConditionUtil.existConflictConditionWhenAndMode(list));
        list.add(condition(16, null));
        assertTrue(ConditionUtil.existConflictConditionWhenAndMode(list));
    }

    private static TaskListBean task(long dpId, String type, HashMap<Object, String> tasks) {
        TaskListBean task = new TaskListBean();
        task.setId(11);
        task.setDpId(dpId);
        task.setName("模式");
        task.setType(type);
        task.setOperators(Collections.singletonList("=="));
        task.setTasks(tasks);
        return task;
    }

    private static ConditionBeanWrapper wrap(TaskListBean task, int conditionType, Object expr) {
        // The sub id matches the expression's dp name, for example dp id 8 gives "dp8" for "$dp8".
        SceneCondition condition = condition(conditionType, "dp" + task.getDpId());
        condition.setExpr(Collections.singletonList(expr));
        return ConditionUtil.taskTransConditionBeanWrapper(Collections.singletonList(task), condition, "dev1");
    }

    @Test
    public void taskBecomesWrapperWithOperatorsAndRange() {
        HashMap<Object, String> tasks = new HashMap<>();
        tasks.put(16, "夜间");
        tasks.put(1, "白天");
        TaskListBean task = task(5, "enum", tasks);
        task.setEntityType(7);
        // Integer keys hash to themselves, so in the default 16-bucket table 16 falls in bucket 0
        // and 1 in bucket 1, and the map iterates 16 first; this makes the sorted order below
        // observable.
        assertEquals(Arrays.asList(16, 1), new ArrayList<>(tasks.keySet()));
        SceneCondition condition = condition(1, "dp5");
        // The operator and key of the wrapper come from this one expression, "==" and 16.
        condition.setExpr(Collections.singletonList(Arrays.asList("$dp5", "==", 16)));

        ConditionBeanWrapper wrapper = ConditionUtil.taskTransConditionBeanWrapper(
                Collections.singletonList(task), condition, "dev1");
        assertEquals("==", wrapper.getChoosedOperator());
        assertEquals(16, wrapper.getChooseKey());
        assertEquals("dp5", wrapper.getEntitySubId());
        assertEquals("dev1", wrapper.getEntityId());
        // With entity type 7 the keys are sorted ascending and the values follow their keys.
        assertEquals(Arrays.asList(1, 16), wrapper.getRangeKeys());
        assertEquals(Arrays.asList("白天", "夜间"), wrapper.getRangeValues());

        // only mode dps (entity type 7) are sorted; other enums keep the map's order
        task.setEntityType(1);
        wrapper = ConditionUtil.taskTransConditionBeanWrapper(Collections.singletonList(task), condition, "dev1");
        assertEquals(Arrays.asList(16, 1), wrapper.getRangeKeys());
        assertEquals(Arrays.asList("夜间", "白天"), wrapper.getRangeValues());

        condition.setExpr(Collections.singletonList(Arrays.asList("$dp6", "==", 2)));
        // With the expression naming $dp6 while the only task is dp 5, the conversion gives null.
        assertNull(ConditionUtil.taskTransConditionBeanWrapper(Collections.singletonList(task), condition, "dev1"));
    }

    @Test
    public void wrapperFollowsTheConditionAndDpType() {
        // type 13 nests the expression two levels deeper; a number dp carries its schema, no range
        TaskListBean number = task(8, "value", new HashMap<>());
        // A number dp's schema is carried as JSON text, {"max":40}, in the wrapper's detail.
        number.setValueSchemaBean(Collections.singletonMap("max", 40));
        ConditionBeanWrapper wrapper = wrap(number, 13,
                Collections.singletonList(Collections.singletonList(Arrays.asList("$dp8", ">", 30))));
        assertEquals(">", wrapper.getChoosedOperator());
        assertEquals(30, wrapper.getChooseKey());
        assertEquals("{\"max\":40}", wrapper.getActDetail());
        assertTrue(wrapper.getRangeKeys().isEmpty() && wrapper.getRangeValues().isEmpty());

        LinkedHashMap<Object, String> onOff = new LinkedHashMap<>();
        onOff.put(true, "开");
        onOff.put(false, "关");
        // Insertion order of the LinkedHashMap gives range keys true then false; false is the
        // chosen key, and a bool dp has no detail.
        wrapper = wrap(task(9, "bool", onOff), 1, Arrays.asList("$dp9", "==", false));
        assertEquals(false, wrapper.getChooseKey());
        assertEquals(Arrays.asList(true, false), wrapper.getRangeKeys());
        assertEquals(Arrays.asList("开", "关"), wrapper.getRangeValues());
        assertNull(wrapper.getActDetail());

        // raw and string dps: only "==", the dp id as key and the dp name as the one range entry
        for (String type : Arrays.asList("raw", "string")) {
            // The ">" operator and "abc" value in the expression are overridden: the operator
            // becomes "==", the key the dp id "10" and the range the single dp name.
            wrapper = wrap(task(10, type, new HashMap<>()), 1, Arrays.asList("$dp10", ">", "abc"));
            // The dp type is the assertion message, so a failure names which loop pass broke.
            assertEquals(type, "==", wrapper.getChoosedOperator());
            assertEquals(type, "10", wrapper.getChooseKey());
            assertEquals(type, Collections.singletonList("10"), wrapper.getRangeKeys());
            assertEquals(type, Collections.singletonList("模式"), wrapper.getRangeValues());
        }
    }
}

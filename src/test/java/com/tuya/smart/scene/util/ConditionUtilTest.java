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
        assertTrue(ConditionUtil.canAddConditionToListWhenAndMode(list, 10, null));
        list.add(condition(3, "sunsetrise"));
        assertFalse(ConditionUtil.canAddConditionToListWhenAndMode(list, 6, null));
        assertTrue(ConditionUtil.canAddConditionToListWhenAndMode(list, 3, "temp"));
        assertFalse(ConditionUtil.existConflictConditionWhenAndMode(list));
        list.add(condition(16, null));
        assertTrue(ConditionUtil.existConflictConditionWhenAndMode(list));
    }

    @Test
    public void taskBecomesWrapperWithOperatorsAndRange() {
        TaskListBean task = new TaskListBean();
        task.setId(11);
        task.setDpId(5);
        task.setName("模式");
        task.setType("enum");
        task.setEntityType(7);
        task.setOperators(Collections.singletonList("=="));
        HashMap<Object, String> tasks = new HashMap<>();
        tasks.put(2, "夜间");
        tasks.put(1, "白天");
        task.setTasks(tasks);
        SceneCondition condition = condition(1, "dp5");
        condition.setExpr(Collections.singletonList(Arrays.asList("$dp5", "==", 2)));

        ConditionBeanWrapper wrapper = ConditionUtil.taskTransConditionBeanWrapper(
                Collections.singletonList(task), condition, "dev1");
        assertEquals("==", wrapper.getChoosedOperator());
        assertEquals(2, wrapper.getChooseKey());
        assertEquals("dp5", wrapper.getEntitySubId());
        assertEquals("dev1", wrapper.getEntityId());
        assertEquals(Arrays.asList(1, 2), wrapper.getRangeKeys());
        assertEquals(Arrays.asList("白天", "夜间"), wrapper.getRangeValues());

        condition.setExpr(Collections.singletonList(Arrays.asList("$dp6", "==", 2)));
        assertNull(ConditionUtil.taskTransConditionBeanWrapper(Collections.singletonList(task), condition, "dev1"));
    }
}

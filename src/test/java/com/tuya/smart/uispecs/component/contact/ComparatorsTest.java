/*
 * Sorts small lambda-built lists with ContactItemComparator and MenuOrderComparator: an item with
 * a null index sorts ahead of "a" and "b", and menu items come out by ascending order.
 */
package com.tuya.smart.uispecs.component.contact;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.tuya.smart.panel.base.bean.IMenuBean;
import com.tuya.smart.panel.base.data.source.MenuOrderComparator;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ComparatorsTest {

    @Test
    public void nullIndexComesFirst() {
        // Each lambda is an item with a fixed index string, given unsorted as "b", null, "a".
        List<ContactItemInterface> items = new ArrayList<>(Arrays.<ContactItemInterface>asList(() -> "b", () -> null, () -> "a"));
        items.sort(new ContactItemComparator());
        assertNull(items.get(0).getItemForIndex());
        assertEquals("a", items.get(1).getItemForIndex());
        assertEquals("b", items.get(2).getItemForIndex());
    }

    @Test
    public void menuItemsSortByOrder() {
        // Orders 3, 1, 2 must come out 1, 2, 3; only the ends are checked.
        List<IMenuBean> items = new ArrayList<>(Arrays.<IMenuBean>asList(() -> 3, () -> 1, () -> 2));
        items.sort(new MenuOrderComparator<>());
        assertEquals(1, items.get(0).getOrder());
        assertEquals(3, items.get(2).getOrder());
    }
}

/*
 * Sorts menu items ascending by their order value, casting each element to IMenuBean.
 */
package com.tuya.smart.panel.base.data.source

import com.tuya.smart.panel.base.bean.IMenuBean

/**
 * @description 配置Menu顺序比较器，基于 Order 排序
 */
class MenuOrderComparator<T> : Comparator<T> {

    override fun compare(o: T, o1: T): Int {
        // Any element that is not an IMenuBean throws ClassCastException.
        return ((o as IMenuBean).order).compareTo((o1 as IMenuBean).order)
    }
}

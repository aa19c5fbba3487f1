/*
 * Room option whose selected flag can change through setSelect while its name stays fixed from the
 * constructor.
 */
package com.belrivan.smart.bean;

/**
 * 创建家庭时可选的房间
 */
public class HomeBean {
    private boolean select;
    private String name;

    public HomeBean(boolean select, String name) {
        this.select = select;
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getName() {
        return name;
    }
}

/*
 * One entry of the user page's menu grid: an id, the label MenuItemAdapter shows, and a drawable
 * resource id for its icon.
 */
package com.bridenia.volins.bean;

public class MenuItem {
    private final int id;
    private final String name;
    private final int icon;

    public MenuItem(int id, String name, int icon) {
        this.id = id;
        this.name = name;
        this.icon = icon;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }
}

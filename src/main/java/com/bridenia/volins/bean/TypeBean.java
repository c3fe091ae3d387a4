/*
 * A filter tag that carries one sort value besides its shown name.
 */
package com.bridenia.volins.bean;

public class TypeBean extends TagBean {
    private final String sort;

    public TypeBean(String name, String sort) {
        super(name);
        this.sort = sort;
    }

    public String getSort() {
        return sort;
    }
}

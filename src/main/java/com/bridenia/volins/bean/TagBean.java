package com.bridenia.volins.bean;

/** A filter tag: the name it shows and the values it sends. */
public class TagBean {
    private final String name;

    public TagBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}

package com.seltazo.danque.beans;

/** Hobby as shown and checked on the interest screen. */
public class InterestBean {
    public int id;
    public String img;
    public String name;
    public boolean isCheck;
    public boolean isFull;

    public InterestBean(int id, String img, String name, boolean isCheck, boolean isFull) {
        this.id = id;
        this.img = img;
        this.name = name;
        this.isCheck = isCheck;
        this.isFull = isFull;
    }
}

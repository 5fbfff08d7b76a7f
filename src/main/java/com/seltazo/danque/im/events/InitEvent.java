package com.seltazo.danque.im.events;

import java.util.Observable;

/** Tells its observers that the IM login has finished, so conversations can be read. */
public class InitEvent extends Observable {
    private static InitEvent instance;

    public static synchronized InitEvent getInstance() {
        if (instance == null) {
            instance = new InitEvent();
        }
        return instance;
    }

    public void onInit() {
        setChanged();
        notifyObservers();
    }
}

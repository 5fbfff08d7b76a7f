package com.seltazo.danque.beans;

/** Data of app/community/community (getCommuntity); the app reads none of its fields yet. */
public class ShequList {
}

package com.seltazo.danque.beans;

/** Data of app/community_class/index (getCommuntityList); the app reads none of its fields yet. */
public class ShequCat {
}

package com.seltazo.danque.beans;

/** Data of app/topics/index (getHuaTiList); the app reads none of its fields yet. */
public class HuaTiNew {
}

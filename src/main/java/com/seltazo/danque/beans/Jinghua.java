package com.seltazo.danque.beans;

/** Data of home/essence/page; the app reads none of its fields yet. */
public class Jinghua {
}

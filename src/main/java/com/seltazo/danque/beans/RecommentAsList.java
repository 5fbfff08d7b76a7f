package com.seltazo.danque.beans;

/** Data of home/assessment/page; the app reads none of its fields yet. */
public class RecommentAsList {
}

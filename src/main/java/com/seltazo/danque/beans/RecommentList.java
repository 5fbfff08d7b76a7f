package com.seltazo.danque.beans;

/** Data of home/recipes/cooking_page; the app reads none of its fields yet. */
public class RecommentList {
}

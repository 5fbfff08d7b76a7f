package com.seltazo.danque.beans;

/** Data of home/information/v2/recommend_list; the app reads none of its fields yet. */
public class ZixunRecommend {
}

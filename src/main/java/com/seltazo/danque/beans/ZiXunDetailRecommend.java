package com.seltazo.danque.beans;

/** Data of home/information/v2/info_recommend; the app reads none of its fields yet. */
public class ZiXunDetailRecommend {
}

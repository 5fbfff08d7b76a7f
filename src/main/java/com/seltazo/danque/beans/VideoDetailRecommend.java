package com.seltazo.danque.beans;

/** Data of home/video/info_recommend; the app reads none of its fields yet. */
public class VideoDetailRecommend {
}

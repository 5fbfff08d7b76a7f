package com.seltazo.danque.beans;

/** Data of home/video/info; the app reads none of its fields yet. */
public class VideoDetail {
}

package com.seltazo.danque.beans;

/** Data of circle/topic/info; the app reads none of its fields yet. */
public class HuatiDetail {
}

package com.seltazo.danque.beans;

/** Data of common/share/getdownload; the app reads none of its fields yet. */
public class DownLoadBean {
}

package com.seltazo.danque.beans;

/** Data of common/report_title/list; the app reads none of its fields yet. */
public class JbList {
}

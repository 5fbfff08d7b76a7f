package com.seltazo.danque.beans;

/** Data of circle/dynamic/*_page; the app reads none of its fields yet. */
public class DongTaiList {
}

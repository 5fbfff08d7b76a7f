package com.seltazo.danque.beans;

/** Data of circle/community/my_page; the app reads none of its fields yet. */
public class MyShequ {
}

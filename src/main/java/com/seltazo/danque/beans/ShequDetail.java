package com.seltazo.danque.beans;

/** Data of circle/community/info; the app reads none of its fields yet. */
public class ShequDetail {
}

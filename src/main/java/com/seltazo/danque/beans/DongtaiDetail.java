package com.seltazo.danque.beans;

/** Data of circle/dynamic/info; the app reads none of its fields yet. */
public class DongtaiDetail {
}

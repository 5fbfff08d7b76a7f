package com.seltazo.danque.beans;

/** Data of my/about_us; the app reads none of its fields yet. */
public class AboutUs {
}

package com.seltazo.danque.beans;

/** Data of circle/question/info; the app reads none of its fields yet. */
public class ShequWendaDel {
}

package com.seltazo.danque.beans;

/** Data of circle/answer/page; the app reads none of its fields yet. */
public class ShequWendaAnswer {
}

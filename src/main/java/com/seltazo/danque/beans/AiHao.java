package com.seltazo.danque.beans;

/** Data of app/interest/index; the app reads none of its fields yet. */
public class AiHao {
}

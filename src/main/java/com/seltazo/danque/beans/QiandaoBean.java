package com.seltazo.danque.beans;

/** Data of points/sign_in/sign_in (getUserSignMy); the app reads none of its fields yet. */
public class QiandaoBean {
}

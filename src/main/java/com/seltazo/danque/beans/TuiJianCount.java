package com.seltazo.danque.beans;

/** Data of app/community/hotnum; the app reads none of its fields yet. */
public class TuiJianCount {
}

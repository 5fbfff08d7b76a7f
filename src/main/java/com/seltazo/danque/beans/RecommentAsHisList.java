package com.seltazo.danque.beans;

/** Data of home/assessment/history_page; the app reads none of its fields yet. */
public class RecommentAsHisList {
}

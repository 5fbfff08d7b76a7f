package com.seltazo.danque.beans;

/** Data of app/com_article/index; the app reads none of its fields yet. */
public class SheQuArt {
}

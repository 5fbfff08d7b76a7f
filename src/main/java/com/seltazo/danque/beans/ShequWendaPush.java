package com.seltazo.danque.beans;

/** Data of my/setting/publish_question_page; the app reads none of its fields yet. */
public class ShequWendaPush {
}

package com.seltazo.danque.beans;

/** Data of home/essence/info; the app reads none of its fields yet. */
public class CommentBean {
}

package com.seltazo.danque.beans;

/** Hospital type (typeName). */
public class FoundTypeBean extends LevelBean {
}

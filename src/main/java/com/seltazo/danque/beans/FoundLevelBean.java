package com.seltazo.danque.beans;

/** Hospital level (levelName). */
public class FoundLevelBean extends LevelBean {
}

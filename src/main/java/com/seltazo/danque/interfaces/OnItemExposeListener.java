package com.seltazo.danque.interfaces;

/** Told, for a list position, whether at least half of its row is on screen. */
public interface OnItemExposeListener {
    void onItemViewVisible(boolean isVisibleOnScreenSpot, int position);
}

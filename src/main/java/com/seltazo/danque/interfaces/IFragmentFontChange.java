package com.seltazo.danque.interfaces;

/** A page that redraws its texts when the font size setting changes. */
public interface IFragmentFontChange {
    void fragmentFontChange();
}

package com.seltazo.danque.utils;

/** Font size setting (INFOS_SYS_FONT_SIZE, 18 = normal) to a scale factor. */
public class FontCalc {
    private static final int NORMAL = 18;

    public static double calcScale(int size) {
        return size <= 0 ? 1 : size / (double) NORMAL;
    }
}

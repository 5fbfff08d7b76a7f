package com.seltazo.danque.share;

/** One platform on the share board: label, platform name, icon names (resource names) and order. */
public class SnsPlatform {
    public final String mShowWord;
    public final String mKeyword;
    public final String mIcon;
    public final String mGrayIcon;
    public final int mIndex;

    public SnsPlatform(String showWord, String keyword, String icon, String grayIcon, int index) {
        mShowWord = showWord;
        mKeyword = keyword;
        mIcon = icon;
        mGrayIcon = grayIcon;
        mIndex = index;
    }
}

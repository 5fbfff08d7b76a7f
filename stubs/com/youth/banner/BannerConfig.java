// Small working replacement for library youth Banner: indicator style constants.
package com.youth.banner;

public final class BannerConfig {
    /** A row of dots, the current page highlighted. */
    public static final int CIRCLE_INDICATOR = 1;

    private BannerConfig() {
    }
}

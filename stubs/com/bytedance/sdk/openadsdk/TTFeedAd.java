// Stand-in for the Pangle (bytedance) ad SDK: a feed ad (none is ever served here).
package com.bytedance.sdk.openadsdk;

import java.util.List;

public interface TTFeedAd {
    List<TTImage> getImageList();
}

// Small working replacement for the Tencent IM SDK (in-process message store): conversation kinds (one-to-one only).
package com.tencent.imsdk;

public enum TIMConversationType {
    C2C
}

// Small working replacement for the Tencent IM SDK (in-process message store): kinds of message element (text only).
package com.tencent.imsdk;

public enum TIMElemType {
    Text
}

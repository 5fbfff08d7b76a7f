// Small working replacement for the Tencent IM SDK (in-process message store): one part of a message.
package com.tencent.imsdk;

public abstract class TIMElem {
    public abstract TIMElemType getType();
}

// Small working replacement for the Tencent IM SDK (in-process message store): told of messages received by the logged-in user.
package com.tencent.imsdk;

import java.util.List;

public interface TIMMessageListener {
    /** Called on the main thread with the newly received messages. */
    boolean onNewMessages(List<TIMMessage> msgs);
}

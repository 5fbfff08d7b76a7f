// Small working replacement for the Tencent IM SDK (in-process message store): a user's profile (the store knows only the id).
package com.tencent.imsdk;

public class TIMUserProfile {
    private final String identifier;

    TIMUserProfile(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    @Override
    public String toString() {
        return "TIMUserProfile{identifier='" + identifier + "'}";
    }
}

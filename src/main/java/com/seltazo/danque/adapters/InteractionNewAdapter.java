package com.seltazo.danque.adapters;

import android.content.Context;

/**
 * Interaction messages (likes, comments, follows on my content). They are InteractionBean rows
 * like the notices, so they show and react as NoticeNewAdapter's do.
 */
public class InteractionNewAdapter extends NoticeNewAdapter {
    public InteractionNewAdapter(Context context) {
        super(context);
    }
}

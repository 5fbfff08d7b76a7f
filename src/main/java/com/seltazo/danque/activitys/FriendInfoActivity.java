/*
 * Shows a chat peer's profile. The MEMBER extra supplies a phone number, which is shown at once;
 * friendInfo then fetches the full record and fills in the name, phone, signature and avatar. If
 * the extra is absent, nothing is requested.
 */
package com.seltazo.danque.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.seltazo.danque.R;
import com.seltazo.danque.beans.Member;
import com.seltazo.danque.net.Api;

/**
 * 好友资料: the chat peer in MEMBER (only its phone is known) looked up through friendInfo.
 */
public class FriendInfoActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_friend_info;
    }

    @Override
    public View getTitleView() {
        return findViewById(R.id.layout_title);
    }

    @Override
    public Api onApiCreate() {
        return new Api(this);
    }

    @Override
    public void initTitle() {
        super.initTitle();
        ((TextView) findViewById(R.id.tv_nav_title)).setText("好友资料");
        findViewById(R.id.iv_nav_back).setOnClickListener(v -> finish());
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        // The extra is read as a Serializable and cast, so the caller must put a Member under
        // MEMBER; a missing extra gives null.
        Member member = (Member) getIntent().getSerializableExtra("MEMBER");
        if (member == null) return;
        ((TextView) findViewById(R.id.tv_phone)).setText(member.getPhone());
        api.friendInfo(member.getPhone(), new IBaseRequestImp<Member>() {
            @Override
            public void onRequestSuccess(Member friend) {
                // A null body leaves only the phone that is already shown.
                if (friend == null) return;
                ((TextView) findViewById(R.id.tv_name)).setText(friend.getName());
                ((TextView) findViewById(R.id.tv_phone)).setText(friend.getPhone());
                ((TextView) findViewById(R.id.tv_sign)).setText(friend.getSignature());
                // Glide.with(this) ties the image load to this activity's lifecycle.
                Glide.with(FriendInfoActivity.this).load(friend.getAvatar()).into((ImageView) findViewById(R.id.iv_head));
            }
        });
    }
}

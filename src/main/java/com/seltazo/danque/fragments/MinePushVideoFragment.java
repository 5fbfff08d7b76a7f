/*
 * Supplies a ListPageFragment with the user's published videos: it asks the server for each page,
 * reads the rows and the more-pages flag from a MinePush reply, and draws each row with cover,
 * title, text and like count. A tap copies the rows loaded so far into the app-wide video list and
 * starts PlayActivity at that row, so the player can move through the same videos. The host must
 * call setJumpType before rows can be tapped, otherwise the player gets 0.
 */
package com.seltazo.danque.fragments;

import android.content.Intent;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;
import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.seltazo.danque.App;
import com.seltazo.danque.R;
import com.seltazo.danque.activitys.PlayActivity;
import com.seltazo.danque.beans.JingHuaBean;
import com.seltazo.danque.beans.MinePush;

import java.util.List;

/**
 * My published videos page by page; a row plays the list from that video.
 */
public class MinePushVideoFragment extends ListPageFragment<JingHuaBean, MinePush> {
    /**
     * Zero until setJumpType is called; only read when a row is tapped.
     */
    private int jumpType;

    /** The list kind of the host (MineCollActivity's JUPMP_TYPE), handed on to the player. */
    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    @Override
    protected void request(int p, IBaseRequestImp<MinePush> call) {
        // The page number goes out as an int, not as text.
        api.getPushVideoList(p, call);
    }

    @Override
    protected List<JingHuaBean> listOf(MinePush data) {
        return data == null ? null : data.getList();
    }

    @Override
    protected boolean hasNext(MinePush data) {
        return data != null && data.isHasNext();
    }

    @Override
    protected String emptyText() {
        return "暂无发布的视频";
    }

    @Override
    protected void bind(BaseViewHolder helper, final JingHuaBean item) {
        Glide.with(context).load(item.getCover()).into((ImageView) helper.getView(R.id.iv_img));
        // The info line shows the like count followed by 赞, e.g. 12 likes give "12赞".
        helper.setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_content, item.getContent())
                .setText(R.id.tv_info, item.getLikeNum() + "赞");
        helper.itemView.setOnClickListener(v -> play(item));
    }

    // The player pages through the app-wide list from POS, so it gets the listed videos first.
    private void play(JingHuaBean item) {
        // The shared list is cleared and refilled before startActivity, so the player reads these
        // rows and not what an earlier screen left there.
        App.getInstance().getJingHuaBeanArrayList().clear();
        App.getInstance().getJingHuaBeanArrayList().addAll(rows);
        Intent intent = new Intent(context, PlayActivity.class);
        // POS is the tapped row's index in rows, e.g. the third row gives 2; indexOf returns -1 if
        // the item is not in rows.
        intent.putExtra("POS", rows.indexOf(item));
        intent.putExtra("JUMP_TYPE", 101);
        intent.putExtra("JUMP_TYPE_COLL", jumpType);
        intent.putExtra("ID", item.getId());
        startActivity(intent);
    }

    @Override
    public void onReceive(String action, Intent intent) {
        super.onReceive(action, intent);
        // The null check skips the reload while no refresh layout is set.
        if ("ACTION_MINE_COLL_REFRASH".equals(action) && mRefreshLayout != null) {
            mRefreshLayout.autoRefresh();
        }
    }
}

/*
 * Lists the user's instant-messaging conversations and opens or deletes them. created builds an
 * IMSessionHelper with this fragment as listener, registers on the MessageEvent and InitEvent
 * singletons, and sets up a pull-to-refresh list. Each reload goes through
 * imSessionHelper.getConversation and ends in onSessionList, which replaces the adapter's
 * contents. A reload is triggered by pull-to-refresh, onResume, becoming visible, an incoming
 * message or an init event. The observers are removed in onDestroyView.
 */
package com.seltazo.danque.fragments;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.apkfuns.logutils.LogUtils;
import com.qiaotongtianxia.lib_base.funinterfaces.IClickListener;
import com.qiaotongtianxia.lib_base.views.refrushRecyclerView.Action;
import com.qiaotongtianxia.lib_base.views.refrushRecyclerView.RefreshRecyclerView;
import com.seltazo.danque.R;
import com.seltazo.danque.activitys.ChatActivity;
import com.seltazo.danque.adapters.SessionAdapter;
import com.seltazo.danque.im.IMSessionHelper;
import com.seltazo.danque.im.beans.ImSession;
import com.seltazo.danque.im.events.InitEvent;
import com.seltazo.danque.im.events.MessageEvent;
import com.seltazo.danque.interfaces.IFragmentFontChange;
import com.seltazo.danque.net.Api;
import com.seltazo.danque.views.DialogConfirm;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;
import com.tencent.qcloud.tim.uikit.modules.chat.base.ChatInfo;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class SessionFragment extends BaseFragment implements IFragmentFontChange, IMSessionHelper.ISessionListener ,Observer {


    @BindView(R.id.refreshLayout)
    RefreshRecyclerView refreshLayout;

    private SessionAdapter adapter;

    /**
     * Created in created, so it is null before that. This is why onResume and setUserVisibleHint
     * check it before loading.
     */
    private IMSessionHelper imSessionHelper;
    /**
     * Set by the font broadcast and applied the next time the fragment becomes visible.
     */
    private boolean isFontChange=false;

    @Override
    public Api onApiCreate() {
        return new Api(context);
    }

    @Override
    public void created(View v) {
        imSessionHelper=new IMSessionHelper();
        imSessionHelper.setQueryCache(false);
        imSessionHelper.setiSessionListener(this);
        MessageEvent.getInstance().addObserver(this);
        InitEvent.getInstance().addObserver(this);
        adapter = new SessionAdapter(context);

        // Only pull-to-refresh is enabled, because each reload fetches the whole conversation
        // list.
        refreshLayout.setLoadMoreAble(false);
        refreshLayout.getRecyclerView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        refreshLayout.setLayoutManager(new LinearLayoutManager(context));
        refreshLayout.setRefreshAction(new Action() {
            @Override
            public void onAction() {
                loadDatas();
            }
        });
        refreshLayout.setAdapter(adapter);

        adapter.setiClickListener(new IClickListener<ImSession>() {
            @Override
            public void onClick(ImSession data, int position) {
                // Rows with no last message are not opened.
                if (data.getTimMessage()==null)return;

                ChatInfo info = new ChatInfo();
                info.setType(TIMConversationType.C2C);
                // The chat is one-to-one, and it is keyed by the member's phone number.
                info.setId(data.getMember().getPhone());
                info.setChatName(data.getMember().getName());

                Intent intent = new Intent(context, ChatActivity.class);
                intent.putExtra("CHAT_INFO", info);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
        adapter.setiDelClickListener(new IClickListener<ImSession>() {
            @Override
            public void onClick(ImSession imSession, int position) {
                new DialogConfirm(getActivity()).builder().setGone().setTitle("提示").setMsg("是否删除该对话？")
                        .setNegativeButton("取消",  new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Cancelling redraws the rows without removing anything.
                                adapter.notifyDataSetChanged();
                            }
                        }).setPositiveButton("确定",  new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Deletes the conversation and its local messages in the IM SDK first,
                        // then drops the row. The peer comes from the last message, so the SDK
                        // delete is skipped when there is no such message.
                        if (imSession.getTimMessage()!=null)
                            TIMManager.getInstance().deleteConversationAndLocalMsgs(TIMConversationType.C2C, imSession.getTimMessage().getConversation().getPeer());
                        // The row is removed even when the SDK delete was skipped.
                        adapter.remove(imSession);
                    }
                }).show();
            }
        });
    }

    @Override
    public void loadDatas() {
       imSessionHelper.getConversation();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every resume, but only once created has run.
        if (imSessionHelper!=null)
            loadDatas();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // A pending font change is applied only when the fragment is shown, and then the flag is
        // cleared.
        if (isVisibleToUser&&isFontChange){
            LogUtils.e("setUserVisibleHint");
            isFontChange=false;
            adapter.change();
        }

        if (isVisibleToUser&&imSessionHelper!=null)
            loadDatas();

        // The adapter null check matters because the visibility hint can arrive before created.
        if (isVisibleToUser)
            if (adapter!=null)
                adapter.close();

    }

    @Override
    public void onReceive(String action, Intent intent) {
        super.onReceive(action, intent);
        if ("ACTION_FONT_REFRASH".equals(action)) {
            isFontChange=true;
        }
    }

    @Override
    public void onSessionList(List<ImSession> sessions) {
        // The listener can fire after the view is unbound. At that point refreshLayout is null and
        // the result is dropped. Otherwise the rows are fully replaced.
        if (refreshLayout!=null) {
            refreshLayout.dismissSwipeRefresh();
            adapter.clear();
            adapter.addAll(sessions);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // A MessageEvent with a null argument only redraws the list. One carrying a TIMMessage
        // reloads the conversations. Any other argument type is ignored. An InitEvent reloads
        // whatever its argument is.
        if (o instanceof MessageEvent){
            if (arg instanceof TIMMessage||arg==null){
                TIMMessage msg = (TIMMessage) arg;
                if (msg == null) {
                    adapter.notifyDataSetChanged();
                } else {
                    imSessionHelper.getConversation();
                }
            }
        }else if (o instanceof InitEvent){
            imSessionHelper.getConversation();
        }
    }

    @Override
    public void onDestroyView() {
        // Unregisters from both singletons so that no further updates reach this fragment after
        // its views are gone.
        MessageEvent.getInstance().deleteObserver(this);
        InitEvent.getInstance().deleteObserver(this);
        super.onDestroyView();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_huati;
    }

    @Override
    public View getTitleView() {
        return null;
    }

    @Override
    public void fragmentFontChange() {
        // Applies the font change immediately, unlike the broadcast path, which waits for
        // visibility.
        adapter.change();
    }

}

/*
 * Shows a discovery page built from a server list fetched through Api: a title line, a header
 * image with a tap-through link, and a clickable RecyclerView of entries. created builds the list
 * and its click routing, then calls getHttp, which splits the response. Type 1 entries stay in the
 * list; every other entry sets headUrl, and a type 2 entry also starts DownloadImageTask to fill
 * top_layout's background. Taps arrive through setOnClick, which the binding class wires to
 * top_layout and four other views. Data is fetched again each time the fragment is unhidden.
 */
package com.seltazo.danque.fragments;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.utils.ToastUtil;
import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.seltazo.danque.R;
import com.seltazo.danque.activitys.FoundActivity;
import com.seltazo.danque.activitys.HealthFoodGridActivity;
import com.seltazo.danque.activitys.WebUrlNewActivity;
import com.seltazo.danque.adapters.FoundGridAdapter;
import com.seltazo.danque.adapters.FoundRecyclerAdapter;
import com.seltazo.danque.beans.FoundModelBean;
import com.seltazo.danque.net.Api;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class FoundNewFragment extends BaseFragment {
    @BindView(R.id.layout_font)
    FontLayout layout_font;
    @BindView(R.id.grid_main)
    GridView gridView;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.base_rl_status)
    RelativeLayout mBaseStatus;
    @BindView(R.id.recycle)
    RecyclerView recyclerView;
    @BindView(R.id.base_tv_msg)
    TextView base_tv_msg;
    @BindView(R.id.base_iv)
    ImageView base_img;
    @BindView(R.id.top_layout)
    View top_layout;

    private FoundGridAdapter adapter;
    private FoundRecyclerAdapter recyclerAdapter;
    /**
     * Points at the same filtered list last handed to the adapter; starts empty.
     */
    private List<FoundModelBean> jinghuaBeans = new ArrayList<>();
    /**
     * Link opened by tapping the header; it stays empty until a response carries a non-type-1
     * entry.
     */
    private String headUrl = "";

    @Override
    public Api onApiCreate() {
        return new Api(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_found_new;
    }

    @Override
    public void created(View view) {
        recyclerAdapter = new FoundRecyclerAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        DividerItemDecoration decoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
        decoration.setDrawable(ContextCompat.getDrawable(context, R.drawable.divider_item));
        recyclerView.addItemDecoration(decoration);
        recyclerView.setAdapter(recyclerAdapter);
        // The jump type picks the destination: 1 opens the entry's URL with its title in the
        // in-app web page, 2 and 3 open fixed screens, and any other value does nothing.
        recyclerAdapter.setiClickListener((foundModelBean, position) -> {
            if (foundModelBean.getJumpType() == 1) {//内链
                Intent intent = new Intent(context, WebUrlNewActivity.class);
                intent.putExtra("WEB_TITLE", foundModelBean.getTitle());
                intent.putExtra("WEB_URL", foundModelBean.getUrl());
                startActivity(intent);
            } else if (foundModelBean.getJumpType() == 2) {
                Intent intent = new Intent(context, FoundActivity.class);
                startActivity(intent);
            } else if (foundModelBean.getJumpType() == 3) {
                Intent intent = new Intent(context, HealthFoodGridActivity.class);
                startActivity(intent);
            }
        });

        // Runs last so the adapter the callback fills already exists.
        getHttp();
    }


    public void getHttp() {
        api.getFoundModelList(new IBaseRequestImp<List<FoundModelBean>>() {
            @Override
            public void onRequestSuccess(List<FoundModelBean> bean) {
                // A null or empty response takes the empty-state branch below.
                if (bean != null && bean.size() > 0) {
                    for (int i = 0; i < bean.size(); i++) {
                        // Type 1 entries set the title and stay in the list; every other type is
                        // used as header data and removed.
                        if (bean.get(i).getType() == 1) {
                            if (tv_title != null)
                                tv_title.setText(bean.get(i).getDescription());
                        } else {
                            // Each removed entry overwrites headUrl, so the last non-type-1 entry
                            // wins. Example: types [1, 2, 1, 3] leave [1, 1] in the list, start a
                            // download for the type 2 image and keep the type 3 URL.
                            headUrl = bean.get(i).getUrl();
                            if (bean.get(i).getType() == 2) {
                                new DownloadImageTask().execute(bean.get(i).getImg());
                            }
                            // The post-decrement steps i back so the element that shifted into
                            // slot i is checked next instead of skipped.
                            bean.remove(i--);
                        }
                    }
                    // The response list is changed in place, so this field and the adapter see
                    // only the surviving entries.
                    jinghuaBeans = bean;
                    // These checks cover a callback that arrives after the view bindings were
                    // cleared.
                    if (recyclerAdapter != null) {
                        recyclerAdapter.clear();
                        recyclerAdapter.addAll(bean);
                    }
                    if (recyclerView != null)
                        recyclerView.scrollToPosition(0);
                } else {
                    // Without an activity or the status views there is nothing to show, so the
                    // empty state is skipped.
                    if (getActivity() == null || base_img == null || base_tv_msg == null || mBaseStatus == null)
                        return;
                    base_img.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.mipmap.empty));
                    base_tv_msg.setText("暂无数据");
                    mBaseStatus.setVisibility(View.VISIBLE);
                    recyclerAdapter.showNoMore();
                }
            }
        });
    }

    /**
     * Fetches the header image off the main thread and applies it on the main thread afterwards.
     */
    private class DownloadImageTask extends AsyncTask<String, Void, Drawable> {
        @Override
        protected Drawable doInBackground(String... urls) {
            return loadImageFromNetwork(urls[0]);
        }

        @Override
        protected void onPostExecute(Drawable result) {
            // The binding nulls top_layout on unbind, so a download that finishes late is dropped;
            // a null result from a failed load clears the background.
            if (top_layout != null)
                top_layout.setBackgroundDrawable(result);
        }
    }

    /**
     * Blocking download that returns null on any IOException; the stream is closed in finally
     * whether or not decoding succeeded.
     */
    private Drawable loadImageFromNetwork(String imageUrl) {
        Drawable drawable = null;
        InputStream is = null;
        try {
            is = new URL(imageUrl).openStream();
            drawable = Drawable.createFromStream(
                    is, null);
        } catch (IOException e) {
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException ignored) {
                }
            }
        }
        return drawable;
    }

    protected void setOnClick(View view) {
        switch (view.getId()) {
            case R.id.top_layout:
                // Before a header link has arrived, the tap is ignored.
                if (TextUtils.isEmpty(headUrl)) {
                    return;
                }
                // Hands the link to whichever app handles ACTION_VIEW for it; the new-task flag
                // allows starting it from a context that is not an activity.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(headUrl));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
                break;
            case R.id.rl_faxian:
                startActivity(new Intent(getActivity(), FoundActivity.class));
                break;
            // The remaining bound views (rl_baby, rl_jianya, rl_shipu) land here and only show a
            // short toast.
            default:
                ToastUtil.showShort(getActivity(), "功能暂未开放");
                break;
        }
    }


    /**
     * Set by a font refresh broadcast and cleared when the fragment is next shown.
     */
    private boolean isFontChange = false;

    @Override
    public void onReceive(String action, Intent intent) {
        super.onReceive(action, intent);
        // On a font refresh, the layout's font is re-applied at once rather than when the fragment
        // is next shown.
        if ("ACTION_FONT_REFRASH".endsWith(action)) {
            isFontChange = true;
            layout_font.change();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Every switch to shown sends a fresh request, whose result replaces the list contents.
        if (!hidden) {//显示fragment的时候刷新数据
            getHttp();
            if (isFontChange) {
                isFontChange = false;
            }
        }
    }

    @Override
    public View getTitleView() {
        return null;
    }

    @Override
    public void loadDatas() {

    }

}

package com.seltazo.danque.activitys;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import com.google.gson.Gson;
import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.seltazo.danque.App;
import com.seltazo.danque.R;
import com.seltazo.danque.beans.JingHuaBean;
import com.seltazo.danque.beans.JingHuaData;
import com.seltazo.danque.fragments.JingHuaPlayFragment;
import com.seltazo.danque.net.Api;
import com.seltazo.danque.params.SearchParams;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen player: pages through App's feed list from the chosen item, one JingHuaPlayFragment
 * per item. An ID that is not in the list is loaded alone through dynamic_info. With IS_LOAD the
 * next page of the same feed is appended when the last item is reached.
 */
public class PlayActivity extends BaseActivity {
    private ViewPager viewPager;
    private FragmentStatePagerAdapter adapter;
    private int type;
    private boolean hasNext = true;
    private boolean loading;

    @Override
    public int getLayoutId() {
        return R.layout.activity_play;
    }

    @Override
    public View getTitleView() {
        return null;
    }

    @Override
    public Api onApiCreate() {
        return new Api(this);
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        viewPager = findViewById(R.id.viewPager);
        type = getIntent().getIntExtra("TYPE", 0);
        int id = getIntent().getIntExtra("ID", 0);
        int pos = getIntent().getIntExtra("POS", 0);
        List<JingHuaBean> list = App.getInstance().getJingHuaBeanArrayList();
        // POS indexes the caller's list; when it does not hold ID there, the item is looked up by ID.
        if (id != 0 && (pos < 0 || pos >= list.size() || list.get(pos).getId() != id)) {
            pos = -1;
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getId() == id) pos = i;
            }
        }
        if (pos >= 0 && pos < list.size()) {
            show(pos);
        } else if (id != 0) {
            api.dynamic_info(id, new IBaseRequestImp<JingHuaBean>() {
                @Override
                public void onRequestSuccess(JingHuaBean bean) {
                    if (bean == null || isFinishing()) return;
                    ArrayList<JingHuaBean> one = new ArrayList<>();
                    one.add(bean);
                    App.getInstance().setJingHuaBeanArrayList(one);
                    show(0);
                }
            });
        } else {
            finish();
        }
    }

    /** Applies the caller's advert link and comment jump to the chosen item, then shows the pager. */
    private void show(int pos) {
        JingHuaBean bean = App.getInstance().getJingHuaBeanArrayList().get(pos);
        String adUrl = getIntent().hasExtra("INFO_URL") ? getIntent().getStringExtra("INFO_URL") : getIntent().getStringExtra("INRO_URL");
        if (!TextUtils.isEmpty(adUrl)) bean.setInfoUrl(adUrl);
        // JUMP_TYPE 3 opens the item's comments at DEL_ID.
        if (getIntent().getIntExtra("JUMP_TYPE", 0) == 3) {
            bean.setJumpType(3);
            bean.setDelId(getIntent().getIntExtra("DEL_ID", 0));
        }
        App.getInstance().setPlayPosition(pos);
        adapter = new FragmentStatePagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return JingHuaPlayFragment.newInstance(App.getInstance().getJingHuaBeanArrayList().get(position), position, type);
            }

            @Override
            public int getCount() {
                return App.getInstance().getJingHuaBeanArrayList().size();
            }
        };
        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(pos, false);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                App.getInstance().setPlayPosition(position);
                if (position == adapter.getCount() - 1) loadMore();
            }
        });
        if (pos == adapter.getCount() - 1) loadMore();
    }

    /** Next page of the feed the caller came from: a user's posts, a collection, a search or a tab. */
    private void loadMore() {
        if (!getIntent().getBooleanExtra("IS_LOAD", false) || !hasNext || loading) return;
        List<JingHuaBean> list = App.getInstance().getJingHuaBeanArrayList();
        JingHuaBean last = list.get(list.size() - 1);
        // A feed page ends with its advert, which has no cursor (pageId 0): page from the post before it.
        if (last.isAdvert() && list.size() > 1) last = list.get(list.size() - 2);
        IBaseRequestImp<JingHuaData> back = new IBaseRequestImp<JingHuaData>() {
            @Override
            public void onRequestSuccess(JingHuaData data) {
                loading = false;
                if (data == null || data.getList() == null || data.getList().isEmpty()) {
                    hasNext = false;
                    return;
                }
                hasNext = data.isHasNext();
                App.getInstance().getJingHuaBeanArrayList().addAll(data.getList());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onRequestError(int code, String msg) {
                loading = false;
            }
        };
        loading = true;
        if (getIntent().hasExtra("USER_ID")) {
            api.getDongtaiList(getIntent().getIntExtra("USER_ID", 0), last.getPageId(), 0, back);
        } else if (getIntent().hasExtra("JUMP_TYPE_COLL")) {
            api.getCollVideoList(getIntent().getIntExtra("JUMP_TYPE_COLL", 0), last.getPageId(), 0, 0, back);
        } else if (getIntent().getBooleanExtra("IS_SEARCH", false)) {
            SearchParams params = new SearchParams();
            params.setText(getIntent().getStringExtra("SEARCH_KEY"));
            params.setPageId(last.getId());
            api.searchEssencen(new Gson().toJson(params), back);
        } else {
            String key = getIntent().getStringExtra("SEARCH_KEY");
            api.essence_page(last.getPageId(), getIntent().getIntExtra("TAB_ID", 0), key == null ? "" : key, 0, back);
        }
    }
}

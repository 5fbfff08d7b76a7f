/*
 * Runs a search screen with two result tabs, each a fragment in a ViewPager, above panels of hot
 * and saved search terms. onBaseCreate runs the setup in order: it reads the starting tab and an
 * optional key from the intent, builds the pager, draws the saved history and the hot terms from
 * the API, builds the tab buttons, wires the input box and then applies the intent's search.
 * Non-blank typing pushes the text to the selected tab's fragment through setSearch and swaps the
 * history panel for the results. The search key, a hot tag and an intent key also save the term
 * through updateSearch. History is a JSON list of strings kept through SPUtil under one key.
 */
package com.seltazo.danque.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.utils.SPUtil;
import com.qiaotongtianxia.lib_base.utils.ToastUtil;
import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.seltazo.danque.R;
import com.seltazo.danque.adapters.Adapter_ViewPager;
import com.seltazo.danque.beans.SearchBean;
import com.seltazo.danque.fragments.BaseFragment;
import com.seltazo.danque.fragments.HomeJinghuaNewFragment;
import com.seltazo.danque.fragments.SearchMenFragment;
import com.seltazo.danque.net.Api;
import com.seltazo.danque.views.FlowLayout;
import com.seltazo.danque.views.TabsLayout;

import java.util.ArrayList;
import java.util.List;

public class HomeSearchActivity extends BaseActivity {
    @BindView(R.id.layout_title)
    FontLayout layout_title;
    @BindView(R.id.et_content)
    EditText et_content;
    @BindView(R.id.llHistory)
    LinearLayout llHistory;
    @BindView(R.id.llResult)
    LinearLayout llResult;
    @BindView(R.id.tabsLayout)
    TabsLayout tabsLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.tabLayout)
    TabLayout tabLayout;
    @BindView(R.id.flow_hot)
    FlowLayout flow_hot;
    @BindView(R.id.flow_history)
    FlowLayout flow_history;
    /**
     * Holds the last text read from the box, set by the TextWatcher, the search key and
     * initSearch; it is the term that updateSearch saves.
     */
    private String searchMsg;
    /**
     * Holds the selected tab index, taken first from the intent and then from page changes;
     * setSearch uses it to pick the fragment.
     */
    private int mPosition;
    private String initSearchKey;//传信过来的搜索关键词
    @Override
    public int getLayoutId() {
        return R.layout.activity_search_home;
    }

    @Override
    public void onBaseCreate(Bundle savedInstanceState) {
        init();
        initTablayout();
        getHistory();//获取历史
        getHot();//获取热门
        initTabAdapter();
        initClick();
        initSearch();
    }

    @Override
    public View getTitleView() {
        return layout_title;
    }

    @Override
    public void initTitle() {
        super.initTitle();
    }

    @Override
    public Api onApiCreate() {
        return new Api(this);
    }

    private void init() {
        Intent intent = getIntent();
        mPosition = intent.getIntExtra("search_tab_position", 0);
        try {
            initSearchKey = intent.getStringExtra("search_key");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Positions beyond the last tab fall back to the first. cats is a field initializer, so it
        // is already filled when onBaseCreate calls this method.
        if (mPosition > cats.length - 1) {
            mPosition = 0;
        }
    }

    //进入后直接搜索
    private void initSearch() {
        // Tab selection waits 500 ms, and the null check stops it if the view field has been
        // cleared by then.
        new Handler().postDelayed(() -> {
            if (viewPager == null) {
                return;
            }
            viewPager.setCurrentItem(mPosition);
        }, 500);

        // Without an intent key, only the tab is selected.
        if (initSearchKey == null) {
            return;
        }

        // Both runnables are posted with the same delay, the tab runnable first, so any page
        // switch finds the box empty and setSearch returns. The search itself runs when this
        // setText fires the TextWatcher.
        new Handler().postDelayed(() -> {
            if (et_content != null) {
                if (et_content != null && llResult != null) {
                    et_content.setText(initSearchKey);
                    llHistory.setVisibility(View.GONE);
                    llResult.setVisibility(View.VISIBLE);
                }
            }
        }, 500);

        // updateSearch runs at once, so the key is saved to history and tabLayout is moved before
        // the delayed text appears in the box.
        searchMsg = initSearchKey;
        updateSearch();
    }

    private void getHot() {
        api.searchHot(new IBaseRequestImp<SearchBean>() {
            @Override
            public void onRequestSuccess(SearchBean searchBean) {
                if (searchBean == null) {
                    return;
                }
                //空格
                final LinearLayout.LayoutParams ly2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // One LayoutParams instance is shared by every tag, and the margins and padding
                // are raw pixels, not dp.
                ly2.setMargins(20, 15, 20, 15);
                ly2.gravity = Gravity.LEFT;
                if (flow_hot != null) {
                    // Clearing first keeps repeated calls from stacking duplicate tags.
                    flow_hot.removeAllViews();
                }
                for (int i = 0; i < searchBean.getList().size(); i++) {
                    TextView tx_lable = new TextView(HomeSearchActivity.this);
                    tx_lable.setPadding(28, 10, 28, 10);
                    tx_lable.setText(searchBean.getList().get(i));
                    tx_lable.setMaxEms(10);
                    tx_lable.setSingleLine();
                    tx_lable.setBackgroundResource(R.drawable.shape_bg_gray);
                    tx_lable.setLayoutParams(ly2);
                    // Tapping a tag copies its text into the search box, and the TextWatcher then
                    // runs the search; the tag is saved to history like a typed search.
                    tx_lable.setOnClickListener(view -> {
                        et_content.setText(tx_lable.getText().toString());
                        // setText has already run the TextWatcher, which set searchMsg to the tag
                        // text, so updateSearch saves that tag. The history panel is not redrawn
                        // until the box is next emptied.
                        updateSearch();
                    });
                    flow_hot.addView(tx_lable, ly2);
                }
            }

            @Override
            public void onRequestError(int status, String msg) {
                // Errors go to the base handler, and the hot panel keeps whatever tags it already
                // showed.
                super.onRequestError(status, msg);
            }
        });
    }

    private void getHistory() {
        List<String> mySearchList = new ArrayList<>();
        // A missing or empty preference leaves the list empty, and Gson is not called.
        String jsonList = SPUtil.getString(this, "search", "search_key", "");
        if (!TextUtils.isEmpty(jsonList)) {
            mySearchList = new Gson().fromJson(jsonList, new TypeToken<List<String>>() {
            }.getType());
        }

        //空格
        final LinearLayout.LayoutParams ly2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        ly2.setMargins(20, 15, 20, 15);
        ly2.gravity = Gravity.LEFT;
        if (flow_history != null) {
            flow_history.removeAllViews();
        }
        for (int i = 0; i < mySearchList.size(); i++) {
            TextView tx_lable = new TextView(HomeSearchActivity.this);
            tx_lable.setPadding(28, 10, 28, 10);
            tx_lable.setText(mySearchList.get(i));
            tx_lable.setMaxEms(10);
            tx_lable.setSingleLine();
            tx_lable.setBackgroundResource(R.drawable.shape_bg_gray);
            tx_lable.setLayoutParams(ly2);
            // Unlike hot tags, a history tag only fills the box: the TextWatcher runs the search,
            // and the term is already saved.
            tx_lable.setOnClickListener(view -> {
                et_content.setText(tx_lable.getText().toString());
            });
            flow_history.addView(tx_lable, ly2);
        }
    }

    private TextView buildLabel(String labelText) {
        TextView info = new TextView(this);
        info.setText(labelText);
        info.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        info.setPadding((int) (dpToPx(16)),
                (int) (dpToPx(8)),
                (int) (dpToPx(16)),
                (int) (dpToPx(8)));
        //要显示一个圆角矩形在TextView的背后。我们可以在 TextView 中设置自定义的背景(在XML或Java源代码中使用setBackgroundResource)
        info.setBackgroundResource(R.drawable.shape_bg_gray);
        return info;
    }

    /**
     * 换算dp到px
     *
     * @param dp The value in dp
     * @return A float value to represent px equivalent to dp depending on device density
     */
    private float dpToPx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    private void initClick() {
        et_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                searchMsg = et_content.getText().toString();
                // Whitespace-only input counts as empty. This includes clearing via iv_clear: a
                // toast appears and the history panel returns, redrawn.
                if (TextUtils.isEmpty(searchMsg.trim())) {
                    ToastUtil.showShort(HomeSearchActivity.this, "请输入内容");
                    getHistory();//更新搜索历史
                    llHistory.setVisibility(View.VISIBLE);
                    llResult.setVisibility(View.GONE);
                    return;
                } else {
                    // Every non-empty edit updates the current tab's results; the search key or
                    // a hot tag saves the text to history.
                    setSearch();
                    llHistory.setVisibility(View.GONE);
                    llResult.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //键盘事件:点击搜索
        et_content.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled, but returning true for every action consumes
                // the other actions too, so the keyboard's default handling never runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchMsg = et_content.getText().toString();
                    if (TextUtils.isEmpty(searchMsg.trim())) {
                        ToastUtil.showShort(HomeSearchActivity.this, "请输入内容");
                        llHistory.setVisibility(View.VISIBLE);
                        llResult.setVisibility(View.GONE);
                    } else {
                        // The TextWatcher has already pushed this text to the fragment, so this
                        // path saves the term, moves tabLayout and reselects the current tab.
                        updateSearch();
                        viewPager.setCurrentItem(mPosition);
                        llHistory.setVisibility(View.GONE);
                        llResult.setVisibility(View.VISIBLE);
                    }
                }

                return true;
            }
        });

    }

    /**
     * These are the tab titles. Their count bounds mPosition in init and sets the number of tab
     * buttons. Their order must match the fragments added in initTablayout, which setSearch casts
     * by index.
     */
    private String[] cats = new String[]{"全部","用户"};

    private void initTablayout() {
        // Index 0 must stay HomeJinghuaNewFragment and index 1 SearchMenFragment, matching the
        // casts in setSearch. fragments and listener are declared below, but as field initializers
        // they exist before onBaseCreate calls this method.
        HomeJinghuaNewFragment homeJinghuaNewFragment = new HomeJinghuaNewFragment();
        fragments.add(homeJinghuaNewFragment);

        SearchMenFragment searchMenFragment = new SearchMenFragment();
        fragments.add(searchMenFragment);

        Adapter_ViewPager adapter_viewPager = new Adapter_ViewPager(getSupportFragmentManager(), fragments);
        viewPager.setAdapter(adapter_viewPager);
        viewPager.addOnPageChangeListener(listener);
    }

    private List<BaseFragment> fragments = new ArrayList<>();
    private ViewPager.OnPageChangeListener listener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Switching pages re-runs the current box text against the newly selected fragment, so
            // both tabs show results for the same key.
            mPosition = position;
            tabsLayout.scrollTo(position, false);
            setSearch();
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    private void initTabAdapter() {
        List<RadioButton> btns = new ArrayList<>();
        for (int i = 0; i < cats.length; i++) {
            RadioButton radioButton = (RadioButton) LayoutInflater.from(this).inflate(R.layout.item_sub_top_home, null);
            radioButton.setSelected(true);
            radioButton.setText(cats[i]);
            radioButton.setTextColor(getResources().getColor(R.color.color_4b3f3f));

            radioButton.getPaint().setFakeBoldText(true);
            btns.add(radioButton);
        }

        tabsLayout.setIndicatorWH(0.25f, 8);
        tabsLayout.setIndicatorColor(R.color.color_red);
        tabsLayout.addRBs1(btns, 0);

        // A tap switches the pager and leaves only the tapped button selected.
        tabsLayout.setiTabClickListener(new TabsLayout.ITabClickListener() {
            @Override
            public void onTabClick(int position) {
                viewPager.setCurrentItem(position);
                for (int i = 0; i < cats.length; i++) {
                    btns.get(i).setSelected(false);
                }
                btns.get(position).setSelected(true);
            }
        });
        viewPager.setCurrentItem(0);
        tabsLayout.scrollTo(0, true);
    }

    @OnClick({R.id.iv_del, R.id.iv_clear, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_del:
                // getHistory and updateSearch read an empty saved value as no history, so this
                // clears the saved list as well as the tags shown.
                SPUtil.save(this, "search", "search_key", "");
                flow_history.removeAllViews();
                break;
            case R.id.iv_clear:
                // Emptying the box fires the TextWatcher, which shows the toast, redraws the
                // history and hides the results.
                et_content.setText("");
                break;
            case R.id.tv_cancel:
                finish();
                break;
        }
    }

    private void updateSearch() {
        //存储点击的搜索内容
        List<String> mySearchList = new ArrayList<>();
        String jsonList = SPUtil.getString(this, "search", "search_key", "");
        if (!TextUtils.isEmpty(jsonList)) {
            mySearchList = new Gson().fromJson(jsonList, new TypeToken<List<String>>() {
            }.getType());
        }
        if (!mySearchList.contains(searchMsg)) {
            mySearchList.add(searchMsg);
        }
        SPUtil.save(this, "search", "search_key", new Gson().toJson(mySearchList));
        // Moves the indicator of the separate tabLayout to the current tab.
        tabLayout.setScrollPosition(mPosition, 0, false);
    }

    private void setSearch() {
        // The box is read directly rather than through searchMsg. Only a fully empty box is
        // skipped here; the trim check lives in the TextWatcher, so a page change with only spaces
        // in the box passes those spaces on.
        String key = et_content.getText().toString();
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // An index other than 0 or 1 sends nothing.
        if (mPosition == 0) {
            ((HomeJinghuaNewFragment) fragments.get(mPosition)).setSearch(key);
        } else if (mPosition == 1) {
            ((SearchMenFragment) fragments.get(mPosition)).bindSearchData(key);
        }
    }
}

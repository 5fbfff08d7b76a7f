/*
 * Builds the home news screen: one page per category fetched from the server, shown in a ViewPager
 * under a TabLayout, plus two recommendation cards whose text and taps come from separate
 * requests. Data loading starts in initTabs, which runs from loadDatas and from a tap on the
 * status layout, so a failed category load can be retried. Response callbacks may arrive after the
 * binding has cleared the view fields, so several of them check a view for null before touching
 * it. A font-size change is only recorded when it is broadcast, and is passed to every child page
 * the next time this fragment is shown; hiding it stops all video playback.
 */
package com.seltazo.danque.fragments;

import android.content.Intent;
import android.graphics.Typeface;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.seltazo.danque.R;
import com.seltazo.danque.activitys.HealthAssessmentActivity;
import com.seltazo.danque.activitys.HealthAssessmentListActivity;
import com.seltazo.danque.activitys.HealthDetailActivity;
import com.seltazo.danque.adapters.Adapter_ViewPager1;
import com.seltazo.danque.beans.Cat;
import com.seltazo.danque.beans.RecommentAsInfo;
import com.seltazo.danque.beans.RecommentInfo;
import com.seltazo.danque.interfaces.IFragmentFontChange;
import com.seltazo.danque.net.Api;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;

public class HomeZixunFragment extends BaseFragment {
    ViewPager viewPager;
    TabLayout tabLayout;
    RelativeLayout rlStatus;
    LinearLayout header_sp;
    LinearLayout ly_bdjk;
    LinearLayout ly_jkpg;
    TextView createTime;
    TextView title_bd;
    TextView title_jk;
    TextView joinNum;
    TextView tv_more;

    private int mPos;
    /**
     * One child page per category, in server order, so list index, tab index and pager position
     * all match; tab selection and the font refresh both index into this list.
     */
    private List<HomeChildFragment> fragments = new ArrayList<>();
    /**
     * Both recommendation objects stay null until their request succeeds, and every card click
     * handler returns early while they are null.
     */
    private RecommentInfo recommentInfo;
    private RecommentAsInfo recommentAsInfo;

    public static HomeZixunFragment getInstance() {
        HomeZixunFragment fragment = new HomeZixunFragment();
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_child_home_zixun;
    }

    @Override
    public Api onApiCreate() {
        return new Api(context);
    }

    @Override
    public void created(View view) {
        // The status layout starts visible and doubles as a retry button: tapping it reruns the
        // whole load, and only a successful category response hides it.
        rlStatus.setVisibility(View.VISIBLE);
        rlStatus.setOnClickListener(v -> initTabs());
    }

    @Override
    public View getTitleView() {
        return null;
    }

    /**
     * Sends the category, article-recommendation and assessment-recommendation requests together
     * with no ordering between their responses, then wires the card click listeners, which read
     * whichever result has arrived by the time of the click.
     */
    private void initTabs() {
        api.homeZixunCat(new IBaseRequestImp<List<Cat>>() {
            @Override
            public void onRequestSuccess(List<Cat> catList) {
                // A null view field means the binding was cleared before the response came back,
                // so nothing is drawn.
                if (rlStatus == null) return;
                rlStatus.setVisibility(View.GONE);
                // Cleared first so that a retry or reload rebuilds the pages instead of adding a
                // second set of them.
                fragments.clear();
                for (int i = 0; i < catList.size(); i++) {
                    tabLayout.addTab(tabLayout.newTab());


                    Cat cat = catList.get(i);
                    // Each child is given the category's id, title and top flag, so the page can
                    // load its own list.
                    HomeChildFragment fragment = HomeChildFragment.getInstance(cat.getId(), cat.getTitle(), cat.getIsTop());
                    fragment.setScrollPosListener(new HomeChildFragment.ScrollPosListener() {
                        @Override
                        public void scrollXY(int pos) {
                        }

                    });
                    fragments.add(fragment);
                }
                Adapter_ViewPager1 adapter = new Adapter_ViewPager1(getChildFragmentManager(), fragments);
                viewPager.setAdapter(adapter);
                // Keeps up to three pages on each side of the current one alive, so switching
                // among nearby categories does not rebuild them.
                viewPager.setOffscreenPageLimit(3);
                viewPager.setCurrentItem(0);// 设置第一个页面为当前页
                // setupWithViewPager fills the tabs from the adapter, so the custom tab views
                // below are attached afterwards, looked up by the same index as the categories.
                tabLayout.setupWithViewPager(viewPager);
                // 初始化Tab的情况
                for (int i = 0; i < catList.size(); i++) {
                    // Each tab starts unbold with its indicator image hidden; only tab 0 then gets
                    // the selected, bold, colored state, matching the pager's first page.
                    TabLayout.Tab tb = tabLayout.getTabAt(i);
                    tb.setCustomView(R.layout.activity_tab_item);
                    TextView tabText2 = (TextView) tb.getCustomView().findViewById(R.id.acti_tv_tabname);
                    View viewLine = tb.getCustomView().findViewById(R.id.cacti_view);
                    View imgView = tb.getCustomView().findViewById(R.id.cacti_img);
                    viewLine.setBackground(ContextCompat.getDrawable(getActivity(), R.mipmap.tab_selected));
                    viewLine.setVisibility(View.GONE);
                    imgView.setVisibility(View.INVISIBLE);
                    tabText2.setText(catList.get(i).getTitle());
                    tabText2.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    // For example, with three categories, tab 0 is bold with its image shown and
                    // tabs 1 and 2 stay normal until the user selects them.
                    if (i == 0) {
                        tabText2.setSelected(true);// 默认选择第一个
                        tabText2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//加粗
                        tabText2.setTextColor(getResources().getColor(R.color.color_333333));
                        imgView.setVisibility(View.VISIBLE);
                    }
                }

                // Selecting a tab makes it bold, shows its image, moves the pager to the same
                // position and calls setStopTime on that page's child; deselecting only undoes the
                // styling.
                tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        TextView textView2 = (TextView) tab.getCustomView().findViewById(R.id.acti_tv_tabname);
                        View imgView = tab.getCustomView().findViewById(R.id.cacti_img);
                        textView2.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));//加粗
                        imgView.setVisibility(View.VISIBLE);
                        viewPager.setCurrentItem(tab.getPosition());
                        fragments.get(tab.getPosition()).setStopTime();
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        TextView textView2 = (TextView) tab.getCustomView().findViewById(R.id.acti_tv_tabname);
                        View imgView = tab.getCustomView().findViewById(R.id.cacti_img);
                        textView2.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        imgView.setVisibility(View.INVISIBLE);
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                });


            }

            @Override
            public void onRequestError(int code, String error) {
                super.onRequestError(code, error);
                if (rlStatus == null) return;
                // Showing the status layout again after an error gives the user the tap-to-retry
                // path.
                rlStatus.setVisibility(View.VISIBLE);
            }
        });
        api.getRecommentInfo(new IBaseRequestImp<RecommentInfo>() {
            @Override
            public void onRequestSuccess(RecommentInfo data) {
                recommentInfo = data;
                // The data is stored before the null check, so the card still opens the right
                // article even if the view was cleared when the response arrived.
                if (title_bd == null) return;
                title_bd.setText(recommentInfo.getTitle());
                createTime.setText(recommentInfo.getCreateTime());
            }
        });
        api.getRecommentAss(new IBaseRequestImp<RecommentAsInfo>() {
            @Override
            public void onRequestSuccess(RecommentAsInfo data) {
                recommentAsInfo = data;
                title_jk.setText(recommentAsInfo.getTitle());
                // The join count is shown with a fixed suffix, e.g. a count of 25 appears as
                // "25人参加".
                joinNum.setText(String.valueOf(recommentAsInfo.getJoinNum()) + "人参加");
            }
        });
        ly_bdjk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recommentInfo == null)
                    return;
                Intent intent = new Intent(context, HealthDetailActivity.class);
                // The detail screen receives the recommended item's id under the "ID" key.
                intent.putExtra("ID", recommentInfo.getId());
                startActivity(intent);
            }
        });
        title_jk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recommentAsInfo == null)
                    return;
                Intent intent = new Intent(context, HealthAssessmentActivity.class);
                intent.putExtra("ID", recommentAsInfo.getId());
                startActivity(intent);
            }
        });
        // Opens the assessment list, passing the same assessment id as the title tap; it stays
        // inert until that request has succeeded.
        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (recommentAsInfo == null)
                    return;
                Intent intent = new Intent(context, HealthAssessmentListActivity.class);
                intent.putExtra("ID", recommentAsInfo.getId());
                startActivity(intent);
            }
        });
    }

    @Override
    public void loadDatas() {
        // Each load reruns the full request sequence in initTabs, including the recommendation
        // cards.
        initTabs();
    }

    private IFragmentFontChange currentFragment;
    /**
     * Set when the font broadcast arrives and cleared once the children have been told, so each
     * change is forwarded at most once per showing.
     */
    private boolean isFontChange = false;

    @Override
    public void onReceive(String action, Intent intent) {
        super.onReceive(action, intent);
        // The font change is only noted here; the child pages are refreshed when this fragment
        // next becomes visible.
        if ("ACTION_FONT_REFRASH".endsWith(action)) {
            isFontChange = true;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (isFontChange) {
                isFontChange = false;
                for (int i = 0; i < fragments.size(); i++) {
                    // Each child gets the same font action with a null intent, so the child's
                    // onReceive must not rely on intent data for this action.
                    fragments.get(i).onReceive("ACTION_FONT_REFRASH", null);
                }
            }
        } else {
            // Hiding the fragment releases every player in the shared video manager, so no child
            // page keeps playing in the background.
            GSYVideoManager.releaseAllVideos();
        }
    }
}

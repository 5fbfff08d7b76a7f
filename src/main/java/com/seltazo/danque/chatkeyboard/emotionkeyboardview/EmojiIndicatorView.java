/*
 * Draws page dots for the emotion pager and also wires that pager. bindEmojiPager sorts the
 * classic emoji names, cuts them into grids, installs a PagerAdapter over those grids, then calls
 * initIndicator with the page count and listens for page changes. Each change goes through
 * playByStartPointToNext, which moves current and calls paint to recolor every dot. The only
 * shared state is current: paint reads it, while initIndicator and playByStartPointToNext set it.
 */
package com.seltazo.danque.chatkeyboard.emotionkeyboardview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.qiaotongtianxia.lib_base.utils.CommonUtils;
import com.seltazo.danque.R;
import com.seltazo.danque.chatkeyboard.adapter.EmotionGridViewAdapter;
import com.seltazo.danque.chatkeyboard.utils.EmotionUtils;
import com.seltazo.danque.chatkeyboard.utils.GlobalOnItemClickManagerUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Row of page dots under the emotion pager; the dot of the current page is highlighted.
 */
public class EmojiIndicatorView extends LinearLayout {
    /**
     * Index of the highlighted dot; reset to 0 whenever the dots are rebuilt.
     */
    private int current;

    public EmojiIndicatorView(Context context) {
        this(context, null);
    }

    public EmojiIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    // Builds count dots and highlights the first.
    public void initIndicator(int count) {
        // Clears old dots so that a second call does not append to the first set.
        removeAllViews();
        // Dot size is 6 dp in pixels; the margins reuse it, half a size on each side and a full
        // size above and below.
        int size = CommonUtils.dp2px(getContext(), 6);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams lp = new LayoutParams(size, size);
            lp.setMargins(size / 2, size, size / 2, size);
            addView(dot, lp);
        }
        current = 0;
        paint();
    }

    // Moves the highlight from one page's dot to another's.
    public void playByStartPointToNext(int startPosition, int nextPosition) {
        // Out-of-range targets are ignored, leaving the highlight where it was; startPosition is
        // not read.
        if (nextPosition < 0 || nextPosition >= getChildCount()) return;
        current = nextPosition;
        paint();
    }

    private void paint() {
        for (int i = 0; i < getChildCount(); i++) {
            // A fresh oval drawable per dot, so changing one dot's color never affects another.
            GradientDrawable d = new GradientDrawable();
            d.setShape(GradientDrawable.OVAL);
            d.setColor(ContextCompat.getColor(getContext(), i == current ? R.color.color_hui : R.color.lineColor));
            getChildAt(i).setBackground(d);
        }
    }

    /**
     * Fills the pager with the classic emoji, pages of 20 plus a delete key (a tap writes into the
     * focused field through GlobalOnItemClickManagerUtils), and keeps these dots on its page.
     */
    public void bindEmojiPager(ViewPager pager) {
        // Sorting fixes the page order by name rather than by the map's key order.
        List<String> names = new ArrayList<>(EmotionUtils.getEmojiMap(EmotionUtils.EMOTION_CLASSIC_TYPE).keySet());
        Collections.sort(names);
        // Cell width is a seventh of the screen width, matching the seven columns.
        int cell = getResources().getDisplayMetrics().widthPixels / 7;
        final List<GridView> pages = new ArrayList<>();
        // Steps in twenties; subList keeps the last page short, so 45 names give pages of 20, 20
        // and 5.
        for (int i = 0; i < names.size(); i += 20) {
            GridView grid = new GridView(getContext());
            grid.setNumColumns(7);
            grid.setAdapter(new EmotionGridViewAdapter(getContext(), names.subList(i, Math.min(i + 20, names.size())), cell, EmotionUtils.EMOTION_CLASSIC_TYPE));
            // All grids take their click listener from the shared GlobalOnItemClickManagerUtils
            // instance for the classic type.
            grid.setOnItemClickListener(GlobalOnItemClickManagerUtils.getInstance(getContext()).getOnItemClickListener(EmotionUtils.EMOTION_CLASSIC_TYPE));
            pages.add(grid);
        }
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object o) {
                // Pages are the grid views themselves, so object identity is the match.
                return view == o;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // Pages are built once and reused, so instantiateItem only attaches the cached
                // grid.
                container.addView(pages.get(position));
                return pages.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                // Detaches the grid without discarding it, so it can be added back later.
                container.removeView((View) object);
            }
        });
        // Dots are built after the adapter is set, one per page, and current restarts at 0.
        initIndicator(pages.size());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            // Last selected page, starting at 0 to match the first highlighted dot.
            int old;

            @Override
            public void onPageSelected(int position) {
                playByStartPointToNext(old, position);
                old = position;
            }
        });
    }
}

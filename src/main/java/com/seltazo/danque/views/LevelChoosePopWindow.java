/*
 * Fills two lists from the server. Hospital types load when the window is built, and levels load
 * for a type when it is tapped or, on first load, for the stored tid. After each load the checked
 * flags are set from the id stored in the preferences, then the adapter is notified. Confirm saves
 * the first checked id of each list, or empty, calls the listener and closes the window. The lists
 * are shared with their adapters, so changes show only after a notify call.
 */
package com.seltazo.danque.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.utils.CommonUtils;
import com.seltazo.danque.R;
import com.seltazo.danque.adapters.LevelChooseAdapter;
import com.seltazo.danque.beans.FoundLevelBean;
import com.seltazo.danque.beans.FoundTypeBean;
import com.seltazo.danque.beans.LevelBean;
import com.seltazo.danque.net.Api;

import java.util.ArrayList;
import java.util.List;

/**
 * Hospital type (left) and level (right, loaded for the chosen type) filter of the hospital map.
 * The checked ids are stored in the preferences file "levelData" (tid, lid); sureClick follows.
 */
public class LevelChoosePopWindow extends PopupWindow {
    /**
     * One Api serves the type request and every later level request.
     */
    private final Api api;
    private final SharedPreferences prefs;
    /**
     * Typed as LevelBean but filled from FoundTypeBean lists, which addAll accepts only because
     * those beans are LevelBean subtypes.
     */
    private final List<LevelBean> types = new ArrayList<>();
    private final List<LevelBean> levels = new ArrayList<>();
    private final LevelChooseAdapter typeAdapter, levelAdapter;
    private OnPopSureClickListener listener;

    public interface OnPopSureClickListener {
        void sureClick();
    }

    public LevelChoosePopWindow(Context context) {
        super(context);
        api = new Api(context);
        prefs = context.getSharedPreferences("levelData", Context.MODE_PRIVATE);
        typeAdapter = new LevelChooseAdapter(context, R.layout.item_level_choose, types);
        levelAdapter = new LevelChooseAdapter(context, R.layout.item_level_choose, levels);
        levelAdapter.setType(1);
        typeAdapter.setOnItemClickListener(new LevelChooseAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(View v, int position) {
                // Tapping a type asks for its levels, and when the answer arrives any level
                // matching the stored lid is checked again.
                loadLevels(types.get(position).getId());
            }
        });
        levelAdapter.setOnItemClickListener(new LevelChooseAdapter.OnItemClickListener() {
            @Override
            public void onItemClicked(View v, int position) {
                // The adapter's check mark is the choice; it is read when the user confirms.
                levelAdapter.notifyItemChanged(position);
            }
        });
        LinearLayout root = CityChoosePopWindow.root(context);
        LinearLayout row = new LinearLayout(context);
        row.addView(recycler(context, typeAdapter));
        row.addView(recycler(context, levelAdapter));
        root.addView(row);
        TextView sure = CityChoosePopWindow.button(context, "确定");
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The ids are read from the check flags at confirm time and committed
                // synchronously, so the listener reads the new values.
                prefs.edit().putString("tid", checkedId(types)).putString("lid", checkedId(levels)).commit();
                if (listener != null) listener.sureClick();
                dismiss();
            }
        });
        root.addView(sure);
        CityChoosePopWindow.setUp(this, root);

        api.getTypeList(new IBaseRequestImp<List<FoundTypeBean>>() {
            @Override
            public void onRequestSuccess(List<FoundTypeBean> list) {
                types.clear();
                types.addAll(list);
                String tid = prefs.getString("tid", "");
                check(types, tid);
                typeAdapter.notifyDataSetChanged();
                // With no stored tid, levels are not loaded until a type is tapped.
                if (tid.length() > 0) loadLevels(tid);
            }
        });
    }

    private void loadLevels(String typeId) {
        // Every answer clears and refills levels, so when requests overlap the last answer to
        // arrive wins.
        api.getLevelList(typeId, new IBaseRequestImp<List<FoundLevelBean>>() {
            @Override
            public void onRequestSuccess(List<FoundLevelBean> list) {
                levels.clear();
                levels.addAll(list);
                check(levels, prefs.getString("lid", ""));
                levelAdapter.notifyDataSetChanged();
            }
        });
    }

    public void setOnPopItemClickListener(OnPopSureClickListener listener) {
        this.listener = listener;
    }

    public void showPopupWindow(View anchor) {
        showAsDropDown(anchor);
    }

    private static void check(List<LevelBean> list, String id) {
        // Sets each item's flag to whether its id equals id, so at most the matching items stay
        // checked. An item with a null id is never checked.
        for (LevelBean b : list) b.setChecked(id.equals(b.getId()));
    }

    private static String checkedId(List<LevelBean> list) {
        // The first checked item wins, and an empty string means none is checked.
        for (LevelBean b : list) if (b.isChecked()) return b.getId();
        return "";
    }

    private static RecyclerView recycler(Context context, RecyclerView.Adapter adapter) {
        RecyclerView rv = new RecyclerView(context);
        rv.setLayoutManager(new LinearLayoutManager(context));
        rv.setAdapter(adapter);
        // Width 0 with weight 1 splits the row evenly between the two lists, each 280dp high.
        rv.setLayoutParams(new LinearLayout.LayoutParams(0, CommonUtils.dp2px(context, 280), 1));
        return rv;
    }
}

/*
 * Builds a drop-down with a place field, a distance list filled from the server and a confirm
 * button. The server beans are kept in distances and their names in the adapter at the same
 * positions, so the checked row picks the matching bean. Confirm first saves the chosen range. It
 * then either reports empty coordinates for a blank field or resolves the place with an
 * asynchronous geocode limited to the located city. Both paths end in report, which saves the
 * point, calls the listener and dismisses the window.
 */
package com.seltazo.danque.views;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.utils.CommonUtils;
import com.qiaotongtianxia.lib_base.utils.ToastUtil;
import com.seltazo.danque.beans.DistanceBean;
import com.seltazo.danque.net.Api;

import java.util.ArrayList;
import java.util.List;

/**
 * Distance filter of the hospital map: a distance range from the server list and, optionally, a
 * place in the located city to measure from. Stored in the preferences file "distanceData"
 * (minDistance, maxDistance, locationLatitude, locationLongtitude); sureClick gets the point, or
 * empty strings when no place was found or given.
 */
public class DistanceChoosePopWindow extends PopupWindow {
    private final Context context;
    /**
     * Never null. A null city becomes empty, and that value is used both in the hint and as the
     * city of the geocode query.
     */
    private final String locationCity;
    private final SharedPreferences prefs;
    /**
     * Stays empty until the server answers, and confirming before then stores an empty range.
     */
    private final List<DistanceBean> distances = new ArrayList<>();
    private final ArrayAdapter<String> names;
    private final ListView list;
    private final EditText place;
    private OnPopSureClickListener listener;

    public interface OnPopSureClickListener {
        void sureClick(String latitude, String longtitude);
    }

    public DistanceChoosePopWindow(Context context, String locationCity) {
        super(context);
        this.context = context;
        this.locationCity = locationCity == null ? "" : locationCity;
        prefs = context.getSharedPreferences("distanceData", Context.MODE_PRIVATE);
        LinearLayout root = CityChoosePopWindow.root(context);
        place = new EditText(context);
        place.setHint("在" + this.locationCity + "中输入地点（可不填）");
        root.addView(place);
        names = new ArrayAdapter<>(context, android.R.layout.simple_list_item_activated_1);
        list = CityChoosePopWindow.list(context, names);
        // The list gets a fixed height of 240dp.
        list.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, CommonUtils.dp2px(context, 240)));
        root.addView(list);
        TextView sure = CityChoosePopWindow.button(context, "确定");
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commit();
            }
        });
        root.addView(sure);
        CityChoosePopWindow.setUp(this, root);

        // Only success is handled here. Each answer replaces both lists together, so names and
        // beans keep matching positions.
        new Api(context).getDistanList(new IBaseRequestImp<List<DistanceBean>>() {
            @Override
            public void onRequestSuccess(List<DistanceBean> result) {
                distances.clear();
                distances.addAll(result);
                names.clear();
                for (DistanceBean b : result) names.add(String.valueOf(b.getName()));
            }
        });
    }

    public void setOnPopItemClickListener(OnPopSureClickListener listener) {
        this.listener = listener;
    }

    public void showPopupWindow(View anchor) {
        showAsDropDown(anchor);
    }

    private void commit() {
        int pos = list.getCheckedItemPosition();
        // No checked row, or a position past the end of distances, leaves b null. For example,
        // with three ranges loaded, pos 3 gives null and both stored bounds become empty strings.
        DistanceBean b = pos == ListView.INVALID_POSITION || pos >= distances.size() ? null : distances.get(pos);
        // commit() writes synchronously, so the range is saved before the geocode or the listener
        // runs.
        prefs.edit().putString("minDistance", b == null ? "" : String.valueOf(b.getMinDistance()))
                .putString("maxDistance", b == null ? "" : String.valueOf(b.getMaxDistance())).commit();
        String name = place.getText().toString().trim();
        // A blank field skips the look-up and reports empty coordinates at once.
        if (TextUtils.isEmpty(name)) {
            report("", "");
            return;
        }
        GeocodeSearch search = new GeocodeSearch(context);
        search.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
                // Only a forward look-up is asked for.
            }

            @Override
            public void onGeocodeSearched(GeocodeResult result, int rCode) {
                // A point is used only when rCode is 1000 and at least one address came back, and
                // then the first address wins. Every other answer shows a toast and reports empty
                // coordinates.
                if (rCode == 1000 && result != null && result.getGeocodeAddressList() != null
                        && result.getGeocodeAddressList().size() > 0) {
                    LatLonPoint p = result.getGeocodeAddressList().get(0).getLatLonPoint();
                    report(String.valueOf(p.getLatitude()), String.valueOf(p.getLongitude()));
                } else {
                    ToastUtil.showShort(context, "未找到该地点");
                    report("", "");
                }
            }
        });
        // The answer arrives later through the listener set above, and the window stays open until
        // report dismisses it.
        search.getFromLocationNameAsyn(new GeocodeQuery(name, locationCity));
    }

    // Stores the point (empty = none) and hands it on.
    private void report(String latitude, String longtitude) {
        // The point is committed synchronously before the listener runs, so the listener can read
        // it back from the preferences file.
        prefs.edit().putString("locationLatitude", latitude).putString("locationLongtitude", longtitude).commit();
        if (listener != null) listener.sureClick(latitude, longtitude);
        dismiss();
    }
}

/*
 * Shows hospitals on a map around the user's position and lets the user narrow them by region,
 * level/type and distance. Two location sources run side by side: an AMapLocationClient whose
 * listener only stores the place name in the LocationBean singleton, and the map's own location
 * layer, whose updates set mLocation and start queryHospitalList. Each query reads the current
 * filters from three SharedPreferences files, "levelData", "cityData" and "distanceData", sends
 * them as Gson JSON of a SendSearchHospitalBean, and replaces every marker with the result.
 * Queries return early until mLocation is set. clearData empties those files and the LocationBean
 * fields when the view is destroyed or the locate button is pressed.
 */
package com.seltazo.danque.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.google.gson.Gson;
import com.qiaotongtianxia.lib_base.funinterfaces.IBaseRequestImp;
import com.qiaotongtianxia.lib_base.utils.CommonUtils;
import com.qiaotongtianxia.lib_base.views.FontLayout;
import com.qiaotongtianxia.lib_base.views.RoundCornerTextView;
import com.seltazo.danque.R;
import com.seltazo.danque.activitys.HospitalDetailActivity;
import com.seltazo.danque.activitys.HospitalsActivity;
import com.seltazo.danque.activitys.SearchHospitalActivity;
import com.seltazo.danque.beans.HospitalBean;
import com.seltazo.danque.beans.LocationBean;
import com.seltazo.danque.beans.SendSearchHospitalBean;
import com.seltazo.danque.net.Api;
import com.seltazo.danque.views.CityChoosePopWindow;
import com.seltazo.danque.views.DistanceChoosePopWindow;
import com.seltazo.danque.views.LevelChoosePopWindow;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The view fields below are filled by FoundFragment_ViewBinding and set to null again on unbind,
 * so any callback that arrives after unbind must not assume they exist.
 */
public class FoundFragment extends BaseFragment {
  @BindView(R.id.mapView)
  MapView mapView;
  @BindView(R.id.rb_found)
  RadioGroup rb_found;
  @BindView(R.id.bottom_line)
  View bottom_line;
  private AMap aMap;
  @BindView(R.id.rl_canvers)
  View rl_canvers;
  @BindView(R.id.rb_1)
  RadioButton rb_1;
  @BindView(R.id.rb_2)
  RadioButton rb_2;
  @BindView(R.id.rb_3)
  RadioButton rb_3;
  /**
   * The filter ids below are reloaded from preferences on each queryHospitalList call and are not
   * kept between queries in any other way.
   */
  private String provinceId;
  private String locationCity;
  private String minDistance;
  private String maxDistance;
  private String cityId;
  private String countyId;
  /**
   * Search center as strings, written by hospitalList and queryHospitalList, then read by
   * onViewClicked; it may be a chosen distance center rather than the device position.
   */
  String latitude;
  String longitude;
  /**
   * Last position from the map's location layer; it stays null until the first update and gates
   * every query and both screen launches that need coordinates.
   */
  private Location mLocation;
  private String hospitalLevelId;
  private String hspitalTypeId;
  /**
   * JSON body of the most recent request, handed on to HospitalsActivity as "JSONSTR".
   */
  private String jsonStr;
  @BindView(R.id.et_content)
  RoundCornerTextView et_content;
  @BindView(R.id.tv_count)
  TextView tvCount;
  @BindView(R.id.fontLaout)
  FontLayout fontLayout;
  //声明AMapLocationClient类对象
  AMapLocationClient mLocationClient = null;
  //声明AMapLocationClientOption对象
  public AMapLocationClientOption mLocationOption = null;

  /**
   * Nothing loads here; the first query starts from the map location callback once a position is
   * known.
   */
  @Override
  public void loadDatas() {

  }

  @Override
  public Api onApiCreate
      () {
    return new Api(context);
  }

  @Override
  public int getLayoutId() {
    return R.layout.fragment_found;
  }

  /**
   * Paired with stopLocation in onPause, so the client reports only while the fragment is visible.
   */
  @Override
  public void onStart() {
    super.onStart();
    if (mLocationClient != null)
      //启动定位
      mLocationClient.startLocation();
  }

  @Override
  public void onPause() {
    super.onPause();
    if (mLocationClient != null)
      //停止定位
      mLocationClient.stopLocation();
  }

  @Override
  public void onResume() {
    super.onResume();
    mapView.onResume();
  }

  /**
   * The map is destroyed and the filters cleared before the view goes, so a recreated view starts
   * with no filters.
   */
  @Override
  public void onDestroyView() {
    mapView.onDestroy();
    clearData();
    super.onDestroyView();
  }

  @Override
  public void onDestroy() {
    // The location client is released only when the whole fragment is destroyed, after its view is
    // already gone.
    super.onDestroy();
    if (mLocationClient != null)
      //销毁定位客户端，同时销毁本地定位服务。
      mLocationClient.onDestroy();
  }

  @Override
  public void created(View savedInstanceState) {
    // The map needs onCreate before getMap and before any listener is attached; passing null means
    // no saved map state is restored.
    mapView.onCreate(null);// 此方法必须重写
    if (mapView != null) aMap = mapView.getMap();
    // initLocation must run before initListener, because only initListener starts the queries and
    // it needs aMap from the line above.
    initLocation();
    initListener();
  }

  /**
   * Receives results from the AMapLocationClient; its only lasting effect is the location name
   * stored in LocationBean.
   */
  public AMapLocationListener mLocationListener = new AMapLocationListener() {

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
      if (aMapLocation != null) {
        // An error code of 0 is success. Any other code is only logged, and the client keeps
        // running at its interval.
        if (aMapLocation.getErrorCode() == 0) {
          String address = aMapLocation.getAoiName();//
          int loactionType = aMapLocation.getLocationType();
          double latitude = aMapLocation.getLatitude();
          double longitude = aMapLocation.getLongitude();
          LocationBean.getInstance().setLocationName(address);
          //停止定位
          if (mLocationClient != null) mLocationClient.onDestroy();
        } else {
          //显示错误信息ErrCode是错误码，errInfo是错误信息，详见错误码表。
          Log.e("AmapError", "location Error, ErrCode:"
              + aMapLocation.getErrorCode() + ", errInfo:"
              + aMapLocation.getErrorInfo());
        }
      }
    }

  };

  /**
   * Sets high-accuracy mode and a 3500 ms interval, then starts at once; onStart starts the client
   * again when the fragment becomes visible.
   */
  private void initLocation() {
    //初始化定位
    mLocationClient = new AMapLocationClient(context);
    //设置定位回调监听
    mLocationClient.setLocationListener(mLocationListener);
    //初始化定位参数
    mLocationOption = new AMapLocationClientOption();
    //设置定位模式为Hight_Accuracy高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
    mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
    //设置定位间隔,单位毫秒,默认为2000ms
    mLocationOption.setInterval(3500L);
    //给定位客户端对象设置定位参数
    mLocationClient.setLocationOption(mLocationOption);
    //启动定位
    mLocationClient.startLocation();
  }

  /**
   * The map's own location layer feeds the hospital query. LOCATION_TYPE_LOCATE locates once, so
   * the interval does not repeat it; the fix updates mLocation and LocationBean and runs
   * queryHospitalList, which clears and redraws all markers.
   */
  private void initListener() {
    MyLocationStyle myLocationStyle = new MyLocationStyle();
    myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
    myLocationStyle.interval(2000L);//每2秒定位一次
    myLocationStyle.showMyLocation(true);
    myLocationStyle.strokeWidth(0);
    myLocationStyle.strokeColor(ContextCompat.getColor(context,R.color.transparent));//设置圆形的边框颜色
    myLocationStyle.radiusFillColor(ContextCompat.getColor(context,R.color.transparent));//设置圆形的填充颜色
    aMap.setMyLocationStyle(myLocationStyle);
    aMap.getUiSettings().setZoomControlsEnabled(false);//隐藏缩放控件
    aMap.setMyLocationEnabled(true);
    // zoomBy adds 5 to the current zoom level rather than setting an absolute level.
    aMap.animateCamera(CameraUpdateFactory.zoomBy(5));
    aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
      @Override
      public void onMyLocationChange(Location location) {
        if (location == null) {
          return;
        }
        mLocation = location;
        // Coordinates go into LocationBean as strings built by concatenation, e.g. 39.9 becomes
        // "39.9".
        LocationBean.getInstance().setLongtitude(mLocation.getLongitude() + "");
        LocationBean.getInstance().setLatitude(mLocation.getLatitude() + "");
        // When the location extras carry "City", it becomes locationCity, which the city and
        // distance popups receive.
        Bundle extras = location.getExtras();
        if (extras != null && extras.get("City") != null)
          locationCity = extras.get("City").toString();

        queryHospitalList();
      }
    });
    //设置marker点击事件
    aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
      @Override
      public boolean onMarkerClick(Marker marker) {
        // The snippet holds the hospital id that addMarkers put there; a marker whose options
        // carry no snippet opens nothing.
        String hospitalId = marker.getOptions().getSnippet();
        if (hospitalId != null) {
          Intent intent = new Intent(context, HospitalDetailActivity.class);
          intent.putExtra("ID", hospitalId);
          // A searched hospital's marker can be tapped before the first fix.
          if (mLocation != null) {
            intent.putExtra("LAT", mLocation.getLatitude() + "");
            intent.putExtra("LONG", mLocation.getLongitude() + "");
          }
          startActivity(intent);
        }
        // Returning true consumes the click whether or not a screen was opened.
        return true;
      }
    });

    rb_1.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        openCityChoosePopWindow();
      }
    });
    rb_2.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        openLevelChoosePopWindow();
      }
    });
    rb_3.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        openDistancePopwindow();
      }
    });


  }

  /**
   * rl_canvers is made visible while any of the three popups is open and hidden again from its
   * dismiss listener.
   */
  private void openCityChoosePopWindow() {
    CityChoosePopWindow cityChoosePopWindow = new CityChoosePopWindow(context, locationCity);

    rl_canvers.setVisibility(View.VISIBLE);
    cityChoosePopWindow.showPopupWindow(bottom_line);
    cityChoosePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        rl_canvers.setVisibility(View.GONE);
      }
    });

    cityChoosePopWindow.setOnPopItemClickListener(new CityChoosePopWindow.OnPopSureClickListener() {
      @Override
      public void sureClick(String cityName) {
        SharedPreferences sharedPreferences = context.getSharedPreferences("distanceData",
            Context.MODE_MULTI_PROCESS);
        // Geocoding is asynchronous, so the query below runs with the stored filters before the
        // map recenters on the chosen city.
        getLatlon(cityName);
        queryHospitalList();
      }
    });
  }

  /**
   * Confirming a level or type only re-queries; the choice itself is read back from "levelData" in
   * queryHospitalList.
   */
  private void openLevelChoosePopWindow() {
    LevelChoosePopWindow levelChoosePopWindow = new LevelChoosePopWindow(context);

    rl_canvers.setVisibility(View.VISIBLE);
    levelChoosePopWindow.showPopupWindow(bottom_line);
    levelChoosePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        rl_canvers.setVisibility(View.GONE);
      }
    });

    levelChoosePopWindow.setOnPopItemClickListener(new LevelChoosePopWindow.OnPopSureClickListener() {
      @Override
      public void sureClick() {
        queryHospitalList();
      }
    });
  }

  private void openDistancePopwindow() {
    final DistanceChoosePopWindow distanceChoosePopWindow = new DistanceChoosePopWindow(context, locationCity);

    rl_canvers.setVisibility(View.VISIBLE);
    distanceChoosePopWindow.showPopupWindow(bottom_line);
    distanceChoosePopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
      @Override
      public void onDismiss() {
        rl_canvers.setVisibility(View.GONE);
        distanceChoosePopWindow.dismiss();
      }
    });

    distanceChoosePopWindow.setOnPopItemClickListener(new DistanceChoosePopWindow.OnPopSureClickListener() {
      // An empty latitude means no center was chosen, so the map stays put and only the query
      // reruns.
      @Override
      public void sureClick(String latitude, String longtitude) {
        if (!TextUtils.isEmpty(latitude))
          centerToLocation(Double.parseDouble(latitude), Double.parseDouble(longtitude));
        queryHospitalList();
      }
    });
  }

  /**
   * Appends one marker per hospital without clearing, so callers clear first. A hospital with no
   * loc is skipped.
   */
  private void addMarkers(List<HospitalBean> list) {
    for (int i = 0; i < list.size(); i++) {
      HospitalBean hospitalBean = list.get(i);
      MarkerOptions markerOption = new MarkerOptions();
      String[] loc = hospitalBean.getLoc();
      if (loc == null) continue;
      // loc is ordered longitude first, so it is swapped into LatLng(lat, lon); for example
      // {"116.4","39.9"} becomes LatLng(39.9, 116.4).
      String longitude = loc[0];
      String latitude = loc[1];

      markerOption.position(new LatLng(CommonUtils.parseDouble(latitude), CommonUtils.parseDouble(longitude)));
      // The id stored as the snippet is what the marker click listener reads back.
      markerOption.title(hospitalBean.getName()).snippet(hospitalBean.getId());
      markerOption.draggable(false);
      markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.sheiqu_diliweizhi)));
      markerOption.setFlat(false);
      aMap.addMarker(markerOption);
    }
  }

  private void clearMarkers() {
    // clear(true) removes every marker and overlay but keeps the map's own location layer.
    aMap.clear(true);

  }

  /**
   * Builds {"loc":[lon,lat]} from mLocation into jsonStr and adds the returned markers on top of
   * those already on the map.
   */
  private void hospitalList() {
    if (mLocation == null) return;
    longitude = mLocation.getLongitude() + "";
    latitude = mLocation.getLatitude() + "";
    String[] locs = new String[]{longitude, latitude};
    Map<String, String[]> map = new HashMap<>();
    map.put("loc", locs);
    Gson gson = new Gson();
    jsonStr = gson.toJson(map);
    api.foundHospitalList(longitude, latitude, new IBaseRequestImp<List<HospitalBean>>() {
      @Override
      public void onRequestSuccess(List<HospitalBean> bean) {

        addMarkers(bean);
        tvCount.setText(bean.size() + "家");
      }
    });
  }

  /**
   * Reads the stored filters, picks the search center, posts the query and redraws all markers. It
   * does nothing until the first location update.
   */
  private void queryHospitalList() {
    if (mLocation == null) return;
    // MODE_MULTI_PROCESS makes each call read the file again rather than rely on a cached copy.
    SharedPreferences loactionData = context.getSharedPreferences("levelData",
        Context.MODE_MULTI_PROCESS);
    hspitalTypeId = loactionData.getString("tid", "");
    hospitalLevelId = loactionData.getString("lid", "");

    SharedPreferences searchData = context.getSharedPreferences("cityData",
        Context.MODE_MULTI_PROCESS);
    provinceId = searchData.getString("pid", "");
    cityId = searchData.getString("cid", "");
    countyId = searchData.getString("aid", "");


    SharedPreferences distanceData = context.getSharedPreferences("distanceData",
        Context.MODE_MULTI_PROCESS);
    // Empty strings mean no distance filter and no chosen center.
    maxDistance = distanceData.getString("maxDistance", "");
    minDistance = distanceData.getString("minDistance", "");
    latitude = distanceData.getString("locationLatitude", "");
    longitude = distanceData.getString("locationLongtitude", "");

    Log.i("zzzzzzget", "maxDistance:" + maxDistance + "minDistance:" + minDistance);

    // Only longitude is tested: when it is empty, both coordinates come from mLocation, so a
    // latitude stored without a longitude is ignored.
    if (TextUtils.isEmpty(longitude)) {
      longitude = mLocation.getLongitude() + "";
      latitude = mLocation.getLatitude() + "";
    }
    // LocationBean receives the center actually sent, which may be a chosen point rather than the
    // device position.
    LocationBean.getInstance().setLongtitude(longitude);
    LocationBean.getInstance().setLatitude(latitude);
    // Longitude first, the same order that HospitalBean.getLoc uses.
    String[] loc = new String[]{longitude, latitude};
    SendSearchHospitalBean bean = new SendSearchHospitalBean(provinceId, cityId, countyId, hospitalLevelId, hspitalTypeId, maxDistance, minDistance, loc);
    Gson gson = new Gson();
    jsonStr = gson.toJson(bean);
    api.searchHospitalList(jsonStr, new IBaseRequestImp<List<HospitalBean>>() {
      @Override
      public void onRequestSuccess(List<HospitalBean> bean) {
        // The response can arrive after unbind has set tvCount to null; in that case the markers
        // are left untouched.
        if (bean != null && tvCount != null) {
          clearMarkers();
          addMarkers(bean);
          // The count label shows the result size followed by "家", e.g. 12 results give "12家".
          tvCount.setText(bean.size() + "家");
        }
      }
    });

  }

  /**
   * 清空筛选条件和定位信息
   */
  public void clearData() {
    // commit writes the cleared files synchronously, so a queryHospitalList call right after this
    // one, as in centerMyLocation, sees no filters.
    SharedPreferences loactionData = context.getSharedPreferences("levelData",
        Context.MODE_PRIVATE);
    SharedPreferences.Editor locatiionEditor = loactionData.edit();
    locatiionEditor.clear();
    locatiionEditor.commit();

    SharedPreferences cityData = context.getSharedPreferences("cityData",
        Context.MODE_PRIVATE);
    SharedPreferences.Editor cityEditor = cityData.edit();
    cityEditor.clear();
    cityEditor.commit();

    SharedPreferences distanceData = context.getSharedPreferences("distanceData",
        Context.MODE_PRIVATE);
    SharedPreferences.Editor distanceEditor = distanceData.edit();
    distanceEditor.clear();
    distanceEditor.commit();

    // Resetting the LocationBean fields to empty strings leaves no stale place name or coordinates
    // for other screens.
    LocationBean.getInstance().setLocationName("");
    LocationBean.getInstance().setLatitude("");
    LocationBean.getInstance().setLongtitude("");
  }

  @Override
  public View getTitleView() {
    return fontLayout;
  }

  /**
   * 通过名称获取经纬度
   */
  private void getLatlon(String name) {
    GeocodeSearch geocoderSearch = new GeocodeSearch(context);
    // The listener is attached before the empty-name check, so an empty name just leaves it
    // unused.
    geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
      @Override
      public void onRegeocodeSearched(RegeocodeResult result, int rCode) {

      }

      @Override
      public void onGeocodeSearched(GeocodeResult result, int rCode) {
        // Only rCode 1000 is handled; any other code, or an empty address list, leaves the camera
        // where it is.
        if (rCode == 1000) {
          if (result != null && result.getGeocodeAddressList() != null
              && result.getGeocodeAddressList().size() > 0) {
            // Only the first geocode match is used to recenter the map.
            GeocodeAddress address = result.getGeocodeAddressList().get(0);
            double latitude = address.getLatLonPoint().getLatitude();
            double longititude = address.getLatLonPoint().getLongitude();
            String adCode = address.getAdcode();//区域编码
            Log.e("地理编码", "" + address.getAdcode());
            Log.e("纬度latitude", "" + latitude);
            Log.e("经度longititude", "" + longititude);
            centerToLocation(latitude, longititude);
          }
        }
      }

    });

    if (TextUtils.isEmpty(name)) return;
    // name表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode，
    GeocodeQuery query = new GeocodeQuery(name.trim(), "");
    geocoderSearch.getFromLocationNameAsyn(query);
  }

  public void centerToLocation(double latitude, double longitude) {
    // Moves to the point at zoom 9 with tilt and bearing both 0.
    aMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(latitude, longitude), 9f, 0f, 0f)));
  }

  /**
   * Set by the font-refresh broadcast and reset the next time the fragment is shown; nothing else
   * in this class reads it.
   */
  private boolean isFontChange = false;

  @Override
  public void onReceive(String action, Intent intent) {
    super.onReceive(action, intent);
    if ("ACTION_FONT_REFRASH".endsWith(action)) {
      isFontChange = true;
    }
  }

  @Override
  public void onHiddenChanged(boolean hidden) {
    super.onHiddenChanged(hidden);
    if (!hidden && isFontChange) {
      isFontChange = false;
    }
  }

  @OnClick(R.id.iv_back)
  public void onBackClick() {
    getActivity().finish();
  }

  @OnClick(R.id.iv_location)
  public void centerMyLocation() {
    clearData();
    queryHospitalList();
    if (mLocation == null)
      return;
    aMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(mLocation.getLatitude(), mLocation.getLongitude()), 15f, 0f, 0f)));

  }

  /**
   * Ties the SearchHospitalActivity launch to its result in onActivityResult.
   */
  private static final int REQUEST_CODE = 0x11;

  @OnClick(R.id.et_content)
  public void startSearchActivity() {
    Intent intent = new Intent(context, SearchHospitalActivity.class);
    startActivityForResult(intent, REQUEST_CODE);
  }

  @OnClick(R.id.layout_near)
  public void onViewClicked() {
    if (mLocation == null) return;
    if (TextUtils.isEmpty(latitude)) {
      longitude = mLocation.getLongitude() + "";
      latitude = mLocation.getLatitude() + "";
    }
    Intent intent = new Intent(context, HospitalsActivity.class);
    intent.putExtra("LAT", latitude);
    intent.putExtra("LONG", longitude);
    intent.putExtra("JSONSTR", jsonStr);
    startActivity(intent);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    switch (requestCode) {
      case REQUEST_CODE:
        Activity activity = (Activity) context;
        switch (resultCode) {
          case Activity.RESULT_OK:
            if (data != null) {
              Bundle resultBundle = data.getExtras();
              HospitalBean hospitalBean = (HospitalBean) resultBundle.getSerializable("hospitalBeanBundle");
              // The search text takes the hospital name, and the map is narrowed to this one
              // marker.
              et_content.setText(hospitalBean.getName());
              String id = hospitalBean.getId();
              String[] loc = hospitalBean.getLoc();
              String longitude = loc[0];
              String latitude = loc[1];
              // Clearing with true keeps the location layer while removing the list markers,
              // before the single result is drawn.
              aMap.clear(true);
              List<HospitalBean> hospitalBeanList = new ArrayList<>();
              hospitalBeanList.add(hospitalBean);
              addMarkers(hospitalBeanList);
              // The camera centers on the hospital at zoom 15, with loc again read as longitude
              // then latitude.
              aMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(Double.parseDouble(latitude), Double.parseDouble(longitude)), 15f, 0f, 0f)));
            }

            break;
          case Activity.RESULT_CANCELED:
            break;
          default:
            break;
        }
        break;
      default:
        break;
    }
  }
}

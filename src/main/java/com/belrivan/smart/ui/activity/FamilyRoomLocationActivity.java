/*
 * Lets the user pick a location on an AMap map whose marker stays pinned at the screen centre,
 * then returns the chosen address, city and coordinates to the caller through setResult. Each
 * finished camera move reverse-geocodes the new centre through AMapSearchUtil and fills the
 * address labels and city fields. A keyword typed in the search box runs a POI search whose hits
 * replace the map with a list. Tapping a hit, or picking a city in CityPicker, recentres the map
 * through initMarker. The first device fix decides whether the camera opens on the device position
 * or on the lat/lon passed in the intent. Fields such as cityName, cityCode and latLng are shared
 * between these callbacks, so the confirm button returns whatever the latest reverse geocode and
 * camera move wrote.
 */
package com.belrivan.smart.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Interpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdate;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.TranslateAnimation;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.GeocodeAddress;
import com.amap.api.services.geocoder.GeocodeQuery;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.poisearch.PoiResult;
import com.amap.api.services.poisearch.PoiSearch;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belrivan.smart.R;
import com.belrivan.smart.base.BaseActivity;
import com.belrivan.smart.bean.StationsDetailBean;
import com.belrivan.smart.contract.EmptyContract;
import com.belrivan.smart.presenter.activity.EmptyPresenter;
import com.belrivan.smart.ui.adapter.SearchAdressCityAdapter;
import com.belrivan.smart.utils.AMapSearchUtil;
import com.belrivan.smart.utils.AdapterUtils;
import com.belrivan.smart.utils.ToastUtil;
import com.hzbf.msrlib.utils.DensityUtil;
import com.hzbf.msrlib.view.citypicker.CityPicker;
import com.hzbf.msrlib.view.citypicker.adapter.OnPickListener;
import com.hzbf.msrlib.view.citypicker.model.City;
import com.hzbf.msrlib.view.citypicker.model.HotCity;
import com.hzbf.msrlib.view.citypicker.model.LocatedCity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class FamilyRoomLocationActivity extends BaseActivity<EmptyPresenter> implements EmptyContract.View, AMap.OnCameraChangeListener, PoiSearch.OnPoiSearchListener {
    //定位信息
    private AMap aMap;
    private MyLocationStyle myLocationStyle;
    /**
     * Last device fix from onMyLocationChange; both stay 0 until the first successful fix, and
     * that 0,0 pair is what marks a fix as the first one.
     */
    private double mCurrentLat;
    private double mCurrentLng;
    private String adcode;
    private String cityCode;
    private PoiSearch.Query query;
    private LatLonPoint mCurrentPoint;
    /**
     * Id of the newest reverse-geocode request; replies carrying another id are dropped, so an
     * older, slower answer cannot overwrite the labels for the current centre.
     */
    private long mSearchId;
    private MarkerOptions mMarkerOptions;
    /**
     * Backing list for the POI result adapter; cleared and refilled on each search, and cleared
     * again when the search box is emptied.
     */
    private List<StationsDetailBean.PointBean> showDataList=new ArrayList<> ();
    /**
     * Coordinates passed in by the caller under "lat" and "lon"; 0 means none were given.
     */
    private double mOldLat;
    private double mOldLng;
    private String cityName;
    /**
     * Map centre from the last finished camera move; this is the position returned when the user
     * confirms.
     */
    private LatLng latLng;
    GeocodeQuery geocodeQuery;
    GeocodeSearch geocodeSearch;


    private SearchAdressCityAdapter myAdapter;
    /**
     * Marker pinned to the screen centre by initMarker; startJumpAnimation bounces it after each
     * move.
     */
    private Marker mCenterMarker;

    @BindView(R.id.tv_city)
    TextView tv_city;
    @BindView(R.id.tv_ok)
    TextView tvOk;
    /**
     * Single click handler for the back, confirm, clear-search, recentre and city-picker views
     * bound by ButterKnife.
     */
    @OnClick({R.id.ll_back,  R.id.tv_ok, R.id.iv_clear_mob,R.id.iv_tolocation,R.id.tv_city})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_clear_mob:
                tvSearch.setText("");
                break;
            case R.id.ll_back:
                finish();
                break;
            case R.id.iv_tolocation: {
                // Recentres on the last device fix at zoom 15; before any fix this is 0,0.
                final CameraUpdate update = CameraUpdateFactory
                        .newLatLngZoom(new LatLng(mCurrentLat, mCurrentLng), 15);
                if (aMap != null) {
                    aMap.moveCamera(update);
                }

                break;
            }
            case R.id.tv_ok:
                // The title holds the placeholder set by onCameraChange until the reverse geocode
                // for the new centre arrives, so confirming is refused while it is empty or still
                // loading.
                String address = tvAddressTitle.getText().toString().trim();
                if (address.contains("定位中") || TextUtils.isEmpty(address)) {
                    ToastUtil.showToast("正在获取位置");
                    return;
                }
                // The extras come from the last reverse geocode (cityCode, cityName) and the last
                // camera target (latLng), not from the search list.
                Intent intent = new Intent();
                intent.putExtra("address", address);
                intent.putExtra("cityCode", cityCode);
                intent.putExtra("cityName", cityName);

                intent.putExtra("latitude", latLng.latitude);
                intent.putExtra("longitude", latLng.longitude);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;

            case R.id.tv_city:
                List<HotCity> hotCities = new ArrayList<>();
                hotCities.add(new HotCity("北京", "北京", "101010100"));
                hotCities.add(new HotCity("上海", "上海", "101020100"));
                hotCities.add(new HotCity("广州", "广东", "101280101"));
                hotCities.add(new HotCity("深圳", "广东", "101280601"));
                hotCities.add(new HotCity("杭州", "浙江", "101210101"));
                // The picker starts with no located city; picking one writes cityName and geocodes
                // that name so the map jumps there.
                CityPicker.from(this)
                        .enableAnimation(true)
                        .setLocatedCity(null)
                        .setHotCities(hotCities)
                        .setOnPickListener(new OnPickListener() {
                            @Override
                            public void onPick(int position, City data) {
                                // Only the name is taken from the picked city; cityCode keeps the
                                // value from the last reverse geocode.
                                cityName = data.getName();
                                tv_city.setText(cityName);
                                getLatlon(cityName);
                            }

                            @Override
                            public void onCancel() {

                            }

                            @Override
                            public void onLocate() {
                                // Answers the picker's locate request after 200 ms with the city
                                // already known from the last reverse geocode.
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        CityPicker.from(FamilyRoomLocationActivity.this)
                                                .locateComplete(new LocatedCity(cityName, cityName, cityCode), 132);
                                    }
                                }, 200);
                            }
                        })
                        .show();
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_gaode_mapserach;
    }

    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @Override
    public void initEventAndData() {
        tvBaseTitle.setText("家庭位置");
    }



    @BindView(R.id.ll_back)
    LinearLayout llBack;

    @BindView(R.id.tv_base_right)
    TextView tvBaseRight;
    @BindView(R.id.iv_tolocation)
    ImageView ivTolocation;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.rl_map)
    LinearLayout rlMap;
    @BindView(R.id.iv_clear_mob)
    ImageView ivClearMob;
    @BindView(R.id.tv_base_right_iv)
    ImageView tvBaseRightIv;
    @BindView(R.id.tv_address_title)
    TextView tvAddressTitle;
    @BindView(R.id.tv_address_name)
    TextView tvAddressName;
    @BindView(R.id.tv_address_detai)
    TextView tvAddressDetai;
    @BindView(R.id.tv_search)
    EditText tvSearch;

    @BindView(R.id.tv_show_title)
    TextView tvshowTile;
    @BindView(R.id.tops)
    RelativeLayout tops;
    @BindView(R.id.mapview)
    MapView mapView;


    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // MapView must be given onCreate with the saved state before getMap is used; the lifecycle
        // overrides below forward the rest of its lifecycle.
        mapView.onCreate(savedInstanceState);

        // Asks for coarse and fine location; NeedLocationPermission has an empty body, so the
        // locating itself is left to the map's location layer enabled below.
        FamilyRoomLocationActivityPermissionsDispatcher.NeedLocationPermissionWithPermissionCheck(this);
        Intent intent = getIntent();
        // The defaults are the still-zero device fields, so a caller that passes no coordinates
        // leaves both at 0.
        mOldLat=intent.getDoubleExtra("lat",mCurrentLat);
        mOldLng=intent.getDoubleExtra("lon",mCurrentLng);

        // cityName is still null on a fresh start, so the placeholder shows until a reverse
        // geocode or a city pick fills it.
        tv_city.setText(TextUtils.isEmpty(cityName) ? "定位中" : cityName);

        if (aMap == null) {
            aMap = mapView.getMap();
        }
        // Location updates are requested every 60 000 ms, with a blue stroke and a translucent
        // fill for the accuracy circle.
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationType(5);
        myLocationStyle.interval(60 * 1000);
        //设置定位图标边框、填充色
        myLocationStyle.strokeColor(0x7F0070D9);
        myLocationStyle.radiusFillColor(0x130070D9);
        myLocationStyle.strokeWidth(1.0f);
        aMap.setMyLocationStyle(myLocationStyle);
        // The activity receives camera moves itself; onCameraChange and onCameraChangeFinish drive
        // the labels and the reverse geocoding.
        aMap.setOnCameraChangeListener(this);
        //地图显示去掉定位图标 使用自己定义的蓝色圆点
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(true);
        aMap.setMaxZoomLevel(aMap.getMaxZoomLevel());
        //设置地图不显示zoom按钮 需要显示请设为true
        aMap.getUiSettings().setZoomControlsEnabled(false);

        //定位更新事件
        aMap.setOnMyLocationChangeListener(new AMap.OnMyLocationChangeListener() {
            @Override
            public void onMyLocationChange(Location location) {
                if (location == null) {
                    return;
                }
                Bundle bundle = location.getExtras();
                if (bundle != null) {
                    // Only fixes whose extras carry errorCode 0 are used; a missing key reads as
                    // -1 and the fix is skipped.
                    int errorCode = bundle.getInt("errorCode", -1);
                    if (errorCode == 0) {
                        // Computed before the fields are overwritten, since that overwrite is what
                        // ends the first-fix state.
                        boolean firstFix = mCurrentLat == 0 && mCurrentLng == 0;
                        mCurrentLat = location.getLatitude();
                        mCurrentLng = location.getLongitude();
                        // A 0 in either passed coordinate means no prior location was given, so
                        // the camera follows the device fix. Otherwise it returns to the passed
                        // location. Only the first fix moves the camera; later fixes keep the
                        // place the user chose.
                        if (!firstFix) {
                            return;
                        }
                        if (mOldLat ==0||mOldLng==0){
                            final CameraUpdate update = CameraUpdateFactory
                                    .newLatLngZoom(new LatLng(mCurrentLat, mCurrentLng), 15);
                            aMap.moveCamera(update);
                        } else {
                            final CameraUpdate update = CameraUpdateFactory
                                    .newLatLngZoom(new LatLng(mOldLat, mOldLng), 15);
                            aMap.moveCamera(update);
                        }
                    }
                }
            }
        });
        // Once the map has loaded, the centre marker is drawn at the device fix; if no fix has
        // arrived yet that point is 0,0, and the first fix later moves the camera under the pinned
        // marker.
        aMap.setOnMapLoadedListener(new AMap.OnMapLoadedListener() {
            @Override
            public void onMapLoaded() {
                aMap.setMyLocationEnabled(true);
                aMap.moveCamera(CameraUpdateFactory.zoomTo(15));
                initMarker(new LatLng(mCurrentLat, mCurrentLng));
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecyclerView.setLayoutManager(layoutManager);
        //listview 搜索输入框 监听
        tvSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String keyWord = s.toString().trim();
                if (!TextUtils.isEmpty(keyWord)) {
                    ivClearMob.setVisibility(View.VISIBLE);
                    mRecyclerView.setVisibility(View.VISIBLE);
                    rlMap.setVisibility(View.INVISIBLE);
                    // Each change of the text starts a new asynchronous search; results land in
                    // onPoiSearched.
                    searchPoi(keyWord , cityName);
                } else {
                    ivClearMob.setVisibility(View.INVISIBLE);
                    showDataList.clear();
                    mRecyclerView.setVisibility(View.INVISIBLE);
                    rlMap.setVisibility(View.VISIBLE);

                }
            }
        });
    }

    /**
     * Requests the first page of up to 30 POIs matching keyWord in city, with no category filter;
     * the reply goes to this activity's onPoiSearched.
     */
    private void searchPoi(String keyWord, String city) {
        query = new PoiSearch.Query(keyWord, "", city);
        query.setPageSize(30);
        query.setPageNum(1);
        PoiSearch poiSearch = new PoiSearch(this, query);
        poiSearch.setOnPoiSearchListener(this);
        poiSearch.searchPOIAsyn();
    }


    /**
     * 画中心图标
     * onCameraChangeFinish:
     */
    public void initMarker(LatLng mLatLng) {
        // Clearing the map removes every marker, including the previous centre marker, before a
        // new one is added.
        if (aMap != null) {
            aMap.clear();
        }
        // The options are built once, so their position stays at the first mLatLng; the marker's
        // real placement comes from setPositionByPixels below.
        if (mMarkerOptions == null) {
            mMarkerOptions = new MarkerOptions();
            mMarkerOptions.position(mLatLng);
            mMarkerOptions.draggable(false);
        }
        mMarkerOptions.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.drawable.location_icon)));
        mCenterMarker = aMap.addMarker(mMarkerOptions);

        // Waits for the next layout so the map has its size, then pins the marker to the view
        // centre in pixels; a 1080x1920 map puts it at 540,960. The listener removes itself, so it
        // runs once per call.
        mapView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mapView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                mCenterMarker.setPositionByPixels(mapView.getWidth() >> 1, mapView.getHeight() >> 1);
                mCenterMarker.showInfoWindow();
            }
        });
        // Moving the camera puts mLatLng under the pinned marker, and when the move finishes
        // onCameraChangeFinish reverse-geocodes it.
        aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mLatLng, 16));
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // MapView keeps its own state in the same bundle that it later receives in onCreate.
        if (mapView != null) {
            mapView.onSaveInstanceState(outState);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mapView != null) {
            mapView.onDestroy();
        }
    }
    /**
     * 地图移动前
     *
     * @param cameraPosition
     */
    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        // Resets the labels to the placeholder while the map moves; the confirm button refuses to
        // return while this text is shown.
        tvAddressTitle.setText("定位中...");
        tvAddressName.setText("定位中...");
        tvshowTile.setText("");
        tvAddressDetai.setText("");
        tvAddressDetai.setVisibility(View.GONE);
    }

    /**
     * 地图移动后
     *
     * @param cameraPosition
     */
    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        startJumpAnimation();
        latLng = cameraPosition.target;
        // The current time is used as the request id; a later move replaces it, so only the reply
        // to the newest move passes the check below.
        mSearchId = System.currentTimeMillis();
        AMapSearchUtil.doGeoSearch(this, latLng.latitude, latLng.longitude, mSearchId, new AMapSearchUtil.OnLatestPoiSearchListener() {
            @Override
            public void onPoiItemSearched(PoiItem poiItem, int rCode, long id) {
                if (id != mSearchId) {
                    return;
                }
                // The reverse-geocode result becomes the shared city state that the POI search and
                // the confirm result both use.
                cityName=poiItem.getCityName();
                tv_city.setText(cityName);
                cityCode = poiItem.getCityCode();
                adcode = poiItem.getAdCode();
                tvAddressTitle.setText(poiItem.getTitle());
                tvshowTile.setText(poiItem.getTitle());
                tvAddressName.setText(poiItem.getTitle());
                // The detail line is district·snippet when a district name exists, otherwise the
                // city name; a district "X" with snippet "Y" gives "X·Y".
                String cityTitle = !(TextUtils.isEmpty(poiItem.getAdName())) ? poiItem.getAdName() + "·" + poiItem.getSnippet() : poiItem.getCityName();
                // Clearing the search box fires afterTextChanged, which hides the result list and
                // shows the map again.
                tvSearch.setText("");
                if (TextUtils.isEmpty(cityTitle)) {
                    tvAddressDetai.setVisibility(View.GONE);
                } else {
                    tvAddressDetai.setVisibility(View.VISIBLE);
                    tvAddressDetai.setText(cityTitle);
                }
            }

            @Override
            public void onPoiSearched(PoiResult poiResult, int rCode, long id) {

            }
        });
    }

    @Override
    public void onPoiSearched(PoiResult poiResult, int rCode) {
        // Null or empty results leave the list empty; hits without coordinates are skipped.
        showDataList.clear();
        if (poiResult==null||poiResult.getPois()==null||poiResult.getPois().size()<=0){

        }else{
            for (PoiItem poiItem : poiResult.getPois()) {
                if (poiItem.getLatLonPoint()!=null){
                    StationsDetailBean.PointBean pointBean=new StationsDetailBean.PointBean();
                    pointBean.setName(poiItem.getTitle());
                    pointBean.setCityName(poiItem.getCityName());
                    // Stores "lng,lat" with each value truncated toward zero to 6 decimals, so
                    // 120.1234567 becomes 120.123456; onItemClick relies on this order when it
                    // splits the string.
                    pointBean.setLoc(BigDecimal.valueOf(poiItem.getLatLonPoint().getLongitude()).setScale(6,  BigDecimal.ROUND_DOWN).toString() + "," + BigDecimal.valueOf(poiItem.getLatLonPoint().getLatitude()).setScale(6,  BigDecimal.ROUND_DOWN).toString());
                    pointBean.setMemo(poiItem.getSnippet());
                    pointBean.setRecommend(false);
                    showDataList.add(pointBean);
                }
              }
        }
        // A new adapter is built on every search; the click handler is attached only when there is
        // at least one hit, otherwise the empty view is shown.
        myAdapter = new SearchAdressCityAdapter(R.layout.adapter_searchadress, showDataList);
        mRecyclerView.setAdapter(myAdapter);
        if (showDataList != null && showDataList.size() > 0) {
            myAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    //先定位到你固定的位置的经纬度
                    StationsDetailBean.PointBean pointBean = showDataList.get(position);
                    String newLocation= pointBean.getLoc();
                    tv_city.setText(pointBean.getCityName());
                    // Index 1 is latitude and index 0 is longitude, matching the order written
                    // above; initMarker then recentres the map, which starts a new reverse
                    // geocode.
                    initMarker(new LatLng(Double.parseDouble(newLocation.split(",")[1]),Double.parseDouble(newLocation.split(",")[0])));
                }
            });
        } else {
            AdapterUtils.showEmptyView(myAdapter, this , mRecyclerView ,"没有检索到数据");
        }
    }

    /**
     * 启动跳动动画
     */
    public void startJumpAnimation() {

        // The lift is worked out in screen pixels: the marker's screen point is moved 20 dp up,
        // since y shrinks upward, and projected back to a LatLng as the animation target.
        if (mCenterMarker != null) {
            //根据屏幕距离计算需要移动的目标点
            final LatLng latLng = mCenterMarker.getPosition();
            Point point = aMap.getProjection().toScreenLocation(latLng);
            point.y -= DensityUtil.dp2px( 20);
            LatLng target = aMap.getProjection()
                    .fromScreenLocation(point);
            //使用TranslateAnimation,填写一个需要移动的目标点
            Animation animation = new TranslateAnimation(target);
            // Maps time to a fraction of the lift that rises and then falls back. Input 0 gives 0,
            // 0.25 gives 0.375, 0.5 gives the peak of 0.5, 0.75 gives about 0.067 and 1 gives 0,
            // so the marker ends where it started.
            animation.setInterpolator(new Interpolator() {
                @Override
                public float getInterpolation(float input) {
                    // 模拟重加速度的interpolator
                    if (input <= 0.5) {
                        return (float) (0.5f - 2 * (0.5 - input) * (0.5 - input));
                    } else {
                        return (float) (0.5f - Math.sqrt((input - 0.5f) * (1.5f - input)));
                    }
                }
            });
            //整个移动所需要的时间
            animation.setDuration(400);
            //设置动画
            mCenterMarker.setAnimation(animation);
            //开始动画
            mCenterMarker.startAnimation();

        } else {
            Log.e("amap", "screenMarker is null");
        }
    }

    /**
     * Forward-geocodes a place name, passing it as both the address and the city to search in; the
     * first match recentres the map through initMarker.
     */
    private void getLatlon(final String location) {
        geocodeSearch = new GeocodeSearch(this);
        geocodeSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {
            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int rCode) {
            }
            @Override
            public void onGeocodeSearched(GeocodeResult result, int rCode) {
                // Only result code 1000 is handled; with any other code the map is left unchanged.
                if (rCode == 1000) {
                    if (result!=null&&result.getGeocodeAddressList()!=null&&result.getGeocodeAddressList().size()>0){
                        GeocodeAddress address = result.getGeocodeAddressList().get(0);
                        double latitude = address.getLatLonPoint().getLatitude();//纬度
                        double longitude = address.getLatLonPoint().getLongitude();//经度
                        String adcode = address.getAdcode();//区域编码
                        initMarker(new LatLng(latitude,longitude));
                    }else {
                        Log.e("mengshirui", "onGeocodeSearched: 未搜索到");
                    }
                }
            }
        });
        // name表示地址，第二个参数表示查询城市，中文或者中文全拼，citycode、adcode，
        geocodeQuery = new GeocodeQuery(location.trim(), location.trim());
        geocodeSearch.getFromLocationNameAsyn(geocodeQuery);// 设置异步查询地址信息
    }

    /* *
     * 转换 LatLng 到 LatLonPoint
     * @param LatLng
     * @return LatLonPoint*/
    public static LatLonPoint convertToLatLonPoint(LatLng latlon){
        // Copies latitude and longitude, in the same order, into the search SDK's point type.
        return new LatLonPoint(latlon.latitude, latlon.longitude);
    }

    @Override
    public void onPoiItemSearched(PoiItem poiItem, int rCode) {

    }
//6.0动态权限

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The permission outcome is passed on to the dispatcher, which calls
        // NeedLocationPermission or OnNeverAsk.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // NOTE: delegate the permission handling to generated method
        FamilyRoomLocationActivityPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @NeedsPermission({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    void NeedLocationPermission() {

    }

    @OnNeverAskAgain({Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION})
    void OnNeverAsk() {
        // Shown when location access was denied with never-ask-again; the positive button opens
        // this app's system details screen, where the permission can be granted by hand.
        new AlertDialog.Builder(this)
                .setTitle("提示")
                .setMessage("手机定位应用权限未开启，无法获取到您的准确位置信息，是否前往开启？")
                .setNegativeButton("取消", null)
                .setPositiveButton("去开启", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                        Uri uri = Uri.fromParts("package", getPackageName(), null);
                        intent.setData(uri);
                        startActivity(intent);
                        dialog.dismiss();
                    }
                }).show();
    }

    //====================================
    //以下是生命周期
    //====================================


    @Override
    protected void onResume() {
        super.onResume();
        // MapView needs the activity's resume and pause forwarded to it, together with the create,
        // save and destroy calls above.
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }
}

/*
 * Shows the selected home's weather: a summary icon and condition, the home's location name, and a
 * list of detail rows. initEventAndData sets up the list adapter over the shared weatherList, then
 * calls refreshWeather. That reads the home from the SDK cache, requests the summary and the
 * detail rows asynchronously, and fills the views from the callbacks. Tapping one labelled row
 * switches the temperature unit, and tapping the location opens a picker whose result updates the
 * home's coordinates. Both changes call refreshWeather again and post an EventBus event.
 */
package com.belrivan.smart.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.belrivan.smart.EvetBus.Event;
import com.belrivan.smart.R;
import com.belrivan.smart.base.BaseActivity;
import com.belrivan.smart.contract.EmptyContract;
import com.belrivan.smart.presenter.activity.EmptyPresenter;
import com.belrivan.smart.ui.adapter.WeatherDetailAdapter;
import com.belrivan.smart.utils.CacheUtil;
import com.belrivan.smart.utils.GlideEngine;
import com.belrivan.smart.utils.ToastUtil;
import com.hzbf.msrlib.view.DialogSheet;
import com.tuya.smart.home.sdk.TuyaHomeSdk;
import com.tuya.smart.home.sdk.bean.DashBoardBean;
import com.tuya.smart.home.sdk.bean.HomeBean;
import com.tuya.smart.home.sdk.bean.WeatherBean;
import com.tuya.smart.home.sdk.callback.IGetHomeWetherCallBack;
import com.tuya.smart.home.sdk.callback.IIGetHomeWetherSketchCallBack;
import com.tuya.smart.sdk.api.IResultCallback;
import com.tuya.smart.sdk.enums.TempUnitEnum;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WeatherDetailActivity extends BaseActivity<EmptyPresenter> implements EmptyContract.View {

    @BindView(R.id.ll_back)
    LinearLayout llBack;
    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.tv_base_right_iv)
    ImageView tvBaseRightIv;
    @BindView(R.id.tv_base_right)
    TextView tvBaseRight;
    @BindView(R.id.tops)
    RelativeLayout tops;
    @BindView(R.id.iv_weather_icon)
    ImageView ivWeatherIcon;
    @BindView(R.id.tv_weather_des)
    TextView tvWeatherDes;
    @BindView(R.id.tv_room_location)
    TextView tvRoomLocation;
    @BindView(R.id.recyclerView_weather)
    RecyclerView recyclerViewWeather;

    private GlideEngine glideEngine;
    private HomeBean homeBean;
    /**
     * Handed to the adapter by reference, so the detail callback changes this list in place and
     * then notifies the adapter.
     */
    List<DashBoardBean> weatherList=new ArrayList<>();
    private WeatherDetailAdapter weatherDetailAdapter;
    @Override
    public int getLayout() {
        return R.layout.activity_weather_detail;
    }

    @Override
    public void initEventAndData() {

        recyclerViewWeather.setLayoutManager(new LinearLayoutManager(this));
        // The adapter must exist before refreshWeather runs, because both the detail callback and
        // the listener setup there use it.
        weatherDetailAdapter=new WeatherDetailAdapter(R.layout.item_weather_detail,weatherList);
        recyclerViewWeather.setAdapter(weatherDetailAdapter);
        refreshWeather();
    }


    /**
     * Rebuilt on each refresh from the user's current temperature unit and sent as the options map
     * of the detail request.
     */
    private HashMap units;
    private void refreshWeather() {
        units = new HashMap();
        // Example: a stored unit of 1 sends tempUnit 1; any other value sends tempUnit 2.
        if (TuyaHomeSdk.getUserInstance().getUser().getTempUnit() == 1) {
            units.put("tempUnit", 1);
        } else {
            units.put("tempUnit", 2);
        }
        // The home comes from the SDK's cached data for the home id saved in CacheUtil. Its
        // longitude and latitude feed the summary request, and its name is reused when the
        // location is updated.
        homeBean = TuyaHomeSdk.getDataInstance().getHomeBean(CacheUtil.getSelectHomeId());
        tvRoomLocation.setText(homeBean.getGeoName());

        // The summary and detail requests run independently, so either may return first. Both
        // failure callbacks do nothing, which leaves the previous contents on screen.
        TuyaHomeSdk.newHomeInstance(CacheUtil.getSelectHomeId())
                .getHomeWeatherSketch(homeBean.getLon(), homeBean.getLat(), new IIGetHomeWetherSketchCallBack() {
                    @Override
                    public void onFailure(String code, String error) {

                    }
                    @Override
                    public void onSuccess(WeatherBean weatherBean) {
                        glideEngine = glideEngine.createGlideEngine();
                        glideEngine.loadImage(WeatherDetailActivity.this,weatherBean.getIconUrl(),ivWeatherIcon);
                        tvWeatherDes.setText(weatherBean.getCondition());
                    }
                });
        TuyaHomeSdk.newHomeInstance(CacheUtil.getSelectHomeId()).getHomeWeatherDetail(10, units, new IGetHomeWetherCallBack() {
            @Override
            public void onSuccess(List<DashBoardBean> dashBoardBeans) {
                // The list is replaced wholesale rather than merged, so repeated refreshes never
                // duplicate rows.
                weatherList.clear();
                weatherList.addAll(dashBoardBeans);
                weatherDetailAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(String code, String error) {
            }
        });
        // Set again on every refresh. Only a tap on the row whose name equals the fixed label
        // opens the unit sheet; taps on other rows do nothing.
        weatherDetailAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                if (weatherList.get(position).getName().equals("室外温度")){
                    DialogSheet.showDialogSheet(WeatherDetailActivity.this, new DialogSheet.OnSheetClickListener() {
                        @Override
                        public void onItemClick(int pos) {
                            // Sheet position 1 selects Celsius and every other position selects
                            // Fahrenheit; the sheet's options are passed as °F, then °C. Saving
                            // takes two steps, setTempUnit and then updateUserInfo, so the next
                            // refreshWeather reads the new unit from getTempUnit.
                            if (pos==1){
                                TuyaHomeSdk.getUserInstance().setTempUnit(TempUnitEnum.Celsius, new IResultCallback() {
                                    @Override
                                    public void onError(String errorCode, String errorMessage) {
                                        // If the unit change fails, the SDK's message is shown and
                                        // no refresh happens.
                                        ToastUtil.showToast(errorMessage);
                                    }
                                    @Override
                                    public void onSuccess() {
                                        TuyaHomeSdk.getUserInstance().updateUserInfo(new IResultCallback() {
                                            @Override
                                            public void onError(String code, String error) {

                                            }

                                            @Override
                                            public void onSuccess() {
                                                // Reloads this screen and notifies other subscribers
                                                // through EventBus that the weather changed.
                                                refreshWeather();
                                                EventBus.getDefault().post(new Event.RefreshWeather());
                                            }
                                        });
                                    }
                                });
                            }else {
                                TuyaHomeSdk.getUserInstance().setTempUnit(TempUnitEnum.Fahrenheit, new IResultCallback() {
                                    @Override
                                    public void onError(String errorCode, String errorMessage) {
                                        ToastUtil.showToast(errorMessage);
                                    }
                                    @Override
                                    public void onSuccess() {
                                        TuyaHomeSdk.getUserInstance().updateUserInfo(new IResultCallback() {
                                            @Override
                                            public void onError(String code, String error) {

                                            }

                                            @Override
                                            public void onSuccess() {
                                                EventBus.getDefault().post(new Event.RefreshWeather());
                                                refreshWeather();
                                            }
                                        });
                                    }
                                });
                            }
                        }
                    },"°F","°C");
                }

            }
        });
    }

    @Override
    public void initInject() {
        getActivityComponent().inject(this);
    }

    @OnClick({R.id.ll_back, R.id.tv_room_location})
    public void onViewClicked(View view) {
        // Back closes the screen. The location label opens the picker under request code 101,
        // which onActivityResult matches.
        switch (view.getId()) {
            case R.id.ll_back:
                finish();
                break;
            case R.id.tv_room_location:
                Intent intent = new Intent(this, FamilyRoomLocationActivity.class);
                startActivityForResult(intent, 101);
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick returns before the intent data is read.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case 101:

                String addressName = data.getStringExtra("address");
                //获取经纬度
                Double latitude = data.getDoubleExtra("latitude", 0);
                Double longitude = data.getDoubleExtra("longitude", 0);
                // Zero for either coordinate, which is also the default when an extra is missing,
                // is treated as no location chosen, so the home is left unchanged.
                if (latitude != 0 && longitude != 0) {
                    // Keeps the home's current name and sends the new coordinates and address. On
                    // success it posts the family-list refresh event and reloads the weather for
                    // the new place.
                    TuyaHomeSdk.newHomeInstance(CacheUtil.getSelectHomeId()).updateHome(
                            homeBean.getName(),
                            longitude,
                            latitude,
                            addressName, new IResultCallback() {
                                @Override
                                public void onError(String code, String error) {
                                    ToastUtil.showToast(error);
                                }
                                @Override
                                public void onSuccess() {
                                    EventBus.getDefault().post(new Event.RefreshFamilyList());
                                    refreshWeather();
                                }
                            });
                }
                break;
        }

    }
}

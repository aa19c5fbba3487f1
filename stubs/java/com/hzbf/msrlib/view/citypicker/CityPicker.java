// Stand-in for the helper library com.hzbf.msrlib (not served by any registry): a full-screen city picker with a
// search box, the located city, the hot cities and the city list shipped in citypicker_cities.tsv.
package com.hzbf.msrlib.view.citypicker;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.hzbf.msrlib.utils.DensityUtil;
import com.hzbf.msrlib.view.citypicker.adapter.OnPickListener;
import com.hzbf.msrlib.view.citypicker.model.City;
import com.hzbf.msrlib.view.citypicker.model.HotCity;
import com.hzbf.msrlib.view.citypicker.model.LocatedCity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class CityPicker {
    private static final String TAG = "CityPicker";
    private static final int LOCATE_SUCCESS = 132;
    private static List<City> allCities;

    private final FragmentActivity activity;
    private boolean animation;
    private LocatedCity located;
    private List<HotCity> hotCities = new ArrayList<>();
    private OnPickListener listener;

    private CityPicker(FragmentActivity activity) {
        this.activity = activity;
    }

    public static CityPicker from(FragmentActivity activity) {
        return new CityPicker(activity);
    }

    public CityPicker enableAnimation(boolean enable) {
        animation = enable;
        return this;
    }

    public CityPicker setLocatedCity(LocatedCity city) {
        located = city;
        return this;
    }

    public CityPicker setHotCities(List<HotCity> cities) {
        hotCities = cities;
        return this;
    }

    public CityPicker setOnPickListener(OnPickListener listener) {
        this.listener = listener;
        return this;
    }

    public void show() {
        PickerFragment fragment = new PickerFragment();
        fragment.picker = this;
        fragment.show(activity.getSupportFragmentManager(), TAG);
    }

    public void locateComplete(LocatedCity city, int state) {
        PickerFragment shown = (PickerFragment) activity.getSupportFragmentManager().findFragmentByTag(TAG);
        if (shown != null) {
            shown.showLocated(state == LOCATE_SUCCESS && city != null && !TextUtils.isEmpty(city.getName()) ? city : null, "定位失败，点击重试");
        }
    }

    private static synchronized List<City> allCities() {
        if (allCities == null) {
            allCities = new ArrayList<>();
            try (BufferedReader in = new BufferedReader(new InputStreamReader(
                    CityPicker.class.getResourceAsStream("/citypicker_cities.tsv"), StandardCharsets.UTF_8))) {
                for (String line; (line = in.readLine()) != null; ) {
                    String[] f = line.split("\t");
                    allCities.add(new City(f[0], f[1], f[2]));
                }
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return allCities;
    }

    public static class PickerFragment extends DialogFragment {
        private CityPicker picker;
        private LocatedCity located;
        private TextView locatedView;

        @NonNull
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Context context = requireContext();
            Dialog dialog = new Dialog(context, android.R.style.Theme_Material_Light_NoActionBar);
            if (picker.animation) {
                dialog.getWindow().setWindowAnimations(android.R.style.Animation_InputMethod);
            }
            LinearLayout root = new LinearLayout(context);
            root.setOrientation(LinearLayout.VERTICAL);

            LinearLayout bar = new LinearLayout(context);
            EditText search = new EditText(context);
            search.setSingleLine();
            search.setHint("输入城市名");
            bar.addView(search, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            TextView cancel = item(context, "取消");
            cancel.setOnClickListener(v -> getDialog().cancel());
            bar.addView(cancel);
            root.addView(bar);

            locatedView = item(context, "");
            locatedView.setOnClickListener(v -> {
                if (located != null) {
                    pick(0, located);
                } else {
                    locate();
                }
            });
            root.addView(locatedView);

            root.addView(item(context, "热门城市"));
            GridLayout hot = new GridLayout(context);
            hot.setColumnCount(3);
            for (int i = 0; i < picker.hotCities.size(); i++) {
                final int position = i;
                final HotCity city = picker.hotCities.get(i);
                TextView view = item(context, city.getName());
                view.setOnClickListener(v -> pick(position, city));
                hot.addView(view);
            }
            root.addView(hot);

            final List<City> shown = new ArrayList<>();
            final ArrayAdapter<String> names = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1);
            ListView list = new ListView(context);
            list.setAdapter(names);
            list.setOnItemClickListener((parent, view, position, id) -> pick(position, shown.get(position)));
            root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
            TextWatcher filter = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    String key = s.toString().trim();
                    shown.clear();
                    names.clear();
                    for (City city : allCities()) {
                        if (city.getName().contains(key)) {
                            shown.add(city);
                            names.add(city.getName());
                        }
                    }
                }
            };
            search.addTextChangedListener(filter);
            filter.afterTextChanged(search.getText());

            dialog.setContentView(root);
            if (picker.located == null) {
                locate();
            } else {
                showLocated(picker.located, null);
            }
            return dialog;
        }

        private TextView item(Context context, String text) {
            TextView view = new TextView(context);
            view.setText(text);
            view.setTextSize(15);
            int pad = DensityUtil.dp2px(12);
            view.setPadding(pad, pad, pad, pad);
            return view;
        }

        private void locate() {
            showLocated(null, "正在定位...");
            picker.listener.onLocate();
        }

        void showLocated(LocatedCity city, String failure) {
            located = city;
            locatedView.setText(city != null ? "当前定位：" + city.getName() : failure);
        }

        private void pick(int position, City city) {
            dismiss();
            picker.listener.onPick(position, city);
        }

        @Override
        public void onCancel(@NonNull DialogInterface dialog) {
            super.onCancel(dialog);
            picker.listener.onCancel();
        }
    }
}

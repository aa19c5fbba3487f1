/*
 * Lists the countries from a string-array resource and, on a tap, returns the chosen entry to the
 * caller through setResult and finish. The back row finishes without a result, which the caller
 * receives as RESULT_CANCELED.
 */
package com.belrivan.smart.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belrivan.smart.R;
import com.belrivan.smart.base.BaseActivity;
import com.belrivan.smart.contract.LoginActivityContract;
import com.belrivan.smart.presenter.activity.LoginActivityPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择国家/地区：返回 COUNTRY_NAME 和不带 "+" 的区号 PHONE_CODE
 */
public class CountryListActivity extends BaseActivity<LoginActivityPresenter> implements LoginActivityContract.View {

    @BindView(R.id.tv_base_title)
    TextView tvBaseTitle;
    @BindView(R.id.lv_country)
    ListView lvCountry;

    @Override
    public int getLayout() {
        return R.layout.activity_country_list;
    }

    @Override
    public void initInject() {
        // Injects the login presenter; this screen calls none of its methods.
        getActivityComponent().inject(this);
    }

    @Override
    public void initEventAndData() {
        tvBaseTitle.setText("选择国家/地区");
        // 每项为 "名称,区号"
        String[] countries = getResources().getStringArray(R.array.country_codes);
        List<String> labels = new ArrayList<>();
        for (String country : countries) {
            // The display text swaps the comma for " +", so an entry "Name,44" shows as "Name
            // +44".
            labels.add(country.replace(",", " +"));
        }
        lvCountry.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        lvCountry.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Splits the raw array entry, not the display label, so item[0] is the name and
                // item[1] the code without a plus. position matches the array because labels were
                // built in the same order. Every entry must contain a comma, or item[1] does not
                // exist.
                String[] item = countries[position].split(",");
                setResult(RESULT_OK, new Intent().putExtra("COUNTRY_NAME", item[0]).putExtra("PHONE_CODE", item[1]));
                finish();
            }
        });
    }

    @OnClick(R.id.ll_back)
    public void onViewClicked() {
        finish();
    }
}

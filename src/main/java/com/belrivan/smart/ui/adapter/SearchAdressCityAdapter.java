package com.belrivan.smart.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrivan.smart.R;
import com.belrivan.smart.bean.StationsDetailBean;

import java.util.List;

/**
 * Address search results. Each point shows its name and memo, tagged as a history or a recommended
 * entry.
 */
public class SearchAdressCityAdapter extends BaseQuickAdapter<StationsDetailBean.PointBean,BaseViewHolder> {
    public SearchAdressCityAdapter(int layoutResId, @Nullable List<StationsDetailBean.PointBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, StationsDetailBean.PointBean item) {
        helper.setText(R.id.tv_address_name, item.getName())
                .setText(R.id.tv_address_detai, item.getMemo());

        TextView textName = helper.getView(R.id.tv_address_detai);
        TextView textView = helper.getView(R.id.tv_recommend);
        // History entries show the tag as 历史 and hide the memo line. Other entries show the memo
        // and show the tag, as 推荐, only when recommended.
        if (item.isHistory()){
            textView.setVisibility(View.VISIBLE);
            textView.setText("历史");
            textView.setTextColor(getContext().getResources().getColor(R.color.colorBlue));
            textName.setVisibility(View.GONE);
        }else {
            textName.setVisibility(View.VISIBLE);
            textView.setText("推荐");
            textView.setTextColor(getContext().getResources().getColor(R.color.colorBlue));
            if (item.isRecommend()){
                textView.setVisibility(View.VISIBLE);
            }else {
                textView.setVisibility(View.GONE);
            }
        }
    }
}

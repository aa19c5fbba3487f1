/*
 * Binds address search results to rows with a name, a memo line and a tag. The tag and the memo
 * visibility depend on the item's history and recommend flags.
 */
package com.belrivan.smart.ui.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belrivan.smart.R;
import com.belrivan.smart.bean.StationsDetailBean;

import java.util.List;

public class SearchAdressCityAdapter extends BaseQuickAdapter<StationsDetailBean.PointBean,BaseViewHolder> {
    public SearchAdressCityAdapter(int layoutResId, @Nullable List<StationsDetailBean.PointBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, StationsDetailBean.PointBean item) {
        // The memo is always set, even for history entries, where it is then hidden below.
        helper.setText(R.id.tv_address_name, item.getName())
                .setText(R.id.tv_address_detai, item.getMemo());

        TextView memoView = helper.getView(R.id.tv_address_detai);
        TextView tagView = helper.getView(R.id.tv_recommend);
        // History entries show the tag as 历史 and hide the memo line. Other entries show the memo
        // and show the tag, as 推荐, only when recommended.
        if (item.isHistory()){
            tagView.setVisibility(View.VISIBLE);
            tagView.setText("历史");
            tagView.setTextColor(getContext().getResources().getColor(R.color.colorBlue));
            memoView.setVisibility(View.GONE);
        }else {
            // Made visible again here, because a recycled row may come from a history entry that
            // hid it.
            memoView.setVisibility(View.VISIBLE);
            // The text and color are set even when the tag is then hidden, so a row reused from a
            // history entry never shows the old "历史" text if it becomes visible.
            tagView.setText("推荐");
            tagView.setTextColor(getContext().getResources().getColor(R.color.colorBlue));
            if (item.isRecommend()){
                tagView.setVisibility(View.VISIBLE);
            }else {
                tagView.setVisibility(View.GONE);
            }
        }
    }
}

/*
 * Builds a horizontal bottom navigation bar out of MeiTuanNavViewItem children and keeps at most
 * one of them selected. setNavDatas replaces all children with one equally weighted,
 * bottom-aligned item per NavBean. It wires each item's click to updateStatus, followed by the
 * optional listener. updateStatus walks the children, selects the one at the given index and
 * deselects the rest; each item's setSelected then switches its image and text colour and floats
 * or retracts its curve. NavBean carries the per-item icons, label and colours.
 */
package com.belrivan.smart.ui.view.bottomview;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import java.util.List;

public class MeiTuanNavView extends LinearLayout {

    /**
     * One LayoutParams object is shared by every item: width 0 with weight 1 splits the bar
     * evenly, and mutating it changes all items at once.
     */
    private LayoutParams itemLayoutParams;
    /**
     * Optional; it survives setNavDatas calls.
     */
    private OnItemClickLisenter onItemClickLisenter;

    public void setOnItemClickLisenter(OnItemClickLisenter onItemClickLisenter) {
        this.onItemClickLisenter = onItemClickLisenter;
    }

    public MeiTuanNavView(Context context) {
        this(context, null);
    }

    public MeiTuanNavView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeiTuanNavView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        setOrientation(LinearLayout.HORIZONTAL);
        itemLayoutParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        itemLayoutParams.weight = 1;
        itemLayoutParams.gravity = Gravity.BOTTOM;
    }


    public void setNavDatas(List<NavBean> navBeans, int position) {
        // Previous items and their click handlers are discarded; an empty list leaves the bar
        // empty.
        removeAllViews();
        for (int i = 0; i < navBeans.size(); i++) {
            NavBean navBean = navBeans.get(i);
            final MeiTuanNavViewItem navViewItem = new MeiTuanNavViewItem(getContext());
            navViewItem.setNavData(navBean);

            // The loop index is copied into a final local so each click handler reports its own
            // position.
            final int itemIndex = i;
            navViewItem.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Selection is updated before the listener runs; clicking the selected item
                    // again re-runs setSelected(true), whose float animation returns early.
                    updateStatus(itemIndex);
                    if (onItemClickLisenter != null) {
                        onItemClickLisenter.itemClick(itemIndex);
                    }
                }
            });
            navViewItem.setLayoutParams(itemLayoutParams);

            // A position outside 0..size-1 leaves every item unselected. Applied now, the
            // selection would be dropped by animFloat, which ignores calls made before its layout
            // has measured the image; posting defers it until the item is attached.
            if (position == i) {
                navViewItem.post(new Runnable() {
                    @Override
                    public void run() {
                        navViewItem.setSelected(true);
                    }
                });
            }
            addView(navViewItem);
        }
    }

    /**
     * Any index outside the child range deselects every item. Children that are not items are
     * skipped but still count towards the index.
     */
    public void updateStatus(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            if (view instanceof MeiTuanNavViewItem) {
                MeiTuanNavViewItem item = (MeiTuanNavViewItem) view;
                if (i == position) {
                    item.setSelected(true);
                } else {
                    item.setSelected(false);
                }

            }
        }
    }

    /**
     * Per-item data; a non-null image resource id takes precedence over the matching URL when
     * MeiTuanNavViewItem picks an image.
     */
    public static class NavBean {
        private Integer defaultImageRes;
        private Integer selectedImageRes;
        private String name;
        private int defaultTxtColor = Color.parseColor("#333333");
        private int selectedTxtColor = Color.parseColor("#30A098");
        private String defaultImageUrl;
        private String selectedImageUrl;

        /**
         * Resource ids may be null so the item loads defaultImageUrl or selectedImageUrl instead,
         * which must then be set through the setters.
         */
        public NavBean(Integer defaultImageRes, Integer selectedImageRes, String name) {
            this.defaultImageRes = defaultImageRes;
            this.selectedImageRes = selectedImageRes;
            this.name = name;
        }

        public int getDefaultTxtColor() {
            return defaultTxtColor;
        }

        public void setDefaultTxtColor(int defaultTxtColor) {
            this.defaultTxtColor = defaultTxtColor;
        }

        public int getSelectedTxtColor() {
            return selectedTxtColor;
        }

        public void setSelectedTxtColor(int selectedTxtColor) {
            this.selectedTxtColor = selectedTxtColor;
        }

        public String getDefaultImageUrl() {
            return defaultImageUrl;
        }

        public void setDefaultImageUrl(String defaultImageUrl) {
            this.defaultImageUrl = defaultImageUrl;
        }

        public String getSelectedImageUrl() {
            return selectedImageUrl;
        }

        public void setSelectedImageUrl(String selectedImageUrl) {
            this.selectedImageUrl = selectedImageUrl;
        }

        public Integer getDefaultImageRes() {
            return defaultImageRes;
        }

        public void setDefaultImageRes(int defaultImageRes) {
            this.defaultImageRes = defaultImageRes;
        }

        public Integer getSelectedImageRes() {
            return selectedImageRes;
        }

        public void setSelectedImageRes(int selectedImageRes) {
            this.selectedImageRes = selectedImageRes;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

    }

    /**
     * Receives the zero-based index of the clicked item after updateStatus has already selected
     * it.
     */
    public interface OnItemClickLisenter {
        void itemClick(int position);
    }

}

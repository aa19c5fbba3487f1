/*
 * Title of a page indicator that blends from a normal look to a selected one. The indicator's
 * enter and leave callbacks pass scroll fractions, and update turns each fraction into a text
 * colour between the two set colours and a scale between 0.75 and 1. Fully selected and deselected
 * states use the end values. Both colours start at 0 until setNormalColor and setSelectedColor are
 * called.
 */
package com.belrivan.smart.ui.view;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

/**
 * 指示器标题：选中时放大并渐变到选中色
 */
public class ScaleTransitionPagerTitleView extends AppCompatTextView implements IPagerTitleView {
    private static final float MIN_SCALE = 0.75f;
    private static final ArgbEvaluator EVALUATOR = new ArgbEvaluator();
    private int mNormalColor;
    private int mSelectedColor;

    public ScaleTransitionPagerTitleView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        // 10 dp of horizontal padding, converted to pixels once at construction.
        int padding = (int) (10 * context.getResources().getDisplayMetrics().density);
        setPadding(padding, 0, padding, 0);
        setSingleLine();
    }

    public void setNormalColor(int normalColor) {
        mNormalColor = normalColor;
    }

    public void setSelectedColor(int selectedColor) {
        mSelectedColor = selectedColor;
    }

    @Override
    public void onSelected(int index, int totalCount) {
        update(1f);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        update(0f);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        // Leaving moves from selected towards normal: a leavePercent of 0.25 gives fraction 0.75.
        update(1f - leavePercent);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        update(enterPercent);
    }

    /**
     * fraction：0 为未选中，1 为选中
     */
    private void update(float fraction) {
        setTextColor((Integer) EVALUATOR.evaluate(fraction, mNormalColor, mSelectedColor));
        // Runs linearly from MIN_SCALE at fraction 0 to 1 at fraction 1; fraction 0.5 gives 0.875.
        float scale = MIN_SCALE + (1f - MIN_SCALE) * fraction;
        setScaleX(scale);
        setScaleY(scale);
    }
}

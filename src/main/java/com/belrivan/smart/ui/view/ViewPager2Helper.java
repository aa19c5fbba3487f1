/*
 * Forwards a ViewPager2's scroll, selection and scroll-state events unchanged to a MagicIndicator,
 * so the indicator follows the pager.
 */
package com.belrivan.smart.ui.view;

import androidx.viewpager2.widget.ViewPager2;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 把 ViewPager2 的翻页事件交给 MagicIndicator
 */
public class ViewPager2Helper {

    public static void bind(MagicIndicator magicIndicator, ViewPager2 viewPager) {
        // Each bind call adds one more callback to the pager, and nothing here removes it.
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }
}

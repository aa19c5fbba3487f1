// Stand-in for MagicIndicator (not served by any registry): the mark under the tab titles; it is given the titles'
// bounds after each layout.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.graphics.Rect;

import java.util.List;

public interface IPagerIndicator {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPositionDataProvide(List<Rect> titleBounds);
}

// Stand-in for MagicIndicator (not served by any registry): a rounded line under the current title that slides
// between titles as the pages scroll (its two ends follow the start and end interpolators).
package net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import java.util.ArrayList;
import java.util.List;

public class LinePagerIndicator extends View implements IPagerIndicator {
    public static final int MODE_EXACTLY = 2;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF line = new RectF();
    private List<Rect> titles = new ArrayList<>();
    private int mode;
    private float lineHeight;
    private float lineWidth;
    private float roundRadius;
    private Interpolator startInterpolator = new LinearInterpolator();
    private Interpolator endInterpolator = new LinearInterpolator();
    private int selected;

    public LinePagerIndicator(Context context) {
        super(context);
        lineHeight = UIUtil.dip2px(context, 3);
        lineWidth = UIUtil.dip2px(context, 10);
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    public void setLineHeight(float lineHeight) {
        this.lineHeight = lineHeight;
    }

    public void setLineWidth(float lineWidth) {
        this.lineWidth = lineWidth;
    }

    public void setRoundRadius(float roundRadius) {
        this.roundRadius = roundRadius;
    }

    public void setStartInterpolator(Interpolator startInterpolator) {
        this.startInterpolator = startInterpolator;
    }

    public void setEndInterpolator(Interpolator endInterpolator) {
        this.endInterpolator = endInterpolator;
    }

    /**
     * This stub paints the line in a single color at every position, whereas MagicIndicator's
     * setColors takes several colors and blends between them as the pages scroll.
     */
    public void setColors(int color) {
        paint.setColor(color);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (titles.isEmpty()) {
            return;
        }
        Rect from = titles.get(Math.min(position, titles.size() - 1));
        Rect to = titles.get(Math.min(position + 1, titles.size() - 1));
        float fromLeft = left(from);
        float fromRight = fromLeft + width(from);
        float toLeft = left(to);
        float toRight = toLeft + width(to);
        line.left = fromLeft + (toLeft - fromLeft) * startInterpolator.getInterpolation(positionOffset);
        line.right = fromRight + (toRight - fromRight) * endInterpolator.getInterpolation(positionOffset);
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        selected = position;
        onPageScrolled(position, 0, 0);
    }

    @Override
    public void onPositionDataProvide(List<Rect> titleBounds) {
        titles = titleBounds;
        onPageScrolled(selected, 0, 0);
    }

    /**
     * Any mode other than MODE_EXACTLY uses the title's full width here, whereas MagicIndicator
     * also has a wrap-content mode that fits the line to the title's content.
     */
    private float width(Rect title) {
        return mode == MODE_EXACTLY ? lineWidth : title.width();
    }

    private float left(Rect title) {
        return title.centerX() - width(title) / 2;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        line.top = getHeight() - lineHeight;
        line.bottom = getHeight();
        canvas.drawRoundRect(line, roundRadius, roundRadius, paint);
    }
}

/*
 * Draws a bottom-bar item background whose top edge bulges upward around its image, and animates
 * that bulge together with the image. On its first measure the layout takes its first ImageView
 * child, records its measured width and pushes it down with extra top margin; that width then
 * drives both the curve geometry and the animations. animFloat and animRetract run value animators
 * that feed setFloatHeight, which stores the bulge height and schedules a redraw. draw then
 * rebuilds the path from that height and clips all further drawing to it. The two animation calls
 * alternate through the isFloated flag and do nothing until the image has been measured.
 */
package com.belrivan.smart.ui.view.bottomview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.belrivan.smart.R;

public class MeiTuanNavLayout extends LinearLayout {

    /**
     * Reused across draws and reset at the start of each clicPath call.
     */
    private Path path = new Path();
    /**
     * Current bulge height in pixels, written by setFloatHeight; 0 gives a flat top edge, and the
     * animations move it between 0 and imgChildWidth, briefly reaching imgChildWidth + 10 during
     * the float overshoot.
     */
    private float innerArcFloatHeight = 0;
    private ImageView imgChild;
    /**
     * True once animFloat has started and false once animRetract has started, so each call only
     * acts when the state actually changes.
     */
    private boolean isFloated = false;
    /**
     * Measured width of imgChild from the first measure; it stays 0 while no ImageView has been
     * found, which disables both animations.
     */
    private int imgChildWidth = 0;

    /**
     * Pixel offset added both to the image's top margin and to the flat top edge minH.
     */
    private float offsetFloatHeight = 40;
    /**
     * Both animators are created lazily on first use and then reused; they capture imgChildWidth
     * at creation, so a later width change is not reflected.
     */
    private ValueAnimator animatorFloat;
    private ValueAnimator animatorRestract;

    public MeiTuanNavLayout(Context context) {
        this(context, null);
    }

    public MeiTuanNavLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MeiTuanNavLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(LinearLayout.VERTICAL);
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);



    }

    /**
     * 执行向上浮动的动画
     */
    public void animFloat() {
        if (isFloated) {
            return;
        }
        // Before the first measure there is no image or width, so the call is dropped and
        // isFloated stays false; a later call is needed to float.
        if (imgChild == null || imgChildWidth <= 0) {
            return;
        }
        initFloatAnim();
        // The flag is set before starting, so a repeated call while the animation runs returns
        // early.
        isFloated = true;
        animatorFloat.start();
    }


    /**
     * 执行向下回弹的动画
     */
    public void animRetract() {
        if (!isFloated) {
            return;
        }
        if (imgChild == null || imgChildWidth <= 0) {
            return;
        }
        initRestractAnim();
        isFloated = false;
        animatorRestract.start();
    }

    /**
     * 动画
     */
    private void initRestractAnim() {
        if (animatorRestract == null) {
            // Runs from the full width back to 0; with imgChildWidth 100 the scale goes from 1.4
            // to 1.0, translationY from -20 to 0, and the bulge flattens.
            animatorRestract = ValueAnimator.ofFloat(imgChildWidth, 0);
            animatorRestract.setDuration(300);
            animatorRestract.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float curtValue = (float) animation.getAnimatedValue();
                    if (imgChild != null) {//更新图片放大
                        // Scale is value / width * 0.4 + 1, so the image reaches 1.4x at full
                        // height, and the translation lifts it by a fifth of the value.
                        imgChild.setScaleX(curtValue / imgChildWidth * 0.4f + 1f);
                        imgChild.setScaleY(curtValue / imgChildWidth * 0.4f + 1f);
                        imgChild.setTranslationY(-curtValue / 5);
                    }
                    setFloatHeight(curtValue);
                }
            });
        }
    }

    /**
     * 动画
     */
    private void initFloatAnim() {
        if (animatorFloat == null) {
            // Rises past the target to imgChildWidth + 10, then settles at imgChildWidth; with
            // width 100 the peak scale is 110 / 100 * 0.4 + 1 = 1.44 before settling at 1.4.
            animatorFloat = ValueAnimator.ofFloat(0, imgChildWidth + 10, imgChildWidth);
            animatorFloat.setDuration(300);
            animatorFloat.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator animation) {
                    float curtValue = (float) animation.getAnimatedValue();
                    if (imgChild != null) {//更新图片放大
                        imgChild.setScaleX(curtValue / imgChildWidth * 0.4f + 1f);
                        imgChild.setScaleY(curtValue / imgChildWidth * 0.4f + 1f);
                        imgChild.setTranslationY(-curtValue / 5);
                    }
                    setFloatHeight(curtValue);
                }
            });
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The normal measure runs first so the child's measured width is available below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //拿到imgChild
        if (imgChild == null) {
            for (int i = 0; i < getChildCount(); i++) {
                View childView = getChildAt(i);
                if (childView instanceof ImageView) {
                    imgChild = (ImageView) childView;
                    imgChildWidth = imgChild.getMeasuredWidth();
                    LayoutParams params = (LayoutParams) imgChild.getLayoutParams();
                    // The margin grows only once, because imgChild is set here and the search is
                    // skipped on later measures; with width 100 it adds 50 + 40 = 90 px.
                    params.topMargin += imgChildWidth / 2 + offsetFloatHeight;//更新margin值，以后用屏幕宽度/5更好
                    imgChild.setLayoutParams(params);
                    Log.e("宽度", imgChildWidth + "");
                    break;
                }
            }
        }
    }

    @Override
    public void draw(Canvas canvas) {
        // The path is built and the clip applied before super.draw, so the background and children
        // are limited to the curved shape.
        clicPath(canvas);
        super.draw(canvas);
    }


    public void setFloatHeight(float innerArcFloatHeight) {
        this.innerArcFloatHeight = innerArcFloatHeight;
        // The redraw rebuilds the path in draw from the new height.
        postInvalidate();

    }

    /**
     * Example with imgChildWidth 100 and a 400 px wide view: minH = 25 + 40 = 65, textH = 50 and
     * arcW = 250, so the bulge is centred between x 75 and 325. At height 0 every point sits at y
     * 65 and the edge is flat. At height 100, controlH = 100 - 50 = 50 pushes the outer ends to x
     * -25 and 425, the shoulders rise to about y 31.7, and the middle control point reaches 65 -
     * 100 = -35.
     */
    private void clicPath(Canvas canvas) {
        path.reset();

        // 外弧最低点的y坐标
        float minH = imgChildWidth / 4f + offsetFloatHeight;
        //外弧的高度 文字期间高度
        float textH = imgChildWidth / 2f;
        //外弧的宽度
        float arcW = imgChildWidth + textH * 3;
        //控制点y动态赋值，大于半径的部分横坐标也需要动态赋值
        float controlH = innerArcFloatHeight >= imgChildWidth / 2f ? innerArcFloatHeight - imgChildWidth / 2f : 0;

        //外弧的点 最矮的 左，右 (点的y坐标) 因为view的高变了所以取View的高度在除去最矮的点加上外弧的高就到底部了
        PointF outerArc_min_left = new PointF((getWidth() - arcW) / 2 - textH - controlH, minH);
        PointF outerArc_min_right = new PointF((getWidth() - arcW) / 2 + arcW + textH + controlH, minH);
        //第一个控制点(矮的稳定点/2) 是在矮的点上的基础平移一下距离
        PointF controlPoint_left = new PointF((getWidth() - arcW) / 2, minH);
        PointF controlPoint_right = new PointF((getWidth() - arcW) / 2 + arcW, minH);
        //外弧的顶部控制点，取决于innerArcFloatHeight的高度
        PointF outerArc_top = new PointF((getWidth() - arcW) / 2 + textH, minH - innerArcFloatHeight / 3);
        PointF outerArc_top2 = new PointF(getWidth() / 2f, minH - innerArcFloatHeight);
        PointF outerArc_top3 = new PointF((getWidth() - arcW) / 2 + arcW - textH, minH - innerArcFloatHeight / 3);
        //底部的2个点，随着innerArcFloatHeight的增大而远离
        path.moveTo(0, minH);
        path.lineTo(outerArc_min_left.x, outerArc_min_left.y);
        path.quadTo(controlPoint_left.x, controlPoint_left.y, outerArc_top.x, outerArc_top.y);

        // outerArc_top2 is only a control point, so the apex lies halfway between it and the
        // shoulders; in the example it peaks near y -1.7, not -35.
        path.quadTo(outerArc_top2.x, outerArc_top2.y, outerArc_top3.x, outerArc_top3.y);
        path.quadTo(controlPoint_right.x, controlPoint_right.y, outerArc_min_right.x, outerArc_min_right.y);
        path.lineTo(getWidth(), minH);
        path.lineTo(getWidth(), getHeight());
        path.lineTo(0, getHeight());
        path.close();


        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setStrokeWidth(10);
        // FILL_AND_STROKE with stroke width 10 extends the painted shape 5 px beyond the path
        // outline.
        paint.setColor(getResources().getColor(R.color.bg_view));
        canvas.drawPath(path, paint);
        // drawColor covers the whole canvas, not just the path, because the clip is only applied
        // afterwards.
        canvas.drawColor(getResources().getColor(R.color.bg_trans));

        canvas.clipPath(path);//裁剪 留下PATH内容
    }


}

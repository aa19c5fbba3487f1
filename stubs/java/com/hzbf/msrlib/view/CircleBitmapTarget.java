// Stand-in for the helper library com.hzbf.msrlib (not served by any registry): a Glide target showing the bitmap round.
package com.hzbf.msrlib.view;

import android.graphics.Bitmap;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.request.target.BitmapImageViewTarget;

public class CircleBitmapTarget extends BitmapImageViewTarget {
    public CircleBitmapTarget(ImageView view) {
        super(view);
    }

    @Override
    protected void setResource(Bitmap resource) {
        if (resource == null) {
            super.setResource(null);
            return;
        }
        RoundedBitmapDrawable round = RoundedBitmapDrawableFactory.create(view.getResources(), resource);
        round.setCircular(true);
        view.setImageDrawable(round);
    }
}

/*
 * Lets HTML shown in a TextView carry remote images. Html calls getDrawable for each <img>, which
 * returns an empty placeholder at once and asks Glide for the bitmap. When the bitmap arrives, the
 * placeholder gets it along with its size, and the TextView's text is set again so the layout is
 * measured with the image's real bounds.
 */
package com.evtevik.feichangyunke.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

public class ImageGetterUtils {

    /**
     * Html image getter for a TextView: each <img> starts empty and is filled in when Glide has
     * loaded it, scaled down to the TextView's width.
     */
    public static class MyImageGetter implements Html.ImageGetter {
        private final Context context;
        private final TextView textView;

        public MyImageGetter(Context context, TextView textView) {
            this.context = context;
            this.textView = textView;
        }

        @Override
        public Drawable getDrawable(String source) {
            // Starts with zero bounds, so the image takes no space until it has loaded.
            final UrlDrawable urlDrawable = new UrlDrawable();
            Glide.with(context).asBitmap().load(source).into(new CustomTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                    int width = resource.getWidth();
                    int height = resource.getHeight();
                    // The width inside the padding. Before the TextView is laid out this is 0 or
                    // less, and the image then keeps its own size.
                    int maxWidth = textView.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
                    if (maxWidth > 0 && width > maxWidth) {
                        // Scales while keeping the aspect ratio: a 1200x800 image fitted into 600
                        // px becomes 600x400. Images narrower than the space are not enlarged.
                        height = height * maxWidth / width;
                        width = maxWidth;
                    }
                    BitmapDrawable drawable = new BitmapDrawable(context.getResources(), resource);
                    drawable.setBounds(0, 0, width, height);
                    urlDrawable.drawable = drawable;
                    urlDrawable.setBounds(0, 0, width, height);
                    // Setting the same text again makes the TextView lay out once more and pick up
                    // the new bounds.
                    textView.setText(textView.getText());
                }

                @Override
                public void onLoadCleared(@Nullable Drawable placeholder) {
                }
            });
            return urlDrawable;
        }
    }

    private static class UrlDrawable extends BitmapDrawable {
        Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            // Draws nothing until the bitmap has arrived.
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }
    }
}

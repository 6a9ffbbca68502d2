/*
 * Wraps three Glide loads bound to the given ImageView that use one placeholder both while loading
 * and on error: plain, center-cropped with rounded corners, and circle-cropped. A null ImageView
 * makes each method return without loading.
 */
package com.example.yinleme.zhuanzhuandashi.utils;

import android.widget.ImageView;

import com.blankj.utilcode.util.SizeUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * Glide loading; path may be a file path/url String, a drawable id or a Drawable.
 */
public class ImageLoadUtils {

    public static void loadImage(Object path, ImageView imageView, int placeholder) {
        if (imageView == null) {
            return;
        }
        Glide.with(imageView).load(path).placeholder(placeholder).error(placeholder).into(imageView);
    }

    //radius in dp
    public static void loadRoundedCornersImage(Object path, ImageView imageView, int placeholder, int radius) {
        if (imageView == null) {
            return;
        }
        // dp2px converts the radius, so 8 dp becomes 24 px at density 3.0; cropping comes first so
        // the corners fit the visible area.
        Glide.with(imageView).load(path).placeholder(placeholder).error(placeholder)
                .transform(new CenterCrop(), new RoundedCorners(SizeUtils.dp2px(radius))).into(imageView);
    }

    public static void loadCircleCropImage(Object path, ImageView imageView, int placeholder) {
        if (imageView == null) {
            return;
        }
        Glide.with(imageView).load(path).placeholder(placeholder).error(placeholder)
                .apply(RequestOptions.circleCropTransform()).into(imageView);
    }
}

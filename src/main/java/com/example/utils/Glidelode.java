package com.example.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * Loads a picture URL into an ImageView with Glide.
 */
public class Glidelode {

    /**
     * For avatars: the picture is cropped to a circle.
     */
    public static void Glideimg(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    public static void Glidelode(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}

/*
 * Creates Glide's singleton early by calling Glide.get with the given context.
 */
package com.xm.ark.base.net.imageLoader;

import android.content.Context;

import com.bumptech.glide.Glide;

public class ImageOptionUtils {

    public static void initImageLoaderConfig(Context context) {
        Glide.get(context);
    }
}

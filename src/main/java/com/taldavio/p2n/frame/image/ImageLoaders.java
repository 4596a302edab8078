/*
 * Wraps the Universal Image Loader singleton, which init configures with a context; the display
 * calls use that same singleton, so init is expected to run first. Option sets for avatars, ads
 * and props are built on first request and kept in static fields, so each kind is built once and
 * reused. Every display overload funnels into the five-argument display. When no target size is
 * given, that method uses a third of the screen in each dimension.
 */
package com.taldavio.p2n.frame.image;

import android.content.Context;
import android.widget.ImageView;

import com.taldavio.p2n.frame.util.ScreenUtils;
import com.taldavio.p2n.xunbao.R;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.DisplayImageOptions.Builder;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

/**
 * 图片加载
 */
public class ImageLoaders {
    /**
     * Stay null until the matching getter first runs.
     */
    private static DisplayImageOptions avatarOptions;
    private static DisplayImageOptions adOptions;
    private static DisplayImageOptions propOptions;

    public static DisplayImageOptions getUserAvatarOptions() {
        if (avatarOptions == null) {
            avatarOptions = buildOptions(R.mipmap.sidebar_user);
        }
        return avatarOptions;
    }

    /**
     * Uses one drawable for the loading, empty-URI and failure states.
     */
    public static DisplayImageOptions buildOptions(int img) {
        return buildOptions(img, img);
    }

    /**
     * Shows imgForLoading while fetching and imgForBad both for an empty URI and on failure;
     * loaded images are cached in memory and on disk.
     */
    public static DisplayImageOptions buildOptions(int imgForLoading, int imgForBad) {
        return new Builder().showImageOnLoading(imgForLoading)
                .showImageForEmptyUri(imgForBad).showImageOnFail(imgForBad).cacheInMemory(true)
                .cacheOnDisk(true).build();
    }

    public static void init(Context context) {
        ImageLoaderConfiguration config = ImageLoaderConfiguration.createDefault(context);
        ImageLoader.getInstance().init(config);
    }

    /***
     * @param url 图像地址
     * @param iv  ImageView
     */
    @Deprecated
    public static void display(String url, ImageView iv) {
        // With null options the loader falls back to the default options in its configuration.
        display(url, iv, null, null, null);
    }

    public static void display(String url, ImageView iv, DisplayImageOptions imgOptions) {
        display(url, iv, imgOptions, null, null);
    }

    public static void display(String url, ImageView iv, DisplayImageOptions imgOptions, ImageSize targetSize) {
        display(url, iv, imgOptions, targetSize, null);
    }

    public static void display(String url, ImageView iv,
                               DisplayImageOptions imgOptions, ImageSize targetSize,
                               com.nostra13.universalimageloader.core.listener.ImageLoadingListener imageListener) {
        if (targetSize == null) {
            // Example: on a 1080x1920 screen the image is decoded for a 360x640 target.
            targetSize = new ImageSize(ScreenUtils.getScreenWidth() / 3, ScreenUtils.getScreenHeight() / 3);
        }
        // The trailing null means no progress listener is attached.
        ImageLoader.getInstance().displayImage(url, new com.nostra13.universalimageloader.core.imageaware.ImageViewAware(iv), imgOptions, targetSize,
                imageListener, null);
    }

    public static DisplayImageOptions getAdOptions() {
        if (adOptions == null) {
            adOptions = buildOptions(R.drawable.ad_loading, R.drawable.ad_load_fail);
        }
        return adOptions;
    }

    public static void displayAd(String url, ImageView iv) {
        // Ads span the full screen width and a third of its height, for example 1080x640 on a
        // 1080x1920 screen.
        ImageSize targetSize = new ImageSize(ScreenUtils.getScreenWidth(),
                ScreenUtils.getScreenHeight() / 3);
        display(url, iv, getAdOptions(), targetSize);
    }

    public static DisplayImageOptions getPropOptions() {
        if (propOptions == null) {
            propOptions = buildOptions(R.drawable.prop_loading, R.drawable.prop_load_fail);
        }
        return propOptions;
    }

    public static void displayProp(String url, ImageView iv) {
        // A null size falls through to the one-third-screen default.
        display(url, iv, getPropOptions(), null);
    }

    public static void displayPropThumb(String url, ImageView iv) {
        // A square a fifth of the screen width, for example 216x216 when the screen is 1080 pixels
        // wide.
        int size = ScreenUtils.getScreenWidth() / 5;
        ImageSize targetSize = new ImageSize(size, size);
        display(url, iv, getPropOptions(), targetSize);
    }

    public static void displayAvatarThumb(String url, ImageView iv) {
        // Same square as the prop thumbnails, but with the avatar placeholder.
        int size = ScreenUtils.getScreenWidth() / 5;
        ImageSize targetSize = new ImageSize(size, size);
        display(url, iv, getUserAvatarOptions(), targetSize);
    }
}

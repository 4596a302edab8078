package com.taldavio.p2n.frame.image;

import android.content.Context;
import android.widget.ImageView;

import com.taldavio.p2n.frame.util.ScreenUtils;
import com.taldavio.p2n.xunbao.R;
import com.e.a.b.a.f;
import com.e.a.b.d_2;
import com.e.a.b.f_2;
import com.e.a.b.g_2;
import com.e.a.b.h;

/**
 * 图片加载
 */
public class ImageLoaders {
    private static d_2 avatarOptions;
    private static d_2 adOptions;
    private static d_2 propOptions;

    public static d_2 getUserAvatarOptions() {
        if (avatarOptions == null) {
            avatarOptions = buildOptions(R.mipmap.sidebar_user);
        }
        return avatarOptions;
    }

    public static d_2 buildOptions(int img) {
        return buildOptions(img, img);
    }

    public static d_2 buildOptions(int imgForLoading, int imgForBad) {
        return new f_2().a(imgForLoading)
                .b(imgForBad).c(imgForBad).a(true)
                .b(true).a();
    }

    public static void init(Context context) {
        h config = h.a(context);
        g_2.a().a(config);
    }

    /***
     * @param url 图像地址
     * @param iv  ImageView
     */
    @Deprecated
    public static void display(String url, ImageView iv) {
        display(url, iv, null, null, null);
    }

    public static void display(String url, ImageView iv, d_2 imgOptions) {
        display(url, iv, imgOptions, null, null);
    }

    public static void display(String url, ImageView iv, d_2 imgOptions, f targetSize) {
        display(url, iv, imgOptions, targetSize, null);
    }

    public static void display(String url, ImageView iv,
                               d_2 imgOptions, f targetSize,
                               com.e.a.b.f.a_2 imageListener) {
        if (targetSize == null) {
            targetSize = new f(ScreenUtils.getScreenWidth() / 3, ScreenUtils.getScreenHeight() / 3);
        }
        g_2.a().a(url, new com.e.a.b.e.b_2(iv), imgOptions, targetSize,
                imageListener, null);
    }

    public static d_2 getAdOptions() {
        if (adOptions == null) {
            adOptions = buildOptions(R.drawable.ad_loading, R.drawable.ad_load_fail);
        }
        return adOptions;
    }

    public static void displayAd(String url, ImageView iv) {
        f targetSize = new f(ScreenUtils.getScreenWidth(),
                ScreenUtils.getScreenHeight() / 3);
        display(url, iv, getAdOptions(), targetSize);
    }

    public static d_2 getPropOptions() {
        if (propOptions == null) {
            propOptions = buildOptions(R.drawable.prop_loading, R.drawable.prop_load_fail);
        }
        return propOptions;
    }

    public static void displayProp(String url, ImageView iv) {
        display(url, iv, getPropOptions(), null);
    }

    public static void displayPropThumb(String url, ImageView iv) {
        int size = ScreenUtils.getScreenWidth() / 5;
        f targetSize = new f(size, size);
        display(url, iv, getPropOptions(), targetSize);
    }

    public static void displayAvatarThumb(String url, ImageView iv) {
        int size = ScreenUtils.getScreenWidth() / 5;
        f targetSize = new f(size, size);
        display(url, iv, getUserAvatarOptions(), targetSize);
    }
}

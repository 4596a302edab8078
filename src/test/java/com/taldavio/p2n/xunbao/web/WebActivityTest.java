/*
 * Taps home's help button and checks that it starts WebActivity. It then builds that activity from
 * the same intent and checks the 帮助 title and the URL handed to the WebView. Home is taken through
 * pause, stop and destroy at the end.
 */
package com.taldavio.p2n.xunbao.web;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.taldavio.p2n.backend.BackendServer;
import com.taldavio.p2n.frame.http.ApiUrls;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao.shop.ShopActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** The drawer's help entry, against the stand-in backend (stubs/backend). */
@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.startLocal();
    }

    @Test
    public void drawerHelpLoadsTheHelpPage() {
        // The controller is kept, not just the activity, so home's lifecycle can be ended at the
        // end.
        ActivityController<ShopActivity> shown = Robolectric.buildActivity(ShopActivity.class).setup();
        ShopActivity home = shown.get();
        home.findViewById(R.id.btn_help).performClick();
        Intent opened = shadowOf(home).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), opened.getComponent().getClassName());

        WebActivity help = Robolectric.buildActivity(WebActivity.class, opened).setup().get();
        assertEquals("帮助", ((TextView) help.findViewById(R.id.base_tv_title)).getText().toString());
        // The shadow records the URL passed to the WebView, so the check compares that address
        // with ApiUrls.helpUrl.
        assertEquals(ApiUrls.helpUrl, shadowOf((WebView) help.findViewById(R.id.web_view)).getLastLoadedUrl());
        shown.pause().stop().destroy();
    }
}

/*
 * Sends real request classes through RequestSender and HttpClient to a local backend started once
 * per class. Owner objects registered with LifeCycleRegistry collect the events that carry their
 * tag. awaitCalls waits until OkHttp has no call left, then drains the main looper, so every send
 * must be followed by it before asserting. The unregister step after each test stops owners from
 * one test catching events in the next.
 */
package com.taldavio.p2n.frame.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.common.eventbus.Subscribe;
import com.taldavio.p2n.backend.BackendServer;
import com.taldavio.p2n.frame.activity.BaseRecyclerAdapter;
import com.taldavio.p2n.frame.activity.BaseViewHolder;
import com.taldavio.p2n.frame.http2.HttpClient;
import com.taldavio.p2n.frame.lifecycle.LifeCycleRegistry;
import com.taldavio.p2n.frame.paging.ListAgency;
import com.taldavio.p2n.frame.widget.recyclerview.PullToRefreshRecyclerView;
import com.taldavio.p2n.xunbao.R;
import com.taldavio.p2n.xunbao._common.entity.ToolsItem;
import com.taldavio.p2n.xunbao.center.account.SendCodeResultEvent;
import com.taldavio.p2n.xunbao.center.account.SendVerifyCodeRequest;
import com.taldavio.p2n.xunbao.center.account.VerifyCodeRequest;
import com.taldavio.p2n.xunbao.center.account.VerifyCodeSuccessEvent;
import com.taldavio.p2n.xunbao.treasure.request.PropMallRequest;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Requests go through the app's sender and client to the stand-in backend (stubs/backend). */
@RunWith(RobolectricTestRunner.class)
public class RequestPipelineTest {

    /** A screen-like owner: its toString is the request tag, as for the app's activities. */
    public static class Owner {
        final List<BusEvent> events = new ArrayList<>();
        boolean onMainThread;

        @Subscribe
        public void onEvent(SendCodeResultEvent event) {
            take(event);
        }

        @Subscribe
        public void onEvent(VerifyCodeSuccessEvent event) {
            take(event);
        }

        private void take(BusEvent event) {
            // Every registered owner sees every event on the bus, and this drops those sent for
            // another owner's tag.
            if (event.rejectsTag(this)) {
                return;
            }
            onMainThread = Looper.myLooper() == Looper.getMainLooper();
            events.add(event);
        }
    }

    private final List<Object> registered = new ArrayList<>();

    @BeforeClass
    public static void startBackend() throws Exception {
        BackendServer.startLocal();
    }

    @After
    public void unregister() {
        // The registry is reached statically, so owners left registered would still receive events
        // in later tests.
        for (Object o : registered) {
            LifeCycleRegistry.unregister(o);
        }
    }

    private Owner owner() {
        Owner owner = new Owner();
        LifeCycleRegistry.register(owner);
        registered.add(owner);
        return owner;
    }

    /** Waits until the client has no call left, then runs what they posted to the main thread. */
    private static void awaitCalls() throws Exception {
        // Reads the private field named client; renaming it breaks this helper.
        Field field = HttpClient.class.getDeclaredField("client");
        field.setAccessible(true);
        Dispatcher dispatcher = ((OkHttpClient) field.get(HttpClient.getInstance())).dispatcher();
        long until = System.currentTimeMillis() + 10000;
        // Both running and queued calls count; after 10 s the loop gives up and the assertions
        // that follow fail instead.
        while (dispatcher.runningCallsCount() + dispatcher.queuedCallsCount() > 0 && System.currentTimeMillis() < until) {
            Thread.sleep(10);
        }
        // Runs the main-thread posts, which include delivering the result events.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void resultEventReachesOnlyTheOwnerOnTheMainThread() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Owner owner = owner();
        Owner other = owner();

        // Scene 1 for the mobile; the TextView stands for the send button.
        assertTrue(RequestSender.sendJsonPost(new SendVerifyCodeRequest(owner, 1, "13911110001", new TextView(context))));
        awaitCalls();

        assertEquals(1, owner.events.size());
        assertTrue(owner.onMainThread);
        assertTrue(other.events.isEmpty());
        // The event's message carries the code, expected as four digits.
        String code = owner.events.get(0).message;
        assertTrue(code, code.matches("\\d{4}"));

        // the parsed code is the one the server keeps for this mobile
        RequestSender.sendJsonPost(new VerifyCodeRequest(owner, "13911110001", code));
        awaitCalls();
        assertEquals(2, owner.events.size());
        assertTrue(owner.events.get(1) instanceof VerifyCodeSuccessEvent);
    }

    @Test
    public void errorEnvelopeTakesTheRequestErrorBranch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Owner owner = owner();
        TextView button = new TextView(context);

        // scene 2 (reset password) for a mobile nobody registered: code 1
        RequestSender.sendJsonPost(new SendVerifyCodeRequest(owner, 2, "13911110002", button));
        // The button is disabled as the request is sent, before any answer.
        assertFalse(button.isEnabled());
        awaitCalls();

        // The error branch posts no event and puts the button back.
        assertTrue(owner.events.isEmpty());
        assertTrue(button.isEnabled());
        assertEquals(context.getString(R.string.re_get_verify_code), button.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the message toast is posted 500 ms later
        assertEquals("该手机号未注册", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void pagedListAsksForStartEndAndStopsAtTheLastPage() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PullToRefreshRecyclerView pullView = new PullToRefreshRecyclerView(context);
        // Rows are empty views; only the adapter's data is checked.
        BaseRecyclerAdapter<ToolsItem, BaseViewHolder> adapter = new BaseRecyclerAdapter<ToolsItem, BaseViewHolder>(context, null) {
            @Override
            public BaseViewHolder createItemViewHolder(ViewGroup parent, int viewType) {
                return new BaseViewHolder(new View(parent.getContext()));
            }

            @Override
            public void bindItemViewHolder(BaseViewHolder holder, int relPosition) {
            }
        };
        // Pages of two, as the bodies below show: start 1 to end 2, then 3 to 4, then 5 to 6.
        PropMallRequest loader = new PropMallRequest(owner(), 2);
        ListAgency agency = ListAgency.create(pullView, adapter, loader).attach();
        // onLoadMore is private and is called by reflection to act as a pull-up.
        Method loadMore = ListAgency.class.getDeclaredMethod("onLoadMore");
        loadMore.setAccessible(true);

        agency.reload(false);
        awaitCalls();
        // The loader is reused, so jsonBody holds the body of its latest request.
        assertEquals("{\"start\":1,\"end\":2}", ((JsonRequest) loader).jsonBody);
        assertEquals(2, adapter.getData().size());

        loadMore.invoke(agency);
        awaitCalls();
        assertEquals("{\"start\":3,\"end\":4}", ((JsonRequest) loader).jsonBody);
        // The second page held one item, 2 + 1 = 3, yet a third page is still asked for: a short
        // page does not end the list.
        assertEquals(3, adapter.getData().size());
        assertEquals("tl3", adapter.getData().get(2).getToolsId());

        loadMore.invoke(agency);
        awaitCalls();
        assertEquals("{\"start\":5,\"end\":6}", ((JsonRequest) loader).jsonBody);

        // the empty page was the last one: pulling up again asks for nothing
        loadMore.invoke(agency);
        awaitCalls();
        // The body is unchanged, so no request was sent.
        assertEquals("{\"start\":5,\"end\":6}", ((JsonRequest) loader).jsonBody);
        assertEquals(3, adapter.getData().size());
    }
}

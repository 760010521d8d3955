/*
 * Tests of OkGoUtils against the test server. Each request gets a StringCallback from record()
 * that checks it runs on the main looper and appends "success <code>" or "error <code>" to calls,
 * which waitFor polls. A 403 reply must also post one EventCenter with code 102 to the default
 * EventBus. onEvent collects that event while this test object is registered.
 */
package com.evtevik.feichangyunke.utils;

import android.os.Looper;

import com.evtevik.feichangyunke.MyApplication;
import com.evtevik.feichangyunke.ServerTestBase;
import com.evtevik.feichangyunke.eventbus.EventCenter;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

@RunWith(RobolectricTestRunner.class)
public class OkGoUtilsTest extends ServerTestBase {
    private final List<String> calls = new ArrayList<>();
    private final List<EventCenter> events = new ArrayList<>();

    /**
     * No thread mode is given, so EventBus delivers the event on the thread that posted it.
     */
    @Subscribe
    public void onEvent(EventCenter event) {
        events.add(event);
    }

    private StringCallback record() {
        return new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // Fails if the reply is delivered on a background thread.
                assertSame(Looper.getMainLooper(), Looper.myLooper());
                calls.add("success " + JSonUtil.pramCommJson(response.body()).code);
            }

            @Override
            public void onError(Response<String> response) {
                assertSame(Looper.getMainLooper(), Looper.myLooper());
                calls.add("error " + JSonUtil.pramCommJson(response.body()).code);
            }
        };
    }

    @Test
    public void aReplyOf200ReachesOnSuccessOnTheMainThread() {
        HttpParams params = new HttpParams();
        params.put("type", "0");
        OkGoUtils.get("t", false, "http://api-two.example/bsyx/api/discoverList", params, null, record());
        waitFor(() -> !calls.isEmpty());
        assertEquals("success 200", calls.get(0));
    }

    @Test
    public void aReplyOf403PostsEvent102AndReachesOnError() {
        EventBus.getDefault().register(this);
        // The call is made with this token, and the reply is expected to be 403.
        MyApplication.TOKEN = "not-issued";
        OkGoUtils.post("t", "http://app.example/bsyx/api/personalInformation", new HttpParams(), null, record());
        waitFor(() -> !calls.isEmpty());
        // Unregistered once the reply is in, so later posts to the shared default EventBus no
        // longer reach this object.
        EventBus.getDefault().unregister(this);
        assertEquals("error 403", calls.get(0));
        assertEquals(1, events.size());
        assertEquals(102, events.get(0).getEventCode());
    }
}

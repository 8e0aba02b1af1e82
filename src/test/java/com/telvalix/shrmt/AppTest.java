package com.telvalix.shrmt;

import butterknife.internal.DebouncingOnClickListener;

import com.bumptech.glide.Glide;
import com.telvalix.common.utils.eventbus.LiveEventBusUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Map;

/**
 * Base of the app's tests: Robolectric on a phone-sized screen. What outlives a test in static
 * fields is let go after it: Glide, which keeps the first test's Application, and the event bus,
 * whose observers (registered for good, as on a phone) would reach the screens of earlier tests.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public abstract class AppTest {

    /**
     * The stub server is up and the app pointed at it before the test makes any request; and
     * ButterKnife's click gate, a static flag that a click at the end of a test can leave shut, is
     * open.
     */
    @Before
    public void pointAtStubServer() throws Exception {
        AppHost.SERVER.url();
        Field gate = DebouncingOnClickListener.class.getDeclaredField("enabled");
        gate.setAccessible(true);
        gate.setBoolean(null, true);
    }

    @After
    public void releaseStatics() throws Exception {
        Glide.tearDown();
        Field bus = LiveEventBusUtils.class.getDeclaredField("sBus");
        bus.setAccessible(true);
        ((Map<?, ?>) bus.get(null)).clear();
    }
}

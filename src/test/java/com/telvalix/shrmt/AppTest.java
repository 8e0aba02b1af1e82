package com.telvalix.shrmt;

import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Base of the app's tests: Robolectric on a phone-sized screen; Glide, which keeps the first
 * test's Application, is let go after each test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public abstract class AppTest {

    @After
    public void tearDownGlide() {
        Glide.tearDown();
    }
}

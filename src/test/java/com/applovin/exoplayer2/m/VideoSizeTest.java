package com.applovin.exoplayer2.m;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Application;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class VideoSizeTest {
    @Test
    public void sizeIsReadFromItsBundleKeysWithDefaults() {
        Bundle bundle = new Bundle();
        bundle.putInt("0", 640);
        bundle.putInt("1", 480);
        bundle.putFloat("3", 1.5f);
        o size = (o) o.f.fromBundle(bundle);
        assertEquals(new o(640, 480, 0, 1.5f), size);
        assertNotEquals(new o(640, 480), size);
        assertEquals(o.a, o.b(new Bundle()));
        assertEquals(1071849576, new o(1, 2).hashCode());
    }
}

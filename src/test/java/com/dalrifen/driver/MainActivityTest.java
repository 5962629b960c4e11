/*
 * Runs MainActivity under Robolectric, checking that it is the package's launch activity and that
 * its bridge WebView has loaded the local web app URL.
 */
package com.dalrifen.driver;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsTheBridgeOnTheWebApp() {
        // setupActivity drives create, start and resume, so the bridge exists before the checks.
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        assertEquals(activity.getComponentName(),
                activity.getPackageManager().getLaunchIntentForPackage("com.dalrifen.driver").getComponent());
        assertEquals("https://localhost", activity.getBridge().getWebView().getUrl());
    }
}

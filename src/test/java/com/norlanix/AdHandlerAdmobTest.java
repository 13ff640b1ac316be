/*
 * Checks that AdHandlerAdmob shows a full-screen ad only after a load and only once per load,
 * counting shows by the log lines under the InterstitialAd tag.
 */
package com.norlanix;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdHandlerAdmobTest {
    private static int shown() {
        return ShadowLog.getLogsForTag("InterstitialAd").size();
    }

    @Test
    public void showsALoadedAdOnce() {
        AdHandlerAdmob.show_full_ad();
        // Nothing is loaded yet, so showing must log nothing.
        assertEquals(0, shown());
        AdHandlerAdmob.load_full_ad(RuntimeEnvironment.getApplication(), "unit-1");
        AdHandlerAdmob.show_full_ad();
        assertEquals("shown: unit-1", ShadowLog.getLogsForTag("InterstitialAd").get(0).msg);
        AdHandlerAdmob.show_full_ad();
        // Showing uses the ad up, so a second show logs nothing more.
        assertEquals(1, shown());
    }
}

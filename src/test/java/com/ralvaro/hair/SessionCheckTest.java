/*
 * Tests that the app's start clears a stored user whose session the server refuses, and keeps a
 * user whose session it accepts. Each restart reruns onCreate over the preferences the last run
 * left, as a process start would.
 */
package com.ralvaro.hair;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ralvaro.hair.api.UserDetailInfoBean;
import com.ralvaro.hair.update.UserPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The session check at the app's start. */
@RunWith(RobolectricTestRunner.class)
public class SessionCheckTest extends DeviceTestBase {

	/** The app starts again, as after a restart, with the stored user of the last run. */
	private void restartApp() {
		((DbnApp) RuntimeEnvironment.getApplication()).onCreate();
		// Each restart's asserts rely on the start's check having finished once settle returns.
		device.settle();
	}

	@Test
	public void startDropsAUserWhoseSessionTheServerRefusesAndKeepsAValidOne() throws Exception {
		UserDetailInfoBean stale = new UserDetailInfoBean();
		stale.setUserName("old");
		// The server store is new in each test, so it never issued this key.
		stale.setSessionKey("no-such-session");
		UserPreferences.getInstance().saveDetailInfo(stale);
		restartApp();
		assertFalse(UserPreferences.getInstance().hasSessionKey());
		assertEquals("", UserPreferences.getInstance().getUserName());

		device.login("anna");
		restartApp();
		assertTrue(UserPreferences.getInstance().hasSessionKey());
		assertEquals("anna", UserPreferences.getInstance().getUserName());
	}
}

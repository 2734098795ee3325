/*
 * Tests MainActivity's notification buttons under Robolectric. setUp gives each test a fresh
 * activity and the shadow of its notification manager. Each test clicks buttons by id and then
 * checks what the shadow holds for ids 1 to 3: text, count number, ticker, icon, content intent
 * and flags.
 */
package com.zenvalia.test_notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private MainActivity activity;
	private ShadowNotificationManager nm;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		nm = shadowOf((NotificationManager) activity.getSystemService(MainActivity.NOTIFICATION_SERVICE));
	}

	/**
	 * Clicks in argument order, so each test reads as a sequence of taps on the real views.
	 */
	private void click(int... ids) {
		for (int id : ids) {
			activity.findViewById(id).performClick();
		}
	}

	/**
	 * Each flag is checked by masking, so other bits in flags do not affect the result; an id with
	 * no posted notification makes the lookup throw instead of failing an assertion.
	 */
	private void assertFlags(int id, boolean autoCancel, boolean noClear) {
		int flags = nm.getNotification(id).flags;
		assertEquals(autoCancel, (flags & Notification.FLAG_AUTO_CANCEL) != 0);
		assertEquals(noClear, (flags & Notification.FLAG_NO_CLEAR) != 0);
	}

	@Test
	public void startShowsTitleWithVersion() {
		assertEquals("Test Notification 1.0", activity.getTitle().toString());
	}

	@Test
	public void addPostsAndReplaces() {
		// Notification 1 is added twice, yet size is 3 and its number is 1, so the second post
		// replaces the first under the same id.
		click(R.id.notification1_add, R.id.notification1_add, R.id.notification2_add, R.id.notification3_add);
		assertEquals(3, nm.size());
		Notification first = nm.getNotification(1);
		assertEquals(1, first.number);
		assertEquals("Notification 1", shadowOf(first).getContentTitle().toString());
		assertEquals("Notification text 1", shadowOf(first).getContentText().toString());
		assertEquals(R.drawable.ic_launcher, first.icon);
		assertNotNull(first.contentIntent);
		assertNull(first.tickerText);
		assertEquals("Notification 2", nm.getNotification(2).tickerText.toString());
		assertNull(nm.getNotification(3).tickerText);
		// Notifications 1 and 2 are expected to stay until cancelled and to survive a clear-all,
		// while 3 is the only one that dismisses itself when tapped.
		assertFlags(1, false, true);
		assertFlags(2, false, true);
		assertFlags(3, true, false);
	}

	@Test
	public void deleteCancelsThatIdAloneAndCountGoesOn() {
		// Deleting 3, which was never posted, must leave 1 in place and must not throw.
		click(R.id.notification1_add, R.id.notification2_add, R.id.notification2_del, R.id.notification3_del);
		assertNull(nm.getNotification(2));
		assertNotNull(nm.getNotification(1));
		// Re-adding 2 after its delete must post it with number 1 again.
		click(R.id.notification2_add);
		assertEquals(1, nm.getNotification(2).number);
	}

	@Test
	public void stopAllCancelsEverything() {
		click(R.id.notification1_add, R.id.notification2_add, R.id.notification3_add, R.id.button_stop_all);
		assertEquals(0, nm.size());
	}
}

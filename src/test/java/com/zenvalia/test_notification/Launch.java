/*
 * Runs MainActivity under Robolectric and prints what a user would see: the title, each button
 * label, and after each click named in the clicks system property, the state of notifications 1 to
 * 3 as the shadow notification manager holds them. Nothing is asserted, so the output is meant to
 * be read or compared by hand.
 */
package com.zenvalia.test_notification;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowNotificationManager;

/** The start (see README): MainActivity under Robolectric, clicking the button ids that -Dclicks names. */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void run() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		System.out.println(activity.getTitle());
		// Assumes the scroll view's first child is the group that holds every button; the casts
		// fail otherwise.
		ViewGroup buttons = (ViewGroup) ((ViewGroup) activity.findViewById(R.id.scrollView)).getChildAt(0);
		for (int i = 0; i < buttons.getChildCount(); i++) {
			System.out.println(((Button) buttons.getChildAt(i)).getText());
		}
		ShadowNotificationManager nm = shadowOf((NotificationManager) activity.getSystemService(MainActivity.NOTIFICATION_SERVICE));
		// An unset property gives "", which splits into one empty name; that name and any empty
		// gap such as in "a,,b" are skipped.
		for (String name : System.getProperty("clicks", "").split(",")) {
			if (name.isEmpty()) {
				continue;
			}
			// A name that is no id resource, or that names a view other than a Button, is reported
			// below and skipped rather than failing the run.
			View button = activity.findViewById(activity.getResources().getIdentifier(name, "id", activity.getPackageName()));
			if (!(button instanceof Button)) {
				System.out.println("no button " + name);
				continue;
			}
			button.performClick();
			System.out.println(name);
			// Only ids 1 to 3 are inspected; an id that was never posted or was cancelled yields
			// null and prints nothing.
			for (int id = 1; id <= 3; id++) {
				Notification n = nm.getNotification(id);
				if (n != null) {
					System.out.println("  " + id + ": " + shadowOf(n).getContentTitle() + " / " + shadowOf(n).getContentText()
							+ ", number " + n.number + ", ticker " + n.tickerText
							+ ", auto-cancel " + ((n.flags & Notification.FLAG_AUTO_CANCEL) != 0)
							+ ", no-clear " + ((n.flags & Notification.FLAG_NO_CLEAR) != 0));
				}
			}
		}
	}
}

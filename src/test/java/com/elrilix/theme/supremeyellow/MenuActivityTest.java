/*
 * Robolectric tests that start MenuActivity through its launcher intent and check what each menu
 * item does: typeface and toast on start, the pressed colour, store and browser intents, the about
 * dialog, exit, and a click from an unknown view. addActivity registers store or browser handlers
 * in the shadow PackageManager before launch, because the themes item picks its target by what
 * resolves. Started activities are read with getNextStartedActivity, and closing is checked with
 * isFinishing.
 */
package com.elrilix.theme.supremeyellow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

	/**
	 * Every menu item id. The first test checks that each one is shown and uses MenuActivity.tf.
	 */
	private static final int[] ITEMS = { R.id.mwallpaper, R.id.mthemes, R.id.msite, R.id.mabout, R.id.mexit };

	/** Starts the app as a launcher does: the manifest's MAIN/LAUNCHER activity. */
	static MenuActivity launch() {
		PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
		Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
				.setPackage("com.elrilix.theme.supremeyellow");
		// Resolving first proves the manifest declares a MAIN/LAUNCHER activity in this package.
		// If none does, info is null and the next line fails the test.
		ResolveInfo info = pm.resolveActivity(launcher, 0);
		launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
		// setup() takes the activity through create, start, resume and visible, so the views are
		// attached and isShown can be true.
		return (MenuActivity) Robolectric.buildActivity(MenuActivity.class, launcher).setup().get();
	}

	private static void addActivity(String pkg, String scheme) {
		// Registers a fake activity pkg/pkg.View that answers ACTION_VIEW with CATEGORY_DEFAULT
		// for the given scheme, so implicit intents with that scheme resolve to it.
		ComponentName component = new ComponentName(pkg, pkg + ".View");
		IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
		filter.addCategory(Intent.CATEGORY_DEFAULT);
		filter.addDataScheme(scheme);
		PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
		shadowOf(pm).addActivityIfNotPresent(component);
		shadowOf(pm).addIntentFilterForActivity(component, filter);
	}

	private static void touch(View view, int action) {
		// Arguments are downTime 0, eventTime 0, the action, x 1, y 1 and metaState 0. Idling the
		// main looper then runs posted work, such as the click that View queues after ACTION_UP.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1, 1, 0));
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void launcherShowsMenuInChantelliWithToast() {
		MenuActivity menu = launch();
		assertNotNull(MenuActivity.tf);
		for (int id : ITEMS) {
			TextView item = menu.findViewById(id);
			assertTrue(item.isShown());
			assertEquals(MenuActivity.tf, item.getTypeface());
		}
		// The toast is shown during launch, so it is still the latest one when this line checks
		// it.
		assertEquals("EXAMPLE STUDIO - Wallpaper Selector", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void touchShowsBlueishUntilReleaseOrCancelAndStillClicks() {
		MenuActivity menu = launch();
		TextView item = menu.findViewById(R.id.mwallpaper);
		int released = item.getCurrentTextColor();
		int blueish = menu.getResources().getColor(R.color.blueish);

		touch(item, MotionEvent.ACTION_DOWN);
		assertEquals(blueish, item.getCurrentTextColor());
		touch(item, MotionEvent.ACTION_CANCEL);
		assertEquals(released, item.getCurrentTextColor());
		// After a CANCEL no click runs, so no activity has been started.
		assertNull(shadowOf(menu).getNextStartedActivity());

		touch(item, MotionEvent.ACTION_DOWN);
		touch(item, MotionEvent.ACTION_UP);
		assertEquals(released, item.getCurrentTextColor());
		// A DOWN and then an UP restores the colour and still clicks, because onTouch returns
		// false and the view's own click handling goes on.
		assertEquals(wallpaper.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void moreThemesOpensStoreAndCloses() {
		addActivity("com.android.vending", "market");
		MenuActivity menu = launch();
		// checkActivities(true) makes startActivity throw when nothing resolves the intent, so the
		// store intent must match the market handler added above.
		shadowOf(menu.getApplication()).checkActivities(true);
		menu.findViewById(R.id.mthemes).performClick();
		Intent store = shadowOf(menu).getNextStartedActivity();
		assertEquals("com.android.vending", store.getPackage());
		assertEquals("market://search?q=pub:\"Jane Example\"&c=apps", store.getDataString());
		assertTrue(menu.isFinishing());
	}

	@Test
	public void moreThemesWithoutStoreFallsBackToBrowserOrNothing() {
		MenuActivity menu = launch();
		shadowOf(menu.getApplication()).checkActivities(true);
		menu.findViewById(R.id.mthemes).performClick();
		// With neither store nor browser registered, nothing is started, yet the menu still
		// finishes.
		assertNull(shadowOf(menu).getNextStartedActivity());
		assertTrue(menu.isFinishing());

		addActivity("org.example.browser", "http");
		menu = launch();
		menu.findViewById(R.id.mthemes).performClick();
		Intent browser = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		// A null package shows the fallback is a plain implicit browser intent, not one bound to
		// the store.
		assertNull(browser.getPackage());
		assertEquals("http://www.sample-design.example/", browser.getDataString());
		assertTrue(menu.isFinishing());
	}

	@Test
	public void siteOpensBrowser() {
		MenuActivity menu = launch();
		menu.findViewById(R.id.msite).performClick();
		Intent site = shadowOf(menu).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, site.getAction());
		assertEquals("http://www.example-studio.example/", site.getDataString());
		// Unlike the themes item, the site item leaves the menu open.
		assertFalse(menu.isFinishing());
	}

	@Test
	public void aboutShowsDialogThatCloseDismisses() {
		MenuActivity menu = launch();
		menu.findViewById(R.id.mabout).performClick();
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertEquals("Created by Example Studio\nhttp://www.example-studio.example/",
				shadowOf(dialog).getMessage().toString());
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		// The dialog button posts its dismiss, so the looper must idle before isShowing turns
		// false.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void exitClosesMenu() {
		MenuActivity menu = launch();
		menu.findViewById(R.id.mexit).performClick();
		assertTrue(menu.isFinishing());
	}

	@Test
	public void clickFromAnotherViewDoesNothing() {
		MenuActivity menu = launch();
		// A bare View has no id matching any menu item, so onClick must fall through without
		// starting, showing or finishing anything.
		menu.onClick(new View(menu));
		assertNull(shadowOf(menu).getNextStartedActivity());
		// Robolectric resets the latest dialog between tests, so null here means this click showed
		// none.
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertFalse(menu.isFinishing());
	}
}

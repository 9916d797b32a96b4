/*
 * Robolectric tests that drive MenuActivity and ListLiveWall through clicks and check what they
 * show, start, clear and finish. The helpers menu, openList and image are also used by
 * WallpapersTest. Several values are static and carry over between tests: WallpaperStandIn's
 * counter, GifWallpaperService.NameFile and RunLib's ad position. So tests compare counts before
 * and after, or put values back.
 */
package com.torrito.bombflower;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.StrictMode;
import android.service.wallpaper.WallpaperService;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.ppwdplib.atools.RunLib;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * Every WallpaperManager call in these tests reaches WallpaperStandIn. clear() is counted there,
 * and getWallpaperInfo answers WallpaperStandIn.current.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = WallpaperStandIn.class)
public class ScreensTest {
	/**
	 * Each call builds a new menu through setup, so no test shares an activity or its ad object
	 * with another.
	 */
	static MenuActivity menu() {
		return Robolectric.buildActivity(MenuActivity.class).setup().get();
	}

	/** Start on the menu, as a person taps it. */
	static ListLiveWall openList(MenuActivity menu) {
		// Under Robolectric, the click only records the intent it starts. The list is built from
		// that recorded intent, so it gets whatever the menu put on it.
		menu.findViewById(R.id.btn_start).performClick();
		return Robolectric.buildActivity(ListLiveWall.class, shadowOf(menu).getNextStartedActivity()).setup().get();
	}

	static ImageView image(ListLiveWall list, int row, int id) {
		ListView rows = list.findViewById(R.id.lvl_live);
		// Idling the main looper lets the ListView lay out its rows first. Without that,
		// getChildAt can return null.
		shadowOf(Looper.getMainLooper()).idle();
		return rows.getChildAt(row).findViewById(id);
	}

	private static Drawable loaded(ImageView image) throws InterruptedException {
		// Glide loads off the main thread and delivers results through the main looper. This loop
		// sleeps and idles up to 250 times (about 5 s of sleep) and returns null if nothing
		// arrived.
		for (int i = 0; i < 250 && image.getDrawable() == null; i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		return image.getDrawable();
	}

	@Test
	public void menuOpensFullScreenWithItsButtonsAndKeepsTheScreenSize() {
		MenuActivity menu = menu();
		assertEquals("Start", ((Button) menu.findViewById(R.id.btn_start)).getText().toString());
		assertEquals("Exit", ((Button) menu.findViewById(R.id.btn_exit)).getText().toString());
		assertEquals("Off", ((Button) menu.findViewById(R.id.btn_off)).getText().toString());
		assertTrue((menu.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		// MenuActivity.width and height are static fields, and the test expects them to equal the
		// display size after setup.
		assertEquals(menu.getResources().getDisplayMetrics().widthPixels, MenuActivity.width);
		assertEquals(menu.getResources().getDisplayMetrics().heightPixels, MenuActivity.height);
	}

	@Test
	public void startOpensTheGifsInPairsAndTheListsExitClosesIt() {
		ListLiveWall list = openList(menu());
		ListView rows = list.findViewById(R.id.lvl_live);
		// Five GIFs make two rows; the fifth gets none.
		assertEquals(2, rows.getAdapter().getCount());
		Item second = (Item) rows.getAdapter().getItem(1);
		assertEquals("gif3.gif", second.getLeft());
		assertEquals("gif4.gif", second.getRight());
		// The list's exit finishes at once, unlike the menu's exit, which asks first.
		list.findViewById(R.id.btn_exit).performClick();
		assertTrue(list.isFinishing());
	}

	@Test
	public void rowsAlternateLayoutsAndShowTheirGifsOrTheIcon() throws Exception {
		// A fresh Glide: loads that earlier tests left unfinished would hold these up.
		Method tearDown = Glide.class.getDeclaredMethod("tearDown");
		// tearDown is not public, so it is reached by reflection. A null target works because the
		// method is static.
		tearDown.setAccessible(true);
		tearDown.invoke(null);
		ListLiveWall list = openList(menu());
		ImageView first = image(list, 0, R.id.iv_left);
		// Rows 0 and 1 must differ in background color. The casts require each image's parent
		// background to stay a ColorDrawable.
		assertNotEquals(((ColorDrawable) ((View) first.getParent()).getBackground()).getColor(),
				((ColorDrawable) ((View) image(list, 1, R.id.iv_left).getParent()).getBackground()).getColor());
		// A GifDrawable shows the asset was decoded as an animated GIF rather than as a still
		// image.
		assertTrue(loaded(first) instanceof GifDrawable);

		ArrayList<Item> items = new ArrayList<>();
		items.add(new Item("gif1.gif", "missing.gif"));
		((ListView) list.findViewById(R.id.lvl_live)).setAdapter(new LiveAdapter(list, items));
		Drawable icon = loaded(image(list, 0, R.id.iv_right));
		assertEquals(R.drawable.ic_launcher, shadowOf((BitmapDrawable) icon).getCreatedFromResId());
	}

	@Test
	public void tappingAGifNamesItAndOpensTheLiveWallpaperPreviewClearingOnlyARunningGifWallpaper() throws Exception {
		ListLiveWall list = openList(menu());
		// A baseline, because clears is static and counts clears from earlier tests too.
		int clears = WallpaperStandIn.clears;
		image(list, 0, R.id.iv_left).performClick();
		// current is null here, meaning no live wallpaper is running, so the tap must not clear
		// anything.
		assertEquals(clears, WallpaperStandIn.clears);
		assertEquals("gif1.gif", GifWallpaperService.NameFile);
		ShadowActivity.IntentForResult preview = shadowOf(list).getNextStartedActivityForResult();
		assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, preview.intent.getAction());
		assertEquals(new ComponentName("com.torrito.bombflower", "com.torrito.bombflower.GifWallpaperService"),
				preview.intent.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT));
		// The wallpaper preview has to be opened with startActivityForResult and request code 1.
		assertEquals(1, preview.requestCode);

		Intent gifService = new Intent(WallpaperService.SERVICE_INTERFACE).setClass(list, GifWallpaperService.class);
		// GET_META_DATA makes the ResolveInfo carry the wallpaper meta-data that the WallpaperInfo
		// constructor parses. The result makes getWallpaperInfo report this app's GIF wallpaper as
		// running, which is the case where a tap clears first.
		WallpaperStandIn.current = new WallpaperInfo(list,
				list.getPackageManager().resolveService(gifService, PackageManager.GET_META_DATA));
		image(list, 0, R.id.iv_right).performClick();
		// Put back right after the tap, so later tests again see no running wallpaper, even though
		// the asserts below could fail.
		WallpaperStandIn.current = null;
		assertEquals(clears + 1, WallpaperStandIn.clears);
		assertEquals("gif2.gif", GifWallpaperService.NameFile);
	}

	@Test
	public void offClearsTheWallpaper() {
		int clears = WallpaperStandIn.clears;
		// Off is expected to clear exactly once, with no live wallpaper set.
		menu().findViewById(R.id.btn_off).performClick();
		assertEquals(clears + 1, WallpaperStandIn.clears);
	}

	@Test
	public void exitAndBackAskFirstAndOnlyYesFinishes() {
		MenuActivity menu = menu();
		menu.findViewById(R.id.btn_exit).performClick();
		AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		// No only dismisses the dialog, and the menu stays open.
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(menu.isFinishing());

		// Back is expected to open the same dialog as the exit button.
		menu.onBackPressed();
		dialog = (AlertDialog) ShadowDialog.getLatestDialog();
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(menu.isFinishing());
	}

	@Test
	public void onlineTheScreensSetUpTheAdAndOfflineTheyWorkWithout() {
		// A policy that detects everything is set first, so the test can see that building the
		// menu replaces it with LAX. The policies are compared as strings because ThreadPolicy
		// defines no equals.
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().detectAll().build());
		MenuActivity menu = menu();
		assertEquals(StrictMode.ThreadPolicy.LAX.toString(), StrictMode.getThreadPolicy().toString());
		// "2" is what RunLib answers when no test has set a position.
		assertEquals("2", menu.ac.getPosition());
		assertEquals("2", openList(menu).ac.getPosition());
		assertFalse(menu.isFinishing());

		// With no active network the screens count as offline. A fresh menu is built because the
		// ad object is decided at creation.
		shadowOf((ConnectivityManager) menu.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		menu = menu();
		assertNull(menu.ac);
		assertNull(openList(menu).ac);
	}

	@Test
	public void adPositionsOutsideOneToSixBecomeFiveAndAnUnreadableOneFinishesTheScreen() {
		MenuActivity menu = menu();
		try {
			// The spaces are expected to be trimmed, giving position "4".
			RunLib.setAdPos1(" 4 ");
			menu.addAds(menu);
			assertEquals("4", menu.ac.getPosition());
			// 7 lies outside 1 to 6, so the position is expected to become 5, and the screen keeps
			// running.
			RunLib.setAdPos1("7");
			menu.addAds(menu);
			assertEquals("5", menu.ac.getPosition());
			assertFalse(menu.isFinishing());
			// x cannot be parsed: the menu finishes, and the ad object is expected to hold "2".
			RunLib.setAdPos1("x");
			menu.addAds(menu);
			assertTrue(menu.isFinishing());
			assertEquals("2", menu.ac.getPosition());
		} finally {
			// The position is static, so it goes back to "2" even when an assert fails; otherwise
			// later tests would see the wrong value.
			RunLib.setAdPos1("2");
		}
	}
}

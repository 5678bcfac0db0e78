/*
 * Drives the thumbnail screen: the photo grid and its categories, today's wallpaper, the covers
 * list, sharing, the like-and-rate screen, the page links and the cookie dialog. JUnit creates a
 * new instance for each test, so every test starts from a freshly set-up activity and list. After
 * a click, the main looper is idled so posted work has run before the next started intent is read,
 * and each such read consumes that intent.
 */
package com.ixrero.wallpaper.ButterflyFashion;

import static com.ixrero.wallpaper.ButterflyFashion.SiteImages.ORIGINAL;
import static com.ixrero.wallpaper.ButterflyFashion.SiteImages.THUMB;
import static com.ixrero.wallpaper.ButterflyFashion.SiteImages.awaitImage;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HeaderViewListAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;
import com.prisanex.adapter.GridPhotoAdapter;
import com.prisanex.utils.PersistentUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The thumbnail screen and what it opens. */
@RunWith(RobolectricTestRunner.class)
public class ThumbActivityTest {
	private static final String FACEBOOK = "https://www.facebook.com/examplewallpapers";

	private ThumbActivity activity = Robolectric.buildActivity(ThumbActivity.class).setup().get();
	private ListView list = (ListView) activity.findViewById(R.id.lstThumb);

	private void click(int id) {
		activity.findViewById(id).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	private Intent started(Activity from, Class<?> screen) {
		Intent intent = shadowOf(from).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return intent;
	}

	private String startedUri() {
		// Returns the data URI of the next started activity, consuming it; used for intents that
		// open links rather than screens.
		return shadowOf(activity).getNextStartedActivity().getData().toString();
	}

	private GridPhotoAdapter grid() {
		// When the list has header or footer views, its adapter is a HeaderViewListAdapter, so the
		// grid adapter is unwrapped from it.
		ListAdapter adapter = list.getAdapter();
		return (GridPhotoAdapter) (adapter instanceof GridPhotoAdapter ? adapter
				: ((HeaderViewListAdapter) adapter).getWrappedAdapter());
	}

	/** The grid shows the category whose database's first row is thumb, in rows of three. */
	private void assertCategory(String thumb, int items) {
		GridPhotoAdapter grid = grid();
		assertEquals(items, grid.listPhotoObject.size());
		// Rows of three round up: 82 photos give (82 + 2) / 3 = 28 rows, and 11 give 4.
		assertEquals((items + 2) / 3, grid.getCount());
		boolean found = false;
		for (int i = 0; i < items; i++) {
			found |= grid.listPhotoObject.get(i).getThumbPath().equals(THUMB + thumb);
		}
		assertTrue(thumb, found);
	}

	@Test
	public void browseButterflyAndOpenACell() throws InterruptedException {
		// 64 top picks, the database's 2 rows, 16 at the bottom
		assertCategory("1.Moonbutterflythumbnail.jpg", 82);
		// Index 64 is the first database row, right after the 64 top picks.
		assertEquals(THUMB + "1.Moonbutterflythumbnail.jpg", grid().listPhotoObject.get(64).getThumbPath());
		assertTrue(((ViewGroup) activity.findViewById(R.id.mainlayout)).getChildAt(0) instanceof AdView);

		// Row 1 holds photos 3 to 5. Its image3 cell is awaited until the named thumbnail has
		// loaded, and clicking it must pass the matching full-size URL to ImageActivity.
		View row = grid().getView(1, null, list);
		awaitImage((ImageView) row.findViewById(R.id.image3), THUMB + "6.butterfly_cherry_water_thumbnail.jpg");
		row.findViewById(R.id.image3).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(ORIGINAL + "6.Butterfly_cherry_water_wallpaper.jpg",
				started(activity, ImageActivity.class).getStringExtra("urlWallpaper"));
	}

	@Test
	public void todayWallpaperFromTheSite() throws InterruptedException {
		// The thumbnail for today's wallpaper is loaded from the site; clicking it opens the
		// full-size URL in ImageActivity.
		awaitImage((ImageView) activity.findViewById(R.id.today_wallpaper),
				THUMB + "today_new_wallpaper_Butterfly-moon-thumbnail.jpg");
		click(R.id.today_wallpaper);
		assertEquals(ORIGINAL + "today_new_wallpaper_Butterfly-moon-wallpaper.jpg",
				started(activity, ImageActivity.class).getStringExtra("urlWallpaper"));
	}

	/** From first, the banner steps to second, then to the Facebook page; back returns the same way. */
	private void stepThroughAndBack(String first, int firstItems, String second, int secondItems) {
		// Each step is checked by contents and not only by count: the two categories, then the
		// page link after the second, then two backs to the butterfly grid of 82, where the back
		// button is hidden.
		assertCategory(first, firstItems);
		click(R.id.btnNextCategory);
		assertCategory(second, secondItems);
		assertTrue(activity.findViewById(R.id.btnNextCategory).isShown());
		click(R.id.btnNextCategory);
		assertEquals(FACEBOOK, startedUri());
		click(R.id.btnBack);
		assertCategory(first, firstItems);
		click(R.id.btnBack);
		assertCategory("1.Moonbutterflythumbnail.jpg", 82);
		assertFalse(activity.findViewById(R.id.btnBack).isShown());
	}

	@Test
	public void categoriesStepForwardAndBack() {
		click(R.id.btnNextCategory);
		stepThroughAndBack("1.Leopard-print-thumbnail.jpg", 18, "1.Glitter-rainbow-thubnail.jpg", 11);
		// Back at the butterfly grid, clicking the list's last view leads into a second chain of
		// two categories. That chain ends at the same page and returns the same way.
		list.getAdapter().getView(list.getAdapter().getCount() - 1, null, list).performClick();
		stepThroughAndBack("1.Diamond-heart-thubnail.jpg", 8, "1.Palm-beach-thumbnail.jpg", 12);
	}

	@Test
	public void facebookCoversOpenInImageActivity() {
		click(R.id.btnNextCategory);
		// After one step forward the covers button is visible; clicking it starts FBCoverActivity,
		// which is then built from that intent.
		assertTrue(activity.findViewById(R.id.btn_facebook_layout).isShown());
		click(R.id.btn_facebook_layout);
		FBCoverActivity covers = Robolectric.buildActivity(FBCoverActivity.class,
				started(activity, FBCoverActivity.class)).setup().get();
		ListView lstCover = (ListView) covers.findViewById(R.id.lstCover);
		assertEquals(42, lstCover.getAdapter().getCount());
		// Cover 9 of the 42 passes its full-size URL to ImageActivity, compared character for
		// character.
		lstCover.getAdapter().getView(9, null, lstCover).findViewById(R.id.imgCover).performClick();
		assertEquals("http://cdn.example/wallpapers/Original/1.Roses-red-hearts -timelinecover.jpg",
				started(covers, ImageActivity.class).getStringExtra("urlWallpaper"));
	}

	@Test
	public void shareSendsTheStoreLink() {
		click(R.id.btnShare);
		// Share goes through a chooser titled Share, whose wrapped ACTION_SEND intent carries the
		// store link as its text.
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share", chooser.getStringExtra(Intent.EXTRA_TITLE));
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=YOUR_APP_ID",
				share.getStringExtra(Intent.EXTRA_TEXT));
	}

	@Test
	public void likeAndRateScreen() {
		click(R.id.btnLike);
		LikeRateActivity like = Robolectric.buildActivity(LikeRateActivity.class,
				started(activity, LikeRateActivity.class)).setup().get();
		// The like-and-rate screen has its own banner at the top of its main layout. Each of its
		// buttons opens one link, and back finishes the screen.
		assertTrue(((ViewGroup) like.findViewById(R.id.mainlayout)).getChildAt(0) instanceof AdView);
		like.findViewById(R.id.btnrate).performClick();
		assertEquals("market://details?id=com.ixrero.wallpaper.ButterflyFashion",
				shadowOf(like).getNextStartedActivity().getData().toString());
		like.findViewById(R.id.btnfb).performClick();
		assertEquals("https://www.facebook.com/examplepage", shadowOf(like).getNextStartedActivity().getData().toString());
		like.findViewById(R.id.btn_privacy).performClick();
		assertEquals("http://privacy.example/Privacy-policy", shadowOf(like).getNextStartedActivity().getData().toString());
		like.findViewById(R.id.btnBack).performClick();
		assertTrue(like.isFinishing());
	}

	@Test
	public void facebookPageInTheAppElseInTheBrowser() {
		click(R.id.btn_facebook);
		assertEquals("fb://page/100000000000000", startedUri());

		// no app takes fb:// links: the browser opens the page
		String page = "https://www.facebook.com/100000000000000";
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		shadowOf(activity.getPackageManager()).addResolveInfoForIntent(
				new Intent(Intent.ACTION_VIEW, Uri.parse(page)), new ResolveInfo());
		click(R.id.btn_facebook);
		assertEquals(page, startedUri());
	}

	private Dialog consentDialogIn(String country) {
		// The SIM country is set before a new activity is built, because the check runs during
		// setup. The latest dialog is null when no dialog has been shown in this test.
		shadowOf((TelephonyManager) RuntimeEnvironment.getApplication().getSystemService(Context.TELEPHONY_SERVICE))
				.setSimCountryIso(country);
		activity = Robolectric.buildActivity(ThumbActivity.class).setup().get();
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void cookieConsentOnceInTheEU() {
		assertNull(consentDialogIn("us"));
		Dialog dialog = consentDialogIn("de");
		assertTrue(dialog.isShowing());
		dialog.findViewById(R.id.ok_btn).performClick();
		assertFalse(dialog.isShowing());
		assertTrue(PersistentUser.isLogged(activity));
		// Once consent is stored, a third launch in "de" shows no new dialog, so the latest dialog
		// is still the one dismissed before.
		assertEquals(dialog, consentDialogIn("de"));
	}

	@Test
	public void cookieLearnMoreOpensThePrivacyPage() {
		Dialog dialog = consentDialogIn("fr");
		dialog.findViewById(R.id.leran_btn).performClick();
		assertFalse(dialog.isShowing());
		assertTrue(PersistentUser.isLogged(activity));
		assertEquals("http://wallpapers.example/Privacy-policy", startedUri());
	}
}

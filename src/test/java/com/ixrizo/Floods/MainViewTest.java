/*
 * Starts MainView under Robolectric and checks its layout: a game view in the first row and a
 * banner view in the second. Which banner class is used depends on whether the
 * com.google.android.gms package is installed. The tests also check that the private adTimer field
 * is null after destroy, or on the second path. A third test checks the boolean kept under
 * "immersive".
 */
package com.ixrizo.Floods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.PackageInfo;
import android.os.Looper;
import android.widget.TableRow;

import com.google.android.gms.ads.h;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainViewTest {

	static Object reloadTimer(MainView view) throws Exception {
		// The field is private, so reflection reads it.
		Field timer = MainView.class.getDeclaredField("adTimer");
		timer.setAccessible(true);
		return timer.get(view);
	}

	static Object adRowView(MainView view) {
		return ((TableRow) view.rootLayout.getChildAt(1)).getChildAt(0);
	}

	@Test
	public void startsWithTheGameViewAndKeepsTheAmazonBannerWithoutPlayServices() throws Exception {
		ActivityController<MainView> controller = Robolectric.buildActivity(MainView.class).setup();
		MainView view = controller.get();
		// A second of main-looper time lets posted work run before the layout is checked.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(2, view.rootLayout.getChildCount());
		assertTrue(((TableRow) view.rootLayout.getChildAt(0)).getChildAt(0) instanceof GameView);
		assertTrue(adRowView(view) instanceof com.amazon.device.ads.p);

		controller.destroy();
		assertNull(reloadTimer(view));
	}

	@Test
	public void aFailedAmazonLoadGivesWayToGoogleWhenPlayServicesAreThere() throws Exception {
		PackageInfo playServices = new PackageInfo();
		playServices.packageName = "com.google.android.gms";
		// From here on, Robolectric's package manager reports this package as installed.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(playServices);
		MainView view = Robolectric.buildActivity(MainView.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertEquals(2, view.rootLayout.getChildCount());
		assertTrue(adRowView(view) instanceof com.google.android.gms.ads.e);
		assertNull(reloadTimer(view));
	}

	@Test
	public void theInterstitialPassesItsImmersiveFlagOn() {
		h interstitial = new h(RuntimeEnvironment.getApplication());
		interstitial.a(false);
		// Each read uses the opposite default, so only a stored value passes.
		assertFalse(interstitial.b().getBoolean("immersive", true));
		interstitial.a(true);
		assertTrue(interstitial.b().getBoolean("immersive", false));
	}
}

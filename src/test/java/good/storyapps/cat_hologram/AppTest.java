/*
 * Robolectric tests that walk the app as a user would: launch the launcher, click a view, then
 * build whichever activity the click started. The click, open, next and backTo helpers chain for
 * this and assert each step. Ad state lives in statics of MainParams and Prestart shared by all
 * screens, so reset clears it before every test. Ads come from the stub Mobile Ads classes.
 */
package good.storyapps.cat_hologram;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowSurfaceView;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Before
    public void reset() {
        // These statics outlive a single screen, so clearing them gives every test a cold start
        // where the next SelectCat may show its ad.
        MainParams.a_preload = 0;
        MainParams.ads_was_show = 0;
        Prestart.mInterstitialAd = null;
    }

    /** Starts the manifest's launcher activity, as Android does. */
    private Prestart launch() throws Exception {
        // Resolves the manifest's launcher entry, so the cast below fails if anything but Prestart
        // is the launcher.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("good.storyapps.cat_hologram");
        Class<?> launcher = Class.forName(intent.getComponent().getClassName());
        return (Prestart) Robolectric.buildActivity(launcher.asSubclass(Activity.class), intent).setup().get();
    }

    private static Activity click(Activity activity, int id) {
        // performClick returns true only when a click listener ran, so an unwired button fails
        // here. Returning the activity lets calls nest.
        assertTrue(activity.findViewById(id).performClick());
        return activity;
    }

    /** Checks that the activity started `type` next, and starts it. */
    private static <T extends Activity> ActivityController<T> open(Activity from, Class<T> type) {
        // With no started activity this is null and the next line throws.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    private static <T extends Activity> T next(Activity from, Class<T> type) {
        return open(from, type).get();
    }

    /** Back returns to the screen below, clearing the ones above it, and stacks no new one. */
    private static void backTo(Activity from, Class<? extends Activity> type) {
        // CLEAR_TOP makes the system finish every screen above the existing one of that class
        // instead of stacking a copy.
        assertTrue((next(from, type).getIntent().getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    }

    private static boolean bannerLoaded(Activity activity) {
        // The AdView stub sets this on any loadAd, so true only proves the screen requested a
        // banner.
        return ((AdView) activity.findViewById(R.id.adView)).isLoaded();
    }

    @Test
    public void startShowsPrestartWithBannerAndInterstitial() throws Exception {
        Prestart prestart = launch();
        assertTrue(bannerLoaded(prestart));
        // Launch must have created the shared interstitial with the big unit id and finished
        // loading it before any click.
        assertEquals(prestart.getString(R.string.ad_unit_big), Prestart.mInterstitialAd.getAdUnitId());
        assertTrue(Prestart.mInterstitialAd.isLoaded());
    }

    @Test
    public void selectCatShowsTheLoadedInterstitialAndLoadsTheNext() throws Exception {
        SelectCat select = next(click(launch(), R.id.start), SelectCat.class);
        assertTrue(bannerLoaded(select));
        // Opening SelectCat used the interstitial that Prestart preloaded and counted one shown
        // ad.
        assertEquals(1, MainParams.ads_was_show);
        // The stub's show clears the loaded flag, so true here means SelectCat started a fresh
        // load.
        assertTrue(Prestart.mInterstitialAd.isLoaded());
    }

    @Test
    public void interstitialIsSkippedOnceAfterShowingAndLoadedWhenNotReady() throws Exception {
        Prestart prestart = launch();
        // A count of 1 makes the next SelectCat skip its ad and drop the count back to 0.
        MainParams.ads_was_show = 1;
        next(click(prestart, R.id.start), SelectCat.class);
        assertEquals(0, MainParams.ads_was_show);

        // A fresh, never-loaded ad: SelectCat must show nothing, keep the count at 0 and start
        // loading it.
        Prestart.mInterstitialAd = new InterstitialAd(prestart);
        next(click(prestart, R.id.start), SelectCat.class);
        assertEquals(0, MainParams.ads_was_show);
        assertTrue(Prestart.mInterstitialAd.isLoaded());
    }

    @Test
    public void eachCatOpensViewCatWithItsPicture() throws Exception {
        // ViewCat opened with no chosen cat must come up with an empty picture instead of failing.
        SelectCat.selectedCat = null; // as when the process was killed in the background
        assertNull(((ImageView) Robolectric.buildActivity(ViewCat.class).setup().get().findViewById(R.id.imageView1)).getDrawable());

        SelectCat select = next(click(launch(), R.id.start), SelectCat.class);
        int[] cats = {R.id.q1, R.id.q2, R.id.q3, R.id.q4};
        int[] pictures = {R.drawable.i1_big, R.drawable.i2_big, R.drawable.i3_big, R.drawable.i4_big};
        for (int i = 0; i < cats.length; i++) {
            ViewCat view = next(click(select, cats[i]), ViewCat.class);
            ImageView picture = view.findViewById(R.id.imageView1);
            assertEquals(pictures[i], shadowOf(picture.getDrawable()).getCreatedFromResId());
            assertTrue(bannerLoaded(view));
        }
    }

    @Test
    public void cameraPreviewRunsBehindTheCatUntilPause() throws Exception {
        // Declaring the camera feature and registering camera 0 lets ViewCat open a camera and add
        // the preview.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        SelectCat select = next(click(launch(), R.id.start), SelectCat.class);
        ActivityController<ViewCat> controller = open(click(select, R.id.q2), ViewCat.class);
        ViewCat view = controller.get();
        FrameLayout frame = view.findViewById(R.id.layout);
        CameraClass preview = (CameraClass) frame.getChildAt(0);
        // FrameLayout draws later children over earlier ones, so the preview at 0 sits behind the
        // picture at 1.
        assertSame(view.findViewById(R.id.imageView1), frame.getChildAt(1));

        ShadowSurfaceView.FakeSurfaceHolder holder = shadowOf(preview).getFakeSurfaceHolder();
        // Robolectric creates no real surface, so the test fires surfaceCreated itself on every
        // registered callback, the CameraClass among them.
        for (SurfaceHolder.Callback callback : holder.getCallbacks())
            callback.surfaceCreated(holder);
        Camera camera = view.mCamera;
        assertTrue(shadowOf(camera).isPreviewing());
        assertSame(holder, shadowOf(camera).getPreviewDisplay());

        controller.pause();
        // Pause must release the camera and detach the preview; indexOfChild gives -1 for a view
        // that is no longer a child.
        assertTrue(shadowOf(camera).isReleased());
        assertEquals(-1, frame.indexOfChild(preview));
    }

    @Test
    public void withoutCameraOnlyThePictureShows() throws Exception {
        SelectCat select = next(click(launch(), R.id.start), SelectCat.class);
        ViewCat view = next(click(select, R.id.q1), ViewCat.class);
        FrameLayout frame = view.findViewById(R.id.layout);
        // With no camera feature declared the picture is the first child, so no preview was added.
        assertSame(view.findViewById(R.id.imageView1), frame.getChildAt(0));
    }

    @Test
    public void moreGamesOpensMarketSearch() throws Exception {
        Intent intent = shadowOf(click(launch(), R.id.more_games)).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://search?q=pub:ExamplePublisher", intent.getDataString());
    }

    @Test
    public void privacyPolicyButtonShowsThePolicy() throws Exception {
        PrivacyPolicy policy = next(click(launch(), R.id.privacy_policy), PrivacyPolicy.class);
        TextView text = policy.findViewById(R.id.policy);
        assertEquals(policy.getString(R.string.privacy_policy_text), text.getText().toString());
    }

    @Test
    public void backGoesHomeFromPrestartAndOneScreenUpFromTheOthers() throws Exception {
        Prestart prestart = launch();
        prestart.onBackPressed();
        assertTrue(shadowOf(prestart).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));

        // Opening SelectCat showed an ad: the back button skips it once, the system back shows one.
        SelectCat select = next(click(prestart, R.id.start), SelectCat.class);
        backTo(click(select, R.id.back), Prestart.class);
        assertEquals(0, MainParams.ads_was_show);
        select.onBackPressed();
        backTo(select, Prestart.class);
        assertEquals(1, MainParams.ads_was_show);

        ViewCat view = next(click(select, R.id.q3), ViewCat.class);
        // From ViewCat, both the on-screen and the system back lead to SelectCat with the stack
        // cleared above it.
        backTo(click(view, R.id.back), SelectCat.class);
        view.onBackPressed();
        backTo(view, SelectCat.class);
    }

    @Test
    public void selectCatWithoutPrestartOpensPrestart() {
        // SelectCat started on its own, with no Prestart before it, must hand over to Prestart at
        // once.
        next(Robolectric.buildActivity(SelectCat.class).setup().get(), Prestart.class);
    }
}

/*
 * Robolectric tests, with native graphics so bitmaps hold real pixels, for the photo booth screen
 * opened from the drawer or straight after a brew. The helpers chain together: openFromDrawer
 * navigates to the booth, capture taps the capture control, cameraIntent takes the capture request
 * that went out, and answerCamera acts as the camera app by writing a JPEG into the file behind
 * the request's FileProvider URI and delivering the result. The tests then read the composed
 * bitmap's size and pixel colours for each frame, the MediaStore insert and written bytes on save,
 * the shared PNG, the full-screen toggle, and the analytics lines logged under FirebaseAnalytics.
 * Before each test a camera activity is registered, the log is cleared and FileProvider's static
 * root cache is emptied.
 */
package com.pelbenor.zalrovan;

import static com.pelbenor.zalrovan.AppTestSupport.drawerMenu;
import static com.pelbenor.zalrovan.AppTestSupport.idle;
import static com.pelbenor.zalrovan.AppTestSupport.launch;
import static com.pelbenor.zalrovan.AppTestSupport.nav;
import static com.pelbenor.zalrovan.AppTestSupport.screen;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.pelbenor.zalrovan.fragments.PhotoBoothFragment;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The photo booth from the drawer's "take a photo" item (and from the run screen's capture button). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = PhotoBoothTest.DecodingMedia.class)
public class PhotoBoothTest {

    /** Robolectric's own MediaStore.Images.Media.getBitmap answers a blank 100 x 100 bitmap; this one reads the file. */
    @Implements(MediaStore.Images.Media.class)
    public static class DecodingMedia {
        @Implementation
        protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws IOException {
            try (InputStream in = resolver.openInputStream(uri)) {
                return BitmapFactory.decodeStream(in);
            }
        }
    }

    /** The camera's picture: 200 x 100, so the first frame (10% wider, 30% taller) makes it 220 x 130. */
    private static final int PHOTO = Color.rgb(20, 40, 200);
    /**
     * Expected colour at the left border of the frame shown first, before any pick.
     */
    private static final int BASIC = Color.rgb(0xcc, 0xb2, 0x47);
    /**
     * Expected colour once the second item of the frame list is picked.
     */
    private static final int EMBED = Color.rgb(0x81, 0xcc, 0x47);
    /**
     * Expected colour at the left border once the third item of the frame list is picked.
     */
    private static final int CURVED = Color.rgb(0x47, 0xcc, 0x73);

    @Before
    public void freshState() {
        AppTestSupport.freshState();
        // Registers an activity that resolves ACTION_IMAGE_CAPTURE, so the capture request has
        // somewhere to go under Robolectric.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "com.example.camera.Capture";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        // Clears the log so that analytics() sees only events from this test.
        ShadowLog.clear();
        // Each test has new storage folders, while FileProvider keeps the first test's roots.
        ReflectionHelpers.<java.util.Map<?, ?>>getStaticField(FileProvider.class, "sCache").clear();
    }

    @After
    public void resetGlobals() {
        AppTestSupport.resetGlobals();
    }

    private static PhotoBoothFragment booth(MainActivity activity) {
        // The cast fails with a ClassCastException if navigation did not reach the booth.
        return (PhotoBoothFragment) screen(activity);
    }

    private static MainActivity openFromDrawer() {
        MainActivity activity = launch();
        // Opens the booth the way a user does, through the drawer's take-a-photo item. No camera
        // request is sent on this route.
        drawerMenu(activity).performIdentifierAction(R.id.takeAPhoto, 0);
        idle();
        assertEquals(R.id.nav_photo_booth_fragment, nav(activity).getCurrentDestination().getId());
        assertNotNull(booth(activity));
        return activity;
    }

    /** The camera intent that went out: a capture into a FileProvider URI. */
    private static Intent cameraIntent(MainActivity activity) {
        // Takes, and so consumes, the next start-for-result. It must be the capture request, with
        // a content URI from the app's FileProvider authority as EXTRA_OUTPUT.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, intent.getAction());
        Uri output = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("content", output.getScheme());
        assertEquals("com.pelbenor.zalrovan.fileprovider", output.getAuthority());
        return intent;
    }

    /** Plays the camera app: writes the picture into the file behind the intent's output URI and answers. */
    private static void answerCamera(MainActivity activity, Intent intent, int resultCode) throws Exception {
        // Only a RESULT_OK answer writes a picture. A cancel delivers the result and leaves the
        // file unchanged.
        if (resultCode == Activity.RESULT_OK) {
            Bitmap picture = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
            picture.eraseColor(PHOTO);
            Uri output = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            // The output URI's last path segment names a file in the external Pictures directory.
            // That file must already exist, so the screen creates it before starting the camera.
            File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
            assertTrue(file.exists());
            try (OutputStream out = new FileOutputStream(file)) {
                // A full-quality JPEG of one flat colour keeps the decoded pixels close to PHOTO.
                picture.compress(Bitmap.CompressFormat.JPEG, 100, out);
            }
        }
        // The result carries no data intent, so the screen has to read the picture from the file
        // it handed out.
        shadowOf(activity).receiveResult(intent, resultCode, null);
        idle();
    }

    private static void capture(MainActivity activity) throws Exception {
        activity.findViewById(R.id.captureContainer).performClick();
        answerCamera(activity, cameraIntent(activity), Activity.RESULT_OK);
    }

    private static MainActivity openWithPhoto() throws Exception {
        MainActivity activity = openFromDrawer();
        capture(activity);
        return activity;
    }

    private static Bitmap shown(MainActivity activity) {
        // Only valid once a photo is shown. Without one the drawable is null and getBitmap throws.
        return ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.photoImageView)).getDrawable()).getBitmap();
    }

    private static void assertColor(int expected, int actual) {
        // Each channel may differ by up to 11, which absorbs JPEG and scaling error. For example,
        // expected 0x47 (71) accepts 60 to 82. The failure message is the actual colour in hex.
        assertTrue(Integer.toHexString(actual), Math.abs(Color.red(expected) - Color.red(actual)) < 12
                && Math.abs(Color.green(expected) - Color.green(actual)) < 12
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 12);
    }

    private static String analytics() {
        StringBuilder log = new StringBuilder();
        // Joins every message logged under the FirebaseAnalytics tag, one per line, so tests can
        // look for event names and name=value parameters as substrings.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            log.append(item.msg).append('\n');
        }
        return log.toString();
    }

    @Test
    public void theCameraGoesOutWithAFileProviderUriAndItsPictureLoadsIntoTheScreen() throws Exception {
        MainActivity activity = openFromDrawer();
        // Opening from the drawer starts no camera and logs photo_booth_launched. The button row
        // and the frame list stay hidden until a photo exists.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertTrue(analytics().contains("photo_booth_launched"));
        assertEquals(View.GONE, activity.findViewById(R.id.buttonsContainer).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.frameListView).getVisibility());

        // A cancelled capture leaves the screen without a photo.
        activity.findViewById(R.id.captureContainer).performClick();
        answerCamera(activity, cameraIntent(activity), Activity.RESULT_CANCELED);
        assertNull(((ImageView) activity.findViewById(R.id.photoImageView)).getDrawable());

        capture(activity);
        Bitmap shown = shown(activity);
        // The 200 x 100 picture in the first frame: 200 plus 10% is 220 wide, and 100 plus 30% is
        // 130 tall. The point (110, 70) falls on the photo itself, and the controls appear once it
        // is shown.
        assertEquals(220, shown.getWidth());
        assertEquals(130, shown.getHeight());
        assertColor(PHOTO, shown.getPixel(110, 70));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.buttonsContainer).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.frameListView).getVisibility());
    }

    @Test
    public void theFrameListShowsEveryFrameAndPickingOneComposesItOverThePhoto() throws Exception {
        MainActivity activity = openWithPhoto();
        // Column 4 at row 70 lies in the first frame's border, so it shows BASIC before any pick.
        assertColor(BASIC, shown(activity).getPixel(4, 70));

        RecyclerView frames = activity.findViewById(R.id.frameListView);
        // Four frames sit in a horizontal list. Picking the third gives the CURVED border at the
        // same pixel, while (15, 60) still shows the photo.
        assertEquals(4, frames.getAdapter().getItemCount());
        assertEquals(RecyclerView.HORIZONTAL, ((androidx.recyclerview.widget.LinearLayoutManager) frames.getLayoutManager()).getOrientation());
        frames.getChildAt(2).performClick();
        idle();
        assertColor(CURVED, shown(activity).getPixel(4, 70));
        assertColor(PHOTO, shown(activity).getPixel(15, 60));

        // The embedded frame is drawn over the photo; the others lie under it.
        frames.getChildAt(1).performClick();
        idle();
        // Picking the second item paints EMBED at (15, 60), where the photo showed before, while
        // the middle point (110, 60) stays photo.
        assertColor(EMBED, shown(activity).getPixel(15, 60));
        assertColor(PHOTO, shown(activity).getPixel(110, 60));
    }

    @Test
    public void saveWritesTheComposedJpegThroughTheMediaStore() throws Exception {
        MainActivity activity = openWithPhoto();
        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());
        // Robolectric's media store numbers its first row 1; the stream is held here because its own
        // file streams cannot close on this JVM.
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        // The insert gets row 1, so the save's output stream for that URI is this in-memory
        // buffer, whose bytes are decoded below.
        resolver.registerOutputStream(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), written);

        activity.findViewById(R.id.saveContainer).performClick();
        idle();
        // At Robolectric's default SDK level the save requests no permission.
        assertNull(shadowOf(activity).getLastRequestedPermission());
        // The insert goes to the external images collection as image/jpeg under Pictures/<app
        // name>. The written bytes decode to the 220-wide composed image, not the 200-wide camera
        // picture.
        ContentValues values = resolver.getInsertStatements().get(0).getContentValues();
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, resolver.getInsertStatements().get(0).getUri());
        assertEquals("image/jpeg", values.getAsString(MediaStore.Images.Media.MIME_TYPE));
        assertEquals(Environment.DIRECTORY_PICTURES + "/" + activity.getString(R.string.app_name),
                values.getAsString(MediaStore.Images.Media.RELATIVE_PATH));
        Bitmap saved = BitmapFactory.decodeByteArray(written.toByteArray(), 0, written.size());
        assertEquals(220, saved.getWidth());
        // A successful save shows the photoSaved toast and logs the save event with the current
        // frame, here the default BASIC_FRAME_TOP_LOGO.
        assertEquals(activity.getString(R.string.photoSaved), ShadowToast.getTextOfLatestToast());
        assertTrue(analytics().contains("photo_booth_image_save"));
        assertTrue(analytics().contains("photo_booth_currentFrame=BASIC_FRAME_TOP_LOGO"));
    }

    @Test
    public void belowApi29SaveWaitsForTheStoragePermissionAndARefusalSaysSo() throws Exception {
        MainActivity activity = openWithPhoto();
        // Robolectric's media store follows API 35 and refuses "_data", which the media store took
        // before API 29: here inserts are only recorded.
        ShadowContentResolver.registerProviderInternal("media", null);
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is a static field shared by the whole JVM, so it is set to P (API 28) only
        // inside try and restored in finally.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.P);
        try {
            activity.findViewById(R.id.saveContainer).performClick();
            // Below API 29 the first click asks for WRITE_EXTERNAL_STORAGE instead of saving. A
            // denial shows storagePermissionDenied and inserts nothing.
            assertArrayEquals(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    shadowOf(activity).getLastRequestedPermission().requestedPermissions);
            answerPermission(activity, PackageManager.PERMISSION_DENIED);
            assertEquals(activity.getString(R.string.storagePermissionDenied), ShadowToast.getTextOfLatestToast());
            assertTrue(shadowOf(activity.getContentResolver()).getInsertStatements().isEmpty());

            activity.findViewById(R.id.saveContainer).performClick();
            // The grant is recorded on the application before the dialog is answered, so a
            // permission check after the answer sees it granted.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            answerPermission(activity, PackageManager.PERMISSION_GRANTED);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // The older path records an absolute file path in "_data", in a folder named after the app
        // under external storage. The file written there decodes to the 220-wide composed image.
        assertEquals(activity.getString(R.string.photoSaved), ShadowToast.getTextOfLatestToast());
        String path = shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getContentValues().getAsString("_data");
        assertEquals(new File(Environment.getExternalStorageDirectory(), activity.getString(R.string.app_name)), new File(path).getParentFile());
        byte[] saved = Files.readAllBytes(new File(path).toPath());
        assertEquals(220, BitmapFactory.decodeByteArray(saved, 0, saved.length).getWidth());
    }

    /** Answers the system's permission dialog for the storage permission. */
    private static void answerPermission(MainActivity activity, int result) {
        // The permission request arrives as a started-for-result activity. It is answered with the
        // platform's permission-name and permission-result extras, the form the request's result
        // handling reads.
        Intent dialog = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(dialog, Activity.RESULT_OK, new Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE})
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result}));
        idle();
    }

    @Test
    public void shareSendsAPngCacheFileAsImagePngThroughAChooser() throws Exception {
        MainActivity activity = openWithPhoto();
        // Share goes out at once, with no permission request, as a chooser around an ACTION_SEND
        // typed image/png. It carries a FileProvider stream URI and a read grant so the receiving
        // app can open it.
        activity.findViewById(R.id.shareContainer).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("image/png", share.getType());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.pelbenor.zalrovan.fileprovider", stream.getAuthority());
        assertTrue((share.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // The shared file is cache/images/image.png. Its first four bytes are the PNG signature,
        // and it decodes to the 220-wide composed image.
        byte[] bytes = Files.readAllBytes(new File(new File(activity.getCacheDir(), "images"), "image.png").toPath());
        assertArrayEquals(new byte[]{(byte) 0x89, 'P', 'N', 'G'}, Arrays.copyOf(bytes, 4));
        assertEquals(220, BitmapFactory.decodeByteArray(bytes, 0, bytes.length).getWidth());
        assertTrue(analytics().contains("photo_booth_image_share"));
        // Opened from the drawer, the share event carries isAfterBrew=false.
        assertTrue(analytics().contains("photo_booth_isAfterBrew=false"));
    }

    @Test
    public void tappingThePhotoTogglesFullScreen() throws Exception {
        MainActivity activity = openFromDrawer();
        View photo = activity.findViewById(R.id.photoImageView);
        // Without a photo a tap does nothing.
        photo.performClick();
        assertTrue(activity.getSupportActionBar().isShowing());

        capture(activity);
        List<View> controls = Arrays.asList(activity.findViewById(R.id.buttonsContainer),
                activity.findViewById(R.id.captureContainer), activity.findViewById(R.id.frameListView));
        // With a photo shown, a tap hides the action bar and the three control views, and a second
        // tap shows them all again.
        photo.performClick();
        idle();
        assertFalse(activity.getSupportActionBar().isShowing());
        for (View control : controls) {
            assertEquals(View.GONE, control.getVisibility());
        }
        photo.performClick();
        idle();
        assertTrue(activity.getSupportActionBar().isShowing());
        for (View control : controls) {
            assertEquals(View.VISIBLE, control.getVisibility());
        }
    }

    /** As the run screen's capture button does: the "afterBrew" extra, then the photo booth destination. */
    @Test
    public void afterABrewTheCameraOpensAtOnceAndAnalyticsSaySo() throws Exception {
        MainActivity activity = launch();
        // The extra is put on the activity's own intent before navigating, because that is where
        // the screen reads it.
        activity.getIntent().putExtra("afterBrew", true);
        nav(activity).navigate(R.id.nav_photo_booth_fragment);
        idle();

        // The camera request is already out right after navigation, with no tap on capture, and
        // the extra has been removed from the intent.
        Intent camera = cameraIntent(activity);
        assertFalse(activity.getIntent().hasExtra("afterBrew"));
        answerCamera(activity, camera, Activity.RESULT_OK);
        // The share event still reports isAfterBrew=true after the extra was removed, so the
        // screen keeps the value it read on arrival.
        activity.findViewById(R.id.shareContainer).performClick();
        assertTrue(analytics().contains("photo_booth_isAfterBrew=true"));
    }
}

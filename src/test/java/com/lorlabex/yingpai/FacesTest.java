/*
 * Tests the face library screen and the flows that add faces to it, under Robolectric with native
 * graphics so bitmaps are real. Before each test MediaStoreStandIn is installed and a user signs
 * in on the test server by e-mail code, through multipart form posts made by call(). Robolectric
 * does not start activities requested for a result, so each test builds the requested activity
 * from a copy of the recorded intent. It then feeds the child's result back to the parent with
 * receiveResult, innermost screen first. Helpers read and write the app's Room face table
 * directly, find prompt dialogs and child fragments, and force a 720x1280 layout so RecyclerView
 * cells exist to click.
 */
package com.lorlabex.yingpai;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.room.Room;

import app.account.Account;
import app.action.AlbumPickerContract;
import app.action.CaptureContract;
import app.action.FaceData;
import app.action.FaceDialogContract;
import app.action.MediaResult;
import app.action.PickerMode;
import app.dialog.BottomPromptDialog;
import app.raldera.Album;
import app.face.FaceItem;
import app.jalrarix.MultipleFaceFragment;
import app.jalrarix.SingleFaceFragment;
import app.model.FaceInfo;
import app.util.Accounts;
import app.util.GsonProvider;

import com.google.gson.JsonObject;
import com.lorlabex.yingpai.db.AppDatabase;
import com.lorlabex.yingpai.ui.activity.AlbumActivity;
import com.lorlabex.yingpai.ui.activity.CameraActivity;
import com.lorlabex.yingpai.ui.activity.FaceDialogActivity;
import com.lorlabex.yingpai.ui.activity.FacePreviewActivity;
import com.lorlabex.yingpai.ui.activity.MainActivity;
import com.lorlabex.yingpai.ui.fragment.FacesFragment;
import com.lorlabex.yingpai.ui.fragment.GuideFragment;
import com.lorlabex.yingpai.ui.fragment.MainFragment;
import com.lorlabex.yingpai.ui.fragment.MineFragment;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The face library (Mine -> Faces) and the pickers that add to it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FacesTest {
    @BeforeClass
    public static void server() {
        TestServer.get();
    }

    @Before
    public void device() throws Exception {
        MediaStoreStandIn.install();
        // Every test in this class starts signed in with the same address.
        signIn("eve@example.com");
    }

    /** Signs in on the stand-in server by e-mail code and stores the account as the app's sign-in does. */
    static void signIn(String email) throws Exception {
        // The server records the code it sends; codeSentTo reads it back so the login call can
        // pass it as "vcode".
        call("cmd", "Secret.getEmailVerifyCode", "email", email);
        JsonObject res = call("cmd", "Secret.loginByEmailCode", "email", email, "vcode", TestServer.get().codeSentTo(email));
        // The account is taken from the "res" field of the login reply.
        Accounts.INSTANCE.login(GsonProvider.gson.fromJson(res.get("res"), Account.class));
    }

    private static JsonObject call(String... fields) throws Exception {
        // The fields are name/value pairs in turn: ("cmd", "Secret.getEmailVerifyCode", "email",
        // x) gives two form parts. An odd count fails on fields[i + 1].
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        for (int i = 0; i < fields.length; i += 2) {
            body.addFormDataPart(fields[i], fields[i + 1]);
        }
        // Every command goes to the same /s/api endpoint; the "cmd" part selects which one runs.
        Request request = new Request.Builder().url(TestServer.get().baseUrl() + "/s/api").post(body.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // try-with-resources closes the response after its body is read and parsed into a JSON
            // object.
            return GsonProvider.gson.fromJson(response.body().string(), JsonObject.class);
        }
    }

    @Test
    public void aFacePickedFromTheAlbumIsCroppedUploadedStoredAndListed() throws Exception {
        // Granted up front so the album button opens the picker without a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // One 400x300 photo in the "Camera" album, the only item the picker will list.
        MediaStoreStandIn.addPhoto("Camera", 1, 400, 300);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FacesFragment faces = openFaces(main);

        // Cell 0 is the add cell; clicking its image opens a choice dialog with an album button.
        addFaceCell(faces).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.album_btn).performClick();
        ShadowActivity.IntentForResult albumRequest = shadowOf(main).getNextStartedActivityForResult();
        // The album is built from a copy of the recorded request, whose original intent is passed
        // back to receiveResult below.
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, new Intent(albumRequest.intent)).setup().get();
        RecyclerView grid = album.getBinding().recyclerView;
        Idle.until(() -> grid.getAdapter().getItemCount() == 1);
        // Without a layout pass the grid has no child views and getChildAt(0) would be null.
        layout(album);
        grid.getChildAt(0).performClick();
        // peek leaves the request in place; getNextStartedActivityForResult below then takes it.
        Idle.until(() -> shadowOf(album).peekNextStartedActivityForResult() != null);

        ShadowActivity.IntentForResult previewRequest = shadowOf(album).getNextStartedActivityForResult();
        FacePreviewActivity preview = Robolectric.buildActivity(FacePreviewActivity.class, new Intent(previewRequest.intent)).setup().get();
        preview.findViewById(R.id.action_complete).performClick();
        Idle.until(preview::isFinishing);
        // The preview stores the face in the background while the screens close (a user takes longer than a test).
        Idle.until(() -> storedFaces().size() == 1);
        // Results go back innermost first, preview to album and then album to main, as the
        // activities would return on a device.
        shadowOf(album).receiveResult(previewRequest.intent, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        Idle.until(album::isFinishing);
        shadowOf(main).receiveResult(albumRequest.intent, shadowOf(album).getResultCode(), shadowOf(album).getResultIntent());
        // Two items: the add cell and the new face.
        Idle.until(() -> faces.getAdapter().items.size() == 2);

        // Index 1 is the first face after the add cell.
        FaceItem face = faces.getAdapter().items.get(1);
        // The stand-in found one face, the centred 150 px square; the crop is twice that, clamped to the photo.
        Bitmap uploaded;
        try (InputStream in = new URL(TestServer.get().baseUrl() + "/s/img/" + face.getFaceSign()).openStream()) {
            uploaded = BitmapFactory.decodeStream(in);
        }
        // Worked: 2 * 150 = 300, and the 400x300 photo is 300 high, so the crop is 300x300.
        assertEquals(300, uploaded.getWidth());
        assertEquals(300, uploaded.getHeight());
        List<FaceItem> stored = storedFaces();
        assertEquals(1, stored.size());
        assertEquals(face.getFaceSign(), stored.get(0).getFaceSign());
        // Besides the upload, a local copy of the face image is kept at the path stored in the
        // row.
        assertTrue(new File(stored.get(0).getFaceImg()).isFile());
    }

    @Test
    public void deletingAFaceAfterTheConfirmPromptRemovesItFromTheTableAndTheGrid() throws Exception {
        // Times 1 and 2 make sign-b the newer face.
        storeFace(1, "sign-a");
        storeFace(2, "sign-b");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FacesFragment faces = openFaces(main);
        // Three items: the add cell and both stored faces.
        Idle.until(() -> faces.getAdapter().items.size() == 3);
        layout(main);

        // Position 1 is the first face after the add cell.
        cell(faces, 1).findViewById(R.id.delete_icon).performClick();
        // The prompt appears after the click, as a BottomPromptDialog child fragment found by tag.
        Idle.until(() -> prompt(faces) != null);
        assertEquals(main.getString(R.string.faces_delete_prompt), prompt(faces).getBinding().dialogContent.getText().toString());
        prompt(faces).getBinding().positiveBtn.performClick();
        Idle.until(() -> faces.getAdapter().items.size() == 2);

        // Newest first: the cell deleted was b.
        assertEquals("sign-a", faces.getAdapter().items.get(1).getFaceSign());
        // The row is removed from the table too, not only from the adapter.
        assertEquals(1, storedFaces().size());
        assertEquals("sign-a", storedFaces().get(0).getFaceSign());
    }

    @Test
    public void refusedStoragePermissionOffersTheSettingsAndAGrantOpensTheAlbum() throws Exception {
        // No storage permission is granted yet, so the album button asks for it.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        FacesFragment faces = openFaces(main);
        addFaceCell(faces).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.album_btn).performClick();
        // The denial is delivered through the activity's permission callback.
        answerPermission(main, Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_DENIED);

        assertEquals(main.getString(R.string.select_photo_permission_tip), prompt(faces).getBinding().dialogContent.getText().toString());
        // The prompt's positive button opens this app's page in the system settings.
        prompt(faces).getBinding().positiveBtn.performClick();
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals("android.settings.APPLICATION_DETAILS_SETTINGS", settings.getAction());
        assertEquals("package:" + main.getPackageName(), settings.getDataString());

        addFaceCell(faces).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.album_btn).performClick();
        // The grant is recorded before the answer arrives, so a permission check after the
        // callback also sees it granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        answerPermission(main, Manifest.permission.READ_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);
        Intent album = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals("com.lorlabex.yingpai.album", album.getAction());
        // The album request carries PickerMode.FACE in "extra.type".
        assertEquals(PickerMode.FACE, album.getSerializableExtra("extra.type"));
    }

    @Test
    public void theAlbumPickerShowsTheDevicesAlbumsAndReturnsTheTappedPhoto() throws Exception {
        MediaStoreStandIn.addPhoto("Camera", 1, 200, 200);
        MediaStoreStandIn.addPhoto("Camera", 1, 200, 200);
        Uri screenshot = MediaStoreStandIn.addPhoto("Screenshots", 2, 200, 200);
        // CONTENT mode, unlike FACE mode, returns the tapped photo with no face.
        Intent intent = new AlbumPickerContract().createIntent(RuntimeEnvironment.getApplication(), PickerMode.CONTENT);
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, intent).setup().get();
        RecyclerView grid = album.getBinding().recyclerView;
        // The All album is selected at start, so the grid lists all three photos.
        Idle.until(() -> grid.getAdapter().getItemCount() == 3);
        layout(album);

        assertTrue(album.getBinding().noContent.getVisibility() != View.VISIBLE);
        List<?> albums = album.albumAdapter.getItems();
        assertEquals(3, albums.size());
        // Album labels are name and count; All counts every photo.
        assertEquals(album.getString(R.string.all) + " 3", name((Album) albums.get(0)));
        assertEquals("Screenshots 1", name((Album) albums.get(1))); // newest first
        assertEquals("Camera 2", name((Album) albums.get(2)));
        // The arrow opens the album list, where child 1 is Screenshots.
        album.getBinding().arrow.performClick();
        album.getBinding().albumView.getChildAt(1).performClick();
        Idle.until(() -> grid.getAdapter().getItemCount() == 1);
        assertEquals("Screenshots", album.getBinding().title.getText().toString());

        layout(album);
        grid.getChildAt(0).performClick();
        // In this mode a tap finishes the picker at once with RESULT_OK, with no preview in
        // between.
        assertTrue(album.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(album).getResultCode());
        MediaResult picked = new AlbumPickerContract().parseResult(Activity.RESULT_OK, shadowOf(album).getResultIntent());
        assertEquals(screenshot, picked.sourceUri);
        assertEquals(null, picked.face);
    }

    /**
     * CameraStandIn replaces ImageCapture.takePicture; instrumentedPackages makes Robolectric
     * instrument the CameraX core classes so the shadow applies to them.
     */
    @Test
    @Config(shadows = CameraStandIn.class, instrumentedPackages = "androidx.camera.core")
    public void theGuidesTryItNowTakesAFacePhotoWithTheCamera() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // A first launch shows the guide, whose try-it-now button starts the camera for a result.
        FragmentActivity launcher = AppStartTest.launch();
        GuideFragment guide = (GuideFragment) AppStartTest.shownFragment(launcher);
        guide.requireView().findViewById(R.id.tryItNow).performClick();
        ShadowActivity.IntentForResult cameraRequest = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals("com.lorlabex.yingpai.capture", cameraRequest.intent.getAction());

        CameraActivity camera = Robolectric.buildActivity(CameraActivity.class, new Intent(cameraRequest.intent)).setup().get();
        // The capture button is pressed only after the activity has set imageCapture.
        Idle.until(() -> camera.imageCapture != null);
        camera.getBinding().captureButton.performClick();
        // The capture saves the photo, then the camera starts the preview with the photo and its
        // face.
        Idle.until(() -> shadowOf(camera).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult previewRequest = shadowOf(camera).getNextStartedActivityForResult();
        FaceData photo = previewRequest.intent.getParcelableExtra("extra.data");
        // The photo was saved, and the stand-in detector found its centred face (a 240 px square).
        assertTrue(new File(photo.sourceUri.getPath()).isFile());
        // Worked: 440 - 200 = 240 and 360 - 120 = 240, a square centred on (320, 240), the middle
        // of the 640x480 photo.
        assertEquals(new Rect(200, 120, 440, 360), photo.faceBounding);

        FacePreviewActivity preview = Robolectric.buildActivity(FacePreviewActivity.class, new Intent(previewRequest.intent)).setup().get();
        preview.findViewById(R.id.action_complete).performClick();
        Idle.until(preview::isFinishing);
        // The preview's result goes back to the camera, which then finishes with its own result.
        shadowOf(camera).receiveResult(previewRequest.intent, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        assertTrue(camera.isFinishing());
        MediaResult result = new CaptureContract().parseResult(shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        assertEquals(photo.sourceUri, result.sourceUri);
        Idle.until(() -> storedFaces().size() == 1); // the preview stores in the background
        // The returned face is the one the preview stored.
        assertEquals(storedFaces().get(0).getFaceSign(), result.face.getFaceSign());
    }

    @Test
    public void theFaceDialogReturnsTheTemplatesFaceWithTheNewestStoredFace() throws Exception {
        storeFace(1, "sign-old");
        storeFace(2, "sign-new");
        // One FaceInfo gives the dialog its SingleFaceFragment.
        FaceDialogActivity dialog = openFaceDialog(new FaceInfo("face-1", "tpl-1", ""));
        SingleFaceFragment single = (SingleFaceFragment) dialog.getSupportFragmentManager().findFragmentByTag("SingleFaceFragment");
        Idle.until(() -> single.getItems().size() == 2);

        // Pressed with no tap, the button returns the newest stored face.
        single.getBinding().makeBtn.performClick();
        assertTrue(dialog.isFinishing());
        List<FaceInfo> chosen = chosenFaces(dialog);
        assertEquals(1, chosen.size());
        // The template's face id comes back paired with the chosen face's sign.
        assertEquals("face-1", chosen.get(0).getFaceId());
        assertEquals("sign-new", chosen.get(0).getFaceSign());
    }

    @Test
    public void theMultipleFaceDialogFillsEachPairInTurnAndReturnsThemWhenAllAreFilled() throws Exception {
        storeFace(1, "sign-a");
        storeFace(2, "sign-b");
        // Two FaceInfos give the MultipleFaceFragment, which needs one stored face per template
        // face.
        FaceDialogActivity dialog = openFaceDialog(new FaceInfo("face-1", "tpl-1", ""), new FaceInfo("face-2", "tpl-2", ""));
        MultipleFaceFragment multiple = (MultipleFaceFragment) dialog.getSupportFragmentManager().findFragmentByTag("MultipleFaceFragment");
        Idle.until(() -> multiple.getItems().size() == 2);
        layout(dialog);
        RecyclerView faces = multiple.getBinding().faceRecyclerView;

        faces.findViewHolderForAdapterPosition(2).itemView.performClick(); // sign-a (after "+" and sign-b)
        multiple.getBinding().makeBtn.performClick();
        // With only the first face filled, the make button shows a toast and the dialog stays
        // open.
        assertEquals(dialog.getString(R.string.choose_face_first), ShadowToast.getTextOfLatestToast());
        assertTrue(!dialog.isFinishing());
        // Position 1 is sign-b, which fills the second face.
        faces.findViewHolderForAdapterPosition(1).itemView.performClick();
        multiple.getBinding().makeBtn.performClick();

        assertTrue(dialog.isFinishing());
        List<FaceInfo> chosen = chosenFaces(dialog);
        // The faces come back in template order, each with the sign picked for it.
        assertEquals("sign-a", chosen.get(0).getFaceSign());
        assertEquals("sign-b", chosen.get(1).getFaceSign());
    }

    static FaceDialogActivity openFaceDialog(FaceInfo... faces) throws InterruptedException {
        Intent intent = new FaceDialogContract().createIntent(RuntimeEnvironment.getApplication(), new ArrayList<>(Arrays.asList(faces)));
        FaceDialogActivity dialog = Robolectric.buildActivity(FaceDialogActivity.class, intent).setup().get();
        Idle.until(() -> true);
        return dialog;
    }

    @SuppressWarnings("unchecked")
    static List<FaceInfo> chosenFaces(Activity dialog) {
        // Fails unless the dialog returned RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(dialog).getResultCode());
        // parseResult's value is cast to List<FaceInfo>, hence the suppressed unchecked warning.
        return (List<FaceInfo>) new FaceDialogContract().parseResult(Activity.RESULT_OK, shadowOf(dialog).getResultIntent());
    }

    @Test
    public void changingThePhotoInThePreviewReturnsToTheAlbumWithoutAFace() throws Exception {
        MediaStoreStandIn.addPhoto("Camera", 1, 400, 300);
        Intent intent = new AlbumPickerContract().createIntent(RuntimeEnvironment.getApplication(), PickerMode.FACE);
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, intent).setup().get();
        RecyclerView grid = album.getBinding().recyclerView;
        Idle.until(() -> grid.getAdapter().getItemCount() == 1);
        layout(album);
        grid.getChildAt(0).performClick();
        Idle.until(() -> shadowOf(album).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult previewRequest = shadowOf(album).getNextStartedActivityForResult();
        FacePreviewActivity preview = Robolectric.buildActivity(FacePreviewActivity.class, new Intent(previewRequest.intent)).setup().get();

        // Change photo finishes the preview with RESULT_CANCELED.
        preview.findViewById(R.id.action_change).performClick();
        assertTrue(preview.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(preview).getResultCode());
        // The album gets the cancel and stays open for another pick, and nothing is stored.
        shadowOf(album).receiveResult(previewRequest.intent, shadowOf(preview).getResultCode(), shadowOf(preview).getResultIntent());
        assertTrue(!album.isFinishing());
        assertEquals(0, storedFaces().size());
    }

    @Test
    public void anAlbumPickerWithoutPhotosShowsTheEmptyState() throws Exception {
        Intent intent = new AlbumPickerContract().createIntent(RuntimeEnvironment.getApplication(), PickerMode.FACE);
        AlbumActivity album = Robolectric.buildActivity(AlbumActivity.class, intent).setup().get();
        // The grid count stays 0 here, so the wait is for the selected album LiveData to get a
        // value instead.
        Idle.until(() -> album.getViewModel().getSelectedAlbumLiveData().getValue() != null);

        // The All album is still listed, with a count of 0.
        assertEquals(album.getString(R.string.all) + " 0", name((Album) album.albumAdapter.getItems().get(0)));
        assertEquals(0, album.getBinding().recyclerView.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, album.getBinding().noContent.getVisibility());
    }

    private static String name(Album album) {
        // Formats an album as "name count", e.g. "Camera 2".
        return album.name + " " + album.count;
    }

    static BottomPromptDialog prompt(Fragment host) {
        // null when no prompt is showing; the dialog is a child of the given fragment, tagged with
        // its class name.
        return (BottomPromptDialog) host.getChildFragmentManager().findFragmentByTag(BottomPromptDialog.class.getName());
    }

    /** The user's answer in the system's permission dialog. */
    static void answerPermission(Activity activity, String permission, int answer) throws InterruptedException {
        // Uses the latest request, whose first permission must be the expected one.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(permission, request.requestedPermissions[0]);
        // Calls the activity's callback directly with a single answer, as the system dialog would.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {answer});
        Idle.until(() -> true);
    }

    static View cell(FacesFragment faces, int position) {
        RecyclerView grid = faces.requireView().findViewById(R.id.recyclerView);
        // findViewHolderForAdapterPosition gives null for a position not laid out, so callers run
        // layout() first.
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The faces stored in the app's face table. */
    static List<FaceItem> storedFaces() {
        AppDatabase db = faceDb();
        // Each call opens its own connection and closes it in finally, even when the query throws.
        try {
            return db.faceDao().getAll();
        } finally {
            db.close();
        }
    }

    /** A face stored on an earlier day (the table is the device's, new for each test). */
    static void storeFace(long time, String sign) {
        AppDatabase db = faceDb();
        // The row has a null first field, an image path under /missing/ that names no file, and
        // the sign the tests look faces up by.
        db.faceDao().insert(new FaceItem(null, time, "/missing/" + sign, "", sign));
        db.close();
    }

    private static AppDatabase faceDb() {
        // The name face_db must match the app's face database for the test to see its rows;
        // main-thread queries are allowed because the tests call from the main thread.
        return Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "face_db")
                .allowMainThreadQueries().build();
    }

    /** Main -> the Mine tab -> its Faces row. */
    static FacesFragment openFaces(MainActivity main) throws InterruptedException {
        MainFragment tabs = (MainFragment) AppStartTest.shownFragment(main);
        // Page 2 of the pager is the Mine tab; false switches without a smooth scroll.
        tabs.getBinding().viewPager.setCurrentItem(2, false);
        // The page's fragment appears after the switch, hence the wait.
        Idle.until(() -> find(tabs, MineFragment.class) != null);
        find(tabs, MineFragment.class).getBinding().settingFaces.performClick();
        Idle.until(() -> AppStartTest.shownFragment(main) instanceof FacesFragment);
        FacesFragment faces = (FacesFragment) AppStartTest.shownFragment(main);
        // The adapter is filled later; a count above 0 means at least the add cell is in.
        Idle.until(() -> faces.getAdapter().getItemCount() > 0);
        layout(main);
        return faces;
    }

    static View addFaceCell(FacesFragment faces) {
        // The add cell's image is the part that takes the click.
        return cell(faces, 0).findViewById(R.id.face_image);
    }

    static <T extends Fragment> T find(Fragment parent, Class<T> type) {
        // Looks only at direct children and returns the first match, or null.
        for (Fragment f : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

    static void layout(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        // An exact 720x1280 measure and layout makes RecyclerViews create and place their
        // children; without it child lookups return null.
        decor.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        decor.layout(0, 0, 720, 1280);
    }
}

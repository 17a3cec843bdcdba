/*
 * Drives face registration from the 我的 tab through both photo sources, then commits and checks the
 * toast and the server's faces row. One source is picking a gallery image and cropping it; the
 * other is shooting with GLCameraActivity. Each registration test opens the source popup through
 * menu() and finishes in awaitRegistered(). A separate test checks the camera screen's downscaling
 * by building that screen alone, and the last test checks that a member with no bound house is
 * refused before any screen starts.
 */
package com.evbetra.intelligence.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.TestSupport;
import com.evbetra.intelligence.activity.Face_Cap_Activity;
import com.evbetra.intelligence.activity.MainActivity;
import com.evbetra.intelligence.activity.cap.GLCameraActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import stub.server.Server;

@RunWith(RobolectricTestRunner.class)
public class FaceCapActivityTest {

    /** Opens face registration from the 我的 tab and its photo menu. */
    private static Face_Cap_Activity menu() {
        // Registers a gallery activity for ACTION_PICK of images and grants camera and storage
        // permissions before the popup's choices are used.
        Mine.allowPhotos();
        Face_Cap_Activity face = Mine.open(Mine.tab(), R.id.face_login, Face_Cap_Activity.class);
        // cap_start opens the photo-source popup; its buttons are then found through
        // Mine.topWindow(), the window added last.
        Mine.click(face.findViewById(R.id.cap_start));
        return face;
    }

    private static void awaitRegistered(Face_Cap_Activity face) {
        // The screen finishing marks that the upload answer has come back; the toast and the faces
        // row are checked only after that.
        TestSupport.await(face::isFinishing);
        assertEquals("人脸上传成功，等待审核", ShadowToast.getTextOfLatestToast());
        // A newly uploaded face is stored with handleStatus 0, the state the toast describes as
        // awaiting review.
        assertEquals(0, Mine.row(Server.start(), "faces", "mobile", TestSupport.MOBILE).get("handleStatus").getAsInt());
    }

    @Test
    public void registersAGalleryPhotoThatPassesTheFaceCheck() throws Exception {
        Face_Cap_Activity face = menu();
        Mine.click(Mine.topWindow().findViewById(R.id.pop_picture_bt));
        // The started intent is only recorded, not run, so the test plays the gallery itself by
        // handing back a result.
        Intent pick = TestSupport.nextStarted();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Mine.photo writes a 120x160 flat-colour JPEG at this path and returns the file.
        File picked = Mine.photo(new File(face.getExternalFilesDir(null), "DCIM/me.jpg"));
        Mine.result(face, pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // Returning the pick makes the screen start a crop intent whose EXTRA_OUTPUT names where
        // the cropped image should go.
        Intent crop = TestSupport.nextStarted();
        // The cropped photo is written under intelligent/ in the external files dir, named after
        // the output URI's last path segment, so the file exists when the crop result comes back.
        Mine.photo(new File(face.getExternalFilesDir(null), "intelligent/" + ((Uri) crop.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getLastPathSegment()));
        // The crop returns with no data intent; the screen goes by the file at its output path.
        Mine.result(face, crop, Activity.RESULT_OK, null);
        // The commit button is enabled once the cropped photo has been taken in.
        assertTrue(face.findViewById(R.id.cap_commit).isEnabled());
        // clickLater sleeps a second first so the click-throttling listener does not drop this
        // click.
        Mine.clickLater(face.findViewById(R.id.cap_commit));
        awaitRegistered(face);
    }

    @Test
    public void registersAPhotoTakenWithTheFrontCamera() throws Exception {
        // Adds a front-facing camera at index 0 with a 270-degree orientation for GLCameraActivity
        // to open.
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        front.orientation = 270;
        ShadowCamera.addCameraInfo(0, front);
        // The shot is a 120x160 JPEG saved in the cache dir; its bytes become what PhotoCamera
        // hands the picture callback.
        PhotoCamera.jpeg = Files.readAllBytes(Mine.photo(new File(RuntimeEnvironment.getApplication().getCacheDir(), "shot.jpg")).toPath());
        Face_Cap_Activity face = menu();
        Mine.click(Mine.topWindow().findViewById(R.id.pop_photo_bt));
        // awaitStarted returns the intent that started GLCameraActivity; the test then builds that
        // activity itself from the same intent.
        Intent shoot = TestSupport.awaitStarted(GLCameraActivity.class);
        GLCameraActivity camera = Robolectric.buildActivity(GLCameraActivity.class, shoot).setup().get();
        Mine.click(camera.findViewById(R.id.take_photo_btn));
        // GLCameraActivity reports the shot with result code 100, not RESULT_OK, and that code and
        // its intent are handed back to the face screen unchanged.
        assertEquals(100, shadowOf(camera).getResultCode());
        Mine.result(face, shoot, shadowOf(camera).getResultCode(), shadowOf(camera).getResultIntent());
        Mine.clickLater(face.findViewById(R.id.cap_commit));
        awaitRegistered(face);
    }

    @Test
    public void aFullSizePhotoComesBackScaledToTheGalleryPhotosHeight() throws Exception {
        // A 3000x4000 JPEG, far larger than the photos the other tests use, tests the camera
        // screen's scaling on its own, with no face screen involved.
        Bitmap full = Bitmap.createBitmap(3000, 4000, Bitmap.Config.ARGB_8888);
        full.eraseColor(Color.rgb(200, 160, 140));
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        full.compress(Bitmap.CompressFormat.JPEG, 90, jpeg);
        PhotoCamera.jpeg = jpeg.toByteArray();
        GLCameraActivity camera = Robolectric.buildActivity(GLCameraActivity.class).setup().get();
        Mine.click(camera.findViewById(R.id.take_photo_btn));
        // The result intent carries the photo as Base64 text under the img extra.
        byte[] img = Base64.decode(shadowOf(camera).getResultIntent().getStringExtra("img"), Base64.DEFAULT);
        // The 4000-pixel-tall shot must come back 480 pixels tall.
        assertEquals(480, BitmapFactory.decodeByteArray(img, 0, img.length).getHeight());
    }

    @Test
    public void refusesWithoutABoundHouse() {
        // The seed lists only a member, with no holders entry for its mobile.
        Server server = TestSupport.server();
        server.seed("{\"members\":[{\"id\":4,\"mobile\":\"13700000004\",\"password\":\"111111\",\"realName\":\"\",\"nickName\":\"阿四\",\"sex\":1}]}");
        MainActivity main = Mine.main("13700000004", "111111");
        Mine.click(main.findViewById(R.id.rtb_my));
        View tab = main.getSupportFragmentManager().findFragmentByTag("mMeFragment").getView();
        // Drains every intent started so far, so the final null check sees only what the
        // face_login click starts.
        while (TestSupport.nextStarted() != null) {
        }
        Mine.click(tab.findViewById(R.id.face_login));
        // The refusal is a toast about the missing room binding, and no screen is started.
        assertEquals("用户未绑定房号！", ShadowToast.getTextOfLatestToast());
        assertNull(TestSupport.nextStarted());
    }
}

/*
 * Tests for visitor invitations against a stub server, logged in by the @Before method. One test
 * fills the add form, picks a face photo through a stubbed gallery, submits, and checks the stored
 * visitor and the password shown on the success screen. Another checks that the form refuses empty
 * fields, and a third opens an approved pass from the invitation record list. The static helpers
 * openFromInvite, seedVisitor and password are also used by Invite_Manager_ActivityTest.
 */
package com.evbetra.intelligence.activity;

import static com.evbetra.intelligence.UiSteps.rowWith;
import static com.evbetra.intelligence.UiSteps.tap;
import static com.evbetra.intelligence.UiSteps.tapLater;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.TestSupport;
import com.evbetra.intelligence.UiSteps;
import com.evbetra.intelligence.tools.PhotoFromPhotoAlbum;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.Server;

/** Visitors (J9): invite one with a face photo, see my invitations. */
@RunWith(RobolectricTestRunner.class)
public class InviteActivityTest {
    /**
     * A fresh stub server for each test; the tests read the visitors and uploads tables from it as
     * JSON text.
     */
    private Server server;
    /**
     * The Robolectric application, whose shadow is used to grant permissions, register a gallery
     * and read the latest popup.
     */
    private Application app;

    @Before
    public void logIn() {
        server = TestSupport.server();
        // Logging in needs the server that was just created, so the two steps must stay in this
        // order.
        TestSupport.logIn(TestSupport.MOBILE, TestSupport.PASSWORD);
        app = RuntimeEnvironment.getApplication();
        // Camera and storage permissions are granted up front, so picking the face photo is not
        // held up by permission requests.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /** The home grid's InviteActivity; taps an entry once its room check has answered and returns the intent it starts. */
    static Intent openFromInvite(int entry) {
        Intent home = new Intent(RuntimeEnvironment.getApplication(), InviteActivity.class);
        InviteActivity invite = Robolectric.buildActivity(InviteActivity.class, home).setup().get();
        // A one-element array lets the lambda hand the started intent out, since a lambda cannot
        // assign a local variable.
        Intent[] next = new Intent[1];
        // The tap is repeated until it starts something; taps made before the room check answers
        // start nothing, and a null from nextStarted keeps the poll going.
        TestSupport.await(() -> {
            tap(invite.findViewById(entry));
            return (next[0] = TestSupport.nextStarted()) != null;
        });
        return next[0];
    }

    private Add_InviteActivity openAddInvite() {
        // Entry layout_001 leads to the add-invitation form.
        return Robolectric.buildActivity(Add_InviteActivity.class, openFromInvite(R.id.layout_001)).setup().get();
    }

    @Test
    public void inviteWithFacePhotoShowsTheVisitorsPassword() throws Exception {
        Add_InviteActivity add = openAddInvite();
        ((EditText) add.findViewById(R.id.name_edit)).setText("王五");
        ((EditText) add.findViewById(R.id.phone_edit)).setText("13712345678");
        tap(add.findViewById(R.id.time_edit));
        // The first time field opens a picker dialog, which is confirmed by tapping its "确定" text.
        UiSteps.tapText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        tap(add.findViewById(R.id.time2_edit));
        // Accepting the validity dialog's default gives "三小时". That choice is why the stored
        // validity checked below is three hours.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals("三小时", ((TextView) add.findViewById(R.id.time2_edit)).getText().toString());

        tap(add.findViewById(R.id.face_img));
        ComponentName gallery = new ComponentName("com.android.gallery", "com.android.gallery.Pick");
        IntentFilter filter = new IntentFilter(Intent.ACTION_PICK);
        filter.addDataType("image/*");
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(gallery);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(gallery, filter);
        // The face-image tap shows a popup, and its picture button starts the pick intent.
        tapLater(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.pop_picture_bt));
        Intent pick = TestSupport.nextStarted();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Feeds back a media-store URI as the gallery's result, the way a real gallery pick would.
        shadowOf(add).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(galleryPhoto(add)));
        // The upload is finished once the uploads table holds a /file/ path; the face image stored
        // later must start with that prefix.
        TestSupport.await(() -> server.table("uploads").contains("/file/"));
        UiSteps.settle();

        tap(add.findViewById(R.id.commit_btn));
        Intent done = TestSupport.awaitStarted(Add_Invite_Success_Activity.class);
        assertEquals("预约成功", ShadowToast.getTextOfLatestToast());
        JsonObject visitor = JsonParser.parseString(server.table("visitors")).getAsJsonArray().get(0).getAsJsonObject();
        assertEquals("13712345678", visitor.get("phoneNum").getAsString());
        // The success screen receives the new visitor's id as its "id" extra.
        assertEquals(visitor.get("id").getAsInt(), done.getIntExtra("id", 0));
        assertTrue(visitor.get("faceImg").getAsString().startsWith("/file/"));
        // 3 * 3600_000 is 10,800,000 ms, which is exactly the three hours picked above.
        assertEquals(3 * 3600_000L, visitor.get("failureTime").getAsLong() - visitor.get("visitorTime").getAsLong());

        Add_Invite_Success_Activity success = Robolectric.buildActivity(Add_Invite_Success_Activity.class, done).setup().get();
        // The success screen loads the password asynchronously, so its boxes are polled until they
        // match the stored one.
        TestSupport.await(() -> visitor.get("password").getAsString().equals(password(success)));
    }

    @Test
    public void emptyNameOrPhoneIsRefused() {
        Add_InviteActivity add = openAddInvite();
        // Name is checked before phone, so an empty form reports the missing name first.
        tap(add.findViewById(R.id.commit_btn));
        assertEquals("请输入来访者姓名", ShadowToast.getTextOfLatestToast());
        ((EditText) add.findViewById(R.id.name_edit)).setText("王五");
        tap(add.findViewById(R.id.commit_btn));
        // With the name filled in, the missing phone is now the refusal.
        assertEquals("请输入来访者手机号码", ShadowToast.getTextOfLatestToast());
        // The empty JSON array shows that neither refusal reached the server.
        assertEquals("[]", server.table("visitors"));
    }

    @Test
    public void myInvitationOpensItsPass() throws Exception {
        // auditStatus 2 makes this an approved pass with password 2468.
        seedVisitor(server, "赵六", 2, "2468");
        Add_InviteActivity add = openAddInvite();
        // The record button on the add form opens the list of past invitations.
        tap(add.findViewById(R.id.tv_record));
        Intent records = TestSupport.nextStarted();
        Add_Invite_Record_Activity list = Robolectric.buildActivity(Add_Invite_Record_Activity.class, records).setup().get();
        // The list loads asynchronously, so the test waits for the seeded row before tapping it.
        TestSupport.await(() -> rowWith(list.findViewById(R.id.list_history), "赵六") != null);
        tapLater(rowWith(list.findViewById(R.id.list_history), "赵六"));
        Intent pass = TestSupport.awaitStarted(Add_Invite_Success_Activity.class);
        Add_Invite_Success_Activity success = Robolectric.buildActivity(Add_Invite_Success_Activity.class, pass).setup().get();
        TestSupport.await(() -> "2468".equals(password(success)));
    }

    /** A visit stored for room 101: auditStatus 1 is a request still to review, 2 an approved pass. */
    static void seedVisitor(Server server, String name, int auditStatus, String password) {
        // Seeds with an empty ID card.
        seedVisitor(server, name, auditStatus, password, "");
    }

    static void seedVisitor(Server server, String name, int auditStatus, String password, String idCard) {
        // Truncates to whole seconds, so the stored times carry no milliseconds; 12345 ms becomes
        // 12000.
        long now = System.currentTimeMillis() / 1000 * 1000;
        // The visit starts one hour after now and expires two hours after now. The name, password
        // and ID card are placed into the JSON text as they are.
        server.seed("{\"visitors\":[{\"cloudCode\":\"440300001\",\"roomNode\":101,\"name\":\"" + name + "\",\"phoneNum\":\"13711112222\","
                + "\"idCard\":\"" + idCard + "\",\"peopleNum\":1,\"visitorReason\":\"探亲\",\"msgSource\":2,\"faceImg\":\"\",\"auditStatus\":" + auditStatus
                + ",\"password\":\"" + password + "\",\"applyTime\":" + now + ",\"visitorTime\":" + (now + 3600_000) + ",\"failureTime\":" + (now + 7200_000) + "}]}");
    }

    /** The temporary password as the success screen shows it, one digit a box. */
    static String password(Activity success) {
        // Reads eight digit boxes in order and skips hidden ones, so a four-digit password like
        // 2468 comes back from only the visible boxes.
        StringBuilder out = new StringBuilder();
        for (int id : new int[]{R.id.number_1, R.id.number_2, R.id.number_3, R.id.number_4, R.id.number_5, R.id.number_6, R.id.number_7, R.id.number_8}) {
            View box = success.findViewById(id);
            out.append(box.getVisibility() == View.VISIBLE ? ((TextView) box).getText() : "");
        }
        return out.toString();
    }

    /** A face photo as the gallery holds it: a row in the media store and its file. */
    private Uri galleryPhoto(Activity activity) throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "face.jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // Inserts a media-store row for the photo; the returned URI is what the gallery result
        // carries.
        Uri uri = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // The file path is resolved with the app's own PhotoFromPhotoAlbum, so the bitmap is
        // written where the app will read it.
        String path = PhotoFromPhotoAlbum.getRealPathFromUri(activity, uri);
        // Creates the parent folders so the FileOutputStream below can open the path.
        new java.io.File(path).getParentFile().mkdirs();
        // A 120x160 bitmap filled with one colour and saved as JPEG at quality 90 stands in for
        // the face photo.
        Bitmap photo = Bitmap.createBitmap(120, 160, Bitmap.Config.ARGB_8888);
        new Canvas(photo).drawColor(Color.rgb(200, 160, 140));
        try (FileOutputStream out = new FileOutputStream(path)) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return uri;
    }
}

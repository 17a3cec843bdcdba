/*
 * Edits the profile on MyDataActivity in one pass: the nickname through a text-input dialog, the
 * sex through a single-choice dialog, then the avatar through a gallery pick and a crop. After
 * each step it checks both the screen and the member row the server keeps. All steps share one
 * screen and one server, so each row check waits for its own change to arrive.
 */
package com.evbetra.intelligence.me;

import static com.evbetra.intelligence.me.Mine.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.TestSupport;
import com.evbetra.intelligence.activity.MyDataActivity;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import stub.server.Server;

@RunWith(RobolectricTestRunner.class)
public class MyDataActivityTest {

    @Test
    public void setsNicknameAndSexAndUploadsAvatarFromGallery() throws Exception {
        View tab = Mine.tab();
        Server server = Server.start();
        MyDataActivity data = Mine.open(tab, R.id.rtl_data, MyDataActivity.class);
        assertEquals("阿伟", text(data, R.id.nick_tv));

        Mine.click(data.findViewById(R.id.nick_tv_rtl));
        AlertDialog input = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) shadowOf(input).getView()).setText("小伟");
        // Confirming sends the nickname to the server; the label is awaited because it changes
        // once the answer has come.
        Mine.click(input.getButton(DialogInterface.BUTTON_POSITIVE));
        TestSupport.await(() -> text(data, R.id.nick_tv).equals("小伟"));
        assertEquals("小伟", Mine.row(server, "members", "mobile", TestSupport.MOBILE).get("nickName").getAsString());

        Mine.click(data.findViewById(R.id.sex_tv_rtl));
        AlertDialog sex = ShadowAlertDialog.getLatestAlertDialog();
        // Row 1 is 女, stored as sex 2; the label changes at once while the server row is awaited.
        shadowOf(sex).clickOnItem(1);
        Mine.click(sex.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("女", text(data, R.id.sex_tv));
        TestSupport.await(() -> Mine.row(server, "members", "mobile", TestSupport.MOBILE).get("sex").getAsInt() == 2);

        // The gallery activity and the permissions must be in place before the header popup starts
        // a pick.
        Mine.allowPhotos();
        Mine.click(data.findViewById(R.id.rtl_header));
        Mine.click(Mine.topWindow().findViewById(R.id.pop_picture_bt));
        Intent pick = TestSupport.nextStarted();
        // This screen asks with ACTION_GET_CONTENT, whereas the 我的 tab's avatar and the face
        // screen use ACTION_PICK.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        File picked = Mine.photo(new File(data.getExternalFilesDir(null), "DCIM/picked.jpg"));
        Mine.result(data, pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = TestSupport.nextStarted();
        // The pick result leads to a crop intent for the chosen image.
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        // The crop returns no data; the upload follows, and the member row gains a logo path under
        // /logo/.
        Mine.result(data, crop, Activity.RESULT_OK, null);
        TestSupport.await(() -> Mine.row(server, "members", "mobile", TestSupport.MOBILE).has("logo"));
        assertTrue(Mine.row(server, "members", "mobile", TestSupport.MOBILE).get("logo").getAsString().startsWith("/logo/"));
    }
}

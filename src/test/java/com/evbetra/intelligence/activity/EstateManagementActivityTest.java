/*
 * Checks the community-info path from the home screen to a phone call: the property tile opens
 * EstateManagementActivity, its second tile shows the property office number in a dialog, and
 * confirming that dialog starts an ACTION_CALL intent for the same number.
 */
package com.evbetra.intelligence.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class EstateManagementActivityTest {

    @Test
    public void communityInfoCallsThePropertyOffice() {
        TestSupport.server();
        MainActivity main = MainActivityTest.startMain().get();
        main.findViewById(R.id.property_layout).performClick();
        Intent intent = TestSupport.awaitStarted(EstateManagementActivity.class);
        // CALL_PHONE is granted before the screen is built, so confirming the dialog leads
        // straight to the call intent and not to a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        EstateManagementActivity estate = Robolectric.buildActivity(EstateManagementActivity.class, intent).setup().get();
        RecyclerView tiles = estate.findViewById(R.id.btn_list);
        // The tiles load asynchronously; the test waits until all three are laid out.
        TestSupport.await(() -> tiles.getChildCount() == 3);
        // The click is repeated inside the poll, because a tap made before the tile's data arrives
        // raises no dialog.
        TestSupport.await(() -> {
            tiles.getChildAt(1).performClick();
            return ShadowAlertDialog.getLatestAlertDialog() != null;
        });
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("075586001234", shadowOf(dialog).getMessage().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Runs the work the positive button posted, so the call intent has actually been started
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent call = TestSupport.nextStarted();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:075586001234", call.getDataString());
    }
}

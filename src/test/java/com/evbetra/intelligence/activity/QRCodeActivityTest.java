/*
 * Checks the QR code door key. The home grid opens QRCodeActivity, which draws a code image and
 * lets the user pick an expiry in a TimePicker dialog. It then renews the code and shares it
 * through a chooser. The shown code is checked by decoding its bitmap with ZXing and comparing the
 * text to QRCodeUtils.getToken for the same room node, mobile, time and community. A second test
 * logs in a member without a house and expects a toast and no started screen.
 */
package com.evbetra.intelligence.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.fragment.app.DialogFragment;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.TestSupport;
import com.evbetra.intelligence.fragment.DoorSupport;
import com.evbetra.intelligence.tools.SharePrefsUtil;
import com.evbetra.intelligence.utils_cs.QRCodeUtils;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QRCodeActivityTest {

    @Test
    public void homeGridOpensQrCodeForRoomPhoneAndPickedExpiryToShare() throws Exception {
        TestSupport.server();
        MainActivity main = DoorSupport.main();
        TestSupport.await(() -> !SharePrefsUtil.getInstance().getSysCommoNo().isEmpty());
        DoorSupport.click(main.findViewById(R.id.content), "二维码开门");
        QRCodeActivity qr = Robolectric.buildActivity(QRCodeActivity.class, TestSupport.awaitStarted(QRCodeActivity.class)).setup().get();
        ImageView image = qr.findViewById(R.id.ivCodeCard);
        // The image holds a BitmapDrawable only once the code has been drawn.
        TestSupport.await(() -> image.getDrawable() instanceof BitmapDrawable);

        qr.findViewById(R.id.btnTimePicker).performClick();
        // The picker is a DialogFragment tagged "all" whose view exists only after it is shown, so
        // the fragment and its view are each awaited.
        TestSupport.await(() -> qr.getSupportFragmentManager().findFragmentByTag("all") != null);
        DialogFragment picker = (DialogFragment) qr.getSupportFragmentManager().findFragmentByTag("all");
        TestSupport.await(() -> picker.getView() != null);
        TimePicker wheels = findPicker(picker.getView());
        // Choosing 23:59 must yield the "2359" time used in the expected token and the 23时59分
        // text.
        wheels.setHour(23);
        wheels.setMinute(59);
        DoorSupport.click(picker.getView(), "确定");
        TestSupport.await(() -> "更新二维码成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(true, ((TextView) qr.findViewById(R.id.time_txt)).getText().toString().endsWith("23时59分有效"));
        // Builds the expected token from the inputs the screen should use: room node, mobile,
        // "2359" and community code.
        String token = QRCodeUtils.getToken("0102031101", TestSupport.MOBILE, "2359", "440300001");
        // Polls until the current bitmap decodes to the token, since the image is replaced after
        // the update.
        TestSupport.await(() -> token.equals(decode(((BitmapDrawable) image.getDrawable()).getBitmap())));

        // Grants storage write before tapping share.
        shadowOf(qr.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        qr.findViewById(R.id.tv_record).performClick();
        // A one-element array lets the lambda keep the intent it takes from the queue.
        Intent[] started = new Intent[1];
        TestSupport.await(() -> (started[0] = TestSupport.nextStarted()) != null);
        Intent chooser = started[0];
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser must wrap an intent whose EXTRA_STREAM is set, which carries the image being
        // shared.
        assertNotNull(chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getParcelableExtra(Intent.EXTRA_STREAM));
    }

    @Test
    public void qrCodeRefusedWithoutHouse() {
        // Seeds a member who has no house.
        TestSupport.server().seed("{\"members\":[{\"id\":9,\"mobile\":\"13700000009\",\"password\":\"111111\",\"realName\":\"王五\",\"nickName\":\"五\",\"sex\":1}]}");
        MainActivity main = DoorSupport.main("13700000009", "111111");
        while (TestSupport.nextStarted() != null) {
            // the app's permission requests
        }
        DoorSupport.click(main.findViewById(R.id.content), "二维码开门");
        assertEquals("暂无二维码开门授权", ShadowToast.getTextOfLatestToast());
        // After the refusal toast, no screen may have been started.
        assertNull(TestSupport.nextStarted());
    }

    /**
     * Depth-first search for the first TimePicker in a view tree. The loop condition stops at once
     * for views that are not ViewGroups, so a leaf returns null unless it is itself the picker.
     */
    static TimePicker findPicker(android.view.View v) {
        if (v instanceof TimePicker) {
            return (TimePicker) v;
        }
        for (int i = 0; v instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) v).getChildCount(); i++) {
            TimePicker p = findPicker(((android.view.ViewGroup) v).getChildAt(i));
            if (p != null) {
                return p;
            }
        }
        return null;
    }

    /**
     * Copies the bitmap's pixels into an int array, binarizes them and reads them as a QR code.
     * Any decode failure returns null, which lets the caller's await keep polling.
     */
    static String decode(Bitmap b) {
        int[] px = new int[b.getWidth() * b.getHeight()];
        b.getPixels(px, 0, b.getWidth(), 0, 0, b.getWidth(), b.getHeight());
        try {
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(b.getWidth(), b.getHeight(), px)))).getText();
        } catch (Exception e) {
            return null;
        }
    }
}

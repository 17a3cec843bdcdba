/*
 * Walks three groups of screens reached from the 我的 tab. The first is the usage help with its
 * topic tabs, plus the about screen. The second is app sharing, both as a text share and as a
 * download-code image saved to the media store. The third is the feedback form. Screens are opened
 * through Mine.open, which clicks the tab view and builds the activity from the intent it started.
 * Texts are checked through Mine.shown, which joins every TextView's text with a | separator.
 */
package com.evbetra.intelligence.me;

import static com.evbetra.intelligence.me.Mine.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.TestSupport;
import com.evbetra.intelligence.activity.DirectionsActivity;
import com.evbetra.intelligence.activity.FeedBackActivity;
import com.evbetra.intelligence.activity.RepairDetailActivity;
import com.evbetra.intelligence.activity.SharedFriendActivity;
import com.evbetra.intelligence.tools.Tools;
import com.google.android.material.tabs.TabLayout;

import java.io.ByteArrayOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HelpShareFeedbackTest {

    @Test
    public void showsUsingHelpByTopicAndAbout() {
        View tab = Mine.tab();
        DirectionsActivity help = Mine.open(tab, R.id.using_layout, DirectionsActivity.class);
        assertEquals("门禁、梯控使用功能", text(help, R.id.title_tv));
        // The |-joined order means the three topic tab titles must appear side by side in this
        // order.
        assertTrue(Mine.shown(help).contains("授权途径|开门方式|物业功能|"));
        assertTrue(Mine.shown(help).contains("物业授权|携带有效身份证件前往物业管理处进行授权。"));
        ((TabLayout) help.findViewById(R.id.tab_nav)).getTabAt(1).select();
        // After selecting the second topic tab, the content shown switches to that topic's items.
        assertTrue(Mine.shown(help).contains("刷卡开门|"));

        RepairDetailActivity about = Mine.open(tab, R.id.about_layout, RepairDetailActivity.class);
        assertEquals("关于我们", text(about, R.id.title_tv));
        // The expected version line is built from Tools.getVersion2, so it follows whatever
        // version the app reports.
        assertEquals("当前版本：" + Tools.getVersion2(about), text(about, R.id.version_tv));
    }

    @Test
    public void sharesTheAppAndTheDownloadCodeAndTakesFeedback() {
        View tab = Mine.tab();
        Mine.click(tab.findViewById(R.id.shared_btn));
        // shared_btn starts a chooser; the text share checked here is the intent wrapped in its
        // EXTRA_INTENT.
        Intent text = TestSupport.nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, text.getAction());
        assertEquals("活动分享", text.getStringExtra(Intent.EXTRA_SUBJECT));

        // Write permission is granted before the share screen opens, because it saves the code
        // image into the media store.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        SharedFriendActivity share = Mine.open(tab, R.id.shared_layout, SharedFriendActivity.class);
        // The device's media store keeps the image the app inserts as its first new image.
        ByteArrayOutputStream stored = new ByteArrayOutputStream();
        // Fixing the resolver's next insert id makes the inserted image's URI known in advance as
        // .../1, and registering a stream for it captures the bytes the app writes.
        shadowOf(share.getContentResolver()).setNextDatabaseIdForInserts(0);
        Uri inserted = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1");
        shadowOf(share.getContentResolver()).registerOutputStream(inserted, stored);
        Mine.click(share.findViewById(R.id.tv_record));
        Intent chooser = TestSupport.nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent image = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/*", image.getType());
        assertEquals("下载二维码", image.getStringExtra(Intent.EXTRA_TEXT));
        // The shared stream must be the very URI the image was inserted at.
        assertEquals(inserted, image.getParcelableExtra(Intent.EXTRA_STREAM));
        // A second byte of 0xd8 matches the JPEG start marker FF D8, so a JPEG was written.
        assertEquals((byte) 0xd8, stored.toByteArray()[1]);

        FeedBackActivity feedback = Mine.open(tab, R.id.feedback_layout, FeedBackActivity.class);
        ((EditText) feedback.findViewById(R.id.feed_edit)).setText("南门的灯不亮");
        // Typing text enables submit; after a successful send the field is cleared and submit is
        // disabled again.
        assertTrue(feedback.findViewById(R.id.submit_btn).isEnabled());
        Mine.click(feedback.findViewById(R.id.submit_btn));
        assertEquals("反馈成功！", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(feedback, R.id.feed_edit));
        assertFalse(feedback.findViewById(R.id.submit_btn).isEnabled());
    }
}

/*
 * Checks what the 我的 tab shows for the seeded owner: face status, charge amounts, real name and
 * house address. It also checks that the eye toggle hides and restores the amounts, and that a
 * gallery-picked avatar path is kept in preferences. Every test starts from Mine.tab(), which logs
 * in and waits until the money and face-status texts are filled.
 */
package com.evbetra.intelligence.me;

import static com.evbetra.intelligence.me.Mine.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.TestSupport;
import com.evbetra.intelligence.tools.SharedPreferencesUtils;
import com.evbetra.intelligence.tools.SharePrefsUtil;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyFragmentTest {

    @Test
    public void showsFaceStatusAndChargesAndHidesThem() {
        View tab = Mine.tab();
        assertEquals("未注册", text(tab, R.id.rl_sttxt));
        assertEquals("372.30", text(tab, R.id.money_text));
        assertEquals("500.00", text(tab, R.id.yucun_txt));
        assertEquals("372.30", text(tab, R.id.last_txt));
        assertEquals("0.00", text(tab, R.id.youhui_txt));
        assertEquals("翠湖花园一区2栋3单元1101", text(tab, R.id.tv_phone));

        // The eye toggle masks the amounts as ** and stores false in preferences; a second click
        // shows them again.
        Mine.click(tab.findViewById(R.id.eyes));
        assertEquals("**", text(tab, R.id.money_text));
        assertEquals("**", text(tab, R.id.yucun_txt));
        assertFalse(SharePrefsUtil.getInstance().getEyes());
        Mine.click(tab.findViewById(R.id.eyes));
        assertEquals("372.30", text(tab, R.id.money_text));
        assertEquals("500.00", text(tab, R.id.yucun_txt));
    }

    @Test
    public void showsTheRealName() {
        assertEquals("张伟", text(Mine.tab(), R.id.tv_name));
    }

    @Test
    public void keepsAnAvatarPickedFromTheGallery() throws Exception {
        View tab = Mine.tab();
        Mine.allowPhotos();
        Mine.click(tab.findViewById(R.id.head_iv));
        // clickLater waits a second after the head_iv click so the click-throttling listener takes
        // this one.
        Mine.clickLater(Mine.topWindow().findViewById(R.id.pop_picture_bt));
        Intent pick = TestSupport.nextStarted();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picked = Mine.photo(new File(tab.getContext().getExternalFilesDir(null), "DCIM/avatar.jpg"));
        // The tab's context is the activity hosting it, so the pick result is delivered there.
        Mine.result((Activity) tab.getContext(), pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        // The stored log URL is the plain file path of the picked image.
        assertEquals(picked.getPath(), SharedPreferencesUtils.getLogUrl(tab.getContext()));
    }
}

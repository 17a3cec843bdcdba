/*
 * Exercises the settings screen reached from the 我的 tab, one area per test. It covers password
 * change, logout followed by a new user's first-login profile prompt, the update check, account
 * deletion, cache clearing, system settings pages, the ringtone choice and the Bluetooth switch.
 * settings() opens the screen after Mine.tab() has logged in the seed owner. Effects on the server
 * are read back from the members table with Mine.row. Toasts are reset before each step whose
 * toast is awaited, so an earlier toast cannot satisfy the wait.
 */
package com.evbetra.intelligence.me;

import static com.evbetra.intelligence.me.Mine.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.TestSupport;
import com.evbetra.intelligence.UiSteps;
import com.evbetra.intelligence.activity.AlertPassWordActivity;
import com.evbetra.intelligence.activity.HomeShowSetSexActivity;
import com.evbetra.intelligence.activity.LoginActivity;
import com.evbetra.intelligence.activity.SettingsActivity;
import com.evbetra.intelligence.tools.SharePrefsUtil;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.Server;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    private static SettingsActivity settings() {
        return Mine.open(Mine.tab(), R.id.setting_layout, SettingsActivity.class);
    }

    @Test
    public void changesPasswordThenLogsInWithIt() {
        // pass_reset_tv belongs to the settings screen, so its decor view is the root passed to
        // Mine.open.
        AlertPassWordActivity change = Mine.open(settings().getWindow().getDecorView(), R.id.pass_reset_tv, AlertPassWordActivity.class);
        ((EditText) change.findViewById(R.id.new_pwd_et)).setText("abc123");
        ((EditText) change.findViewById(R.id.reput_pwd)).setText("abc124");
        // Mismatched entries are refused with a toast, and the screen stays open for the retry.
        Mine.click(change.findViewById(R.id.next_btn));
        assertEquals("两次密码不一致，请重新确认", ShadowToast.getTextOfLatestToast());

        ((EditText) change.findViewById(R.id.reput_pwd)).setText("abc123");
        Mine.click(change.findViewById(R.id.next_btn));
        // A successful change starts LoginActivity with the phone number passed along and finishes
        // the change screen.
        assertEquals(TestSupport.MOBILE, TestSupport.awaitStarted(LoginActivity.class).getStringExtra("phone"));
        assertTrue(change.isFinishing());
        // Logging in with the new password shows the server took the change.
        TestSupport.logIn(TestSupport.MOBILE, "abc123");
    }

    @Test
    public void logsOutThenAsksTheNextUserForSexAndNickname() {
        Server server = Server.start();
        Mine.click(settings().findViewById(R.id.logout_btn));
        TestSupport.awaitStarted(LoginActivity.class);
        // Logout clears the saved token.
        assertEquals("", SharePrefsUtil.getInstance().getToken());

        // Seeds a member whose realName and nickName are empty, plus a holders row tying its
        // mobile to a room.
        server.seed("{\"members\":[{\"id\":3,\"mobile\":\"13700000003\",\"password\":\"111111\",\"realName\":\"\",\"nickName\":\"\",\"sex\":1}],"
                + "\"holders\":[{\"sysCommoNo\":\"4403000010105012203\",\"phoneNo\":\"13700000003\",\"name\":\"\",\"holderType\":1,\"deleteFlag\":1,\"handleStatus\":1}]}");
        Mine.main("13700000003", "111111");
        // Runs five seconds of looper time so MainActivity's start-up work runs and starts
        // HomeShowSetSexActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        HomeShowSetSexActivity ask = Mine.start(HomeShowSetSexActivity.class);
        String shown = UiSteps.texts(ask.getWindow().getDecorView());
        assertFalse(shown.contains("下一步") || shown.contains("完成"));   // each shows after the step before it
        // Choosing nv_radio is what gives sex 2 on the server, checked at the end.
        UiSteps.touch(ask.findViewById(R.id.nv_radio));
        Mine.click(ask.findViewById(R.id.next_btn));
        ((EditText) ask.findViewById(R.id.nick_input)).setText("小美");
        // ok_btn sends both answers; the screen then finishes with a success toast and the
        // nickname is saved locally and on the server.
        Mine.click(ask.findViewById(R.id.ok_btn));
        TestSupport.await(ask::isFinishing);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        assertEquals("小美", SharePrefsUtil.getInstance().getNickName());
        assertEquals("小美", Mine.row(server, "members", "mobile", "13700000003").get("nickName").getAsString());
        assertEquals(2, Mine.row(server, "members", "mobile", "13700000003").get("sex").getAsInt());
    }

    @Test
    public void checksForUpdate() {
        // Reset so the await below is met only by the update check's own toast.
        ShadowToast.reset();
        Mine.click(settings().findViewById(R.id.update_layout));
        TestSupport.await(() -> ShadowToast.getLatestToast() != null);
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());
    }

    /** Asks to delete the account, confirms and gives the password; waits for the answer's toast. */
    private static void delete(SettingsActivity settings, String password) {
        ShadowToast.reset();
        Mine.click(settings.findViewById(R.id.zhuxiao_layout));
        // The first dialog is a custom confirmation; its tv_confirm opens the AlertDialog that
        // asks for the password.
        Mine.click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_confirm));
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) prompt.findViewById(R.id.xlh_edit)).setText(password);
        Mine.click(prompt.findViewById(R.id.confirm_txt));
        TestSupport.await(() -> ShadowToast.getLatestToast() != null);
    }

    @Test
    public void deletesTheAccountOnlyWithItsPassword() {
        SettingsActivity settings = settings();
        // A wrong password gets an error toast and leaves the account in place, so the second
        // attempt on the same screen can succeed.
        delete(settings, "999999");
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast());
        delete(settings, TestSupport.PASSWORD);
        assertEquals("账号注销成功", ShadowToast.getTextOfLatestToast());
        TestSupport.awaitStarted(LoginActivity.class);
        // The member row is kept and flagged deleted rather than removed.
        assertTrue(Mine.row(Server.start(), "members", "mobile", TestSupport.MOBILE).get("deleted").getAsBoolean());
    }

    @Test
    public void clearsCacheOpensSystemPagesPicksRingtoneAndSwitchesBluetooth() throws Exception {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "img.tmp");
        // 300 KiB in the cache dir shows as 0.3MB: 307200 / 1048576 is about 0.29, shown to one
        // decimal.
        Files.write(cached.toPath(), new byte[300 * 1024]);
        SettingsActivity settings = settings();
        assertEquals("0.3MB", text(settings, R.id.cache_size));
        Mine.click(settings.findViewById(R.id.clear_cache));
        // Confirming the clear dialog deletes the cached file, and the size label drops to 0.0MB.
        Mine.click(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(cached.exists());
        assertEquals("0.0MB", text(settings, R.id.cache_size));

        Uri app = Uri.fromParts("package", settings.getPackageName(), null);
        // Both entries open the app's details page in system settings, addressed by a package:
        // URI.
        for (int id : new int[]{R.id.notific_setting, R.id.set_out_start}) {
            Mine.click(settings.findViewById(id));
            Intent page = TestSupport.nextStarted();
            assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, page.getAction());
            assertEquals(app, page.getData());
        }

        // Storage permissions are granted before the ringtone entry starts the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Mine.click(settings.findViewById(R.id.set_ovi));
        Intent picker = TestSupport.nextStarted();
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.getAction());
        Uri tone = Uri.parse("content://media/internal/audio/media/7");
        // The picked URI comes back in EXTRA_RINGTONE_PICKED_URI and is saved as a string in
        // preferences.
        Mine.result(settings, picker, Activity.RESULT_OK, new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, tone));
        assertEquals(tone.toString(), SharePrefsUtil.getInstance().getRingtoneUri());

        View bluetooth = settings.findViewById(R.id.lanya_switch);
        // Comparing with the state read first lets the test hold whether Bluetooth starts on or
        // off; the second click restores it.
        boolean before = BluetoothAdapter.getDefaultAdapter().isEnabled();
        Mine.click(bluetooth);
        assertEquals(!before, BluetoothAdapter.getDefaultAdapter().isEnabled());
        Mine.click(bluetooth);
        assertEquals(before, BluetoothAdapter.getDefaultAdapter().isEnabled());
    }
}

/*
 * Robolectric tests that drive older screens against the local server: the key and mine fragments,
 * the temporary code screen, the call-answer screen and the ringtone picker. Most tests first call
 * home(), which logs in and starts MainActivity so the default room is saved in SharePrefsUtil;
 * the fragments and code screens then read that room. Asynchronous results are awaited with
 * TestSupport.await, and the checks look at toasts, views and the server's tables.
 */
package com.evbetra.intelligence;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.evbetra.codes.nane.NaneCode;
import com.evbetra.intelligence.activity.MainActivity;
import com.evbetra.intelligence.activity.ReceiveActivity;
import com.evbetra.intelligence.activity.SetRingtoneActivity;
import com.evbetra.intelligence.activity.TemPoraryOpenCodeActivity;
import com.evbetra.intelligence.fragment.KeyFragment;
import com.evbetra.intelligence.fragment.MineFragment;
import com.evbetra.intelligence.tools.SharePrefsUtil;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.server.Server;

/** The older version's screens, which nothing in the newer program opens: started as a host starts them. */
@RunWith(RobolectricTestRunner.class)
public class OlderVersionTest {
    /**
     * Room number that the home tab saves as the default room.
     */
    private static final String ROOM = "4403000010102031101";
    /**
     * The last ten digits of ROOM. Expected codes are built from it with NaneCode.createCode, so
     * the test and the app must derive the same value.
     */
    private static final String CODE_ROOM = "0102031101";
    private Server server;

    /** Logs in and opens the main screen, whose home tab saves the default room. */
    private MainActivity home() {
        // The server is kept in the field so tests can seed it and read its tables afterwards.
        server = TestSupport.server();
        TestSupport.logIn(TestSupport.MOBILE, TestSupport.PASSWORD);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waiting here guarantees the room is saved before any screen that reads it is opened.
        TestSupport.await(() -> ROOM.equals(SharePrefsUtil.getInstance().getSysCommoNo()));
        return main;
    }

    private static View show(MainActivity main, Fragment fragment) {
        // commitNow runs the transaction at once, so the fragment's view exists when it is
        // returned.
        main.getSupportFragmentManager().beginTransaction().add(R.id.content, fragment).commitNow();
        return fragment.getView();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Lays the list out and returns the row at the adapter position (0 is the header). */
    private static View row(RecyclerView list, int position) {
        // Rows only get view holders once they are laid out. A width of 1080 and a height of up to
        // 4000 leave room for the rows; a row that is not laid out makes
        // findViewHolderForAdapterPosition return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void keyFragmentOpensADoorAndShowsACodeWhenTheDoorIsOffline() {
        View root = show(home(), KeyFragment.newInstance());
        RecyclerView list = root.findViewById(R.id.open_door_list);
        // Four adapter items: the header at position 0 and door rows from position 1 on.
        TestSupport.await(() -> list.getAdapter().getItemCount() == 4);
        assertEquals("翠湖花园", text(root, R.id.default_room));
        assertEquals("南门", text(row(list, 1), R.id.tv_cell));

        row(list, 1).performClick();
        TestSupport.await(() -> "开门成功".equals(ShadowToast.getTextOfLatestToast()));
        // The opened door is checked on the server side, through an access log that names the
        // door's device.
        assertTrue(server.table("accessLogs").contains("\"deviceId\":\"D0001\""));

        row(list, 2).performClick();
        TestSupport.await(() -> "设备离线，开门失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.VISIBLE, root.findViewById(R.id.temporary_layout).getVisibility());
        assertEquals("北门网络摄像机临时开门密码", text(root, R.id.pwd_title_tv));
        // The code shown must match one computed here from CODE_ROOM with 1 as the second
        // argument.
        assertEquals(NaneCode.createCode(CODE_ROOM, 1), text(root, R.id.pwd_txt));
    }

    @Test
    public void mineFragmentShowsTheUserTheFaceStatusAndATemporaryCode() {
        MainActivity main = home();
        // The face record is seeded before the fragment is shown, so the fragment's fetch finds
        // it.
        server.seed("{\"faces\":[{\"memberId\":1,\"mobile\":\"13800000001\",\"sysCommoNo\":\"" + ROOM + "\",\"photo\":\"\",\"handleStatus\":1,\"handleMsg\":\"审核通过\"}]}");
        View root = show(main, MineFragment.newInstance());
        assertEquals(TestSupport.MOBILE, text(root, R.id.tv_name));
        assertEquals("翠湖花园一区2栋3单元1101", text(root, R.id.tv_phone));
        TestSupport.await(() -> "审核通过".equals(text(root, R.id.face_layout_txt)));

        root.findViewById(R.id.temporary_layout).performClick();
        // The dialog may appear asynchronously, so the test waits until one is showing.
        TestSupport.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(NaneCode.createCode(CODE_ROOM, 1), ((TextView) dialog.findViewById(R.id.pwd_txt)).getText().toString());
    }

    @Test
    public void temporaryCodeScreenShowsTheRoomsCodeAndCountsDown() {
        home();
        TemPoraryOpenCodeActivity screen = Robolectric.buildActivity(TemPoraryOpenCodeActivity.class).setup().get();
        View root = screen.getWindow().getDecorView();
        assertEquals(NaneCode.createCode(CODE_ROOM, 1), text(root, R.id.ivCodeCard));
        // Two seconds of main-looper time pass, so the countdown text has been set by the time it
        // is checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(text(root, R.id.time_yx_txt).startsWith("失效倒计时:"));
        // The stored minute value is still 1 after the screen opens.
        assertEquals(1, SharePrefsUtil.getInstance().getTimeMuinte());
    }

    @Test
    public void receiveScreenAnswersThenRefusesADoorStationCall() {
        server = TestSupport.server();
        TestSupport.logIn(TestSupport.MOBILE, TestSupport.PASSWORD);
        // Registers a call from device D0203 to ROOM; the value it returns goes into the intent as
        // orderIdValue.
        String call = server.call(ROOM, "D0203");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReceiveActivity.class).putExtra("DeviceId", "D0203")
                .putExtra("RoomID", ROOM).putExtra("AppId", "440300001").putExtra("orderIdValue", call);
        ReceiveActivity screen = Robolectric.buildActivity(ReceiveActivity.class, intent).setup().get();

        screen.findViewById(R.id.btn_receivce).performClick();
        TestSupport.await(() -> "接听中。。。。".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.table("calls").contains("\"state\":\"answered\""));
        // Answering keeps the screen open; only refusing finishes it.
        assertFalse(screen.isFinishing());

        screen.findViewById(R.id.btn_ref).performClick();
        TestSupport.await(() -> "已拒绝。。。。".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(server.table("calls").contains("\"state\":\"ended\""));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void ringtoneScreenSavesThePickedSoundAsTheDefaultRingtone() {
        SetRingtoneActivity screen = Robolectric.buildActivity(SetRingtoneActivity.class).setup().get();
        // Starting the screen launches the system ringtone picker for a result; the test takes
        // that request and answers it.
        Intent pick = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, pick.getAction());
        assertEquals(RingtoneManager.TYPE_RINGTONE, pick.getIntExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, -1));

        Uri picked = Uri.parse("content://media/internal/audio/media/7");
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, picked));
        // The system default ringtone is read back to prove the screen saved the picked URI.
        assertEquals(picked, RingtoneManager.getActualDefaultRingtoneUri(screen, RingtoneManager.TYPE_RINGTONE));
    }
}

/*
 * Tests of the health-device record screens. Readings are saved through LitePal before each screen
 * is built. Blood pressure readings have to show up both in the screen's list and in its charts,
 * and a long press followed by a confirm in the dialog has to delete an SpO2 reading from the
 * database. bpm and text are small helpers for saving a reading and reading a row's text.
 */
package com.evbetra.intelligence.libdemo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.model.BpmParams;
import com.evbetra.intelligence.model.Spo2Params;

import java.util.List;

import lecho.lib.hellocharts.model.PointValue;
import lecho.lib.hellocharts.view.LineChartView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.crud.DataSupport;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The health-device record screens show the readings stored in the database. */
@RunWith(RobolectricTestRunner.class)
public class HealthRecordsTest {

    /**
     * The view with the given id must be a TextView inside row, or the cast throws.
     */
    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void bloodPressureScreenListsAndChartsStoredReadings() {
        // The readings are saved before the activity is built, so the screen finds both of them
        // when it loads.
        bpm("2024-05-01 08:00", "120", "80");
        bpm("2024-05-02 08:00", "130", "85");
        BpmActivity screen = Robolectric.buildActivity(BpmActivity.class).setup().get();

        ListView list = screen.findViewById(R.id.lvRecord);
        assertEquals(4, list.getAdapter().getCount()); // chart header, two readings, footer
        // The chart header takes position 0, so position 2 is the second reading, dated 05-02.
        View second = list.getAdapter().getView(2, null, list);
        assertEquals("2024-05-02 08:00", text(second, R.id.tvRecordTime));
        // A row shows its value as systolic and diastolic joined by a slash.
        assertEquals("130/85", text(second, R.id.tvRecordValue));
        // The record count is searched across the whole window, not inside a list row.
        assertEquals("共2条记录", text(screen.getWindow().getDecorView(), R.id.tvDataNum));

        // The systolic chart draws one point per reading in its first line. Index 1 holds the
        // second reading's value, 130.
        List<PointValue> sys = ((LineChartView) screen.findViewById(R.id.line_chart_sys))
                .getLineChartData().getLines().get(0).getValues();
        assertEquals(2, sys.size());
        assertEquals(130f, sys.get(1).getY(), 0f);
        assertEquals(View.VISIBLE, screen.findViewById(R.id.rlDiaLineChart).getVisibility());
    }

    @Test
    public void longPressAndConfirmDeletesTheSpo2Reading() {
        Spo2Params first = new Spo2Params();
        first.setspo2Time("2024-05-01 08:00");
        first.setSpo2("97");
        first.save();
        SpoActivity screen = Robolectric.buildActivity(SpoActivity.class).setup().get();
        ListView list = screen.findViewById(R.id.lvRecord);

        // The long press is triggered at position 1, which is the first reading, since position 0
        // is the header.
        list.getOnItemLongClickListener().onItemLongClick(list, null, 1, 1);
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ListView items = (ListView) content.getChildAt(0);
        items.performItemClick(null, 0, 0); // 确定
        assertEquals("已删除", ShadowToast.getTextOfLatestToast());
        // The delete is confirmed through LitePal: looking up the saved id returns nothing.
        assertNull(DataSupport.find(Spo2Params.class, first.getId()));
    }

    /**
     * The sys and dia values are stored as strings, the same form that setSys and setDia take
     * here.
     */
    private static void bpm(String time, String sys, String dia) {
        BpmParams params = new BpmParams();
        params.setTime(time);
        params.setSys(sys);
        params.setDia(dia);
        params.save();
    }
}

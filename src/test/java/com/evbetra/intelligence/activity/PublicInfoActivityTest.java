/*
 * Follows the home screen's notice block to PublicInfoActivity and waits for its list to hold
 * exactly two announcements. It then opens the second one and checks that InfoDetailActivity shows
 * its title, body and time, read through MainActivityTest.text.
 */
package com.evbetra.intelligence.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.TestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PublicInfoActivityTest {

    @Test
    public void homeNoticeOpensTheAnnouncementsAndOneOfThem() {
        TestSupport.server();
        MainActivity main = MainActivityTest.startMain().get();
        main.findViewById(R.id.public_layout).performClick();
        Intent intent = TestSupport.awaitStarted(PublicInfoActivity.class);
        PublicInfoActivity list = Robolectric.buildActivity(PublicInfoActivity.class, intent).setup().get();
        RecyclerView rows = list.findViewById(R.id.list_history);
        // Polls until exactly two rows are laid out; the first row is checked by title and the
        // second is opened.
        TestSupport.await(() -> rows.getChildCount() == 2);
        assertEquals("端午节社区活动报名", ((TextView) rows.getChildAt(0).findViewById(R.id.announcement_title)).getText().toString());
        rows.getChildAt(1).performClick();

        InfoDetailActivity detail = Robolectric.buildActivity(InfoDetailActivity.class,
                TestSupport.awaitStarted(InfoDetailActivity.class)).setup().get();
        assertEquals("关于二次供水水箱清洗的通知", MainActivityTest.text(detail, R.id.infotitle_tv));
        assertEquals("各位业主：本周六 09:00-15:00 清洗二次供水水箱，期间一区暂停供水，请提前储水。",
                MainActivityTest.text(detail, R.id.content_tv).trim());
        assertEquals("2024-05-20 09:00:00", MainActivityTest.text(detail, R.id.time_tv));
    }
}

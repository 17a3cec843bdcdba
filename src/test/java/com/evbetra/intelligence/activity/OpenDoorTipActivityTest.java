/*
 * Opens the door-opening tips from the main screen and checks the help for each of the four
 * opening ways. Each entry must open HelpImgActivity titled with the way's name followed by 帮助 and
 * showing an image.
 */
package com.evbetra.intelligence.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.widget.ImageView;
import android.widget.TextView;

import com.evbetra.intelligence.R;
import com.evbetra.intelligence.TestSupport;
import com.evbetra.intelligence.fragment.DoorSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OpenDoorTipActivityTest {

    @Test
    public void eachOpeningWayShowsItsHelp() {
        TestSupport.server();
        MainActivity main = DoorSupport.main();
        // Drains the intents queued by the main screen so the awaitStarted below matches the tips
        // screen.
        while (TestSupport.nextStarted() != null) {
            // the app's permission requests
        }
        main.findViewById(R.id.open_tip_layout).performClick();
        OpenDoorTipActivity tips = Robolectric.buildActivity(OpenDoorTipActivity.class,
                TestSupport.awaitStarted(OpenDoorTipActivity.class)).setup().get();
        // Each pass taps an entry on the same tips screen and builds a new HelpImgActivity from
        // the intent that tap started.
        for (String way : new String[]{"网络开门", "无网开门", "密码开门", "二维码开门"}) {
            DoorSupport.click(tips.findViewById(R.id.btn_list), way);
            HelpImgActivity help = Robolectric.buildActivity(HelpImgActivity.class,
                    TestSupport.awaitStarted(HelpImgActivity.class)).setup().get();
            assertEquals(way + "帮助", ((TextView) help.findViewById(R.id.title_tv)).getText().toString());
            // Beyond the title, an image drawable must be set.
            assertNotNull(((ImageView) help.findViewById(R.id.help_img)).getDrawable());
        }
    }
}

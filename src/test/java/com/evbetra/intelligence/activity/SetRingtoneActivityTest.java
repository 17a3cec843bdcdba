/*
 * Checks that SetRingtoneActivity starts the system ringtone picker on launch. The sound the
 * picker returns must become the system ringtone setting. If the picker returns the
 * default-ringtone entry, the previous setting must stay in place.
 */
package com.evbetra.intelligence.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SetRingtoneActivityTest {
    /**
     * A media URI used both as the sound that is picked and as a preset value.
     */
    private static final String SOUND = "content://media/internal/audio/media/7";

    /** Opens the screen, which starts the system ringtone picker, and answers the picker with that sound. */
    private static SetRingtoneActivity pick(Uri picked) {
        SetRingtoneActivity activity = Robolectric.buildActivity(SetRingtoneActivity.class).setup().get();
        Intent picker = shadowOf(activity).getNextStartedActivity();
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, picker.getAction());
        // Feeds the result back as the system picker would, with the chosen URI in
        // EXTRA_RINGTONE_PICKED_URI.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, picked));
        return activity;
    }

    private static String ringtone(Activity activity) {
        // Reads the setting that the activity writes, not anything held in the activity itself.
        return Settings.System.getString(activity.getContentResolver(), Settings.System.RINGTONE);
    }

    @Test
    public void aPickedSoundBecomesTheRingtone() {
        assertEquals(SOUND, ringtone(pick(Uri.parse(SOUND))));
    }

    @Test
    public void theDefaultEntryLeavesTheRingtoneAsItWas() {
        // Presets the ringtone, so that picking the default entry can be seen to leave it
        // unchanged.
        Settings.System.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.System.RINGTONE, SOUND);
        assertEquals(SOUND, ringtone(pick(Settings.System.DEFAULT_RINGTONE_URI)));
    }
}

package com.evbetra.intelligence.libdemo;

import android.app.Activity;

/**
 * Entry screen of the health-device module, opened by the old home header (view/KeyHomeView,
 * wisdom_medical_iv) and by HealthSettingActivity after a language change. The first commit does
 * not hold this screen; its callers only start it, so it holds nothing more and is not declared
 * in the manifest.
 */
public class HealthMainActivity extends Activity {
}

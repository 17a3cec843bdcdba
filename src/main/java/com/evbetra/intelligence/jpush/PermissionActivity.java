/*
 * Activity that requests the runtime permissions passed in the launching intent's "permissions"
 * string-array extra, then closes itself. On API 23 and later, onCreate asks for the whole array
 * as soon as one entry is not yet granted. Otherwise it finishes at once.
 * onRequestPermissionsResult logs a message and finishes when the answer for request code 1
 * arrives.
 */
package com.evbetra.intelligence.jpush;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;

import com.evbetra.intelligence.tools.KLog;

public class PermissionActivity extends Activity {

    private final static int PERMISSION_REQUEST = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            String[] permissions = getIntent()
                    .getStringArrayExtra("permissions");
            for (int i = 0; i < permissions.length; i++) {
                if (checkSelfPermission(permissions[i]) != PackageManager.PERMISSION_GRANTED) {
                    // The full array is requested, not only the missing entry. Returning here
                    // skips finish(), so the activity stays open until the result callback closes
                    // it.
                    requestPermissions(permissions, PERMISSION_REQUEST);
                    return;
                }
            }
        }
        finish();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST) {
            boolean permissionDenied = false;
            for (int i = 0; i < grantResults.length; i++) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    permissionDenied = true;
                }
            }

            if (permissionDenied) {
                KLog.w("PermissionActivity",
                        "Permissions granted:");
            }

            finish();
        }
    }

}

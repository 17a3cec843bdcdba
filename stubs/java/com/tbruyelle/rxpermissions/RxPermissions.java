/*
 * Stand-in for RxPermissions (com.tbruyelle.rxpermissions), which no registry serves; it uses
 * RxJava 2. On subscription request() emits whether all the permissions are granted now, and asks
 * the system for the missing ones; the answer to that request is not waited for.
 */
package com.tbruyelle.rxpermissions;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

public class RxPermissions {

    private static final int REQUEST_CODE = 42;

    private final Activity mActivity;

    public RxPermissions(Activity activity) {
        mActivity = activity;
    }

    public Observable<Boolean> request(final String... permissions) {
        return Observable.fromCallable(() -> {
            List<String> missing = new ArrayList<>();
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(mActivity, permission) != PackageManager.PERMISSION_GRANTED) {
                    missing.add(permission);
                }
            }
            if (!missing.isEmpty()) {
                ActivityCompat.requestPermissions(mActivity, missing.toArray(new String[0]), REQUEST_CODE);
            }
            return missing.isEmpty();
        });
    }
}

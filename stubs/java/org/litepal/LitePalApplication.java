/*
 * Stand-in for LitePal (org.litepal), which no registry serves: a small replacement over
 * Android's SQLite (see crud.DataSupport). The application extending this class, or an
 * application calling initialize(Context), gives the database its Context.
 */
package org.litepal;

import android.app.Application;
import android.content.Context;

public class LitePalApplication extends Application {

    private static Context sContext;

    public LitePalApplication() {
        sContext = this;
    }

    public static void initialize(Context context) {
        sContext = context;
    }

    public static Context getContext() {
        return sContext;
    }
}

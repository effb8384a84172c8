// Stand-in for LitePal (org.litepal), which no registry here serves: a small working replacement
// on Android's SQLite with only the members that this app calls.
package org.litepal;

import android.app.Application;
import android.content.Context;

/** The application class named in the manifest: it hands LitePal its context. */
public class LitePalApplication extends Application {
    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    public static Context getContext() {
        return context;
    }
}

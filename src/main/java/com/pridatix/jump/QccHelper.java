/*
 * Opens one fixed package's launcher activity from a Context and reports the result through an
 * optional listener. It checks the package with PackageManager before starting the activity.
 */
package com.pridatix.jump;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class QccHelper {

    public static void openApp(Context act, OnOpenAppListener listener) {
        if (act == null) return;
        Intent intent = act.getPackageManager().getLaunchIntentForPackage("com.android.icredit");
        // A missing launch intent returns at once, and the listener is not called.
        if (intent == null) return;

        // Starting an activity from a non-Activity Context needs NEW_TASK.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // onSuccess runs before startActivity, so the callback comes before the launch.
        if (checkPackInfo(act, "com.android.icredit")) {
            if (listener != null) {
                listener.onSuccess();
            }
        } else if (listener != null) {
            listener.onFailed();
            return;
        }
        act.startActivity(intent);
    }

    private static boolean checkPackInfo(Context context, String packname) {
        PackageInfo packageInfo = null;
        try {
            packageInfo = context.getPackageManager().getPackageInfo(packname, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // A failed lookup leaves packageInfo null, which gives false.
        if (packageInfo == null) {
            return false;
        } else {
            return true;
        }
    }
}

/*
 * Checks, under Robolectric, how QccHelper.openApp reacts as the shadow package manager gains a
 * launcher entry and then the installed package. One listener appends to calls across all phases,
 * so each assertion checks the whole callback history so far.
 */
package com.pridatix.jump;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowResolveInfo;

@RunWith(RobolectricTestRunner.class)
public class QccHelperTest {
    /**
     * Collects callback tokens from every openApp call in the test, in order.
     */
    String calls = "";

    @Test
    public void opensTheInstalledApp() {
        var context = RuntimeEnvironment.getApplication();
        var app = shadowOf(context);
        var pm = shadowOf(context.getPackageManager());
        String pkg = "com.android.icredit";
        OnOpenAppListener listener = new OnOpenAppListener() {
            // Appends "success" only while no activity has been started yet, so the later
            // assertion shows onSuccess runs before the launch.
            public void onSuccess() { calls += app.peekNextStartedActivity() == null ? "success" : "late"; }
            public void onFailed() { calls += "failed"; }
        };
        // Neither a null context nor a package with no launcher entry may trigger any callback.
        QccHelper.openApp(null, listener);
        QccHelper.openApp(context, listener);
        assertEquals("", calls);

        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(pkg);
        // The launcher activity now resolves, but the package is not installed yet, so openApp
        // must call onFailed.
        pm.addResolveInfoForIntent(main, ShadowResolveInfo.newResolveInfo("Q", pkg, pkg + ".Main"));
        QccHelper.openApp(context, listener);
        assertEquals("failed", calls);

        pm.addPackage(pkg);
        QccHelper.openApp(context, listener);
        assertEquals("failedsuccess", calls);
        Intent started = app.getNextStartedActivity();
        assertEquals(pkg + ".Main", started.getComponent().getClassName());
        // Exact equality means NEW_TASK is the only flag set on the launch intent.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());
    }
}

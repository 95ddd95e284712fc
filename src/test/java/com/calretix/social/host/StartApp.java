package com.calretix.social.host;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.List;

/**
 * The start command (see README): runs the app under Robolectric as a device would. The application class
 * from the manifest is created by Robolectric, then the manifest's launcher activity starts; each activity
 * the app starts next is started in turn, and every screen is written to target/screens/ as a PNG. The replacement
 * backend server of stubs/ runs beside it, and the app is pointed at it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        System.out.println("Backend server running at " + Backend.start());
        Host.reset();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launcher, 0);
        // The first launcher activity found is used. With none, get(0) throws.
        Intent intent = launcher.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        long wait = Long.getLong("start.wait", 8000);
        // At most start.screens screens are shown (default 20). The loop ends early when no
        // activity starts within start.wait ms (default 8000).
        for (int screen = 1; intent != null && screen <= Integer.getInteger("start.screens", 20); screen++) {
            Activity activity = Host.start(intent);
            String name = activity.getClass().getName();
            // The padded number keeps files in start order; screen 3 is written as "03-" followed
            // by the class name.
            Host.render(activity, new File("target/screens", String.format("%02d-%s.png", screen, activity.getClass().getSimpleName())));
            System.out.println("Screen " + screen + ": " + name);
            intent = Host.nextStarted(wait);
        }
    }
}

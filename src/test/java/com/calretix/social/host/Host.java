package com.calretix.social.host;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part under Robolectric, shared by the tests and the start command: what a device would do
 * around the app (start activities it asks for, run its main looper, show its screens).
 */
public final class Host {

    private Host() {
    }

    /**
     * Robolectric makes a new Application for each test in the same class loader, while ARouter keeps the
     * first one in a static field and EventBus keeps the earlier tests' subscribers: point the router at the
     * current application and start from an empty EventBus, as a new process would.
     */
    public static void reset() throws Exception {
        // The field names below must exist in the ARouter and EventBus classes on the class path,
        // or reset throws.
        Class<?> router = Class.forName("com.alibaba.android.arouter.launcher._ARouter");
        set(router, "mContext", RuntimeEnvironment.getApplication());
        set(router, "mHandler", new Handler(Looper.getMainLooper()));
        set(EventBus.class, "defaultInstance", null);
    }

    /**
     * Only static fields are set, since the target object passed is null.
     */
    private static void set(Class<?> type, String name, Object value) throws Exception {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Runs the main looper until the condition holds or the time is up; returns the condition. */
    public static boolean idleUntil(BooleanSupplier condition, long millis) throws InterruptedException {
        // millis is a wall-clock budget with 20 ms sleeps between looper passes. A condition that
        // is already true returns after one pass.
        long end = System.currentTimeMillis() + millis;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean met = condition.getAsBoolean();
            if (met || System.currentTimeMillis() > end) {
                return met;
            }
            Thread.sleep(20);
        }
    }

    /** The next activity the app asked to start within the time, or null. */
    public static Intent nextStarted(long millis) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] found = new Intent[1];
        // getNextStartedActivity takes the intent out of Robolectric's queue, so each started
        // activity is returned only once.
        idleUntil(() -> (found[0] = shadowOf(app).getNextStartedActivity()) != null, millis);
        return found[0];
    }

    /**
     * The next started intent for the activity class (or the action) named, passing over what else the app
     * starts meanwhile (permission requests, a sign-in's own screen); null when none comes.
     */
    public static Intent started(String classOrAction) throws InterruptedException {
        // Each wait allows 3 seconds. Intents passed over are gone from the queue.
        for (Intent i; (i = nextStarted(3000)) != null; ) {
            // The component check comes second because action-only intents have no component.
            if (classOrAction.equals(i.getAction()) || i.getComponent() != null && classOrAction.equals(i.getComponent().getClassName())) {
                return i;
            }
        }
        return null;
    }

    /** Starts the activity of an intent as the system would, through its whole start. */
    @SuppressWarnings("unchecked")
    public static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        // setup() takes the activity through create, start, resume and visible before it is
        // returned.
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * Scrolls the list to its end to load more while the network is lost (until the failure's toast), then
     * again once it is back.
     */
    public static void loadMoreAfterALostNetwork(RecyclerView list) throws Exception {
        int toasts = ShadowToast.shownToastCount();
        Backend.offline();
        // 100000 px is far past any list's length, so the list reaches its end.
        list.scrollBy(0, 100000);
        idleUntil(() -> ShadowToast.shownToastCount() > toasts, 5000);
        Backend.online();
        // Scrolling back a little and then to the end again gives a fresh scroll to the end, so
        // loading more is asked for again.
        list.scrollBy(0, -200);
        list.scrollBy(0, 100000);
    }

    /** Draws the activity's window into a PNG file. */
    public static void render(Activity activity, File file) throws Exception {
        View view = activity.getWindow().getDecorView();
        // A view that has not been laid out has size 0, and a Bitmap needs at least 1x1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

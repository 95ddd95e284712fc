/*
 * Exercises the publish screen, which needs a device location, at least one picture or video, and
 * an account the server allows to post. The CityGeocoder shadow makes every address lookup return
 * one fixed city. locate sets the last known GPS fix. open starts the screen by route and then
 * runs, by hand, the location service the screen asked for, so locate must come before open for
 * the city to appear. pick walks the add tile, SelectPicDialog and the system picker. The first
 * test reads the stored post back through Api. The second shows the location and media checks and
 * the server's VIP and verification answers.
 */
package com.calretix.social.ui.activity.sendDynamic;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calretix.social.R;
import com.calretix.social.api.Api;
import com.calretix.social.api.ApiCallback;
import com.calretix.social.entity.Dynamic;
import com.calretix.social.entity.HttpEntity;
import com.calretix.social.entity.User;
import com.calretix.social.host.Backend;
import com.calretix.social.host.Host;
import com.calretix.social.service.LocactionService;
import com.calretix.social.ui.dialog.AuthDialog;
import com.calretix.social.ui.dialog.SelectPicDialog;
import com.calretix.social.ui.dialog.VipDialog;
import com.calretix.social.utils.UserUtils;
import com.move.commen.ARouteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Config makes every test in the class use CityGeocoder in place of Robolectric's Geocoder.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = SendDynamicActivityTest.CityGeocoder.class)
public class SendDynamicActivityTest {
    /** The device's geocoder: Robolectric's own knows no city. */
    @Implements(Geocoder.class)
    public static class CityGeocoder {
        @Implementation
        protected static boolean isPresent() {
            // Reporting a geocoder as present lets the screen's address lookup run at all.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double lat, double lon, int max) {
            // Any coordinates map to one address carrying the same city. That is why both tv_loc
            // and the saved post expect it.
            Address address = new Address(Locale.CHINA);
            address.setLocality("杭州市");
            return Collections.singletonList(address);
        }
    }

    /**
     * The shared application object: permissions, the location manager, started services and cache
     * files all go through it.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Counts successful callbacks made through answer(); await compares it with a snapshot taken
     * before the call.
     */
    private int answers;

    @Before
    public void setUp() throws Exception {
        Host.reset();
        Backend.start();
        // Both location permissions are granted up front so the screen's location request goes
        // through without a prompt.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void publishesPicturesWithTheLocationAndTheChosenLabel() throws Exception {
        // The second test shows that an unverified woman gets AuthDialog and a man gets VipDialog,
        // so a successful publish needs the verified account.
        User me = verifiedWoman();
        locate();
        FragmentActivity send = open();
        assertEquals("杭州市", ((TextView) send.findViewById(R.id.tv_loc)).getText().toString());

        ((RecyclerView) send.findViewById(R.id.rv_label)).getChildAt(1).performClick();
        ((EditText) send.findViewById(R.id.et_content)).setText("周末去西湖");
        byte[] first = {1, 2, 3}, second = {4, 5};
        Intent picked = new Intent();
        ClipData clip = ClipData.newRawUri("", Uri.fromFile(file("a.jpg", first)));
        clip.addItem(new ClipData.Item(Uri.fromFile(file("b.jpg", second))));
        // Several files come back in ClipData, one item per file, the way a multi-select picker
        // answers.
        picked.setClipData(clip);
        pick(send, R.id.tv_pic, "image/*", picked);
        RecyclerView grid = send.findViewById(R.id.rv_img);
        // Two pictures plus the add tile make 3 items, and the cancelled pick below must leave
        // that count unchanged.
        assertEquals(3, grid.getAdapter().getItemCount());
        grid.getChildAt(2).findViewById(R.id.fiv).performClick(); // the picker again, backed out of
        shadowOf(send).receiveResult(shadowOf(send).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        Host.idleUntil(() -> true, 100);
        assertEquals(3, grid.getAdapter().getItemCount());

        send.findViewById(R.id.tv_title_bar_right).performClick();
        // Publishing uploads both files and then finishes the screen, so the wait allows up to 10
        // s.
        assertTrue(Host.idleUntil(send::isFinishing, 10000));
        assertEquals("动态发布成功，审核通过后展示", ShadowToast.getTextOfLatestToast());

        HashMap<String, Object> query = new HashMap<>();
        query.put("originUserId", me.getUser_id());
        ArrayList<Dynamic> mine = new ArrayList<>();
        // The post is read back through the app's own Api, filtered by the signed-in user's
        // originUserId.
        Api.userDynamic(app, query, new ApiCallback<ArrayList<Dynamic>>() {
            @Override
            public void onSuccess(ArrayList<Dynamic> data, HttpEntity<ArrayList<Dynamic>> entity) {
                mine.addAll(data);
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
        assertTrue(Host.idleUntil(() -> mine.size() == 1, 5000));
        Dynamic post = mine.get(0);
        assertEquals("杭州市", post.getCity());
        // Latitude 30.27 and longitude 120.15 from locate, joined by a comma, become the stored
        // latlon.
        assertEquals("30.27,120.15", post.getLatlon());
        assertEquals(Arrays.asList("交友"), post.getDynamic_labels());
        assertEquals("周末去西湖", post.getContent());
        assertEquals(2, post.getImage_urls().size());
        assertEquals("1", post.getImage_urls().get(1).getType());
        try (InputStream in = new URL(post.getImage_urls().get(1).getOriginUrl()).openStream()) {
            // The second image downloads as the bytes of second. This proves the files were
            // uploaded in pick order and stored unchanged.
            assertArrayEquals(second, in.readAllBytes());
        }
    }

    @Test
    public void asksForLocationAndMediaThenShowsTheServersVipAndAuthAnswers() throws Exception {
        Backend.signUp("13709000311", "小明", true);
        FragmentActivity send = open();
        send.findViewById(R.id.tv_title_bar_right).performClick();
        Host.idleUntil(() -> true, 100);
        // No fix has been set yet, so the location service finds nothing and publishing is refused
        // first.
        assertEquals("发布动态需要位置信息，请定位成功后重试", ShadowToast.getTextOfLatestToast());

        locate();
        // The screen is opened again because the location service only reads the fix when open
        // runs it.
        send = open();
        send.findViewById(R.id.tv_title_bar_right).performClick();
        Host.idleUntil(() -> true, 100);
        assertEquals("请添加照片或视频", ShadowToast.getTextOfLatestToast());

        pick(send, R.id.tv_video, "video/*", new Intent().setData(Uri.fromFile(file("c.mp4", new byte[]{7}))));
        // A single video leaves 1 item, so the grid holds the video with no add tile after it.
        assertEquals(1, ((RecyclerView) send.findViewById(R.id.rv_img)).getAdapter().getItemCount());
        send.findViewById(R.id.tv_title_bar_right).performClick();
        // The lambda needs an effectively final variable, and send is reassigned later.
        FragmentActivity man = send;
        // With location and media in place, the server's answer for the man's account shows
        // VipDialog.
        assertTrue(Host.idleUntil(() -> dialog(man, VipDialog.class) != null, 10000));

        // The first account is logged out before the second signs up, so the next wait is not
        // satisfied by the old login.
        UserUtils.Logout();
        Backend.signUp("13709000312", "小美", false);
        send = open();
        pick(send, R.id.tv_pic, "image/*", new Intent().setData(Uri.fromFile(file("d.jpg", new byte[]{8}))));
        send.findViewById(R.id.tv_title_bar_right).performClick();
        FragmentActivity woman = send;
        assertTrue(Host.idleUntil(() -> dialog(woman, AuthDialog.class) != null, 10000));
        // The woman's account is not verified, so the server's answer shows AuthDialog and the
        // screen stays open.
        assertFalse(woman.isFinishing());
    }

    private User verifiedWoman() throws Exception {
        User user = Backend.signUp("13709000301", "小美", false);
        Backend.verify();
        return user;
    }

    private void locate() {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.27);
        fix.setLongitude(120.15);
        fix.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
    }

    /** The screen from its route; the device runs the location service it starts. */
    private FragmentActivity open() throws Exception {
        ARouter.getInstance().build(ARouteConfig.getSendDynamic()).navigation();
        FragmentActivity send = (FragmentActivity) Host.start(Host.nextStarted(2000));
        // Robolectric records started services without running them. The recorded intent is used
        // to build LocactionService and to run create and one start command, and the 500 ms wait
        // lets the lookup and geocoding land on the screen.
        Intent service = shadowOf(app).getNextStartedService();
        Robolectric.buildService(LocactionService.class, service).create().startCommand(0, 1);
        Host.idleUntil(() -> true, 500);
        return send;
    }

    /** Add tile → SelectPicDialog → Android's picker, answered with the given result. */
    private void pick(FragmentActivity send, int choice, String type, Intent result) throws Exception {
        RecyclerView grid = send.findViewById(R.id.rv_img);
        // The last child of rv_img is the add tile, whether or not pictures are already present.
        grid.getChildAt(grid.getChildCount() - 1).findViewById(R.id.fiv).performClick();
        Host.idleUntil(() -> dialog(send, SelectPicDialog.class) != null, 2000);
        // choice is tv_pic or tv_video on the dialog's view. Each starts a picker whose MIME type
        // is checked against type before the result is delivered.
        dialog(send, SelectPicDialog.class).getView().findViewById(choice).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(send).getNextStartedActivityForResult();
        assertEquals(type, picker.intent.getType());
        shadowOf(send).receiveResult(picker.intent, Activity.RESULT_OK, result);
        Host.idleUntil(() -> true, 100);
    }

    /**
     * Returns the first fragment of the given class that already has a view, or null. Waiting on
     * it therefore waits until the dialog is actually built.
     */
    private Fragment dialog(FragmentActivity activity, Class<?> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return f;
            }
        }
        return null;
    }

    /**
     * Writes bytes into the cache directory under name, replacing any earlier file with that name.
     */
    private File file(String name, byte[] bytes) throws Exception {
        File file = new File(app.getCacheDir(), name);
        Files.write(file.toPath(), bytes);
        return file;
    }

    /**
     * Success increments answers. A failure throws AssertionError carrying the server's code and
     * message.
     */
    private <T> ApiCallback<T> answer() {
        return new ApiCallback<T>() {
            @Override
            public void onSuccess(T data, HttpEntity<T> entity) {
                answers++;
            }

            @Override
            public void onFail(int code, String msg) {
                throw new AssertionError(code + " " + msg);
            }
        };
    }

    /**
     * Takes a snapshot of answers and asserts that it grows within 5000 ms, meaning one more
     * callback succeeded after the snapshot.
     */
    private void await() throws Exception {
        int before = answers;
        assertTrue(Host.idleUntil(() -> answers > before, 5000));
    }
}

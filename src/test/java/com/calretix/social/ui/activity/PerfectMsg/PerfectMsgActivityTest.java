/*
 * Drives the profile-completion screen end to end against a local backend: after a code login,
 * granted location permissions and a planted GPS fix, the screen is opened through the router.
 * Each required field is left empty in turn and the next tap must toast its prompt, which fixes
 * the check order as name, birthday, occupation, city. After an avatar is picked, saving must
 * launch the main screen. It must also store the entered values, the fix as "lat,lng" and an
 * avatar URL on the backend.
 */
package com.calretix.social.ui.activity.PerfectMsg;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calretix.social.R;
import com.calretix.social.base.Constant;
import com.calretix.social.entity.UserDetail;
import com.calretix.social.host.Backend;
import com.calretix.social.host.Host;
import com.calretix.social.service.LocactionService;
import com.calretix.social.ui.activity.main.MainActivity;
import com.calretix.social.utils.UserUtils;
import com.move.commen.ARouteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PerfectMsgActivityTest {

    /**
     * Root URL of the local backend, kept so the saved avatar URL can be checked against it.
     */
    private String base;
    /**
     * Screen under test, which text and click work on, so it must be set before either is used.
     */
    private FragmentActivity msg;

    @Before
    public void setUp() throws Exception {
        Host.reset();
        base = Backend.start();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void profileIsCheckedAndSavedWithLocationAndAvatar() throws Exception {
        Backend.codeLogin("13800000061");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(30.25);
        fix.setLongitude(120.16);
        fix.setTime(System.currentTimeMillis());
        // Planting a last known GPS fix gives the location service a position with no real
        // provider; its 30.25 and 120.16 come back as "30.25,120.16" in the saved detail.
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix);
        Host.nextStarted(0);   // the sign-in's own next screen

        ARouter.getInstance().build(ARouteConfig.getPerfectMsg(true)).navigation();
        msg = (FragmentActivity) Host.start(Host.nextStarted(2000));
        DialogFragment prompt = (DialogFragment) msg.getSupportFragmentManager().findFragmentByTag(Constant.FRAGMENT_TAG.DIALOG_COMM);
        prompt.getDialog().findViewById(R.id.tv_confirm).performClick();
        // Robolectric only records started services, so the service from the next recorded start
        // is created and given a start command by hand to run its location lookup.
        Robolectric.buildService(LocactionService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);

        assertEquals("请输入昵称", click(R.id.v_next));
        ((EditText) msg.findViewById(R.id.et_name)).setText("小王");
        assertEquals("请选择生日", click(R.id.v_next));
        click(R.id.ll_birthday);
        // The date picker's buttons carry the tags "cancel" and "submit" rather than ids, so they
        // are looked up by tag on the dialog's decor view.
        View picker = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("取消", ((TextView) picker.findViewWithTag("cancel")).getText().toString());
        TextView submit = picker.findViewWithTag("submit");
        assertEquals("确定", submit.getText().toString());
        submit.performClick();
        click(R.id.ll_height);
        confirmOptions();
        // With no scrolling, the height picker confirms its initial row, which must be 170.
        assertEquals("170", text(R.id.tv_height));
        assertEquals("请输入职业", click(R.id.v_next));
        click(R.id.ll_occ);
        confirmOptions();
        assertFalse(text(R.id.tv_occupation).isEmpty());
        assertEquals("请选择城市", click(R.id.v_next));
        click(R.id.ll_city);
        ListView cities = ShadowDialog.getLatestDialog().findViewById(R.id.lv_city);
        cities.performItemClick(cities.getAdapter().getView(0, null, cities), 0, 0);
        assertEquals("北京市", text(R.id.tv_city));

        click(R.id.iv_header);
        pickImage(msg);
        click(R.id.v_next);
        Intent next;
        // Starts with no component, such as implicit intents, are skipped until an explicit one
        // appears; a null from a 5 s timeout ends the loop and the next line then fails.
        do {
            next = Host.nextStarted(5000);
        } while (next != null && next.getComponent() == null);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        UserDetail saved = UserUtils.getUser().getUser_detail();
        assertEquals("小王", saved.getName());
        assertEquals("170", saved.getHeight());
        assertEquals("北京市", saved.getCity());
        assertEquals("30.25,120.16", saved.getLlInfo());
        // The avatar is uploaded to the local backend, so its stored URL starts with that
        // backend's base plus the header folder.
        assertTrue(saved.getHeadImg().startsWith(base + "oss/header/"));
    }

    /** A tap on 完成 confirms the row shown. */
    private static void confirmOptions() throws Exception {
        Dialog picker = ShadowDialog.getLatestDialog();
        picker.findViewById(R.id.tv_finish).performClick();
        // Waiting up to 1 s for this picker to close keeps a later ShadowDialog.getLatestDialog
        // from returning it again.
        Host.idleUntil(() -> !picker.isShowing(), 1000);
    }

    /** Answers the picture picker with a small image file, as the system picker would. */
    private static void pickImage(Activity activity) throws Exception {
        File png = new File(activity.getCacheDir(), "pick.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // If nothing was started for result, this is null and the next line throws, so a picture
        // pick must already have been requested.
        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
    }

    private String text(int id) {
        return ((TextView) msg.findViewById(id)).getText().toString();
    }

    /**
     * Taps a view, lets pending work run and returns the latest toast text, which is an earlier
     * toast's text when this tap shows none.
     */
    private String click(int id) throws Exception {
        msg.findViewById(id).performClick();
        Host.idleUntil(() -> true, 0);
        return ShadowToast.getTextOfLatestToast();
    }
}

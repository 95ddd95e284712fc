/*
 * Robolectric tests of the profile editing screen against Backend. setUp signs up a user and opens
 * the screen. The first test edits every row through text dialogs, wheel pickers, an image result
 * and the tag screen, then reads the stored profile with server() and compares it with what the
 * screen shows. A second test checks that a blank name and an empty tag choice are refused with
 * toasts. A third reopens the screen on stored height and weight values and checks what each
 * picker confirms. reopen replaces the screen field, so helpers always act on the latest instance.
 */
package com.calretix.social.ui.activity.MyMsg;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calretix.social.R;
import com.calretix.social.api.Api;
import com.calretix.social.api.ApiCallback;
import com.calretix.social.entity.HttpEntity;
import com.calretix.social.entity.User;
import com.calretix.social.entity.UserDetail;
import com.calretix.social.host.Backend;
import com.calretix.social.host.Host;
import com.calretix.social.utils.UserUtils;
import com.contrarywind.view.WheelView;
import com.move.commen.ARouteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyMsgActivityTest {

    /**
     * The screen under test, set in setUp and replaced by reopen.
     */
    private FragmentActivity screen;

    @Before
    public void setUp() throws Exception {
        Host.reset();
        Backend.start();
        Backend.signUp("13800000101", "小红", false);
        ARouter.getInstance().build(ARouteConfig.getMyMsg()).navigation();
        screen = (FragmentActivity) Host.start(Host.nextStarted(2000));
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void eachEditIsSavedOnTheServer() throws Exception {
        input(R.id.ll_name, "小蓝");
        input(R.id.ll_introduce, "你好");

        // height: one row down from 170; weight: confirmed as shown
        click(R.id.my_height);
        // options1 is the first wheel of the latest dialog; scrolling by minus a third of its
        // height is the move the test counts on, since the saved height is later asserted as
        // "171".
        WheelView wheel = ShadowDialog.getLatestDialog().findViewById(R.id.options1);
        wheel.scrollBy(0, -wheel.getHeight() / 3);
        finish(ShadowDialog.getLatestDialog());
        click(R.id.my_width);
        // Weight is confirmed untouched, and is later expected to be stored as "60".
        finish(ShadowDialog.getLatestDialog());
        click(R.id.my_occ);
        finish(ShadowDialog.getLatestDialog());
        click(R.id.my_birthday);
        // The birthday picker's confirm button is found by the "submit" tag on its decor view, not
        // by an id.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewWithTag("submit").performClick();

        click(R.id.iv_header);
        File file = new File(screen.getCacheDir(), "head.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        // Answers the image request with a small cache file; the upload counts as done once the
        // stored head image url contains "/oss/".
        shadowOf(screen).receiveResult(Host.nextStarted(1000), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        Host.idleUntil(() -> server().getUser_detail().getHeadImg().contains("/oss/"), 5000);

        click(R.id.my_label);
        Activity tabs = Host.start(Host.nextStarted(2000));
        RecyclerView list = tabs.findViewById(R.id.rv_tab);
        // More than two tag rows must exist, since rows 0 and 2 are tapped.
        Host.idleUntil(() -> list.getChildCount() > 2, 5000);
        list.getChildAt(0).performClick();
        Host.idleUntil(() -> true, 50);
        list.getChildAt(2).performClick();
        Host.idleUntil(() -> true, 50);
        tabs.findViewById(R.id.tv_title_bar_right).performClick();
        // The test waits for the tag screen to finish after the right title-bar tap, before the
        // stored profile is read.
        Host.idleUntil(() -> tabs.isFinishing(), 5000);

        UserDetail saved = server().getUser_detail();
        assertEquals("小蓝", saved.getName());
        assertEquals("你好", saved.getIntroduce());
        // Height is stored as a bare number, and the screen shows it with a "cm" suffix, as
        // checked further down.
        assertEquals("171", saved.getHeight());
        assertEquals("60", saved.getWeight());
        assertEquals(text(R.id.tv_occ), saved.getOccupation());
        assertFalse(saved.getOccupation().isEmpty());
        // Birthday is stored as milliseconds; new Date turns it into a date, formatted as
        // yyyy-MM-dd to match the text on screen.
        assertEquals(text(R.id.tv_birthday), new SimpleDateFormat("yyyy-MM-dd").format(new Date(saved.getBirthday())));
        // Tags 0 and 2 are stored joined by a comma, and the screen shows the same string.
        assertEquals("电影,旅行", saved.getInterest_tag());
        assertTrue(saved.getHeadImg().contains("/oss/"));
        assertEquals("171cm", text(R.id.tv_height));
        assertEquals("电影,旅行", text(R.id.tv_label));
    }

    @Test
    public void emptyNameAndNoTagAreRefused() throws Exception {
        click(R.id.ll_name);
        DialogFragment dialog = dialog(screen);
        ((EditText) dialog.getDialog().findViewById(R.id.et_input)).setText(" ");
        // A single space counts as an empty name: the toast asks for a nickname and the dialog
        // stays open.
        dialog.getDialog().findViewById(R.id.tv_confirm).performClick();
        Host.idleUntil(() -> true, 50);
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.getDialog().isShowing());

        dialog.getDialog().findViewById(R.id.tv_cancel).performClick();
        click(R.id.my_label);
        Activity tabs = Host.start(Host.nextStarted(2000));
        // With no tag chosen, saving shows a toast and the tag screen stays open.
        tabs.findViewById(R.id.tv_title_bar_right).performClick();
        Host.idleUntil(() -> true, 50);
        assertEquals("请选择标签", ShadowToast.getTextOfLatestToast());
        assertFalse(tabs.isFinishing());
        // The stored name is still the one from sign-up, so neither refused edit was saved.
        assertEquals("小红", server().getUser_detail().getName());
    }

    @Test
    public void heightAndWeightPickersOpenOnAnyStoredValue() throws Exception {
        // An empty height confirms as 170cm, and a stored weight of 60.5 confirms as 60kg.
        reopen("", "60.5");
        click(R.id.my_height);
        finish(ShadowDialog.getLatestDialog());
        assertEquals("170cm", text(R.id.tv_height));
        click(R.id.my_width);
        finish(ShadowDialog.getLatestDialog());
        assertEquals("60kg", text(R.id.tv_width));

        // A stored height of 140 confirms as 150cm and an empty weight as 60kg, and both confirmed
        // values then reach the server.
        reopen("140", "");
        click(R.id.my_height);
        finish(ShadowDialog.getLatestDialog());
        assertEquals("150cm", text(R.id.tv_height));
        click(R.id.my_width);
        finish(ShadowDialog.getLatestDialog());
        assertEquals("60kg", text(R.id.tv_width));
        assertEquals("150", server().getUser_detail().getHeight());
        assertEquals("60", server().getUser_detail().getWeight());
    }

    /** Saves the profile with the height and weight given, as another client could, and opens the screen again. */
    private void reopen(String height, String weight) throws Exception {
        // Backend.call sends saveUser with alternating key and value arguments; the returned User
        // is saved as the session before the screen is opened again.
        UserUtils.saveUser(Backend.call(Api::saveUser, User.class, "sex", "女", "name", "小红", "birthday", "631152000000",
                "headImg", "http://localhost/head.png", "height", height, "weight", weight));
        ARouter.getInstance().build(ARouteConfig.getMyMsg()).navigation();
        screen = (FragmentActivity) Host.start(Host.nextStarted(2000));
    }

    private void click(int id) throws InterruptedException {
        // Short idles frame each tap so the tests can look up the dialog or screen it opens right
        // after.
        Host.idleUntil(() -> true, 50);
        screen.findViewById(id).performClick();
        Host.idleUntil(() -> true, 50);
    }

    /**
     * Opens the row's text dialog, types the value and confirms, then idles 300 ms for the save.
     */
    private void input(int row, String value) throws Exception {
        click(row);
        DialogFragment dialog = dialog(screen);
        ((EditText) dialog.getDialog().findViewById(R.id.et_input)).setText(value);
        dialog.getDialog().findViewById(R.id.tv_confirm).performClick();
        Host.idleUntil(() -> true, 300);
    }

    /** A tap on 完成 confirms the row shown. */
    private void finish(Dialog picker) throws InterruptedException {
        picker.findViewById(R.id.tv_finish).performClick();
        Host.idleUntil(() -> true, 300);
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /**
     * Keeps the last DialogFragment among the top-level fragments and fails the test if there is
     * none.
     */
    private static DialogFragment dialog(FragmentActivity activity) {
        DialogFragment found = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                found = (DialogFragment) f;
            }
        }
        assertNotNull(found);
        return found;
    }

    /**
     * Reads the signed-in user's profile from the server; onFail is ignored, so a failed call
     * returns null after the wait.
     */
    private User server() {
        User[] user = new User[1];
        HashMap<String, Object> params = new HashMap<>();
        params.put("visited", "");
        Api.getUserDetail(screen, params, new ApiCallback<User>() {
            @Override
            public void onSuccess(User data, HttpEntity<User> entity) {
                user[0] = data;
            }

            @Override
            public void onFail(int code, String msg) {
            }
        });
        try {
            Host.idleUntil(() -> user[0] != null, 5000);
        } catch (InterruptedException e) {
            // The InterruptedException is rethrown unchecked so server() can be called inside the
            // idleUntil lambdas, which declare no exceptions.
            throw new IllegalStateException(e);
        }
        return user[0];
    }
}

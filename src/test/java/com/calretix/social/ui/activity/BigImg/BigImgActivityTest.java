/*
 * Tests the full-screen photo viewer that an album grid opens, both as the wall's owner and as
 * another user. setUp signs up the owner and uploads a two-photo wall through the app's Api. The
 * tests then open the album by route, click a grid cell and check the viewer's labels, dialogs and
 * the photo state stored on the server. Small helpers read text, find the open dialog fragment,
 * fetch a user's detail and run an upload or burn-setting call. Each helper blocks in
 * Host.idleUntil until its callback arrives.
 */
package com.calretix.social.ui.activity.BigImg;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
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
import com.calretix.social.entity.PhotoWall;
import com.calretix.social.entity.User;
import com.calretix.social.entity.UserOther;
import com.calretix.social.host.Backend;
import com.calretix.social.host.Host;
import com.calretix.social.ui.dialog.VipDialog;
import com.move.commen.ARouteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BigImgActivityTest {

    /**
     * The wall's owner, signed up again for each test; the later test signs up a second user, who
     * then does the viewing.
     */
    private User her;

    @Before
    public void setUp() throws Exception {
        Host.reset();
        Backend.start();
        her = Backend.signUp("13800000301", "小红", false);
        HashMap<String, Object> params = new HashMap<>();
        // The order matters: index 0 is 1.jpg and index 1 is 2.jpg, and the tests pick photos by
        // these positions.
        params.put("photoList", Arrays.asList("http://localhost/1.jpg", "http://localhost/2.jpg"));
        params.put("type", "1");
        call("up", params);
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void ownerSetsBurnAfterReadingAndDeletes() throws Exception {
        // The true argument opens the album in owner mode, where the viewer offers the burn and
        // delete controls.
        ARouter.getInstance().build(ARouteConfig.getMyAlbum(true, her.getUser_id())).navigation();
        Activity album = Host.start(Host.nextStarted(2000));
        RecyclerView grid = album.findViewById(R.id.rv_album);
        Host.idleUntil(() -> grid.getChildCount() == 2, 5000);
        // Clicking the second cell opens the viewer on that photo, so the counter reads 2/2.
        grid.getChildAt(1).performClick();
        FragmentActivity viewer = (FragmentActivity) Host.start(Host.nextStarted(2000));
        TextView fire = viewer.findViewById(R.id.tv_fire);
        assertEquals("2/2", text(viewer, R.id.tv_num));
        assertEquals("设置阅后即焚", fire.getText().toString());

        // Toggles burn-after-reading on the second photo; the label flips to the cancel text once
        // the server accepts it.
        fire.performClick();
        Host.idleUntil(() -> "取消阅后即焚".equals(fire.getText().toString()), 5000);
        // The server stores the setting on the photo clicked, index 1, as ephemeral_flag "1".
        assertEquals("1", wall(her.getUser_id()).get(1).getEphemeral_flag());
        Host.idleUntil(() -> true, 50);
        // The delete icon shows a confirm DialogFragment; the test reaches its buttons through
        // getDialog().
        viewer.findViewById(R.id.iv_del).performClick();
        Host.idleUntil(() -> true, 50);
        DialogFragment confirm = dialog(viewer);
        assertEquals("确定删除此照片？", ((TextView) confirm.getDialog().findViewById(R.id.tv_tip)).getText().toString());
        confirm.getDialog().findViewById(R.id.tv_confirm).performClick();
        // After the delete both screens refresh: the viewer counts 1/1 and the grid drops to one
        // cell.
        Host.idleUntil(() -> "1/1".equals(text(viewer, R.id.tv_num)), 5000);
        Host.idleUntil(() -> grid.getChildCount() == 1, 5000);
        assertEquals("1/1", text(viewer, R.id.tv_num));
        List<PhotoWall> left = wall(her.getUser_id());
        assertEquals(1, left.size());
        // The photo that remains must be the first upload, which shows the delete removed the
        // photo being viewed.
        assertTrue(left.get(0).getImg_url().endsWith("1.jpg"));

        // 删掉最后一张，查看页关闭
        Host.idleUntil(() -> true, 50);
        viewer.findViewById(R.id.iv_del).performClick();
        Host.idleUntil(() -> true, 50);
        dialog(viewer).getDialog().findViewById(R.id.tv_confirm).performClick();
        // Deleting the last photo closes the viewer rather than showing an empty page.
        Host.idleUntil(viewer::isFinishing, 5000);
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void othersRevealABurnPhotoOnceForThreeSeconds() throws Exception {
        HashMap<String, Object> params = new HashMap<>();
        // As the owner, marks the first photo as burn-after-reading before the second user signs
        // up.
        params.put("id", wall(her.getUser_id()).get(0).getId() + "");
        params.put("ephemeralType", "1");
        call("fire", params);
        // From here the second user is signed in, so wall and detail return what this user sees.
        Backend.signUp("13800000302", "小明", true);

        Bundle bundle = new Bundle();
        // In non-owner mode the album gets the owner's wall as the "data" extra, read through the
        // new user's detail call.
        bundle.putSerializable("data", detail(her.getUser_id()).getPhoto_wall());
        ARouter.getInstance().build(ARouteConfig.getMyAlbum(false, her.getUser_id())).with(bundle).navigation();
        Activity album = Host.start(Host.nextStarted(2000));
        RecyclerView grid = album.findViewById(R.id.rv_album);
        Host.idleUntil(() -> grid.getChildCount() == 2, 2000);
        grid.getChildAt(0).performClick();
        FragmentActivity viewer = (FragmentActivity) Host.start(Host.nextStarted(2000));
        // For another user a burn photo is covered by rl_look, which carries the notice and the
        // member upsell text.
        View look = viewer.findViewById(R.id.rl_look);
        assertTrue(look.isShown());
        assertEquals("阅后即焚图片", text(viewer, R.id.tv_msg));
        assertEquals("开通会员可延长查看至6秒", text(viewer, R.id.tv_long));
        // The member button opens a VipDialog, which is dismissed before the photo is viewed.
        viewer.findViewById(R.id.tv_vip).performClick();
        Host.idleUntil(() -> true, 50);
        assertTrue(dialog(viewer) instanceof VipDialog);
        dialog(viewer).dismiss();

        // A long press hides the cover, and the server records the view as check_status "1".
        look.performLongClick();
        assertEquals(View.GONE, look.getVisibility());
        Host.idleUntil(() -> "1".equals(wall(her.getUser_id()).get(0).getCheck_status()), 5000);
        assertEquals("1", wall(her.getUser_id()).get(0).getCheck_status());
        // Moves the main looper's clock 3100 ms ahead, 100 ms past the three seconds of viewing,
        // after which the cover returns with the burned notice.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertTrue(look.isShown());
        assertEquals("图片已焚毁", text(viewer, R.id.tv_msg));

        // 再从相册打开：已焚毁，长按不再显示
        viewer.finish();
        Host.idleUntil(() -> true, 50);
        grid.getChildAt(0).performClick();
        FragmentActivity again = (FragmentActivity) Host.start(Host.nextStarted(2000));
        assertEquals("图片已焚毁", text(again, R.id.tv_msg));
        again.findViewById(R.id.rl_look).performLongClick();
        assertTrue(again.findViewById(R.id.rl_look).isShown());
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Looks through every fragment and returns the last DialogFragment found, or null when none is
     * showing.
     */
    private static DialogFragment dialog(FragmentActivity activity) {
        DialogFragment found = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                found = (DialogFragment) f;
            }
        }
        return found;
    }

    /** The wall as the signed-in user sees it. */
    private static List<PhotoWall> wall(String owner) {
        // The detail's photo wall is an object that holds the list, hence the two getters.
        return detail(owner).getPhoto_wall().getPhoto_wall();
    }

    /**
     * Fetches the detail of the given user as the signed-in user sees it and waits up to 5 s. The
     * checked InterruptedException is wrapped because wall, which calls this, runs inside
     * idleUntil condition lambdas.
     */
    private static User detail(String visited) {
        User[] user = new User[1];
        HashMap<String, Object> params = new HashMap<>();
        params.put("visited", visited);
        Api.getUserDetail(RuntimeEnvironment.getApplication(), params, new ApiCallback<User>() {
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
            throw new IllegalStateException(e);
        }
        return user[0];
    }

    /**
     * With "up" this uploads photos; any other value sets a photo's burn setting. Both report
     * through the same callback. onFail is empty and the wait's result is not checked, so a failed
     * call returns after the 5 s limit.
     */
    private static void call(String what, HashMap<String, Object> params) throws InterruptedException {
        boolean[] done = new boolean[1];
        ApiCallback<UserOther> callback = new ApiCallback<UserOther>() {
            @Override
            public void onSuccess(UserOther data, HttpEntity<UserOther> entity) {
                done[0] = true;
            }

            @Override
            public void onFail(int code, String msg) {
            }
        };
        if (what.equals("up")) {
            Api.upPhotoWall(RuntimeEnvironment.getApplication(), params, callback);
        } else {
            Api.setFireStatus(RuntimeEnvironment.getApplication(), params, callback);
        }
        Host.idleUntil(() -> done[0], 5000);
    }
}

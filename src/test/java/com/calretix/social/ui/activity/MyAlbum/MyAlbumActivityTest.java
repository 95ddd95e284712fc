/*
 * Robolectric test of the album screen in both modes of ARouteConfig.getMyAlbum: the owner's,
 * which starts empty and accepts uploads, and a visitor's, which gets the photo wall through the
 * "data" extra. Uploads go through the title-bar button, a chooser dialog and a faked picker
 * result. The stored copy is then read back with Api.getUserDetail to check item types and order.
 * Tapping items checks that a video opens VideoActivity and a picture opens BigImgActivity at its
 * position.
 */
package com.calretix.social.ui.activity.MyAlbum;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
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
import com.calretix.social.host.Backend;
import com.calretix.social.host.Host;
import com.calretix.social.ui.activity.BigImg.BigImgActivity;
import com.calretix.social.ui.activity.Video.VideoActivity;
import com.move.commen.ARouteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyAlbumActivityTest {

    @Before
    public void setUp() throws Exception {
        Host.reset();
        Backend.start();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    @Test
    public void uploadedPictureAndVideoShowInMyAlbumAndInHers() throws Exception {
        User her = Backend.signUp("13800000201", "小红", false);
        ARouter.getInstance().build(ARouteConfig.getMyAlbum(true, her.getUser_id())).navigation();
        FragmentActivity album = (FragmentActivity) Host.start(Host.nextStarted(2000));
        RecyclerView grid = album.findViewById(R.id.rv_album);
        // The empty view must show first, so the later check that it is hidden proves the uploads
        // changed it.
        Host.idleUntil(() -> album.findViewById(R.id.empty).isShown(), 5000);

        upload(album, R.id.tv_pic, "a.jpg");
        // Each upload is awaited by grid child count, so the picture sits at index 0 before the
        // video is added at index 1.
        Host.idleUntil(() -> grid.getChildCount() == 1, 5000);
        upload(album, R.id.tv_video, "b.mp4");
        Host.idleUntil(() -> grid.getChildCount() == 2, 5000);
        assertTrue(!album.findViewById(R.id.empty).isShown());
        // The video cell at index 1 must show iv_video.
        assertTrue(grid.getChildAt(1).findViewById(R.id.iv_video).isShown());

        User mine = detail("");
        List<PhotoWall> wall = mine.getPhoto_wall().getPhoto_wall();
        // Stored types follow upload order: "1" for the picture, "2" for the video, and the video
        // url keeps its .mp4 ending.
        assertEquals("1", wall.get(0).getType());
        assertEquals("2", wall.get(1).getType());
        assertTrue(wall.get(1).getImg_url().endsWith(".mp4"));

        grid.getChildAt(1).performClick();
        assertEquals(VideoActivity.class.getName(), Host.nextStarted(2000).getComponent().getClassName());
        Host.idleUntil(() -> true, 50);
        grid.getChildAt(0).performClick();
        Intent viewer = Host.nextStarted(2000);
        assertEquals(BigImgActivity.class.getName(), viewer.getComponent().getClassName());
        // The position extra is the tapped index 0; the -1 fallback would show the extra was
        // missing.
        assertEquals(0, viewer.getIntExtra("position", -1));

        // 他从她的资料页打开相册：照片墙随 "data" 传入
        Backend.signUp("13800000202", "小明", true);
        Bundle bundle = new Bundle();
        // Her wall is read for her user id and passed as the Serializable "data" extra.
        bundle.putSerializable("data", detail(her.getUser_id()).getPhoto_wall());
        ARouter.getInstance().build(ARouteConfig.getMyAlbum(false, her.getUser_id())).with(bundle).navigation();
        Activity hers = Host.start(Host.nextStarted(2000));
        RecyclerView herGrid = hers.findViewById(R.id.rv_album);
        // Two cells are expected, one for each upload made above.
        Host.idleUntil(() -> herGrid.getChildCount() == 2, 2000);
        assertEquals("TA的相册", ((TextView) hers.findViewById(R.id.tv_title_bar_title)).getText().toString());
        // In visitor mode the title changes and the right title-bar text, which the owner taps to
        // upload, is empty.
        assertEquals("", ((TextView) hers.findViewById(R.id.tv_title_bar_right)).getText().toString());
    }

    /** 上传 → 选图片或视频 → the system picker answers with a file of ours. */
    private static void upload(FragmentActivity album, int kind, String name) throws Exception {
        // Short idles frame the title-bar tap so the chooser dialog is attached before the
        // fragments are scanned.
        Host.idleUntil(() -> true, 50);
        album.findViewById(R.id.tv_title_bar_right).performClick();
        Host.idleUntil(() -> true, 50);
        DialogFragment dialog = null;
        // The last DialogFragment in the list is kept; if there is none, dialog stays null and the
        // next line throws.
        for (Fragment f : album.getSupportFragmentManager().getFragments()) {
            if (f instanceof DialogFragment) {
                dialog = (DialogFragment) f;
            }
        }
        dialog.getDialog().findViewById(kind).performClick();
        // The picked file is a small file in the cache dir; its bytes only need to exist.
        File file = new File(album.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{1, 2, 3});
        }
        // receiveResult answers the intent the chooser launched, taken within 1000 ms, with
        // RESULT_OK and the file's Uri, as a system picker would.
        shadowOf(album).receiveResult(Host.nextStarted(1000), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }

    /**
     * Calls Api.getUserDetail with the given visited value and waits up to 5000 ms for onSuccess
     * to fill the array; onFail does nothing, so a failure returns null.
     */
    private static User detail(String visited) throws InterruptedException {
        // A one-element array lets the anonymous callback hand its result back to this method.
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
        Host.idleUntil(() -> user[0] != null, 5000);
        return user[0];
    }
}

/*
 * Checks the report screen, which the route opens with a target id and a display name. Each check
 * fills a report type from rv_type, a description and at least one picture from the system picker,
 * then submits with tv_report. The helpers share the same order: click, then let Host run the
 * resulting work, then read the views or the latest toast. One test reaches the success panel. The
 * other walks the local checks one by one and ends on the server's error for an unknown target.
 */
package com.calretix.social.ui.activity.report;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calretix.social.R;
import com.calretix.social.entity.User;
import com.calretix.social.host.Backend;
import com.calretix.social.host.Host;
import com.calretix.social.utils.UserUtils;
import com.move.commen.ARouteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ReportActivityTest {

    @Before
    public void setUp() throws Exception {
        Host.reset();
        Backend.start();
    }

    @After
    public void tearDown() {
        Backend.stop();
    }

    private Activity openReport(String id, String name) throws Exception {
        ARouter.getInstance().build(ARouteConfig.getReport(id, name)).navigation();
        // The route queues the intent, and Host.start turns it into the report activity that the
        // helpers then act on.
        return Host.start(Host.nextStarted(3000));
    }

    /** 点加号，系统相册回一张小图片（file:// Uri） */
    private void pickPicture(Activity report) throws Exception {
        RecyclerView imgs = report.findViewById(R.id.rv_img);
        // With no picture yet, position 0 is the add tile. Its click starts the picker for a
        // result, which Robolectric records instead of running.
        imgs.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.fiv).performClick();
        Intent picker = shadowOf(report).getNextStartedActivityForResult().intent;
        File file = new File(report.getCacheDir(), "evidence.jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[]{(byte) 0xFF, (byte) 0xD8, (byte) 0xFF, (byte) 0xD9});
        }
        shadowOf(report).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        // The condition is already true, so the wait ends at its first check and only lets the
        // screen handle the delivered result.
        Host.idleUntil(() -> true, 100);
    }

    private static void submit(Activity report) throws Exception {
        report.findViewById(R.id.tv_report).performClick();
        Host.idleUntil(() -> true, 100);
    }

    private static void chooseType(Activity report, int position) throws Exception {
        RecyclerView types = report.findViewById(R.id.rv_type);
        types.findViewHolderForAdapterPosition(position).itemView.performClick();
        Host.idleUntil(() -> true, 100);
    }

    @Test
    public void reportWithTypeTextAndPictureIsSent() throws Exception {
        User target = Backend.signUp("13900000011", "小红", false);
        UserUtils.Logout(); // 否则第二次登录的等待被前一个账号满足
        Backend.signUp("13900000012", "小明", true);
        // The report targets the first account's real id, so the server accepts it once the
        // reporter is signed in.
        Activity report = openReport(target.getUser_id(), "小红");
        assertEquals("小红", ((TextView) report.findViewById(R.id.tv_name)).getText().toString());

        chooseType(report, 1);
        ((EditText) report.findViewById(R.id.et_desc)).setText("冒充客服要钱");
        pickPicture(report);
        RecyclerView imgs = report.findViewById(R.id.rv_img);
        imgs.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.fiv).performClick(); // the picker again, backed out of
        shadowOf(report).receiveResult(shadowOf(report).getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);
        Host.idleUntil(() -> true, 100);
        // One picture plus the add tile gives 2 items. The count stays at 2 after the second
        // picker is cancelled, which shows that a cancelled pick adds nothing.
        assertEquals(2, imgs.getAdapter().getItemCount());
        submit(report);

        // Success shows ll_success and hides ll_msg; the wait allows up to 5000 ms for the upload
        // and the server reply.
        assertTrue(Host.idleUntil(() -> report.findViewById(R.id.ll_success).getVisibility() == View.VISIBLE, 5000));
        assertEquals(View.GONE, report.findViewById(R.id.ll_msg).getVisibility());
    }

    @Test
    public void checksRunInOrderAndAServerErrorIsShown() throws Exception {
        Backend.signUp("13900000013", "小明", true);
        // Id "1" does not belong to any signed-up account, so every local check can pass and the
        // server still refuses.
        Activity report = openReport("1", "无此人");

        // Each submit fixes only the gap the previous toast named: type first, then description,
        // then media. Each toast therefore proves that a later check runs only after the earlier
        // ones pass.
        submit(report);
        assertEquals("请选择举报类型", ShadowToast.getTextOfLatestToast());
        chooseType(report, 0);
        submit(report);
        assertEquals("请填写就举报内容", ShadowToast.getTextOfLatestToast());
        ((EditText) report.findViewById(R.id.et_desc)).setText("广告");
        submit(report);
        assertEquals("请添加照片或视频", ShadowToast.getTextOfLatestToast());

        pickPicture(report);
        submit(report);
        assertTrue(Host.idleUntil(() -> "用户不存在".equals(ShadowToast.getTextOfLatestToast()), 5000));
        // The server error is shown as a toast and the success panel stays hidden.
        assertEquals(View.GONE, report.findViewById(R.id.ll_success).getVisibility());
    }
}

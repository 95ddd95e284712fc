/*
 * Tests the feed tabs of the main screen against the test Backend. A woman author is signed up and
 * verified, posts go through Api.sendDynamic, then she logs out and a man signs up and opens the
 * feed. The helpers author, post, answer and await create the data and block until each request
 * answers. openFeed, page, rowView and text reach into the tag_room fragment, its DynamicFragment
 * children by type and a row's views. The tests cover paging, media and banner taps, likes kept by
 * the server and refused offline, the more menu, and odd data across a recreated screen.
 */
package com.calretix.social.ui.fragment.dynamic;

import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calretix.social.R;
import com.calretix.social.api.Api;
import com.calretix.social.api.ApiCallback;
import com.calretix.social.entity.Dynamic;
import com.calretix.social.entity.DynamicImg;
import com.calretix.social.entity.HttpEntity;
import com.calretix.social.entity.User;
import com.calretix.social.host.Backend;
import com.calretix.social.host.Host;
import com.calretix.social.ui.activity.main.MainActivity;
import com.calretix.social.ui.customview.TabLayoutView;
import com.calretix.social.utils.UserUtils;
import com.google.gson.Gson;
import com.move.commen.ARouteConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DynamicFragmentTest {
    /**
     * answers counts successful callbacks so await can see a new reply; posts numbers every post,
     * giving each a distinct media URL and content.
     */
    private int answers, posts;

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
    public void feedTabsPageAndOpenMediaByType() throws Exception {
        author("13709000101");
        // Ten Beijing photo posts, then a Hangzhou photo (number 11) and a Hangzhou video (number
        // 12): 12 posts in all, of which the city tab expects only the two Hangzhou ones.
        for (int i = 0; i < 10; i++) {
            post("1", "北京市");
        }
        post("1", "杭州市");
        post("2", "杭州市");
        UserUtils.Logout();
        Backend.signUp("13709000102", "小明", true);
        FragmentActivity main = openFeed();
        DynamicFragment recommend = page(main, 0), city = page(main, 1);

        // The recommend tab holds a first page of 10 of the 12 posts; the rest come in when the
        // list reaches its end.
        assertEquals(10, recommend.mData.size());
        assertEquals(2, recommend.banners.size());
        assertEquals(2, city.mData.size());
        // Scrolling far past the end triggers a load more, which must bring the total to 12.
        recommend.rv_list.scrollBy(0, 100000);
        assertTrue(Host.idleUntil(() -> recommend.mData.size() == 12, 5000));

        // Back at the top, row 0 is the newest post, the video m12, and row 1 the photo m11; each
        // scroll needs a short idle so the row is laid out before its view holder is looked up.
        recommend.rv_list.scrollToPosition(0);
        Host.idleUntil(() -> true, 50);
        ((RecyclerView) rowView(recommend, 0, R.id.rv_img)).getChildAt(0).performClick();
        Intent video = Host.nextStarted(2000);
        assertTrue(video.getComponent().getClassName().endsWith("VideoActivity"));
        assertEquals("http://localhost/m12.mp4", video.getStringExtra("url"));
        recommend.rv_list.scrollToPosition(1);
        Host.idleUntil(() -> true, 50);
        ((RecyclerView) rowView(recommend, 1, R.id.rv_img)).getChildAt(0).performClick();
        Intent img = Host.nextStarted(2000);
        assertTrue(img.getComponent().getClassName().endsWith("DynamicImgActivity"));
        assertEquals("http://localhost/m11.jpg", img.getStringExtra("url"));
        // Tapping the first banner page opens a web screen whose url extra is checked.
        recommend.v_banner.getViewPager().getChildAt(0).performClick();
        Intent web = Host.nextStarted(2000);
        assertEquals("http://www.app.example/agreement/user.html", web.getStringExtra("url"));
    }

    @Test
    public void likeFlipsTheRowAndTheServerKeepsIt() throws Exception {
        author("13709000111");
        post("1", "杭州市");
        UserUtils.Logout();
        Backend.signUp("13709000112", "小明", true);
        DynamicFragment feed = page(openFeed(), 0);

        // Liking row 0 must turn its like text to "1".
        rowView(feed, 0, R.id.ll_like).performClick();
        assertTrue(Host.idleUntil(() -> "1".equals(text(feed, 0, R.id.tv_like)), 5000));
        Dynamic shown = feed.mData.get(0);
        // A refresh replaces the row objects, so the test waits for a new object at position 0,
        // which shows that the like flag came back from the server.
        feed.sr_layout.autoRefresh();
        assertTrue(Host.idleUntil(() -> !feed.mData.isEmpty() && feed.mData.get(0) != shown, 5000));
        assertEquals("1", feed.mData.get(0).getLike_flag());
        assertEquals("1", text(feed, 0, R.id.tv_like));
        Host.idleUntil(() -> true, 50);
        // A second tap on the same row takes the like back to "0".
        rowView(feed, 0, R.id.ll_like).performClick();
        assertTrue(Host.idleUntil(() -> "0".equals(text(feed, 0, R.id.tv_like)), 5000));

        // With the backend stopped, a third tap must end in the network-error toast and leave the
        // row at "0".
        Backend.stop();
        Host.idleUntil(() -> true, 50);
        rowView(feed, 0, R.id.ll_like).performClick();
        assertTrue(Host.idleUntil(() -> "网络错误，请重试".equals(ShadowToast.getTextOfLatestToast()), 5000));
        assertEquals("0", text(feed, 0, R.id.tv_like));
    }

    @Test
    public void othersPostMenuReportsOrBlocksTheAuthor() throws Exception {
        User author = author("13709000121");
        post("1", "杭州市");
        UserUtils.Logout();
        Backend.signUp("13709000122", "小明", true);
        DynamicFragment feed = page(openFeed(), 0);

        rowView(feed, 0, R.id.iv_more).performClick();
        // The more icon opens a popup; its report item starts a screen carrying the author's id
        // and name.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.tv_jb).performClick();
        Intent report = Host.nextStarted(2000);
        assertEquals(author.getUser_id(), report.getStringExtra("id"));
        assertEquals("小美", report.getStringExtra("name"));

        rowView(feed, 0, R.id.iv_more).performClick();
        // The block item asks for confirmation in feed.dialog, whose view exists only once it is
        // shown, hence the wait before pressing confirm.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_black).performClick();
        Host.idleUntil(() -> feed.dialog.getView() != null, 2000);
        feed.dialog.getView().findViewById(R.id.tv_confirm).performClick();
        // Blocking the only author empties the list, and the empty view shows its message.
        assertTrue(Host.idleUntil(() -> feed.mData.isEmpty(), 5000));
        assertEquals(View.VISIBLE, feed.empty.getVisibility());
        assertEquals("暂无内容，请检查网络后下拉刷新", ((TextView) feed.empty.findViewById(R.id.tv_empty)).getText().toString());
    }

    @Test
    public void feedSurvivesTheScreenBeingRecreatedAndOddAnswers() throws Exception {
        author("13709000131");
        post("1", "杭州市");
        UserUtils.Logout();
        Backend.signUp("13709000132", "小明", true);
        // Opens the main screen straight on tag_room by its intent extra rather than through
        // openFeed, so the controller can recreate it later.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("tag", "tag_room")).setup();
        // page returns null until the tab exists, so the condition checks that before reading
        // mData.
        assertTrue(Host.idleUntil(() -> page(main.get(), 0) != null && page(main.get(), 0).mData.size() == 1, 5000));
        DynamicFragment feed = page(main.get(), 0);

        // an empty banner answer leaves no stale banner to tap
        feed.bannerData(new ArrayList<>());
        // Every page the banner's pager still holds is clicked; any of them would fail the test
        // only by throwing.
        Host.idleUntil(() -> true, 50);
        for (int i = 0; i < feed.v_banner.getViewPager().getChildCount(); i++) {
            feed.v_banner.getViewPager().getChildAt(i).performClick();
        }
        // a post without its author's info: the more icon does nothing
        feed.mData.add(new Gson().fromJson("{\"dynamic_id\":\"0\"}", Dynamic.class));
        // The added post has only dynamic_id, so after the notify it sits at position 1, below the
        // real post.
        feed.mAdapter.notifyDataSetChanged();
        feed.rv_list.scrollToPosition(1);
        Host.idleUntil(() -> true, 50);
        rowView(feed, 1, R.id.iv_more).performClick();
        // No popup was shown in this test, so the latest popup must stay null.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());

        // After recreate, the new activity's tab must load its one post again and show its view.
        main.recreate();
        assertTrue(Host.idleUntil(() -> page(main.get(), 0) != null && page(main.get(), 0).mData.size() == 1, 5000));
        assertEquals(View.VISIBLE, page(main.get(), 0).getView().getVisibility());
    }

    /**
     * A verified woman who can post (verification and the publish screen have their own tests). Each test
     * signs in with numbers of its own: Backend.smsCode reads every code printed in this JVM.
     */
    private User author(String mobile) throws Exception {
        // false signs her up as a woman; the returned user supplies the id the report screen is
        // checked against.
        User user = Backend.signUp(mobile, "小美", false);
        Backend.verify();
        return user;
    }

    /**
     * Sends one post carrying a single media entry and waits for its answer; type "2" gets a .mp4
     * URL, any other type a .jpg.
     */
    private void post(String type, String city) throws Exception {
        DynamicImg img = new DynamicImg();
        img.setType(type);
        // ++posts numbers the post before the URL is built, so the first post is m1 and its
        // content uses the same number.
        img.setOriginUrl("http://localhost/m" + ++posts + (type.equals("2") ? ".mp4" : ".jpg"));
        img.setThumbnailUrl(img.getOriginUrl());
        ArrayList<DynamicImg> imgs = new ArrayList<>();
        imgs.add(img);
        ArrayList<String> labels = new ArrayList<>();
        labels.add("日常");
        HashMap<String, Object> p = new HashMap<>();
        p.put("city", city);
        // Every post carries the same coordinates; only the city and media differ between posts.
        p.put("latlon", "30.27,120.15");
        p.put("dynamicLabels", labels);
        p.put("content", "动态" + posts);
        p.put("imageUrls", imgs);
        Api.sendDynamic(RuntimeEnvironment.getApplication(), p, answer());
        await();
    }

    /**
     * Counts each success; any failure throws AssertionError with the code and message.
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
     * Waits up to 5000 ms for answers to rise above its value on entry, failing the test if no
     * answer comes.
     */
    private void await() throws Exception {
        int before = answers;
        assertTrue(Host.idleUntil(() -> answers > before, 5000));
    }

    /** The main screen from its route, on the 动态 tab. */
    private FragmentActivity openFeed() throws Exception {
        ARouter.getInstance().build(ARouteConfig.getMain()).navigation();
        FragmentActivity main = (FragmentActivity) Host.start(Host.nextStarted(2000));
        // Drains further started intents, waiting up to 200 ms for each, until none arrives.
        while (Host.nextStarted(200) != null) {
            // the permission request and start-up screens are not part of the test
        }
        TabLayoutView tabs = main.findViewById(R.id.tabLayout);
        // Tab index 1 is the feed; the 1500 ms idle lets its pages make their first requests and
        // show the answers.
        tabs.getTabViewByIndex(1).performClick();
        Host.idleUntil(() -> false, 1500);
        return main;
    }

    /**
     * Finds the DynamicFragment child of tag_room whose type field matches, 0 for the recommend
     * page and 1 for the city page here; null while the tab or page does not exist yet.
     */
    private DynamicFragment page(FragmentActivity main, int type) {
        Fragment tab = main.getSupportFragmentManager().findFragmentByTag("tag_room");
        for (Fragment f : tab == null ? new ArrayList<Fragment>() : tab.getChildFragmentManager().getFragments()) {
            if (f instanceof DynamicFragment && ((DynamicFragment) f).type == type) {
                return (DynamicFragment) f;
            }
        }
        return null;
    }

    private View rowView(DynamicFragment feed, int row, int id) {
        // Throws NullPointerException when the row has no view holder, for example while it is off
        // screen, so callers scroll and idle first.
        return feed.rv_list.findViewHolderForAdapterPosition(row).itemView.findViewById(id);
    }

    private String text(DynamicFragment feed, int row, int id) {
        return ((TextView) rowView(feed, row, id)).getText().toString();
    }
}

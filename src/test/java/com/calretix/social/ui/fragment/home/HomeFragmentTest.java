/*
 * Tests the home tab of the main screen, its recommend page and its nearby pages, against the test
 * Backend with location permissions granted before each test. Users are signed up in turn, and the
 * last one is the one who browses. Helpers find the tag_home fragment, wait for a laid-out child
 * page of a given class and nearby type, read row 0 of a list, and find a shown dialog fragment.
 * The tests cover likes and profile opening, the sex toggle and city filter, the gates on the
 * third page, the location prompt and service, load more after a failure, and recreation.
 */
package com.calretix.social.ui.fragment.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.calretix.social.R;
import com.calretix.social.entity.Home;
import com.calretix.social.entity.User;
import com.calretix.social.host.Backend;
import com.calretix.social.host.Host;
import com.calretix.social.service.LocactionService;
import com.calretix.social.ui.activity.UserCenter.UserCenterActivity;
import com.calretix.social.ui.activity.main.MainActivity;
import com.calretix.social.ui.dialog.AuthDialog;
import com.calretix.social.ui.dialog.VipDialog;
import com.calretix.social.ui.fragment.nearby.NearbyFragment;
import com.calretix.social.ui.fragment.recommend.RecommendAdapter;
import com.calretix.social.ui.fragment.recommend.RecommendFragment;
import com.calretix.social.utils.LocationUtil;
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
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {

    @Before
    public void setUp() throws Exception {
        Host.reset();
        Backend.start();
        // Granted up front so no permission prompt stands in the way; the nearby test instead
        // controls whether a last known fix exists.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
    }

    @After
    public void tearDown() throws Exception {
        Host.idleUntil(() -> false, 1000); // what the test set going ends in this test
        Backend.stop();
    }

    @Test
    public void recommendListsTheOtherSexLikesOpensAndFilters() throws Exception {
        // The last signUp leaves 小明 as the one browsing; the woman and the other man are the
        // candidates the toggle switches between.
        User her = Backend.signUp("13800000021", "小红", false);
        Backend.signUp("13800000022", "小刚", true);
        Backend.signUp("13800000023", "小明", true);
        Activity main = main();
        View home = home(main), recommend = page(main, RecommendFragment.class, -1);
        ViewPager pager = home.findViewById(R.id.vp_home);
        RecyclerView list = recommend.findViewById(R.id.rv_list);
        // A man viewing women gets three pages, and 小红, the only woman, must be the single row
        // that name() reads.
        assertEquals(3, pager.getAdapter().getCount());
        assertTrue(Host.idleUntil(() -> "小红".equals(name(list)), 5000));
        row(list).findViewById(R.id.iv_like).performClick();
        // Liking swaps the icon, checked through the resource the drawable was created from.
        assertTrue(Host.idleUntil(() -> shadowOf(((ImageView) row(list).findViewById(R.id.iv_like)).getDrawable()).getCreatedFromResId() == R.drawable.icon_like_green, 5000));
        row(list).performClick();
        assertEquals(her.getUser_id(), Host.started(UserCenterActivity.class.getName()).getStringExtra("id"));

        // Toggling sex shows the other man and drops to two pages; toggling back restores three
        // pages and 小红.
        home.findViewById(R.id.iv_sex).performClick();
        assertEquals(2, pager.getAdapter().getCount());
        assertTrue(Host.idleUntil(() -> "小刚".equals(name(list)), 5000));
        Host.idleUntil(() -> true, 50);
        home.findViewById(R.id.iv_sex).performClick();
        assertEquals(3, pager.getAdapter().getCount());
        assertTrue(Host.idleUntil(() -> "小红".equals(name(list)), 5000));

        Host.idleUntil(() -> true, 50);
        // Picks the province at position 12 and its first city, which the test expects to be 郑州市;
        // no candidate lives there, so the list empties and the empty view shows.
        home.findViewById(R.id.ll_city).performClick();
        android.app.Dialog address = ShadowDialog.getLatestDialog();
        ((ListView) address.findViewById(R.id.lv_province)).performItemClick(null, 12, 12);
        ((ListView) address.findViewById(R.id.lv_city)).performItemClick(null, 0, 0);
        assertEquals("郑州市", ((TextView) home.findViewById(R.id.tv_city)).getText().toString());
        assertTrue(Host.idleUntil(() -> list.getAdapter().getItemCount() == 0, 5000));
        assertEquals(View.VISIBLE, recommend.findViewById(R.id.v_empty).getVisibility());

        // Page 2 is gated for a non-member man: the member dialog opens, and closing it sends the
        // pager back to page 0.
        pager.setCurrentItem(2);
        assertTrue(Host.idleUntil(() -> dialog(main, VipDialog.class) != null, 2000));
        dialog(main, VipDialog.class).getView().findViewById(R.id.iv_close).performClick();
        Host.idleUntil(() -> true, 100);
        assertEquals(0, pager.getCurrentItem());
    }

    @Test
    public void nearbyAsksForALocationThenListsByDistanceAndNewUsers() throws Exception {
        User her = Backend.signUp("13800000027", "小红", false);
        Backend.signUp("13800000028", "小美", false);
        Backend.signUp("13800000029", "小明", true);
        // Built with a controller so the test can pause and resume it; no last known location is
        // set yet.
        ActivityController<MainActivity> him = Robolectric.buildActivity(MainActivity.class, mainIntent()).setup();
        // The location service runs with no fix, so nearby page 1 shows its location prompt.
        locate(); // no fix yet
        View near = page(him.get(), NearbyFragment.class, 1);
        assertEquals(View.VISIBLE, near.findViewById(R.id.ll_loc).getVisibility());

        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(30.2741);
        here.setLongitude(120.1551);
        here.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        // The fix is set before tapping open, so the service's next run finds it.
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        near.findViewById(R.id.tv_open).performClick();
        // Tapping open starts the system location settings, and the app asks for the location
        // service again, which locate runs.
        assertNotNull(Host.started(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        locate();
        assertEquals(30.2741, LocationUtil.getLastLoc().getLat(), 1e-6);
        // Back from settings, the prompt hides and page 1 reloads and ends with its empty view
        // showing.
        him.pause().resume(); // back from the location settings
        assertEquals(View.GONE, near.findViewById(R.id.ll_loc).getVisibility());
        assertTrue(Host.idleUntil(() -> near.findViewById(R.id.empty).getVisibility() == View.VISIBLE, 5000));
        ((ViewPager) home(him.get()).findViewById(R.id.vp_home)).setCurrentItem(2);
        // Page 2 must list two users, with 小美 in row 0.
        RecyclerView fresh = page(him.get(), NearbyFragment.class, 2).findViewById(R.id.rv_list);
        assertTrue(Host.idleUntil(() -> fresh.getAdapter().getItemCount() == 2 && row(fresh) != null, 5000));
        assertEquals("小美", ((TextView) row(fresh).findViewById(R.id.tv_name)).getText().toString());

        UserUtils.saveUser(her); // her session again, as her sign-in stored it
        // A new main screen under her session lists 小明 on nearby page 1 at a distance of 0m.
        Activity main = Robolectric.buildActivity(MainActivity.class, mainIntent()).setup().get();
        RecyclerView list = page(main, NearbyFragment.class, 1).findViewById(R.id.rv_list);
        assertTrue(Host.idleUntil(() -> "小明".equals(name(list)), 5000));
        assertEquals("0m", ((TextView) row(list).findViewById(R.id.tv_len)).getText().toString());
        // As her, the sex toggle and page 2 lead to the verification dialog.
        home(main).findViewById(R.id.iv_sex).performClick();
        ((ViewPager) home(main).findViewById(R.id.vp_home)).setCurrentItem(2);
        assertTrue(Host.idleUntil(() -> dialog(main, AuthDialog.class) != null, 2000));
    }

    @Test
    public void pagesLoadMoreAfterAFailureAndSurviveTheScreenBeingRecreated() throws Exception {
        // i from 10 to 30 signs up 21 women, mobiles 13800000110 to 13800000130, so a first page
        // of 20 leaves one row for load more.
        for (int i = 10; i < 31; i++) {
            Backend.signUp("138000001" + i, "小红" + i, false);
        }
        Backend.signUp("13800000131", "小明", true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        // A fix with only a time set, so its latitude and longitude stay at 0.
        here.setTime(System.currentTimeMillis());
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
        ActivityController<MainActivity> him = Robolectric.buildActivity(MainActivity.class, mainIntent()).setup();
        locate();
        him.pause().resume();
        RecyclerView recommend = page(him.get(), RecommendFragment.class, -1).findViewById(R.id.rv_list);
        RecyclerView fresh = page(him.get(), NearbyFragment.class, 2).findViewById(R.id.rv_list);
        assertTrue(Host.idleUntil(() -> recommend.getAdapter().getItemCount() == 20, 5000));
        // After Host's load more through a lost network, each list must still reach all 21 rows.
        Host.loadMoreAfterALostNetwork(recommend);
        assertTrue(Host.idleUntil(() -> recommend.getAdapter().getItemCount() == 21, 5000));
        assertTrue(Host.idleUntil(() -> fresh.getAdapter().getItemCount() == 20, 5000));
        Host.loadMoreAfterALostNetwork(fresh);
        assertTrue(Host.idleUntil(() -> fresh.getAdapter().getItemCount() == 21, 5000));

        // a row with no active state or like flag (ll_line hides for it)
        RecommendAdapter odd = new RecommendAdapter(Collections.singletonList(new Gson().fromJson("{\"user_id\":\"1\",\"birthday\":\"631152000000\"}", Home.class)));
        // The holder is created against the recommend list as parent and bound by hand, outside
        // any screen.
        BaseViewHolder row = odd.createViewHolder(recommend, 0);
        odd.bindViewHolder(row, 0);
        assertEquals(View.GONE, row.getView(R.id.ll_line).getVisibility());

        // After recreate, the recommend page is found again, is visible, and reloads its first 20
        // rows.
        him.recreate();
        View page = page(him.get(), RecommendFragment.class, -1);
        assertEquals(View.VISIBLE, page.getVisibility());
        assertTrue(Host.idleUntil(() -> ((RecyclerView) page.findViewById(R.id.rv_list)).getAdapter().getItemCount() == 20, 5000));
    }

    /**
     * Navigates by route with the tag_home extra and starts the MainActivity intent that Host
     * recorded.
     */
    private static Activity main() throws Exception {
        ARouter.getInstance().build(ARouteConfig.getMain()).withString("tag", "tag_home").navigation();
        return Host.start(Host.started(MainActivity.class.getName()));
    }

    private static Intent mainIntent() {
        return new Intent(RuntimeEnvironment.getApplication(), MainActivity.class);
    }

    private static View home(Activity main) {
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("tag_home").getView();
    }

    /** Runs the location service the app asked to start, as the system would. */
    private static void locate() throws Exception {
        // Takes the next started service intent from the application's shadow, so each call uses
        // up one start request; fails if it is not LocactionService.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(LocactionService.class.getName(), started.getComponent().getClassName());
        // Runs create and then startCommand with flags 0 and start id 1, as a system start would;
        // the 200 ms idle lets its result reach the screen.
        Robolectric.buildService(LocactionService.class, started).create().startCommand(0, 1);
        Host.idleUntil(() -> true, 200);
    }

    /**
     * Polls up to 3000 ms for a laid-out child of tag_home with the given class, checking the
     * "type" argument only when nearbyType is 0 or more; a later match in the list replaces an
     * earlier one, and none found fails the assertion.
     */
    private static View page(Activity main, Class<? extends Fragment> type, int nearbyType) throws Exception {
        Fragment[] found = new Fragment[1];
        Host.idleUntil(() -> {
            Fragment home = ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag("tag_home");
            for (Fragment f : home == null ? new ArrayList<Fragment>() : home.getChildFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null && (nearbyType < 0 || f.getArguments().getInt("type") == nearbyType)) {
                    found[0] = f;
                }
            }
            return found[0] != null;
        }, 3000);
        assertNotNull(found[0]);
        return found[0].getView();
    }

    private static View row(RecyclerView list) {
        // Null while row 0 has no holder, so polling conditions can call it before the list is
        // laid out.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(0);
        return holder == null ? null : holder.itemView;
    }

    private static String name(RecyclerView list) {
        // A name comes back only when the list has exactly one row, so waiting on a name also
        // checks the count.
        View row = list.getAdapter().getItemCount() == 1 ? row(list) : null;
        return row == null ? null : ((TextView) row.findViewById(R.id.tv_name)).getText().toString();
    }

    private static <T> T dialog(Activity a, Class<T> type) {
        // Looks only at the activity's own fragments, returning the first of the class or null.
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        return null;
    }

}

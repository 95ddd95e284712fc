/*
 * Hosts the home screen's tabbed pager and keeps its visible tabs, city label and sex icon in
 * step. initView wires a HomePageAdapter to the pager and the tab strip. It then seeds the man
 * flag as the opposite of the stored user sex and calls showSex, which shrinks the adapter to two
 * pages when man is true and three otherwise. Tapping the sex icon or picking a city updates the
 * view and posts a HomeSexEvent or HomeCityEvent on the default EventBus for subscribers.
 * Selecting the third page opens a VIP or auth dialog depending on the stored user.
 */
package com.calretix.social.ui.fragment.home;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.calretix.social.Event.HomeCityEvent;
import com.calretix.social.Event.HomeSexEvent;
import com.calretix.social.R;
import com.calretix.social.Event.UserEvent;
import com.calretix.social.ui.dialog.AddressDialog;
import com.calretix.social.ui.dialog.AuthDialog;
import com.calretix.social.ui.dialog.BaseDialog;
import com.calretix.social.ui.dialog.DialogUtil;
import com.calretix.social.ui.dialog.VipDialog;
import com.calretix.social.ui.mvp.MVPBaseFragment;
import com.calretix.social.utils.LocationUtil;
import com.calretix.social.utils.UserUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends MVPBaseFragment<HomeContract.View, HomePresenter> implements HomeContract.View {

    @BindView(R.id.ll_tab)
    LinearLayout ll_tab;
    @BindView(R.id.tb_home)
    XTabLayout tb_home;
    @BindView(R.id.vp_home)
    ViewPager vp_home;
    @BindView(R.id.tv_city)
    TextView tv_city;
    HomePageAdapter adapter;
    /**
     * Tab labels passed to the adapter; index 2 only shows while the adapter count is 3.
     */
    String[] titleGirl = {"推荐", "附近", "新人"};
    @BindView(R.id.iv_sex)
    ImageView iv_sex;
    /**
     * Drives both the icon and the page count: true gives two pages, false gives three.
     */
    boolean man = true;
    VipDialog vipDialog;
    AuthDialog authDialog;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void handleIntent(Bundle bundle) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        setTitle(ll_tab);
        showCity();
        // The adapter never has more than three pages, so a limit of 5 keeps every page created
        // while swiping.
        vp_home.setOffscreenPageLimit(5);
        adapter = new HomePageAdapter(getChildFragmentManager(), titleGirl);
        vp_home.setAdapter(adapter);
        tb_home.setupWithViewPager(vp_home);
        // Inverted from the stored sex, so a user stored as man starts with man false, the girl
        // icon and all three tabs.
        man = !UserUtils.getSexMan();
        // Must run after setAdapter, because showSex calls adapter.setmCount.
        showSex();

        vp_home.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                //新人需要VIP
                if (position == 2) {
                    // Stored-man users without VIP get the VIP dialog; other users get the auth
                    // dialog unless auth_flag equals "3".
                    if (UserUtils.getSexMan() && !UserUtils.isVip()) {
                        vipDialog = DialogUtil.showVipDialog(getFragmentManager(), new VipDialog.ConfrimListener() {
                            @Override
                            public void onConfirm(int index) {

                            }

                            @Override
                            public void close() {
                                // Closing the VIP dialog sends the pager back to the first tab, so
                                // the locked tab is left.
                                vp_home.setCurrentItem(0);
                            }
                        });
                    } else if (!UserUtils.getSexMan() && !TextUtils.equals(UserUtils.getUser().getAuth_flag(), "3")) {
                        authDialog = DialogUtil.authDialog(getFragmentManager());
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Prefers the last located city and falls back to the user's profile city; if neither is
     * present, the label keeps its current text.
     */
    private void showCity() {
        if (LocationUtil.getLastLoc() != null) {
            tv_city.setText(LocationUtil.getLastLoc().getCity());
        }else if(UserUtils.getUser()!=null&&UserUtils.getUser().getUser_detail()!=null){
            tv_city.setText(UserUtils.getUser().getUser_detail().getCity());
        }
    }

    @OnClick(R.id.ll_city)
    public void onCityClick() {
        new AddressDialog.Builder(getContext())
                // 设置是否忽略区域，倘若不需要选择区域就设置忽略
                .setIgnoreArea()
                // 设置标题
                .setTitle(getString(R.string.address_title))
                // 设置选择监听
                .setListener(new AddressDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, String province, String city, String area, String provinceCode, String cityCode, String areaCode) {
                        // Only the city name is used; province, area and the codes are dropped,
                        // both here and in the posted event.
                        tv_city.setText(city);
                        HomeCityEvent cityEvent = new HomeCityEvent();
                        cityEvent.setCity(city);
                        EventBus.getDefault().post(cityEvent);
                    }
                })
                .show();

    }

    @OnClick(R.id.iv_sex)
    public void onSexClick() {
        // Toggles the flag, then refreshes the icon and page count before broadcasting the new
        // value.
        man = !man;
        showSex();
        HomeSexEvent sexEvent = new HomeSexEvent();
        sexEvent.setMan(man);
        EventBus.getDefault().post(sexEvent);
    }


    private void showSex() {
        iv_sex.setImageResource(man ? R.drawable.home_man : R.drawable.home_girl);
        if (man) {
            // If page 2 is showing when the count drops to 2, the pager is moved to page 0 first
            // so it is not left on a removed page.
            if (vp_home.getCurrentItem() > 1) {
                vp_home.setCurrentItem(0);
            }
            adapter.setmCount(2);
        } else {
            adapter.setmCount(3);
        }
    }

    /**
     * Delivered on the main thread, so showCity can set tv_city directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEvent(UserEvent event) {
        showCity();
    }


}

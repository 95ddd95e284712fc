/*
 * Collects a new user's profile (nickname, birthday, height, weight, occupation, city and an
 * optional avatar picture) and submits it through the presenter. Pickers and dialogs write into
 * the text views, and onNextClick reads those views back and rejects the first empty one. It then
 * either uses a gender-based default avatar URL or asks the presenter for an upload token. The
 * token arrives in ossToken, the picture is uploaded, and perfectData passes the resulting URL
 * with the form values to saveUser; saveSuccess then closes the screen. Location is requested at
 * start, and a location event refreshes the city from the last stored location.
 */
package com.calretix.social.ui.activity.PerfectMsg;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.calretix.social.R;
import com.calretix.social.entity.Location;
import com.calretix.social.entity.OssBean;
import com.calretix.social.service.LocactionService;
import com.calretix.social.ui.dialog.AddressDialog;
import com.calretix.social.ui.dialog.BaseDialog;
import com.calretix.social.ui.dialog.CommDialog;
import com.calretix.social.ui.dialog.DialogUtil;
import com.calretix.social.ui.mvp.MVPBaseActivity;
import com.calretix.social.utils.BitmapUtil;
import com.calretix.social.utils.LocationUtil;
import com.calretix.social.utils.PicturlUtil;
import com.calretix.social.utils.SharedPreUtil;
import com.calretix.social.utils.TimePickerUtil;
import com.calretix.social.utils.ToastUtil;
import com.calretix.social.utils.UpFileUtils;
import com.calretix.social.utils.UserStatsUtil;
import com.calretix.social.utils.UserUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions3.RxPermissions;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PerfectMsgActivity extends MVPBaseActivity<PerfectMsgContract.View, PerfectMsgPresenter> implements PerfectMsgContract.View {

    /**
     * Gender flag injected by the router. It picks the header drawable, the default avatar URL,
     * when the location prompt shows, whether the city can be edited, and the sex sent to the
     * server.
     */
    @Autowired
    boolean man;
    @BindView(R.id.iv_header)
    ImageView iv_header;
    @BindView(R.id.iv_back)
    ImageView iv_back;
    @BindView(R.id.et_name)
    EditText et_name;
    @BindView(R.id.tv_birthday)
    TextView tv_birthday;
    @BindView(R.id.tv_height)
    TextView tv_height;
    @BindView(R.id.tv_weight)
    TextView tv_weight;
    @BindView(R.id.tv_occupation)
    TextView tv_occupation;
    @BindView(R.id.tv_city)
    TextView tv_city;

    /**
     * Local file of the chosen avatar. When it is empty or null, onNextClick skips the upload and
     * uses the default avatar.
     */
    String path;
    RxPermissions rxPermissions;

    /**
     * Kept in a field so the prompt's own button listener can dismiss it.
     */
    CommDialog dialog;
    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setTitleTransparentColor();
        setTitle(iv_back);
        // Location handling starts as soon as the view is built, and showCity fills in any city
        // already known from an earlier fix.
        showDialog();
        showCity();
        iv_header.setImageResource(man ? R.drawable.icon_header : R.drawable.icon_header_woman);
    }

    private void showCity()
    {
        // When no location has been stored yet, the city text is left unchanged. locationEvent
        // calls this again once a fix is reported.
        Location lastLoc = LocationUtil.getLastLoc();
        if (null != lastLoc)
        {
            tv_city.setText(lastLoc.getCity());
        }
    }

    private void showDialog() {
        boolean promptShown = SharedPreUtil.getBoolean("gps", "perfect");
        // Women see the prompt every time; men see it only until the stored flag is set, after
        // which they go straight to the permission request. In both cases location is requested,
        // but with the prompt only after its button is clicked.
        if (!man || !promptShown)
        {
            SharedPreUtil.putValue("gps","perfect",true);
            dialog = DialogUtil.showCommDialog(getSupportFragmentManager(), "希望获取您的位置信息，可以更精准匹配用户", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    getLocation();
                }
            });
        }else {
            getLocation();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_perfect_msg;
    }

    @Override
    protected boolean haveTitleBar() {
        return false;
    }


    /**
     * Only the birthday picker sets this. Validation checks the birthday text, but perfectData
     * sends this date's value.
     */
    Date birthdayDate;

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        finish();
    }


    @OnClick(R.id.iv_header)
    public void onHeaderClick() {
        ArrayList<LocalMedia> selectList = new ArrayList<>();
        // Starts the picture selector with an empty preselection. The chosen image comes back
        // through onActivityResult under the selector's request code.
        PicturlUtil.selectPicterCute(this, selectList, 1, 1, 1);
    }

    @OnClick(R.id.ll_city)
    public void onCityClick() {
        // For women with a stored location, the located city stays and the picker does not open.
        // Men can always pick a city by hand.
        if (!man && (null != LocationUtil.getLastLoc()))
        {
            return;
        }
        new AddressDialog.Builder(this)
                .setIgnoreArea()
                .setTitle(getString(R.string.address_title))
                .setListener(new AddressDialog.OnListener() {
                    @Override
                    public void onSelected(BaseDialog dialog, String province, String city, String county, String provinceCode, String cityCode, String countyCode) {
                        tv_city.setText(city);
                    }
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            if (null != list && list.size() != 0) {
                // Takes the first non-empty path: the cropped file, then the copy made for Android
                // Q storage, then the original path.
                path = list.get(0).getCutPath();
                if (TextUtils.isEmpty(path))
                {
                    path = list.get(0).getAndroidQToPath();
                }
                if (TextUtils.isEmpty(path))
                {
                    path = list.get(0).getPath();
                }
                // Only shows a rounded preview in the header; the upload waits until Next is
                // pressed.
                BitmapUtil.showRadiusImage(this, path, 50, iv_header);
            }
        }
    }

    @OnClick(R.id.v_next)
    public void onNextClick() {
        String name = et_name.getText().toString();
        String birthday = tv_birthday.getText().toString();
        String height = tv_height.getText().toString();
        String weight = tv_weight.getText().toString();
        String occupation = tv_occupation.getText().toString();
        String city = tv_city.getText().toString();
        // Fields are checked in form order and only the first empty one is toasted. For example,
        // if both birthday and height are missing, only the birthday message appears.
        if (TextUtils.isEmpty(name))
        {
            ToastUtil.showCenter("请输入昵称");
            return;
        }
        if (TextUtils.isEmpty(birthday))
        {
            ToastUtil.showCenter("请选择生日");
            return;
        }
        if (TextUtils.isEmpty(height))
        {
            ToastUtil.showCenter("请输入身高");
            return;
        }
        if (TextUtils.isEmpty(weight))
        {
            ToastUtil.showCenter("请输入体重");
            return;
        }
        if (TextUtils.isEmpty(occupation))
        {
            ToastUtil.showCenter("请输入职业");
            return;
        }
        if (TextUtils.isEmpty(city))
        {
            ToastUtil.showCenter("请选择城市");
            return;
        }
        if (TextUtils.isEmpty(path))
        {
            // No picture chosen: use the default avatar for the gender
            String url = man ? "http://oss.app.example/system/head/man.png" :"http://oss.app.example/system/head/woman.png";
            perfectData(url);
        }else {
            // Nothing is saved if the token request or the upload fails; either failure is
            // toasted.
            mPresenter.getToken();
        }
    }

    private void getLocation() {
        rxPermissions = new RxPermissions(this);
        // Coarse and fine location are requested together, and granted is true only if both are
        // allowed. The location service is started only on grant; otherwise a toast asks the user
        // to enable the permission.
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        startService(new Intent(this, LocactionService.class));
                    }else {
                        ToastUtil.show("请开启定位权限后重试");
                    }
                });
    }

    @OnClick({R.id.ll_birthday, R.id.tv_birthday})
    public void onBirthdayClick() {
        TimePickerUtil.showDate(this, new TimePickerUtil.TimeListener() {
            @Override
            public void onTimeSelect(Date date, View v, String showTime) {
                birthdayDate = date;
                tv_birthday.setText(showTime);
            }
        });

    }

    @OnClick({R.id.ll_height, R.id.tv_height})
    public void onHeightClick() {
        // Maps the shown height to a list index. The list holds "150" to "200" (51 entries), so a
        // shown "170" selects index 20.
        int selectPosition = Integer.parseInt(tv_height.getText().toString()) - 150;
        ArrayList<String> list = new ArrayList<>();
        for (int i = 150;i<201;i++)
        {
            list.add(i + "");
        }
        TimePickerUtil.showSelect(this, "请选择身高", list, selectPosition, new TimePickerUtil.SelectListener() {
            @Override
            public void onSelect(String msg) {
                tv_height.setText(msg);
            }
        });
    }

    @OnClick({R.id.ll_weight, R.id.tv_weight})
    public void onWeightClick() {
        // Same mapping for weight, with "30" to "200" (171 entries); a shown "60" selects index
        // 30.
        int selectPosition = Integer.parseInt(tv_weight.getText().toString()) - 30;
        ArrayList<String> list = new ArrayList<>();
        for (int i = 30;i<201;i++)
        {
            list.add(i + "");
        }
        TimePickerUtil.showSelect(this, "请选择体重", list, selectPosition, new TimePickerUtil.SelectListener() {
            @Override
            public void onSelect(String msg) {
                tv_weight.setText(msg);
            }
        });
    }

    @OnClick({R.id.ll_occ,R.id.tv_occupation})
    public void onOccClick() {
        TimePickerUtil.showSelectOcc(this, "请选择职业", new TimePickerUtil.SelectListener() {
            @Override
            public void onSelect(String occ) {
                tv_occupation.setText(occ);
            }
        });
    }

    @Override
    public void ossToken(OssBean ossBean) {
        // Runs after the token request succeeds. It uploads the file at path under a key built
        // from the "header" prefix and "jpg" suffix; only a successful upload continues to
        // perfectData with the returned URL.
        File file = new File(path);
        String keyName = "header";
        String shuffixName = "jpg";
        String key = new UpFileUtils().getFileName(keyName, shuffixName);
        new UpFileUtils().upSingleFile(this, ossBean, file, key, new UpFileUtils.UpSingleFileCallBack() {
            @Override
            public void success(String url) {
                Log.e("imgurl",url);
                perfectData(url);
            }

            @Override
            public void failed() {
                ToastUtil.showCenter(R.string.tip_net_error);
            }
        });
    }

    private void perfectData(String headImg) {
        String name = et_name.getText().toString();
        // The birthday is sent as the picked date's epoch milliseconds, not as the displayed text.
        String birthday = birthdayDate.getTime() + "";
        String height = tv_height.getText().toString();
        String weight = tv_weight.getText().toString();
        String occupation = tv_occupation.getText().toString();
        String city = tv_city.getText().toString();
        mPresenter.saveUser(man,birthday,name,headImg,height,weight,occupation,city);
    }

    @Override
    public void saveSuccess() {
        // Runs once the server has accepted the profile: it stores code 0, starts stats, and
        // closes the screen.
        UserUtils.saveCode(0);
        UserStatsUtil.startStats();
        finish();
    }

    /**
     * Delivered on the main thread so the text view can be updated directly. The event's value
     * itself is ignored; showCity reads the last stored location.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void locationEvent(Location location)
    {
        showCity();
    }
}

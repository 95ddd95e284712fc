/*
 * Screen for composing and posting a dynamic: text, up to three pictures or one video, one label
 * and the current city. Posting runs as a chain. onRightClick checks the inputs, the presenter
 * fetches an upload token, and ossToken starts one upload per media item. Each successful upload
 * fills its slot in urls, and once every slot has a URL, upSuccess hands the label, text and urls
 * to the presenter, which answers with sendSuccess or sendFail. imgList is shared with
 * GridPicAdapter and mData with LabelAdapter, so both lists are changed in place and then the
 * adapters are notified.
 */
package com.calretix.social.ui.activity.sendDynamic;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calretix.social.R;
import com.calretix.social.entity.DynamicImg;
import com.calretix.social.entity.Location;
import com.calretix.social.entity.OssBean;
import com.calretix.social.entity.Tab;
import com.calretix.social.service.LocactionService;
import com.calretix.social.ui.dialog.AuthDialog;
import com.calretix.social.ui.dialog.DialogUtil;
import com.calretix.social.ui.dialog.ProgressDialog;
import com.calretix.social.ui.dialog.SelectPicDialog;
import com.calretix.social.ui.dialog.VipDialog;
import com.calretix.social.ui.mvp.MVPBaseActivity;
import com.calretix.social.utils.LocationUtil;
import com.calretix.social.utils.PicturlUtil;
import com.calretix.social.utils.ToastUtil;
import com.calretix.social.utils.UpFileUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.tbruyelle.rxpermissions3.RxPermissions;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class SendDynamicActivity extends MVPBaseActivity<SendDynamicContract.View, SendDynamicPresenter> implements SendDynamicContract.View, GridPicAdapter.onAddPicClickListener {

    @BindView(R.id.rv_img)
    RecyclerView rv_img;
    @BindView(R.id.tv_loc)
    TextView tv_loc;
    /**
     * Not bound by ButterKnife; initView takes it from the title bar, while the click on the same
     * id is bound in the view binding.
     */
    TextView tv_right;
    @BindView(R.id.rv_label)
    RecyclerView rv_label;
    GridPicAdapter picAdapter;
    RxPermissions rxPermissions;
    LabelAdapter mAdapter;
    @BindView(R.id.et_content)
    EditText et_content;
    ProgressDialog dialog;
    SelectPicDialog picDialog;
    AuthDialog authDialog;
    VipDialog vipDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_dynamic;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setTitle("发布动态");
        // Asks for location permission first; locationEvent fills in the city later, and showCity
        // below covers a location that is already known.
        getLocation();
        dialog = DialogUtil.getProgressDialog(this);
        tv_right = getTitleBarView().getTvRight();
        tv_right.setVisibility(View.VISIBLE);
        tv_right.setText("发布");
        tv_right.setTextColor(ContextCompat.getColor(this, R.color.color_b58fff));
        showCity();
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        rv_img.setLayoutManager(layoutManager);
        picAdapter = new GridPicAdapter(this, this);
        // Pictures are the default type, so the grid starts with a limit of three.
        picAdapter.setSelectMax(3);
        // Passes the field's list object itself, so later in-place changes to imgList reach the
        // adapter.
        picAdapter.setList(imgList);
        rv_img.setAdapter(picAdapter);
        initLabel();
    }

    private void getLocation() {
        rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        startService(new Intent(SendDynamicActivity.this, LocactionService.class));
                    } else {
                        ToastUtil.show("发布动态需要位置权限，请打开后重试");
                    }
                });
    }

    private void initLabel() {
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(this)
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .build();

        rv_label.setLayoutManager(chipsLayoutManager);
        // The adapter wraps mData and is created before getLabel, so dynamicLabel can fill the
        // same list and then notify this adapter.
        mAdapter = new LabelAdapter(mData);
        rv_label.setAdapter(mAdapter);
        mPresenter.getLabel();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every tab first makes the choice single-select; the toggle below then
                // always ends selected, because the clicked tab was just set to false, so tapping
                // the selected label keeps it selected.
                for (Tab tab : mData) {
                    tab.setSelect(false);
                }
                mData.get(position).setSelect(!mData.get(position).isSelect());
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void showCity() {
        if (LocationUtil.getLastLoc() != null) {
            tv_loc.setText(LocationUtil.getLastLoc().getCity());
        }
    }

    @OnClick(R.id.tv_title_bar_right)
    public void onRightClick() {
        // Checks run in order and stop at the first failure with a toast; the token request that
        // starts the upload chain runs only when a location, at least one media item and a label
        // all exist.
        if (LocationUtil.getLastLoc() == null) {
            ToastUtil.showCenter("发布动态需要位置信息，请定位成功后重试");
            return;
        }
        if (imgList.size() == 0) {
            ToastUtil.showCenter("请添加照片或视频");
            return;
        }
        if (TextUtils.isEmpty(getLabel())) {
            ToastUtil.showCenter("请选择标签");
            return;
        }
        mPresenter.getToken();
    }

    @Override
    protected boolean haveTitleBar() {
        return super.haveTitleBar();
    }

    /**
     * Shared with picAdapter; onActivityResult clears and refills it in place.
     */
    List<LocalMedia> imgList = new ArrayList<>();
    int mType = 1;//1图片2视频

    @Override
    public void onAddPicClick() {
        // When pictures are already chosen, the type dialog is skipped and the picture picker
        // reopens with the current list and a limit of three.
        if (imgList.size() > 0 && mType == 1) {
            PicturlUtil.selectPicter(this, imgList, 3);
            picAdapter.setSelectMax(3);
            return;
        }
        picDialog = DialogUtil.showSelectDialog(getSupportFragmentManager(), new SelectPicDialog.ConfrimListener() {
            @Override
            public void onConfirm(int type) {
                picDialog.dismiss();
                // The chosen type sets both the picker and the grid limit, 2 picks one video and
                // any other value picks up to three pictures, and it is kept for the type sent
                // with each upload.
                mType = type;
                if (mType == 2) {
                    PicturlUtil.selectVideo(SendDynamicActivity.this, imgList, 1);
                    picAdapter.setSelectMax(1);
                } else {
                    PicturlUtil.selectPicter(SendDynamicActivity.this, imgList, 3);
                    picAdapter.setSelectMax(3);
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PictureConfig.CHOOSE_REQUEST:
                // 图片选择结果回调
                // A cancelled pick keeps the current selection.
                if (resultCode != RESULT_OK) break;
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Replaces the contents in place rather than assigning a new list, because
                // picAdapter holds this same list object.
                imgList.clear();
                imgList.addAll(selectList);
                picAdapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void locationEvent(Location location) {
        // Refreshes the shown city from the last stored location whenever a Location event arrives
        // on the main thread.
        showCity();
    }

    ArrayList<Tab> mData = new ArrayList<>();

    @Override
    public void dynamicLabel(ArrayList<Tab> tabs) {
        // Appends to the list the label adapter wraps, and preselects the first tab so that a
        // label is chosen by default.
        this.mData.addAll(tabs);
        if (this.mData.size() > 0) {
            this.mData.get(0).setSelect(true);
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void ossToken(OssBean token) {
        // One empty DynamicImg is made per media item first, so each upload writes to its own
        // index in whatever order the uploads finish, and upSuccess can tell which slots are still
        // pending.
        urls.clear();
        for (LocalMedia media : imgList) {
            urls.add(new DynamicImg());
        }
        // The progress dialog stays up until every upload succeeds or any one of them fails.
        dialog.show();
        for (int i = 0; i < imgList.size(); i++) {
            upFile(token, i);
        }
    }

    @Override
    public void sendSuccess() {
        ToastUtil.showCenter("动态发布成功，审核通过后展示");
        finish();
    }

    @Override
    public void sendFail(int code) {
        // Code 904 shows the VIP dialog and 902 shows the auth dialog; other codes show nothing.
        if (code == 904) {
            vipDialog = DialogUtil.showVipDialog(getSupportFragmentManager(), new VipDialog.ConfrimListener() {
                @Override
                public void onConfirm(int type) {
                }

                @Override
                public void close() {

                }
            });
        } else if (code == 902) {
            authDialog = DialogUtil.authDialog(getSupportFragmentManager());
        }
    }

    private void upFile(OssBean bean, int position) {
        LocalMedia localMedia = imgList.get(position);
        String picturePath = localMedia.getAndroidQToPath();
        if (TextUtils.isEmpty(picturePath)) {
            picturePath = localMedia.getPath();
        }
        File mFile = new File(picturePath);
        // Takes the text after the last dot as the extension, so "/x/a.jpg" gives "jpg"; with no
        // dot, lastIndexOf returns -1 and the whole path is used.
        String format = picturePath.substring(picturePath.lastIndexOf(".") + 1);
        String fileName = new UpFileUtils().getFileName("header", format);
        new UpFileUtils().upSingleFile(this, bean, mFile, fileName, new UpFileUtils.UpSingleFileCallBack() {
            @Override
            public void success(String resultStr) {
                Log.e("imgurl", resultStr);
                DynamicImg dynamicImg = urls.get(position);
                dynamicImg.setThumbnailUrl(resultStr);
                dynamicImg.setOriginUrl(resultStr);
                // Stores the media type as text, "1" for pictures or "2" for video.
                dynamicImg.setType(mType+"");
                upSuccess();
            }

            @Override
            public void failed() {
                // Hides the progress dialog; this item's slot stays empty, so upSuccess will not
                // post in this round.
                dialog.dismiss();
            }
        });
    }

    private void upSuccess() {
        boolean allSuccess = true;
        // Posts only when every slot has an origin URL: with three items, the first two successes
        // each find an empty slot and stop, and the third triggers the send.
        for (DynamicImg dynamicImg : urls) {
            if (TextUtils.isEmpty(dynamicImg.getOriginUrl())) {
                allSuccess = false;
            }
        }
        if (allSuccess) {
            dialog.dismiss();
            mPresenter.sendDynamic(getLabel(),et_content.getText().toString(),urls);
        }
    }

    ArrayList<DynamicImg> urls = new ArrayList<>();

    private String getLabel(){
        // Returns the name of the first selected tab, or an empty string when none is selected,
        // which onRightClick treats as no label.
        for (Tab tab : mData) {
            if (tab.isSelect()){
                return tab.getName();
            }
        }
        return "";
    }
}

/*
 * Collects a contact string and a QR code image, uploads the image, then saves both. Tapping the
 * image opens the picture picker, and onActivityResult stores the chosen file's path and shows a
 * preview. The next button checks both inputs and asks the presenter for an upload token. ossToken
 * then uploads the file and, on success, hands the returned URL and the typed text to the
 * presenter's addWechat. saveSuccess runs last, once the presenter reports the save.
 */
package com.calretix.social.ui.activity.wechat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calretix.social.R;
import com.calretix.social.entity.OssBean;
import com.calretix.social.ui.mvp.MVPBaseActivity;
import com.calretix.social.utils.BitmapUtil;
import com.calretix.social.utils.PicturlUtil;
import com.calretix.social.utils.ToastUtil;
import com.calretix.social.utils.UpFileUtils;
import com.calretix.social.utils.UserStatsUtil;
import com.calretix.social.utils.UserUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class WeChatActivity extends MVPBaseActivity<WeChatContract.View, WeChatPresenter> implements WeChatContract.View {

    @BindView(R.id.iv_wechat)
    ImageView iv_wechat;

    @BindView(R.id.et_wechat)
    EditText et_wechat;

    @Override
    protected boolean haveTitleBar() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_wechat;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initView(View contentView, Bundle savedInstanceState) {
        setTitleTransparentColor();
    }

    @OnClick(R.id.iv_wechat)
    public void onWechatClick() {
        PicturlUtil.selectPicterCute(WeChatActivity.this, new ArrayList(), 1, 1, 1);
    }

    @OnClick(R.id.v_next)
    public void onNextClick() {
        if (TextUtils.isEmpty(et_wechat.getText().toString())) {
            ToastUtil.showCenter("请填写联系方式");
            return;
        }
        if (TextUtils.isEmpty(path)) {
            ToastUtil.showCenter("请添加微信二维码");
            return;
        }
        // Both checks must pass before a token is requested, because ossToken builds a File from
        // path without checking it again.
        mPresenter.getToken();

    }

    /**
     * Holds the chosen image path. It stays null until the picker returns a non-empty result, and
     * a later pick replaces it.
     */
    String path;

    /**
     * Overridden with an empty body, so the back key does nothing on this screen.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            // An empty or missing selection leaves the earlier path and preview untouched.
            if (selectList == null || selectList.size() == 0) {
                return;
            }
            // The first non-empty of the cropped path, the Android Q copy path and the original
            // path is used.
            path = selectList.get(0).getCutPath();
            if (TextUtils.isEmpty(path)) {
                path = selectList.get(0).getAndroidQToPath();
            }
            if (TextUtils.isEmpty(path)) {
                path = selectList.get(0).getPath();
            }
            BitmapUtil.showImage(WeChatActivity.this, path, iv_wechat);
        }
    }

    @Override
    public void ossToken(OssBean ossBean) {
        File file = new File(path);
        String fileName = new UpFileUtils().getFileName("wechat", "jpg");
        new UpFileUtils().upSingleFile(this, ossBean, file, fileName, new UpFileUtils.UpSingleFileCallBack() {
            @Override
            public void success(String imgurl) {
                Log.e("imgurl", imgurl);
                // The text is read when the upload finishes, so any edit made during the upload is
                // what gets saved.
                String wechat = et_wechat.getText().toString();
                mPresenter.addWechat(imgurl, wechat);
            }

            @Override
            public void failed() {
                ToastUtil.showCenter(R.string.tip_net_error);
            }
        });

    }

    @Override
    public void saveSuccess() {
        UserUtils.saveCode(2001);
        UserStatsUtil.startStats();
    }

}

/*
 * Edits the user's WeChat contact text and QR image, then saves both. Saving runs as a chain of
 * calls. onNextClick checks the inputs and asks for an OSS token. ossToken uploads the picked file
 * under a generated name, and a successful upload sends the image URL and text to addWechat.
 * saveSuccess then posts a UserEvent and closes the screen. path is the state shared between
 * picking and uploading.
 */
package com.calretix.social.ui.activity.EditWechat;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.calretix.social.Event.UserEvent;
import com.calretix.social.R;
import com.calretix.social.entity.OssBean;
import com.calretix.social.ui.mvp.MVPBaseActivity;
import com.calretix.social.utils.BitmapUtil;
import com.calretix.social.utils.PicturlUtil;
import com.calretix.social.utils.ToastUtil;
import com.calretix.social.utils.UpFileUtils;
import com.calretix.social.utils.UserUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class EditWeChatActivity extends MVPBaseActivity<EditWeChatContract.View, EditWeChatPresenter> implements EditWeChatContract.View {
    @BindView(R.id.et_wechat)
    EditText et_wechat;

    @BindView(R.id.iv_wechat)
    ImageView iv_wechat;

    /**
     * Local path of the picked image, null until a pick returns, with the cropped path preferred.
     */
    String path;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_wechat;
    }

    @OnClick(R.id.tv_save)
    public void onNextClick() {
        // The contact text is checked before the image, and nothing reaches the network until both
        // are present.
        if (TextUtils.isEmpty(et_wechat.getText().toString())) {
            ToastUtil.showCenter("请填写联系方式");
            return;
        }else if (TextUtils.isEmpty(path)) {
            ToastUtil.showCenter("请添加微信二维码");
            return;
        }
        mPresenter.getToken();
    }


    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setTitle("修改微信");
        UserUtils.getUser().getUser_detail();
        // Only the text is pre-filled, so path stays empty and an image must be picked before
        // saving.
        et_wechat.setText(UserUtils.getUser().getWechat());
    }

    @OnClick(R.id.iv_wechat)
    public void onWechatClick() {
        List<LocalMedia> list = new ArrayList<>();
        // The picked result comes back through onActivityResult under
        // PictureConfig.CHOOSE_REQUEST.
        PicturlUtil.selectPicterCute(this, list, 1, 1, 1);
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            // An empty or null result returns early, leaving any earlier path and preview
            // unchanged.
            if (list == null || list.size() == 0) {
                return;
            }
            path = list.get(0).getCutPath();
            // Falls back to the uncropped path when no cropped path is set.
            if (TextUtils.isEmpty(path)) {
                path = list.get(0).getPath();
            }
            BitmapUtil.showImage(this, path, iv_wechat);
        }
    }
    @Override
    public void ossToken(OssBean bean) {
        // path is non-empty here because onNextClick checks it before requesting the token.
        File file = new File(path);
        // The upload name is built from the "wechat" prefix and the "jpg" extension.
        String name = new UpFileUtils().getFileName("wechat", "jpg");
        new UpFileUtils().upSingleFile(this, bean, file, name, new UpFileUtils.UpSingleFileCallBack() {
            @Override
            public void success(String imgUrl) {
                Log.e("imgurl", imgUrl);
                // The text is read again when the upload succeeds, so edits made during the upload
                // are saved.
                String wechat = et_wechat.getText().toString();
                mPresenter.addWechat(imgUrl, wechat);

            }

            @Override
            public void failed() {
                // When the upload fails, only a network-error toast is shown and addWechat is
                // never called.
                ToastUtil.showCenter(R.string.tip_net_error);
            }
        });
    }

    @Override
    public void saveSuccess() {
        EventBus.getDefault().post(new UserEvent());
        finish();
    }
}

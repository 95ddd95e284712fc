/*
 * Lets the user choose a photo, uploads it, then runs an Aliyun ZIM face verification against the
 * photo's URL and posts each outcome as an AuthSuccessEvent. Picking a photo stores path and asks
 * for an OSS token. ossToken uploads that file and, on success, replaces mUrl. Starting
 * verification sends mUrl to the presenter, whose certify ID comes back through authId.
 */
package com.calretix.social.ui.fragment.auth1;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aliyun.aliyunface.api.ZIMCallback;
import com.aliyun.aliyunface.api.ZIMFacade;
import com.aliyun.aliyunface.api.ZIMFacadeBuilder;
import com.aliyun.aliyunface.api.ZIMResponse;
import com.calretix.social.Event.AuthSuccessEvent;
import com.calretix.social.R;
import com.calretix.social.entity.OssBean;
import com.calretix.social.ui.dialog.DialogUtil;
import com.calretix.social.ui.dialog.ProgressDialog;
import com.calretix.social.ui.mvp.MVPBaseFragment;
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

public class Auth1Fragment extends MVPBaseFragment<Auth1Contract.View, Auth1Presenter> implements Auth1Contract.View {
    @BindView(R.id.iv_img)
    ImageView iv_img;

    /**
     * Image URL sent for verification. It is set from the profile image in initView and
     * overwritten only by a successful upload.
     */
    String mUrl;
    /**
     * Local file chosen in onActivityResult. ossToken reads it, so it must be set before getToken
     * runs, and onActivityResult keeps that order.
     */
    String path;
    ProgressDialog dialog;

    @Override
    protected void handleIntent(Bundle arguments) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fargment_auth1;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        dialog = DialogUtil.getProgressDialog(getContext());
        mUrl = UserUtils.getUser().getUser_detail().getHeadImg();
        BitmapUtil.showRadiusImage(getContext(), mUrl, 50, iv_img);
    }
    @OnClick(R.id.tv_auth)
    public void onStartClick(){
        // Empty when the profile has no image and no upload has succeeded yet.
        if (TextUtils.isEmpty(mUrl)){
            ToastUtil.show("请选择照片");
            return;
        }
        // Device meta info goes with the photo URL, and the server's certify ID comes back through
        // authId.
        String metaInfos = ZIMFacade.getMetaInfos(context);
        mPresenter.getAuthToken(mUrl,metaInfos);
    }

    @OnClick(R.id.iv_img)
    public void onImgClick() {
        PicturlUtil.selectPicter(this, new ArrayList<>(), 1);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            if (selectList == null || selectList.size() == 0) return;
            // Prefers the compressed file, then the Android Q copy, then the original path; each
            // fallback runs only when the previous value is empty.
            path = selectList.get(0).getCompressPath();
            if (TextUtils.isEmpty(path)) path = selectList.get(0).getAndroidQToPath();
            if (TextUtils.isEmpty(path)) path = selectList.get(0).getPath();
            // The preview shows the local file, but mUrl keeps the old URL until the upload
            // succeeds.
            BitmapUtil.showRadiusImage(getContext(), path, 50, iv_img);
            mPresenter.getToken();
        }
    }

    @Override
    public void ossToken(OssBean bean) {
        dialog.show();
        File file = new File(path);
        String upFileName = new UpFileUtils().getFileName("wechat", "jpg");
        new UpFileUtils().upSingleFile(getContext(),bean, file, upFileName, new UpFileUtils.UpSingleFileCallBack() {
            @Override
            public void success(String mUrl) {
                dialog.dismiss();
                Log.e("imgurl",mUrl);
                // The parameter shadows the field, so the qualified name is needed to store the
                // uploaded URL.
                Auth1Fragment.this.mUrl = mUrl;
            }

            @Override
            public void failed() {
                dialog.dismiss();
                // The photo was not uploaded: show again the one verification will use.
                BitmapUtil.showRadiusImage(getContext(), mUrl, 50, iv_img);
            }
        });
    }

    @Override
    public void authId(String certifyId) {
        // Marks the face step as started; the result page takes success only from the verify answer.
        AuthSuccessEvent successEvent = new AuthSuccessEvent();
        successEvent.setSuccess(false);
        successEvent.setPosition(1);
        EventBus.getDefault().post(successEvent);
        ZIMFacadeBuilder.create(getContext()).verify(certifyId, true, new ZIMCallback() {
            @Override
            public boolean response(ZIMResponse zimResponse) {
                // Only a non-null response with code 1000 counts as passed. The server must then
                // confirm it through authSuccess before any success event is posted.
                if (null != zimResponse && 1000 == zimResponse.code) {
                    //认证成功
                    mPresenter.authSuccess();
                } else {
                    //判断code等于其他确保接入成功的情况下，都表示认证失败，请再次发起认证
                    AuthSuccessEvent successEvent = new AuthSuccessEvent();
                    // This is the same position 2 failure event the presenter posts when the
                    // server confirmation fails.
                    successEvent.setSuccess(false);
                    successEvent.setPosition(2);
                    EventBus.getDefault().post(successEvent);
                }
                return true;
            }
        });
    }

    @Override
    public void authSuccess() {
        // Reached only after both the face check and the server confirmation succeed. This is the
        // only place in the flow that sets success to true.
        AuthSuccessEvent successEvent = new AuthSuccessEvent();
        successEvent.setSuccess(true);
        successEvent.setPosition(2);
        EventBus.getDefault().post(successEvent);
    }


}

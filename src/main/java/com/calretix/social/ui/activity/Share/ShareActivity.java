/*
 * Shows an invite screen: on start the presenter fetches share data, and shareData fills in the
 * share code and a QR image that encodes the share link. Each share button records a shareAction
 * code and then snapshots the rl_bg layout into a bitmap. save2Local reads that code to either
 * write the bitmap under DCIM/Camera or hand it to UMeng for the WEIXIN or WEIXIN_CIRCLE target.
 * The save path first requests storage permissions through RxPermissions, while the two share
 * paths draw the snapshot at once. The copy button puts the share link on the clipboard once data
 * has arrived.
 */
package com.calretix.social.ui.activity.Share;

import android.Manifest;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.calretix.social.R;
import com.calretix.social.entity.ShareData;
import com.calretix.social.ui.mvp.MVPBaseActivity;
import com.calretix.social.utils.BitmapUtil;
import com.calretix.social.utils.DisplayUtil;
import com.calretix.social.utils.ToastUtil;
import com.calretix.social.utils.UMengUtil;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.util.Hashtable;

public class ShareActivity extends MVPBaseActivity<ShareContract.View, SharePresenter> implements ShareContract.View {


    @BindView(R.id.rl_bg)
    RelativeLayout rl_bg;
    @BindView(R.id.iv_qr)
    ImageView iv_qr;
    @BindView(R.id.tv_code)
    TextView tv_code;

    private RxPermissions rxPermissions;
    /**
     * Set by each click handler before generateLocalPicture runs, and read by save2Local: 3 saves
     * to disk, 1 shares to WEIXIN, and any other value shares to WEIXIN_CIRCLE.
     */
    private int shareAction = -1;

    /**
     * Null until shareData delivers the server response, which is why onCopyClick checks it.
     */
    ShareData mData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_share;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setTitle("邀请好友");
        rxPermissions = new RxPermissions(this);
        // The result arrives asynchronously through shareData, so the QR image and code text stay
        // empty until then.
        mPresenter.getShare();

    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Lets UMShareAPI receive the results of activities it launched while sharing.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(R.id.ll_wechat)
    public void onWechatClick() {
        this.shareAction = 1;
        generateLocalPicture();
    }

    @OnClick(R.id.ll_wechatcircle)
    public void onWechatCircleClick() {
        this.shareAction = 2;
        generateLocalPicture();
    }


    @OnClick(R.id.ll_save)
    public void onSaveClick() {
        this.shareAction = 3;
        checkPermission();
    }

    @OnClick(R.id.ll_copy)
    public void onCopyClick() {
        // Before shareData has run there is no link to copy, so the tap is ignored.
        if (mData == null) {
            return;
        }
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText("OcrText", mData.getShare()));

        ToastUtil.show("链接复制成功");
    }

    private void checkPermission() {

        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(granted -> {
                    // RxPermissions emits true only when both storage permissions are granted; on
                    // refusal the message text depends on shareAction.
                    if (granted) {
                        generateLocalPicture();
                    } else {
                        ToastUtils.showShort((shareAction != 3) ? "权限未被授予，不能生成图片"+ "，分享失败"
                                : "权限未被授予，不能生成图片");
                    }
                });
    }


    /**
     * 截取当前页面至内存当中
     */
    Bitmap bitmap;

    private void generateLocalPicture() {
        // The bitmap takes rl_bg's current laid-out size, so this must run after layout;
        // Bitmap.createBitmap throws if either dimension is zero.
        bitmap = Bitmap.createBitmap(rl_bg.getWidth(), rl_bg.getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Draws rl_bg and its children, including the QR image and code text set in shareData,
        // into the bitmap.
        rl_bg.draw(canvas);
        save2Local(bitmap);
    }

    /**
     * 将获取到的截图保存在本地,或者分享图片
     */
    private void save2Local(Bitmap bitmap) {
        if (shareAction == 3) {
            // A non-null return from saveBitmap counts as success; the file name is always
            // banta.jpg, in the Camera folder under DCIM of external storage.
            if (BitmapUtil.saveBitmap(bitmap, Environment.getExternalStorageDirectory().toString() + File.separator + Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator, "banta.jpg") != null) {
                ToastUtils.showShort("图片已保存到相册");
            } else {
                ToastUtils.showShort("图片保存失败");
            }
        } else {
            // The same snapshot serves as both the shared image and its thumbnail.
            UMImage image = new UMImage(this, bitmap);
            UMImage thumb = new UMImage(this, bitmap);
            image.setThumb(thumb);
            // shareAction 1 selects WEIXIN and any other value selects WEIXIN_CIRCLE; every
            // listener callback is empty, so the share outcome gives the user no feedback.
            UMengUtil.shareImage(ShareActivity.this, shareAction == 1 ? SHARE_MEDIA.WEIXIN : SHARE_MEDIA.WEIXIN_CIRCLE, image, new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {
                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {
                }
            });
        }
    }

    @Override
    public void shareData(ShareData mData) {

        this.mData = mData;
        tv_code.setText(mData.getShare_no());

        // Encodes the share link as a 100dp square converted to pixels, with UTF-8 text,
        // error-correction level H and a margin of 1 module, black on white; a null return, as for
        // an empty link, leaves iv_qr with no image.
        Bitmap mBitmap = createQRCodeBitmap(mData.getShare()
                , DisplayUtil.dipToPixel(100)
                , DisplayUtil.dipToPixel(100)
                , "UTF-8"
                , "H"
                , "1"
                , Color.BLACK
                , Color.WHITE);

        iv_qr.setImageBitmap(mBitmap);
    }




    /**
     * Returns null for empty content, a negative size or an encoding failure, and adds each hint
     * only when its string is non-empty. The matrix is copied row by row into an ARGB array at
     * index y * widthPix + x; for example, with widthPix 300 the module at x 5, y 2 goes to index
     * 605.
     */
    public static Bitmap createQRCodeBitmap(String content, int widthPix, int heightPix,
                                            String character_set, String error_correction, String margin,
                                            int color_black, int color_white) {
        // 字符串内容判空
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        // 宽和高>=0
        if (widthPix < 0 || heightPix < 0) {
            return null;
        }
        try {

            Hashtable<EncodeHintType, String> hst = new Hashtable<>();
            if (!TextUtils.isEmpty(character_set))
                hst.put(EncodeHintType.CHARACTER_SET, character_set);

            if (!TextUtils.isEmpty(error_correction))
                hst.put(EncodeHintType.ERROR_CORRECTION, error_correction);

            if (!TextUtils.isEmpty(margin))
                hst.put(EncodeHintType.MARGIN, margin);

            // QRCodeWriter scales the code to fill at least the requested size, so every x and y
            // read below is inside the matrix.
            BitMatrix matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hst);


            int[] pixels = new int[widthPix * heightPix];
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    if (matrix.get(x, y)) {
                        pixels[y * widthPix + x] = color_black;
                    } else {
                        pixels[y * widthPix + x] = color_white;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix, Bitmap.Config.ARGB_8888);
            // The stride is widthPix, the same row length used when filling pixels above.
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
            return bitmap;

        } catch (WriterException e) {
            e.printStackTrace();
        }
        return null;


    }
}

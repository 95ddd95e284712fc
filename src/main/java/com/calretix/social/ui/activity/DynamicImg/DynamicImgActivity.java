/*
 * Shows one image, named by a URL from the launch Intent, in a zoomable photo view on a screen
 * without a title bar. initView needs url already injected and iv_img already bound. It
 * URL-decodes url, hands it to BitmapUtil with the view, and closes the screen when the photo is
 * tapped.
 */
package com.calretix.social.ui.activity.DynamicImg;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.calretix.social.R;
import com.calretix.social.ui.mvp.MVPBaseActivity;
import com.calretix.social.utils.BitmapUtil;
import com.luck.picture.lib.photoview.OnPhotoTapListener;
import com.luck.picture.lib.photoview.PhotoView;

import java.net.URLDecoder;

/**
 * Full-screen image viewer; tapping the photo closes it.
 */
public class DynamicImgActivity extends MVPBaseActivity<DynamicImgContract.View, DynamicImgPresenter> implements DynamicImgContract.View {


    @Override
    protected int getLayoutId() {
        return R.layout.dynamic_img;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected boolean haveTitleBar() {
        return false;
    }

    /**
     * Set from the "url" extra by the ARouter injector; initView then overwrites it with its
     * decoded form.
     */
    @Autowired
    String url;
    @BindView(R.id.iv_img)
    PhotoView iv_img;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {

        // Decoding turns percent escapes and plus signs back into characters, e.g. "a%2Fb+c"
        // becomes "a/b c".
        url = URLDecoder.decode(url);
        BitmapUtil.showImage(this, url, iv_img);
        // Any tap on the photo ends the activity; the tap coordinates are ignored.
        iv_img.setOnPhotoTapListener(new OnPhotoTapListener() {
            @Override
            public void onPhotoTap(ImageView view, float x, float y) {
                finish();
            }
        });
    }


}

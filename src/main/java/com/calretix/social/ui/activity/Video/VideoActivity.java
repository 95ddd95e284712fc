/*
 * Full-screen video player screen. It takes the url field filled by ARouter injection, URL-decodes
 * it and hands it to a VideoView that starts playback at once. A touch anywhere on the video
 * closes the activity. The presenter and contract declare nothing, so all behavior lives in this
 * class.
 */
package com.calretix.social.ui.activity.Video;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.VideoView;

import butterknife.BindView;

import com.calretix.social.R;
import com.calretix.social.ui.mvp.MVPBaseActivity;

import java.net.URLDecoder;

public class VideoActivity extends MVPBaseActivity<VideoContract.View, VideoPresenter> implements VideoContract.View {
    String url;

    @BindView(R.id.vv_video)
    VideoView vv_video;

    @Override
    protected void handleIntent(Intent intent) {
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_video;
    }

    @Override
    protected void initView(View root, Bundle savedInstanceState) {
        setTitle("视频");
        // Decoding turns percent escapes and '+' back into characters, using the platform default
        // charset; for example "a%2Fb+c" becomes "a/b c".
        url = URLDecoder.decode(url);
        playVideo();
        vv_video.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                VideoActivity.this.finish();
                // Returning false leaves the touch unconsumed; finish has already been requested
                // either way.
                return false;
            }
        });
    }

    private void playVideo() {
        // A parse or playback setup error is only logged, and the screen stays open with nothing
        // playing.
        try {
            Uri uri = Uri.parse(url);
            vv_video.setVideoURI(uri);
            vv_video.start();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    protected boolean haveTitleBar() {
        return false;
    }
}

/*
 * Shows a three-column photo wall. When my is true it is the signed-in user's own wall, loaded
 * from the server and given an upload button; otherwise it is another user's wall passed in the
 * intent. An upload runs as a chain: the select dialog picks image or video, the picker result
 * lands in onActivityResult, the presenter fetches an OSS token, each picked file is uploaded, and
 * once every slot in urls is filled the list goes to upPhoto. The presenter then reloads the user
 * and calls photo(). mData is the list shared with the adapter, and wallData keeps the last full
 * response for the big-image screen.
 */
package com.calretix.social.ui.activity.MyAlbum;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calretix.social.Event.LookPhotoEvent;
import com.calretix.social.Event.UserEvent;
import com.calretix.social.R;
import com.calretix.social.entity.OssBean;
import com.calretix.social.entity.PhotoWall;
import com.calretix.social.entity.PhotoWallData;
import com.calretix.social.ui.customview.EmptyView;
import com.calretix.social.ui.dialog.AuthDialog;
import com.calretix.social.ui.dialog.DialogUtil;
import com.calretix.social.ui.dialog.ProgressDialog;
import com.calretix.social.ui.dialog.SelectPicDialog;
import com.calretix.social.ui.mvp.MVPBaseActivity;
import com.calretix.social.utils.PicturlUtil;
import com.calretix.social.utils.UpFileUtils;
import com.calretix.social.utils.UserUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.move.commen.ARouteConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MyAlbumActivity extends MVPBaseActivity<MyAlbumContract.View, MyAlbumPresenter> implements MyAlbumContract.View {
    @BindView(R.id.rv_album)
    RecyclerView rv_album;
    @BindView(R.id.empty)
    EmptyView emptyView;
    PhotoAdapter mAdapter;
    @Autowired
    boolean my;
    @Autowired
    String userid;
    PhotoWallData wallData;
    /**
     * One upload URL per picked item, kept by index; an empty string marks an upload still in
     * flight.
     */
    ArrayList<String> urls = new ArrayList<>();
    ArrayList<LocalMedia> imgList = new ArrayList<>();
    /**
     * Type chosen in the select dialog (1 for pictures, anything else for video), sent along with
     * the upload; starts as 1.
     */
    int mType=1;

    @Override
    protected void handleIntent(Intent intent) {

    }

    /**
     * Backing list handed to the adapter; it is cleared and refilled in place so the adapter keeps
     * the same reference.
     */
    ArrayList<PhotoWall> mData = new ArrayList<>();
    ProgressDialog dialog;
    TextView tv_right;
    SelectPicDialog picDialog;
    AuthDialog authDialog;

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        dialog = DialogUtil.getProgressDialog(this);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rv_album.setLayoutManager(manager);
        mAdapter = new PhotoAdapter(mData);
        rv_album.setAdapter(mAdapter);
        mAdapter.setMy(my);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Type "2" items are videos and open the video route with their URL; other items
                // open the big-image route, which receives the whole wallData plus the tapped
                // position.
                if (TextUtils.equals(mData.get(position).getType(), "2")) {
                    ARouter.getInstance().build(ARouteConfig.getVideo(mData.get(position).getImg_url())).navigation();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("data", wallData);
                    ARouter.getInstance().build(ARouteConfig.getBigImg(my, position, userid)).with(bundle).navigation();
                }

            }
        });
        if (my) {
            setTitle("我的相册");
            // The right-hand title text becomes an upload button only on one's own album.
            tv_right=titleBarBase.getTvRight();
            tv_right.setText("上传");
            tv_right.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    picDialog=DialogUtil.showSelectDialog(getSupportFragmentManager(), new SelectPicDialog.ConfrimListener() {
                        @Override
                        public void onConfirm(int type) {
                            picDialog.dismiss();
                            // Stored so the later upPhoto call knows whether the batch is pictures
                            // or videos.
                            mType=type;
                            if (type==1){
                                PicturlUtil.selectPicter(MyAlbumActivity.this, new ArrayList<>(),1);
                            }else {
                                PicturlUtil.selectVideo(MyAlbumActivity.this, new ArrayList<>(),1);
                            }
                        }
                    });
                }
            });
            // The own album loads from the server, and photo() runs when the presenter's reply
            // arrives.
            mPresenter.getUser();
        } else {
            setTitle("TA的相册");
            // Another user's wall comes from the "data" extra and is shown at once, with no
            // request.
            photo((PhotoWallData) getIntent().getExtras().getSerializable("data"));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // result of the picture / video selector
        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            // An empty or cancelled pick returns early, so no token is fetched and imgList keeps
            // its previous contents.
            if (list == null || list.size() == 0) {
                return;
            } else {
                imgList.clear();
                imgList.addAll(list);
            }

            mPresenter.getToken();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_album;
    }


    @Override
    public void ossToken(OssBean bean) {
        // urls is reset to one empty slot per picked item before any upload starts, so urls.set(i,
        // ...) has an index to fill and upSuccess can spot unfinished slots; two items give ["",
        // ""].
        urls.clear();
        for (LocalMedia media:imgList){
            urls.add("");
        }
        dialog.show();
        // Uploads start together; completion order does not matter, because each callback writes
        // its own index.
        for (int i = 0; i < imgList.size(); i++) {
            upFile(bean, i);
        }
    }

    @Override
    public void photo(PhotoWallData data) {
        wallData=data;
        mData.clear();
        mData.addAll(data.getPhoto_wall());
        mAdapter.notifyDataSetChanged();
        showEmpty();
    }

    @Override
    public void upFail(int code) {
        // 902: upload requires authentication
        if (code== 902){
            authDialog=DialogUtil.authDialog(getSupportFragmentManager());
        }
    }

    private void upFile(OssBean bean, int i) {
        LocalMedia media=imgList.get(i);
        // Falls back from the compressed path to the AndroidQ path and then to the raw path,
        // taking the first non-empty one.
        String compressPath = media.getCompressPath();
        if (TextUtils.isEmpty(compressPath)){
            compressPath=media.getAndroidQToPath();
        }
        if (TextUtils.isEmpty(compressPath)) {
            compressPath = media.getPath();
        }
        File file = new File(compressPath);
        // The extension is the text after the last dot, so "/a/b/pic.jpg" gives "jpg"; with no
        // dot, lastIndexOf returns -1 and the whole path is used.
        String type=compressPath.substring(compressPath.lastIndexOf(".")+1);
        String name = new UpFileUtils().getFileName("header", type);
        new UpFileUtils().upSingleFile(this, bean, file, name, new UpFileUtils.UpSingleFileCallBack() {
            @Override
            public void success(String imgUrl) {
                Log.e("imgurl", imgUrl);
                urls.set(i, imgUrl);
                upSuccess();
            }

            @Override
            public void failed() {
                // A failed file dismisses the progress dialog, and its slot stays empty, so
                // upSuccess never reaches upPhoto for this batch.
                dialog.dismiss();
            }
        });
    }

    private void upSuccess() {
        boolean isFinsh = true;
        // Every slot must be non-empty: with urls ["u1", ""] the first callback does nothing, and
        // the callback that fills index 1 triggers upPhoto with both URLs.
        for (String url : urls) {
            if (TextUtils.isEmpty(url)) {
                isFinsh = false;
            }
        }
        if (isFinsh) {
            dialog.dismiss();
            mPresenter.upPhoto(urls,mType);
        }
    }

    private void showEmpty() {
        if (mData == null || mData.size() == 0) {
            emptyView.showMyWall();
            emptyView.setVisibility(View.VISIBLE);
        }else {
            emptyView.setVisibility(View.GONE);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void userEvent(UserEvent event) {
        // Any UserEvent reloads user details, which refreshes the wall through photo().
        mPresenter.getUser();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void lookPhotoEvent(LookPhotoEvent event) {
        try{
            // Matching photos get check status "2" for a VIP user and "1" otherwise; these objects
            // are shared with mData, but the adapter is not notified here.
            for (PhotoWall wall:wallData.getPhoto_wall()){
                if (wall.getId()==event.getId()){
                    wall.setCheck_status(UserUtils.isVip()?"2":"1");
                }
            }
        }catch (Exception e){

        }
    }
}

/*
 * Shows a report form for one user: a single-choice grid of report types, a description box and up
 * to three picked pictures. Submitting checks for a type, text and at least one picture, then asks
 * the presenter for an upload token. ossToken starts one upload per picture, each success writes
 * its url into the slot matching its imgList index, and upSuccess sends the report once no slot is
 * empty. reportSuccess then swaps the form for the success panel. id and name must be set before
 * initView runs, because name is shown there and id is sent with the report.
 */
package com.calretix.social.ui.activity.report;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calretix.social.R;
import com.calretix.social.entity.OssBean;
import com.calretix.social.entity.Tab;
import com.calretix.social.ui.activity.sendDynamic.GridPicAdapter;
import com.calretix.social.ui.dialog.DialogUtil;
import com.calretix.social.ui.dialog.ProgressDialog;
import com.calretix.social.ui.mvp.MVPBaseActivity;
import com.calretix.social.utils.PicturlUtil;
import com.calretix.social.utils.ToastUtil;
import com.calretix.social.utils.UpFileUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ReportActivity extends MVPBaseActivity<ReportContract.View, ReportPresenter> implements ReportContract.View, GridPicAdapter.onAddPicClickListener {
    @BindView(R.id.et_desc)
    EditText et_desc;
    @BindView(R.id.rv_img)
    RecyclerView rv_img;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_success_name)
    TextView tv_success_name;
    @BindView(R.id.rv_type)
    RecyclerView rv_type;
    @BindView(R.id.ll_msg)
    LinearLayout ll_msg;
    @BindView(R.id.ll_success)
    LinearLayout ll_success;
    /**
     * Reported user's id and display name, filled from intent extras; id is sent as
     * reportedUserId.
     */
    String id;
    String name;
    ReportTypeAdapter mAdapter;
    /**
     * Report type tabs shown in rv_type; the click handler keeps at most one selected, and getType
     * reads the choice from here.
     */
    ArrayList<Tab>mData=new ArrayList<>();

    GridPicAdapter picAdapter;
    List<LocalMedia> imgList = new ArrayList<>();
    ProgressDialog dialog;
    /**
     * Uploaded picture urls, one slot per imgList index; an empty string marks a picture whose
     * upload has not succeeded yet.
     */
    ArrayList<String> urls = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report;
    }

    @Override
    protected void initView(View parentView, Bundle savedInstanceState) {
        setTitle("举报");
        dialog = DialogUtil.getProgressDialog(this);
        tv_name.setText(name);
        tv_success_name.setText(name);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rv_img.setLayoutManager(gridLayoutManager);
        picAdapter = new GridPicAdapter(this, this);
        // Both the grid and the picker in onAddPicClick cap the selection at three pictures.
        picAdapter.setSelectMax(3);
        picAdapter.setList(imgList);

        rv_img.setAdapter(picAdapter);
        initType();
    }



    @Override
    protected void handleIntent(Intent intent) {

    }
    private void initType(){
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        rv_type.setLayoutManager(gridLayoutManager);
        mAdapter=new ReportTypeAdapter(mData);
        rv_type.setAdapter(mAdapter);
        // Each string of the report array becomes one unselected tab, in array order.
        String []types=getResources().getStringArray(R.array.report);
        for (String type:types){
            Tab tab=new Tab();
            tab.setName(type);
            mData.add(tab);
        }
        mAdapter.notifyDataSetChanged();
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clearing every tab before selecting the tapped one keeps the choice single:
                // tapping item 2 after item 0 leaves only item 2 selected.
                for (Tab tab:mData){
                    tab.setSelect(false);
                }
                mData.get(position).setSelect(true);
                mAdapter.notifyDataSetChanged();
            }
        });
    }
    @OnClick({R.id.tv_report})
    public void onReportClick() {
        // Checks run in this order, so only the first missing input is shown to the user.
        if (getType().isEmpty()){
            ToastUtil.showCenter("请选择举报类型");
            return;
        }
        if (TextUtils.isEmpty(et_desc.getText().toString())) {
            ToastUtil.showCenter("请填写就举报内容");
            return;
        }
        if (imgList.size() == 0) {
            ToastUtil.showCenter("请添加照片或视频");
            return;
        }
        // Uploading starts only when the presenter hands a token to ossToken; a failed token
        // request just shows a toast.
        mPresenter.getToken();
    }

    @Override
    public void onAddPicClick() {
        PicturlUtil.selectPicter(this, imgList, 3);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a confirmed pick replaces imgList; a cancelled one keeps the current pictures.
        if (requestCode == PictureConfig.CHOOSE_REQUEST && resultCode == RESULT_OK) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            imgList.clear();
            imgList.addAll(list);
            picAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void ossToken(OssBean ossBean) {
        // One empty string per picture makes urls the same size as imgList, so urls.set(position,
        // ...) in upFile works and upSuccess waits for every slot; with two pictures urls starts
        // as two empty strings.
        urls.clear();
        for (LocalMedia media:imgList){
            urls.add("");
        }
        // The progress dialog stays up until every upload succeeds or one fails.
        dialog.show();
        for (int i = 0; i < imgList.size(); i++) {
            upFile(ossBean, i);
        }

    }

    @Override
    public void reportSuccess() {
        ll_msg.setVisibility(View.GONE);
        ll_success.setVisibility(View.VISIBLE);
    }


    private void upFile(OssBean ossBean, int position) {
        LocalMedia localMedia = imgList.get(position);
        // Uses the Android Q path when the picker supplied one and falls back to the plain path
        // otherwise.
        String path = localMedia.getAndroidQToPath();
        if (TextUtils.isEmpty(path)) {
            path = localMedia.getPath();
        }
        final File file = new File(path);
        final String fileName = new UpFileUtils().getFileName("header", "jpg");
        new UpFileUtils().upSingleFile(this, ossBean, file, fileName, new UpFileUtils.UpSingleFileCallBack() {
            @Override
            public void success(String url) {
                Log.e("imgurl", url);
                // Writing by position keeps urls in imgList order even when uploads finish in a
                // different order.
                urls.set(position,url);
                upSuccess();
            }

            @Override
            public void failed() {
                // A failure only closes the dialog; its slot stays empty, so upSuccess never
                // submits this round, and tapping report again fetches a new token and resets
                // urls.
                dialog.dismiss();
            }
        });
    }
    // Submits the report once every picture has an uploaded url
    private void upSuccess(){
        // Any empty slot means an upload is still pending or failed, so nothing is sent yet.
        boolean isSuccess=true;
        for (String url:urls){
            if (TextUtils.isEmpty(url)){
                isSuccess=false;
            }
        }
        if (isSuccess){
            dialog.dismiss();
            mPresenter.report(id,getType(),et_desc.getText().toString(),urls);
        }
    }
    /**
     * Returns the name of the first selected tab, or an empty string when none is selected, which
     * onReportClick treats as no type chosen.
     */
    private String getType(){
        for (Tab tab:mData){
            if (tab.isSelect()){
                return tab.getName();
            }
        }
        return "";
    }
}

/*
 * Lets the user pick one of two gender rows and highlights the chosen one. After a confirmation
 * dialog, it opens the next screen through a route that depends on the choice. The man flag holds
 * the selection: both click handlers set it and call showSelect, and onNextClick reads it when the
 * dialog is confirmed. Back presses are swallowed, so the screen is left only through that dialog.
 */
package com.calretix.social.ui.activity.PerfectSex;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calretix.social.R;
import com.calretix.social.ui.dialog.CommDialog;
import com.calretix.social.ui.dialog.DialogUtil;
import com.calretix.social.ui.mvp.MVPBaseActivity;
import com.move.commen.ARouteConfig;

public class PerfectSexActivity extends MVPBaseActivity<PerfectSexContract.View,PerfectSexPresenter> implements PerfectSexContract.View {

    @BindView(R.id.ll_girl)
    LinearLayout ll_girl;

    @BindView(R.id.ll_man)
    LinearLayout ll_man;

    /**
     * Selection starts on the man row, and initView draws that state before any click.
     */
    boolean man=true;

    @Override
    protected void handleIntent(Intent intent) {

    }

    @Override
    protected void initView(View view, Bundle bundle) {
        setTitleTransparentColor();
        showSelect();
    }

    @OnClick(R.id.ll_man)
    public void onManClick(){
        man=true;
        showSelect();
    }

    @OnClick(R.id.ll_girl)
    public void onGirlClick(){
        man=false;
        showSelect();
    }

    CommDialog dialog;
    @OnClick(R.id.v_next)
    public void onNextClick(){
        // The listener reads the dialog field, which this assignment has filled by the time the
        // confirm button can be pressed.
        dialog=DialogUtil.showCommDialog(getSupportFragmentManager(), "性别选定后不能修改", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                ARouter.getInstance().build(ARouteConfig.getPerfectMsg(man)).navigation();
            }
        });
    }

    /**
     * Both backgrounds are cleared first so only one row ever shows sex_bg, whatever was
     * highlighted before.
     */
    private void showSelect(){

        ll_girl.setBackground(null);
        ll_man.setBackground(null);

        if(man){
            ll_man.setBackgroundResource(R.drawable.sex_bg);
        }else{
            ll_girl.setBackgroundResource(R.drawable.sex_bg);
        }
    }

    @Override
    public void onBackPressed() {

    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_perfect_sex;
    }

    @Override
    protected boolean haveTitleBar() {
        return false;
    }
}

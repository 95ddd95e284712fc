/*
 * Collects free-text feedback and sends it through the presenter, closing the screen once the
 * presenter reports success.
 */
package com.calretix.social.ui.activity.FeedBack;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.calretix.social.R;
import com.calretix.social.ui.mvp.MVPBaseActivity;
import com.calretix.social.utils.ToastUtil;

public class FeedBackActivity extends MVPBaseActivity<FeedBackContract.View, FeedBackPresenter> implements FeedBackContract.View{

    @BindView(R.id.et_msg)
    EditText et_msg;


    TextView tv_right;
    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setTitle("意见反馈");
        // The title bar's right-hand text view acts as the submit button, and its click handler
        // reads the text of the EditText bound to et_msg.
        tv_right =getTitleBarView().getTvRight();
        tv_right.setText("提交");
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String desc = et_msg.getText().toString();
                // TextUtils.isEmpty rejects only null or zero-length text, so a message of only
                // spaces is still sent.
                if(TextUtils.isEmpty(desc)){
                    ToastUtil.show("请输入反馈内容");
                }else{
                    mPresenter.feedback(desc);
                }
            }
        });
    }

    @Override
    public void success() {
        ToastUtil.show("反馈提交成功");
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_feedback;
    }

    @Override
    protected void handleIntent(Intent intent) {

    }
}

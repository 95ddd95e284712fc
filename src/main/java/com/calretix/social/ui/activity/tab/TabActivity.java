/*
 * Screen where the user picks interest tags shown as chips. initView wires the chip list and the
 * Save button and then asks the presenter for the tags; tabList refills mData, and saveSuccess
 * stores the returned user before closing. mData is the same list object held by the adapter and
 * read by both click handlers, so it is changed in place and never replaced.
 */
package com.calretix.social.ui.activity.tab;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.calretix.social.Event.EditLabelEvent;
import com.calretix.social.Event.UserEvent;
import com.calretix.social.R;
import com.calretix.social.entity.Tab;
import com.calretix.social.entity.User;
import com.calretix.social.ui.activity.sendDynamic.LabelAdapter;
import com.calretix.social.ui.mvp.MVPBaseActivity;
import com.calretix.social.utils.ToastUtil;
import com.calretix.social.utils.UserStatsUtil;
import com.calretix.social.utils.UserUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;

/**
 * 兴趣标签：edit 为 true 时从编辑资料进入，保存后返回；否则是注册流程的一步，保存后继续
 */
public class TabActivity extends MVPBaseActivity<TabContract.View, TabPresenter> implements TabContract.View {

    /**
     * Filled from the "edit" extra and false when the extra is absent; it also decides whether the
     * title bar shows a back button and whether the back key works.
     */
    @Autowired
    boolean edit;

    private ArrayList<Tab> mData = new ArrayList<>();
    private LabelAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_tab;
    }

    @Override
    protected void handleIntent(Intent intent) {
    }

    @Override
    protected boolean haveBackFromTitleBar() {
        return edit;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setTitleLight();
        setTitle("兴趣标签");
        RecyclerView rv_tab = view.findViewById(R.id.rv_tab);
        rv_tab.setLayoutManager(ChipsLayoutManager.newBuilder(this).setOrientation(ChipsLayoutManager.HORIZONTAL).build());
        mAdapter = new LabelAdapter(mData);
        rv_tab.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Flips just the tapped chip, so tapping it twice restores its first state; the
                // whole list is then redrawn.
                mData.get(position).setSelect(!mData.get(position).isSelect());
                mAdapter.notifyDataSetChanged();
            }
        });
        TextView tv_right = getTitleBarView().getTvRight();
        tv_right.setText("保存");
        tv_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Names are collected in list order, so the saved string follows the display
                // order; for example, choosing chips A and C gives "A,C".
                ArrayList<String> tags = new ArrayList<>();
                for (Tab tab : mData) {
                    if (tab.isSelect()) {
                        tags.add(tab.getName());
                    }
                }
                // With nothing selected, saving is refused locally and no request is sent.
                if (tags.isEmpty()) {
                    ToastUtil.showCenter("请选择标签");
                } else {
                    mPresenter.saveTag(TextUtils.join(",", tags));
                }
            }
        });
        // Called only after mAdapter exists, because tabList calls mAdapter.notifyDataSetChanged.
        mPresenter.getTabs();
    }

    @Override
    public void tabList(ArrayList<Tab> data) {
        mData.clear();
        mData.addAll(data);
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void saveSuccess(User user, String tags) {
        UserUtils.saveUser(user);
        // When editing a profile, other screens learn of the new tags and user through events;
        // during sign-up, the stored code is set to 0 and stats are started instead.
        if (edit) {
            EventBus.getDefault().post(new EditLabelEvent(tags));
            EventBus.getDefault().post(new UserEvent());
        } else {
            UserUtils.saveCode(0);
            UserStatsUtil.startStats();
        }
        // Reached in both modes, so Save always closes the screen even when the back key is
        // blocked.
        finish();
    }

    /**
     * 注册流程中不能返回
     */
    @Override
    public void onBackPressed() {
        // During sign-up, back presses are swallowed, so saving is the only way to leave.
        if (edit) {
            super.onBackPressed();
        }
    }
}

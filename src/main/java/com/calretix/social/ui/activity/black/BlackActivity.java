/*
 * Lists blocked accounts and lets the user unblock one. initView sets up a vertical RecyclerView
 * backed by mData, asks the presenter for the list, and registers a child-click handler. The
 * presenter answers through blackData, which replaces the contents of mData. Tapping an item's
 * remove control opens a confirmation dialog, and its ok action asks the presenter to unblock the
 * user of that row.
 */
package com.calretix.social.ui.activity.black;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calretix.social.R;
import com.calretix.social.entity.Black;
import com.calretix.social.ui.dialog.CommDialog;
import com.calretix.social.ui.dialog.DialogUtil;
import com.calretix.social.ui.mvp.MVPBaseActivity;

import java.util.ArrayList;

public class BlackActivity extends MVPBaseActivity<BlackContract.View, BlackPresenter> implements BlackContract.View {
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    BlackAdapter mAdapter;
    /**
     * The adapter holds this same list object, so updates must change its contents and then notify
     * the adapter, not assign a new list to the field.
     */
    ArrayList<Black> mData = new ArrayList<>();
    /**
     * Kept in a field so that the dialog's own click listener can dismiss it.
     */
    CommDialog dialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_black;
    }

    @Override
    protected void initView(View view, Bundle savedInstanceState) {
        setTitle("黑名单");
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_list.setLayoutManager(manager);
        mAdapter = new BlackAdapter(mData);
        rv_list.setAdapter(mAdapter);
        mPresenter.getBlack();
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                dialog = DialogUtil.showCommDialog(getSupportFragmentManager(), "确定将当前账号移出黑名单", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPresenter.cancelBlock(mData.get(position).getUser_id(), position);
                        dialog.dismiss();
                    }
                });

            }
        });

    }

    @Override
    protected void handleIntent(Intent intent) {

    }


    @Override
    public void blackData(ArrayList<Black> data) {
        // Clearing and refilling the list, rather than reassigning it, keeps the adapter pointing
        // at mData; an empty result leaves the list showing no rows.
        mData.clear();
        mData.addAll(data);
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void cancelSuccess(int pos) {

    }
}

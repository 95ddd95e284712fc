/*
 * Shows a user's profile from a User passed in through fragment arguments: height, weight,
 * occupation, introduction, up to three photo-wall previews and a grid of interest tags.
 * getInstance stores the user, and initView reads it back, fills the text fields, then builds the
 * photo grid and the tag grid. Each grid is backed by a list the fragment owns (mPhoto, mData),
 * which is cleared and refilled before its adapter is notified. A main-thread event handler
 * updates the check status of matching photo-wall entries on the same user object. The presenter
 * adds no behaviour.
 */
package com.calretix.social.ui.fragment.UserMsg;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calretix.social.Event.LookPhotoEvent;
import com.calretix.social.R;
import com.calretix.social.entity.PhotoWall;
import com.calretix.social.entity.Tab;
import com.calretix.social.entity.User;
import com.calretix.social.ui.activity.MyAlbum.PhotoAdapter;
import com.calretix.social.ui.customview.EmptyView;
import com.calretix.social.ui.mvp.MVPBaseFragment;
import com.calretix.social.utils.UserUtils;
import com.move.commen.ARouteConfig;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserMsgFragment extends MVPBaseFragment<UserMsgContract.View, UserMsgPresenter>
        implements UserMsgContract.View {
    @BindView(R.id.rv_img)
    RecyclerView rv_img;
    @BindView(R.id.tv_height)
    TextView tv_height;
    @BindView(R.id.tv_weight)
    TextView tv_weight;
    @BindView(R.id.tv_occ)
    TextView tv_occ;
    @BindView(R.id.rv_label)
    RecyclerView rv_label;
    @BindView(R.id.tv_introduce)
    TextView tv_introduce;
    @BindView(R.id.ll_introduce)
    LinearLayout ll_introduce;
    @BindView(R.id.empty_pic)
    EmptyView empty_pic;
    @BindView(R.id.ev_label)
    EmptyView ev_label;

    LabelAdapter tabAdapter;
    PhotoAdapter photoAdapter;
    User mUser;
    /**
     * The tag list handed to tabAdapter, so filling it and notifying the adapter updates the label
     * grid.
     */
    ArrayList<Tab> mData = new ArrayList<>();
    /**
     * Holds at most three photo-wall entries, the previews shown in rv_img.
     */
    ArrayList<PhotoWall> mPhoto = new ArrayList<>();

    /**
     * Stores the user under the key "user", which initView reads back. A fragment created any
     * other way has no arguments, and initView fails.
     */
    public static UserMsgFragment getInstance(User mUser) {
        UserMsgFragment msgFragment = new UserMsgFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("user", mUser);
        msgFragment.setArguments(bundle);
        return msgFragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fargment_user_msg;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Assumes the user has a user detail; a missing one throws on the next line.
        mUser = (User) getArguments().getSerializable("user");
        tv_height.setText(mUser.getUser_detail().getHeight());
        tv_weight.setText(mUser.getUser_detail().getWeight());
        tv_occ.setText(mUser.getUser_detail().getOccupation());
        tv_introduce.setText(mUser.getUser_detail().getIntroduce());
        // Text first, then photos and tags; both helpers read mUser, so it must be set before they
        // run.
        initImg();
        initLabel();
    }
    private void initImg(){
        // A missing photo wall object, a missing list or an empty list all show the empty
        // placeholder instead of the grid.
        if (mUser.getPhoto_wall()==null||mUser.getPhoto_wall().getPhoto_wall()==null||mUser.getPhoto_wall().getPhoto_wall().size()==0){
            empty_pic.setVisibility(View.VISIBLE);
            empty_pic.showWall();
        }else{
            empty_pic.setVisibility(View.GONE);
            GridLayoutManager grid=new GridLayoutManager(getContext(),3);
            rv_img.setLayoutManager(grid);
            photoAdapter = new PhotoAdapter(mPhoto);
            rv_img.setAdapter(photoAdapter);
            photoAdapter.setMy(false);
            // The limit is the full wall size, not the preview count: five photos give max 5 with
            // three shown.
            int max=mUser.getPhoto_wall().getPhoto_wall().size();
            photoAdapter.setMaxNum(max);
            // 只预览前三张
            // mPhoto outlives the view, so a recreated view fills it again from empty.
            mPhoto.clear();
            for (PhotoWall wall : mUser.getPhoto_wall().getPhoto_wall()){
                // Keeps the first three in list order.
                if (mPhoto.size()<3){
                    mPhoto.add(wall);
                }
            }
            photoAdapter.notifyDataSetChanged();
            photoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // The tapped position is not used, so any preview opens the album with the
                    // whole photo wall under "data".
                    Bundle bundle=new Bundle();
                    bundle.putSerializable("data",mUser.getPhoto_wall());
                    String id=mUser.getUser_id();
                    // The route depends on whether the shown user's id equals the signed-in user's
                    // id, and it carries the shown user's id.
                    ARouter.getInstance().
                            build(ARouteConfig.getMyAlbum(TextUtils.equals(mUser.getUser_id(), UserUtils.getUser().getUser_id()),id)).with(bundle).navigation();

                }
            });
        }
    }

    /**
     * 更新已查看照片的审核状态
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void lookPhotoEvent(LookPhotoEvent event) {
        // Any exception, such as one from a user with no photo wall, is caught, and the event is
        // dropped with statuses unchanged.
        try {
            for (PhotoWall wall : mUser.getPhoto_wall().getPhoto_wall()) {
                // Every entry whose id matches gets status "2" when the viewer is VIP and "1"
                // otherwise.
                if (wall.getId() == event.getId()){
                    wall.setCheck_status(UserUtils.isVip() ? "2" : "1");
                }
            }
        }catch (Exception e){
        }
    }

    private void initLabel(){
        // Four columns for tags, against three for the photo grid.
        GridLayoutManager grid=new GridLayoutManager(getContext(),4);
        rv_label.setLayoutManager(grid);
        tabAdapter = new LabelAdapter(mData);
        rv_label.setAdapter(tabAdapter);
        // mData outlives the view, so a recreated view fills it again from empty.
        mData.clear();
            if (!TextUtils.isEmpty(mUser.getUser_detail().getInterest_tag())){
                // split drops trailing empty pieces but keeps inner ones: "a,,b," gives a, an
                // empty name and b, so three tabs.
                String[] str=mUser.getUser_detail().getInterest_tag().split(",");
                for (String s:str){
                    Tab tab=new Tab();
                    tab.setName(s);
                    mData.add(tab);
                }
                tabAdapter.notifyDataSetChanged();
            }
            // Reached with no tabs when the tag string is null or empty, or when it splits into
            // nothing; for example "," yields no pieces.
            if (mData == null || mData.size() == 0) {
                ev_label.showLabel();
                ev_label.setVisibility(View.VISIBLE);
            } else {
                ev_label.setVisibility(View.GONE);
            }
    }


    @Override
    protected void handleIntent(@Nullable Bundle bundlem) {
    }
}

/*
 * Turns the view's requests into Api calls with parameter maps and passes the results to the
 * attached view. Feed pages hold ten items. Type 3 uses the user-dynamic endpoint, which returns a
 * plain list; other types use the general endpoint, whose DynamicData lists are passed on. Banner
 * and feed failures reach the view's onFail, while like, block and delete failures are left empty,
 * so the view shows no change. A successful block posts a BlockEvent on EventBus instead of
 * calling the view.
 */
package com.calretix.social.ui.fragment.dynamic;

import android.text.TextUtils;

import com.calretix.social.Event.BlockEvent;
import com.calretix.social.api.Api;
import com.calretix.social.api.ApiCallback;
import com.calretix.social.entity.Dynamic;
import com.calretix.social.entity.DynamicData;
import com.calretix.social.entity.HomeBanner;
import com.calretix.social.entity.HttpEntity;
import com.calretix.social.entity.ShareData;
import com.calretix.social.ui.mvp.BasePresenterImpl;
import com.calretix.social.utils.LocationUtil;
import com.calretix.social.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class DynamicPresenter extends BasePresenterImpl<DynamicContract.View> implements DynamicContract.Presenter {
    @Override
    public void getBanner() {
        Api.getBanner(mView.getContext(), null, new ApiCallback<ArrayList<HomeBanner>>() {
            @Override
            public void onSuccess(ArrayList<HomeBanner> response, HttpEntity<ArrayList<HomeBanner>> body) {
                mView.bannerData(response);
            }

            @Override
            public void onFail(int code, String msg) {
                mView.onFail();
            }
        });
    }

    @Override
    public void getDynamic(int type, int page, String userid) {
        HashMap<String, Object> map = new HashMap<>();
        // Offset counts items, not pages: page 2 asks for items 20 to 29.
        map.put("limit", 10);
        map.put("offset", page * 10);
        // Null and empty ids are both left out, so the feed is not filtered by user.
        if (!TextUtils.isEmpty(userid)) {
            map.put("originUserId", userid);
        }
        // Type 1 filters by city, using the last known location's city when there is one and the
        // profile city otherwise.
        if (type == 1) {
            if (LocationUtil.getLastLoc() != null) {
                map.put("city", LocationUtil.getLastLoc().getCity());
            } else {
                map.put("city", UserUtils.getUser().getUser_detail().getCity());
            }
        }
        if (type == 3) {
            Api.userDynamic(mView.getContext(), map, new ApiCallback<ArrayList<Dynamic>>() {
                @Override
                public void onSuccess(ArrayList<Dynamic> response, HttpEntity<ArrayList<Dynamic>> body) {
                    mView.dynamicData(response);
                }

                @Override
                public void onFail(int code, String msg) {
                    mView.onFail();
                }
            });
        } else {
            Api.getDynamic(mView.getContext(), map, new ApiCallback<DynamicData>() {
                @Override
                public void onSuccess(DynamicData response, HttpEntity<DynamicData> body) {
                    // The general endpoint wraps the posts, so only getLists is passed to the
                    // view.
                    mView.dynamicData(response.getLists());
                }

                @Override
                public void onFail(int code, String msg) {
                    mView.onFail();
                }
            });
        }
    }

    @Override
    public void dynamicLike(int position, String dynamic_id) {
        HashMap<String, Object> map = new HashMap<>();
        // The post id is sent under ownerId; success returns the original position so the view can
        // flip that row's like state.
        map.put("ownerId", dynamic_id);
        Api.dynamicLike(mView.getContext(), map, new ApiCallback<DynamicData>() {
            @Override
            public void onSuccess(DynamicData response, HttpEntity<DynamicData> body) {
                mView.likeSuccess(position);
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    @Override
    public void black(String followerUserId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("followerUserId", followerUserId);
        Api.block(mView.getContext(), map, new ApiCallback<DynamicData>() {
            @Override
            public void onSuccess(DynamicData response, HttpEntity<DynamicData> body) {
                // Any EventBus subscriber, such as the feed fragment, can react by reloading its
                // list.
                EventBus.getDefault().post(new BlockEvent());
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }

    @Override
    public void dynamicDel(int position, String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        // On success only the position goes back; the view reloads instead of removing the row.
        Api.delDynamic(mView.getContext(), map, new ApiCallback<ShareData>() {
            @Override
            public void onSuccess(ShareData response, HttpEntity<ShareData> body) {
                mView.delSuccess(position);
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }
}

/*
 * Sends three requests through Api and hands the results to mView. getList asks for one page of 20
 * records by offset, getData asks for a list filtered by incOrExpType with no paging, and getUser
 * fetches the balance header. For both list requests, a missing body or list is reported through
 * onFial just like a request failure. The fragment therefore gets one finishing callback per list
 * request either way.
 */
package com.calretix.social.ui.fragment.bag;

import com.calretix.social.api.Api;
import com.calretix.social.api.ApiCallback;
import com.calretix.social.entity.HttpEntity;
import com.calretix.social.entity.IntegralData;
import com.calretix.social.entity.UserOther;
import com.calretix.social.ui.mvp.BasePresenterImpl;

import java.util.HashMap;

public class BagPresenter extends BasePresenterImpl<BagContract.View> implements BagContract.Presenter {
    @Override
    public void getData() {
        HashMap<String, Object> map = new HashMap<>();
        // No limit or offset is sent, so the whole list comes back in one reply. This matches
        // load-more being disabled in that mode.
        map.put("incOrExpType", 1);
        Api.getIntegralList(mView.getContext(), map, new ApiCallback<IntegralData>() {
            @Override
            public void onSuccess(IntegralData data, HttpEntity<IntegralData> entity) {
                // A null body or list is turned into a failure so that the fragment still stops
                // its refresh indicator.
                if (data == null || data.getLists() == null) {
                    mView.onFial();
                    return;
                }
                mView.data(data.getLists());
            }

            @Override
            public void onFail(int code, String msg) {
                mView.onFial();

            }
        });
    }

    @Override
    public void getList(int page){
        HashMap<String, Object> map = new HashMap<>();
        map.put("limit", 20);
        // For example, page 2 gives offset 40, which requests records 40 to 59.
        map.put("offset", page*20);
        Api.getDiamondlist(mView.getContext(), map, new ApiCallback<IntegralData>() {
            @Override
            public void onSuccess(IntegralData data, HttpEntity<IntegralData> entity) {
                if (data == null || data.getLists() == null) {
                    mView.onFial();
                    return;
                }
                mView.data(data.getLists());
            }

            @Override
            public void onFail(int code, String msg) {
                mView.onFial();

            }
        });
    }


    @Override
    public void getUser() {
        // Sends no parameters. A failure is ignored, so the header keeps whatever text it last
        // showed.
        Api.getUserOtherMsg(mView.getContext(), null, new ApiCallback<UserOther>() {
            @Override
            public void onSuccess(UserOther userOther, HttpEntity<UserOther> userOtherHttpEntity) {
                mView.userData(userOther);
            }

            @Override
            public void onFail(int code, String msg) {

            }
        });
    }
}

/*
 * Turns a page request into a nearList API call and sends the outcome back to the view as homeData
 * or onFail.
 */
package com.calretix.social.ui.fragment.nearby;

import com.calretix.social.api.Api;
import com.calretix.social.api.ApiCallback;
import com.calretix.social.entity.HomeData;
import com.calretix.social.entity.HttpEntity;
import com.calretix.social.ui.mvp.BasePresenterImpl;
import com.calretix.social.utils.LocationUtil;

import java.util.HashMap;
import java.util.Map;

public class NearbyPresenter extends BasePresenterImpl<NearbyContract.View> implements NearbyContract.Presenter{

    @Override
    public void getList(int offset, boolean man,int type) {
        HashMap<String, Object> params=new HashMap<>();
        // Sex is sent as "男" when man is true and "女" otherwise; type 1 is sent as 0 and any other
        // type as 3.
        params.put("sex",man?"男":"女");
        params.put("type",type==1?0:3);
        params.put("limit",20);
        // offset is a page index, 20 items per page
        params.put("offset",offset*20);

        // Built as "lat,lon" from LocationUtil.getLastLoc(), so a last location must exist before
        // getList is called.
        params.put("latlon",LocationUtil.getLastLoc().getLat()+","+LocationUtil.getLastLoc().getLon());


        Api.nearList(mView.getContext(), params, new ApiCallback<HomeData>() {
            @Override
            public void onSuccess(HomeData data, HttpEntity<HomeData> response) {
                // A reply with no data or no list counts as a failure, so the fragment rolls back
                // page just as it does for a network error.
                if(data==null||data.getLists()==null){
                    mView.onFail();
                }else{
                    mView.homeData(data.getLists());
                }
            }

            @Override
            public void onFail(int statu, String mssage) {
                if(mView==null){
                    return;
                }
                mView.onFail();
            }
        });

    }
}

/*
 * Carries out the profile screen's server calls. getToken fetches an upload token and hands it to
 * the view's ossToken; saveUser builds the request map and calls the view's saveSuccess when the
 * save returns.
 */
package com.calretix.social.ui.activity.PerfectMsg;

import com.calretix.social.api.Api;
import com.calretix.social.api.ApiCallback;
import com.calretix.social.entity.HttpEntity;
import com.calretix.social.entity.OssBean;
import com.calretix.social.entity.User;
import com.calretix.social.ui.mvp.BasePresenterImpl;
import com.calretix.social.utils.LocationUtil;
import com.calretix.social.utils.UserUtils;

import java.util.HashMap;

public class PerfectMsgPresenter extends BasePresenterImpl<PerfectMsgContract.View> implements PerfectMsgContract.Presenter{
    @Override
    public void getToken() {
        Api.ossToken(mView.getContext(), null, new ApiCallback<OssBean>() {
            @Override
            public void onSuccess(OssBean result, HttpEntity<OssBean> httpEntity) {
                mView.ossToken(result);
            }

            // On failure nothing is passed to the view, so the screen stays as it was.
            @Override
            public void onFail(int code, String error) {

            }
        });
    }

    @Override
    public void saveUser(boolean man, String birthday, String name, String headImg, String height, String weight, String occupation, String city) {
        HashMap<String, Object> maps = new HashMap<>();
        // Sex is sent as the Chinese character for male or female.
        maps.put("sex", man ? "男" : "女");
        maps.put("name",name);
        maps.put("birthday",birthday);
        maps.put("height",height);
        maps.put("weight",weight);
        maps.put("occupation",occupation);
        maps.put("city",city);
        maps.put("headImg",headImg);
        // Coordinates are added as "lat,lon" only when a location has been stored; otherwise the
        // key is left out.
        if (null != LocationUtil.getLastLoc())
        {
            maps.put("llInfo",LocationUtil.getLastLoc().getLat() + "," + LocationUtil.getLastLoc().getLon());
        }
        Api.saveUser(mView.getContext(),maps, new ApiCallback<User>() {
            @Override
            public void onSuccess(User result, HttpEntity<User> httpEntity) {
                // A null user body still counts as success. Only a non-null user is stored locally
                // before the view is told.
                if (null != result) {
                    UserUtils.saveUser(result);
                }
                mView.saveSuccess();
            }

            @Override
            public void onFail(int code, String error) {

            }
        });
    }
}

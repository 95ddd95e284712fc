/*
 * Reports to the server that a photo was viewed and, on success, posts a LookPhotoEvent carrying
 * the photo id on the default EventBus. Subscribers elsewhere can then update their copy of that
 * photo.
 */
package com.calretix.social.ui.fragment.bigImg;

import com.calretix.social.Event.LookPhotoEvent;
import com.calretix.social.api.Api;
import com.calretix.social.api.ApiCallback;
import com.calretix.social.entity.HttpEntity;
import com.calretix.social.entity.User;
import com.calretix.social.ui.mvp.BasePresenterImpl;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

public class BigImgPresenter extends BasePresenterImpl<BigImgContract.View> implements BigImgContract.Presenter {

    @Override
    public void lookPhoto(long id, String OriginUserId) {

        // The request body has two keys, the photo id and the id of the user who owns the photo.
        HashMap<String, Object> map = new HashMap<>();
        map.put("id", id);
        map.put("originUserId", OriginUserId);


        Api.lookPhoto(mView.getContext(),

                map, new ApiCallback<User>() {


                    @Override
                    public void onSuccess(User object, HttpEntity<User> entity) {

                        // The event carries only the photo id captured from the call, not data
                        // from the response.
                        LookPhotoEvent lookPhotoEvent = new LookPhotoEvent();
                        lookPhotoEvent.setId(id);
                        EventBus.getDefault().post(lookPhotoEvent);
                    }


                    @Override
                    public void onFail(int code, String message) {

                    }
                });
    }

}

package com.calretix.social.ui.activity.main;

import com.calretix.social.entity.StartData;
import com.calretix.social.entity.TabData;
import com.calretix.social.entity.User;
import com.calretix.social.entity.UserBaseInfo;
import com.calretix.social.ui.mvp.BasePresenter;
import com.calretix.social.ui.mvp.BaseView;

import java.util.ArrayList;

public class MainContract {
    interface Presenter extends BasePresenter<View> {
        void requestTabData(ArrayList<TabData> dataList);

        void getNotice();

        void getUser();

        void getPermission(String other, int chat_price);

        void getOtherUser(String id);

        void diamondPay(String id, int amount);

        void startChart();

    }

    interface View extends BaseView {
        void initTab();

        void noticeNum(int num);

        void userData(User data);

        void premisson(int type, String msg, int chatPrice);

        void baseInfo(UserBaseInfo data);

        void startData(StartData data);
    }
}

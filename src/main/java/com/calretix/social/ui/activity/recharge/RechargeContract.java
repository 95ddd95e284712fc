/*
 * Pairs the recharge presenter and view: getDiamond delivers the package list to diamondData, and
 * the two pay methods start a payment for the chosen product id.
 */
package com.calretix.social.ui.activity.recharge;

import com.calretix.social.entity.RechargeMoney;
import com.calretix.social.ui.mvp.BasePresenter;
import com.calretix.social.ui.mvp.BaseView;

import java.util.ArrayList;

public class RechargeContract {
    interface Presenter extends BasePresenter<View> {

        void zsAliPay(String productId);

        void zsWechatPay(String productId);

        void getDiamond();
    }

    interface View extends BaseView {

        void diamondData(ArrayList<RechargeMoney> data);
    }
}

/*
 * Declares the VIP screen's MVP pair. The presenter loads products and starts Alipay or WeChat
 * payment for a product id, and the view receives the product list.
 */
package com.calretix.social.ui.activity.VipCenter;

import com.calretix.social.entity.Product;
import com.calretix.social.ui.mvp.BasePresenter;
import com.calretix.social.ui.mvp.BaseView;

import java.util.ArrayList;

public class VipCenterContract {

    interface View extends BaseView {

        void moneyData(ArrayList<Product> data);
    }

    interface Presenter extends BasePresenter<View> {

        void getMoney();

        void getAliPay(String id);

        void getWecahtPay(String id);
    }
}

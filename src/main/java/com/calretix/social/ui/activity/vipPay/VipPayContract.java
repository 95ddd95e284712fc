package com.calretix.social.ui.activity.vipPay;

import com.calretix.social.entity.Product;
import com.calretix.social.ui.mvp.BasePresenter;
import com.calretix.social.ui.mvp.BaseView;

import java.util.ArrayList;

/**
 * First purchase: the offers, then an Alipay or WeChat order for the chosen one.
 */
public class VipPayContract {

    interface View extends BaseView {

        /**
         * data replaces the offers shown.
         */
        void productData(ArrayList<Product> data);
    }

    interface Presenter extends BasePresenter<View> {

        void getProduct();

        /**
         * id is Product.getId(). Each order call sends it as productId.
         */
        void getAliPay(String id);

        void getWechatPay(String id);
    }
}

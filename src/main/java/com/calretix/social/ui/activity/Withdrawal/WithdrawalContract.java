/*
 * Declares the two sides of the withdrawal screen: the view is told of loaded account details, and
 * the presenter fetches details, saves the account and submits withdrawals.
 */
package com.calretix.social.ui.activity.Withdrawal;

import com.calretix.social.entity.UserOther;
import com.calretix.social.ui.mvp.BasePresenter;
import com.calretix.social.ui.mvp.BaseView;

public class WithdrawalContract {

    interface View extends BaseView{
        /**
         * Called with freshly loaded account details; the activity caches them and updates its
         * labels.
         */
        void userOther(UserOther other);
    }

    interface Presenter extends BasePresenter<View> {
        void getUserOther();
        void saveAli(String real_pay_name, String ali_pay_no);
        /**
         * Takes the amount as a string; the activity has already checked it.
         */
        void outMoney(String monry);
    }
}

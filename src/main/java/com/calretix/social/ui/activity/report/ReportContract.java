/*
 * Pairs the report screen's view callbacks with the presenter calls that trigger them: getToken
 * leads to ossToken, and report leads to reportSuccess.
 */
package com.calretix.social.ui.activity.report;

import com.calretix.social.entity.OssBean;
import com.calretix.social.ui.mvp.BasePresenter;
import com.calretix.social.ui.mvp.BaseView;

import java.util.ArrayList;

public class ReportContract {
    interface View extends BaseView {
        void ossToken(OssBean ossBean);

        void reportSuccess();
    }

    interface Presenter extends BasePresenter<View> {
        void getToken();

        void report(String id, String type, String content, ArrayList<String> pic);
    }
}

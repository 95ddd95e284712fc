package com.calretix.social.ui.activity.tab;

import com.calretix.social.entity.Tab;
import com.calretix.social.entity.User;
import com.calretix.social.ui.mvp.BasePresenter;
import com.calretix.social.ui.mvp.BaseView;

import java.util.ArrayList;

/**
 * Interest tags: load the tags to choose from, then save the chosen ones.
 */
public class TabContract {
    interface View extends BaseView {
        /**
         * data replaces the chips currently shown.
         */
        void tabList(ArrayList<Tab> data);

        /**
         * tags is the same comma-joined string that was sent, handed back together with the saved
         * user.
         */
        void saveSuccess(User user, String tags);
    }

    interface Presenter extends BasePresenter<View> {
        void getTabs();

        /**
         * tags is a comma-separated list, sent as interest_tag.
         */
        void saveTag(String tags);
    }
}

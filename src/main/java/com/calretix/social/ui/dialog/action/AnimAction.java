package com.calretix.social.ui.dialog.action;

import com.calretix.social.R;

/**
 *  动画的辅助类
 */
public interface AnimAction {

    /** 表示没有动画 */
    int ANIM_EMPTY = 0;
    /** 使用默认动画 */
    int ANIM_DEFAULT = -1;

    /** 从上到下 */
    int ANIM_TOP = R.style.TopAnimStyle;
    /** 从左到右 */
    int ANIM_LEFT = R.style.LeftAnimStyle;
    /** 从右到左 */
    int ANIM_RIGHT = R.style.RightAnimStyle;
    /** 从下到上 */
    int ANIM_BOTTOM = R.style.BottomAnimStyle;


}

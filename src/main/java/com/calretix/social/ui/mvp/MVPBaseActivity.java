/*
 * Base activity for screens built as a view plus presenter. onCreate creates the presenter by
 * reflection and attaches it, wraps the subclass layout in a shared layout with a title bar, then
 * binds views, injects route parameters, registers with EventBus, colors the status bar, hands
 * over the launching intent, sets up the title bar and calls initView; onDestroy undoes the
 * presenter, request, binding and EventBus steps. It also hides the soft keyboard when a tap ends
 * outside the focused EditText, records display cutouts once per process, and offers preset title
 * and status bar color schemes.
 */
package com.calretix.social.ui.mvp;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.DisplayCutout;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.calretix.social.Event.Event;
import com.calretix.social.R;
import com.calretix.social.ui.customview.TitleBarView;
import com.calretix.social.utils.Logger;
import com.jaeger.library.StatusBarUtil;
import com.yanzhenjie.kalle.Kalle;

import java.lang.reflect.ParameterizedType;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity基类，添加标题栏，mvp
 */

public abstract class MVPBaseActivity<V extends BaseView, T extends BasePresenterImpl<V>> extends AppCompatActivity implements BaseView {

    /**
     * Title bar from the shared base layout; the color helpers below restyle it.
     */
    protected TitleBarView titleBarBase;
    private FrameLayout flBaseContent;
    private RelativeLayout llParent;
    TextView tv_yy;
    /**
     * Built in onCreate from the second type argument and attached before any subclass code runs.
     */
    public T mPresenter;

    /**
     * Holds the ButterKnife binding made in onCreate; onDestroy unbinds it once.
     */
    private Unbinder unbinder;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Index 1 selects T in MVPBaseActivity<V, T>, so the concrete activity must extend this
        // class directly, with a concrete presenter type that has an accessible no-argument
        // constructor.
        mPresenter = getInstance(this, 1);
        mPresenter.attachView(this);
        //为了刘海屏
        if (Build.VERSION.SDK_INT >= 28 && !isCheckNotch) {
            // Runs at most once per process: isCheckNotch is static, so only the first activity to
            // reach here on API 28 or higher reads the cutout.
            getNotchParams();
            isCheckNotch = true;
        }
        //创建底层布局文件
        View baseLayout = LayoutInflater.from(this).inflate(R.layout.activity_base, null);
        titleBarBase = baseLayout.findViewById(R.id.titleBar_base);
        flBaseContent = baseLayout.findViewById(R.id.fl_base_content);
        tv_yy = baseLayout.findViewById(R.id.tv_yy);
        llParent = baseLayout.findViewById(R.id.ll_parent);

        // 把子类要显示的布局文件添加进底层布局文件中
        View subContentView = LayoutInflater.from(this).inflate(getLayoutId(), flBaseContent, true);
        // setContentView comes after the subclass layout is attached and before ButterKnife.bind,
        // which must find the subclass views in the installed hierarchy.
        setContentView(baseLayout);
        //初始化ButterKnife
        unbinder = ButterKnife.bind(this);
        //注入路由参数
        ARouter.getInstance().inject(this);
        //注册EventBUs
        EventBus.getDefault().register(this);
        //初始化颜色
        initStatusBar();
        // 处理带过来的数据
        Intent intent = getIntent();
        // handleIntent runs before initTitle and initView, so values read from the intent are
        // ready when the title and views are set up.
        if (intent != null) {
            this.handleIntent(intent);
        }
        //初始化标题栏
        initTitle();
        this.initView(subContentView, savedInstanceState);
        setTitle();
    }

    /**
     * 为顶部加上状态栏
     */
    private void setTitle() {
        if (titleBarBase != null) {
            RelativeLayout.LayoutParams topBar = (RelativeLayout.LayoutParams) titleBarBase.getLayoutParams();
            // Pushes the title bar below the status bar; the cast assumes its parent in
            // activity_base is a RelativeLayout.
            topBar.topMargin = getStatusBarHeight(this);
        }
    }

    public void setTitle(View titleBarBase) {
        if (titleBarBase != null) {
            try {
                // The cast is tried as LinearLayout, then RelativeLayout, then FrameLayout
                // parameters; any other parent type makes the last cast throw out of this method.
                LinearLayout.LayoutParams topBar = (LinearLayout.LayoutParams) titleBarBase.getLayoutParams();
                topBar.topMargin = getStatusBarHeight(this);
            } catch (Exception e) {
                try {
                    RelativeLayout.LayoutParams topBar = (RelativeLayout.LayoutParams) titleBarBase.getLayoutParams();
                    topBar.topMargin = getStatusBarHeight(this);
                } catch (Exception e1) {
                    FrameLayout.LayoutParams topBar = (FrameLayout.LayoutParams) titleBarBase.getLayoutParams();
                    topBar.topMargin = getStatusBarHeight(this);
                }
            }
        }
    }

    /**
     * 获取顶部状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        Resources res = context.getResources();
        // Looks up the platform's own status_bar_height dimension by name in the android package,
        // so the height matches the device.
        int resourceId = res.getIdentifier("status_bar_height", "dimen", "android");
        return res.getDimensionPixelSize(resourceId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // Teardown mirrors onCreate: the presenter is detached, Kalle requests tagged with
            // this activity are cancelled, bound fields are cleared and the EventBus registration
            // is removed.
            mPresenter.detachView();
        }
        Kalle.cancel(this);
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 通过反射创建父类第i个泛型参数类型的实例
     */
    @SuppressWarnings("unchecked")
    public <T> T getInstance(Object o, int i) {
        try {
            ParameterizedType type = ((ParameterizedType) o.getClass().getGenericSuperclass());
            // getGenericSuperclass describes only the direct superclass, so a subclass in between
            // without type arguments makes this cast fail; that ClassCastException and newInstance
            // failures are logged and null is returned.
            return ((Class<T>) type.getActualTypeArguments()[i]).newInstance();
        } catch (InstantiationException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (ClassCastException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * titleView的初始化
     */
    private void initTitle() {
        // haveTitleBar defaults to true; a subclass that returns false hides both the title bar
        // and tv_yy.
        if (haveTitleBar()) {
            titleBarBase.initView(getTitleType(), getActivityTitle(), haveBackFromTitleBar());
            tv_yy.setVisibility(View.VISIBLE);
        } else {
            titleBarBase.setVisibility(View.GONE);
            tv_yy.setVisibility(View.GONE);
        }
    }

    public void setTitle(String title) {
        titleBarBase.setTitle(title);
    }

    /**
     * Overrides Activity.setTitle(int) without calling super, so the id reaches only the title
     * bar.
     */
    @Override
    public void setTitle(int resId) {
        titleBarBase.setTitle(resId);
    }

    /**
     * 初始化状态栏颜色
     */
    protected void initStatusBar() {
        // Light mode gives dark status bar icons on the white status bar color set next.
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.color_ffffff), 0);
    }

    protected String getActivityTitle() {
        return getIntent().getStringExtra("title");
    }

    /**
     * 获取标题栏
     */
    protected TitleBarView getTitleBarView() {
        return titleBarBase;
    }

    /**
     * 是否需要点击屏幕外收缩输入法，现在默认为true
     *
     * @return 意思是加入点击外侧键盘收缩就该为返回true
     */
    protected boolean isNeedTouchKeyboard() {
        return true;
    }

    /**
     * 是否加载TitlyBar
     */
    protected boolean haveTitleBar() {
        return true;
    }

    /**
     * 是否有返回键
     */
    protected boolean haveBackFromTitleBar() {
        return true;
    }

    //获取标题类型
    protected int getTitleType() {
        return 0;
    }

    public FrameLayout getFlBaseContent() {
        return flBaseContent;
    }

    public RelativeLayout getLlParent() {
        return llParent;
    }

    // 获取布局文件
    protected abstract int getLayoutId();

    // 初始化视图
    protected abstract void initView(View view, Bundle savedInstanceState);

    // 处理 Intent
    protected abstract void handleIntent(Intent intent);


    /**
     * 当点击事件不是EditText，且是UP事件的时候，就取消软键盘
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The event goes to the views first, so a tap reaches its target before the keyboard check
        // runs on the finger lifting.
        boolean isDispatch = super.dispatchTouchEvent(ev);
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            //如果允许点击外面，回收键盘，就会执行
            if (isNeedTouchKeyboard()) {
                View v = getCurrentFocus();
                // v is null when nothing has focus; isShouldHideKeyboard returns false for null,
                // so getWindowToken is never called on null.
                if (isShouldHideKeyboard(v, ev)) {
                    hideKeyboard(v.getWindowToken());

                }
            }
        }
        return isDispatch;

    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
     */
    private boolean isShouldHideKeyboard(View v, MotionEvent event) {
        if (v != null && v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            // Bounds are in window coordinates to match the event's x and y, and the tests are
            // strict: with left 100 and width 200, a tap at x 300 counts as outside and hides the
            // keyboard.
            int left = l[0],
                    top = l[1],
                    bottom = top + v.getHeight(),
                    right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                // 点击EditText的事件，忽略它。
                return false;
            } else {
                return true;
            }
        }
        // 如果焦点不是EditText则忽略，这个发生在视图刚绘制完，第一个焦点不在EditText上，和用户用轨迹球选择其他的焦点
        return false;
    }


    /**
     * 获取InputMethodManager，隐藏软键盘
     */
    private void hideKeyboard(IBinder token) {
        if (token != null) {
            // HIDE_NOT_ALWAYS leaves open a keyboard that was shown by a forced request.
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    //是否已检查过刘海屏
    private static boolean isCheckNotch = false;
    public static List<Rect> notchRects;//刘海屏数组

    /***
     * 刘海屏要特殊处理
     */
    public void getNotchParams() {
        //以android P 刘海屏的获取为例
        final View decorView = getWindow().getDecorView();
        // Posting defers the read until the decor view is attached, since getRootWindowInsets
        // returns null before that.
        decorView.post(new Runnable() {
            @Override
            public void run() {
                DisplayCutout displayCutout = decorView.getRootWindowInsets().getDisplayCutout();
                if (displayCutout != null) {
                    //安全区域距离屏幕左边的距离 SafeInsetLeft
                    Logger.i("notch", "安全区域距离屏幕左边的距离 SafeInsetLeft:" + displayCutout.getSafeInsetLeft());
                    //安全区域距离屏幕右边的距离 SafeInsetRight
                    Logger.i("notch", "安全区域距离屏幕右部的距离 SafeInsetRight:" + displayCutout.getSafeInsetRight());
                    //安全区域距离屏幕顶部的距离 SafeInsetTop
                    Logger.i("notch", "安全区域距离屏幕顶部的距离 SafeInsetTop:" + displayCutout.getSafeInsetTop());
                    //安全区域距离屏幕底部的距离 SafeInsetBottom
                    Logger.i("notch", "安全区域距离屏幕底部的距离 SafeInsetBottom:" + displayCutout.getSafeInsetBottom());
                    //获取刘海屏的数量
                    List<Rect> rects = displayCutout.getBoundingRects();
                    //如果不等于0，说明有刘海屏
                    if (rects != null && rects.size() > 0) {
                        Logger.i("notch", "刘海屏数量:" + rects.size());
                        // Set only when at least one cutout rectangle exists; otherwise the static
                        // list keeps its earlier value, null unless an earlier run filled it.
                        notchRects = rects;
                        for (Rect rect : rects) {
                            Logger.i("notch", "刘海屏区域：" + rect);
                        }
                        return;
                    }
                }
                Logger.i("notch", "不是刘海屏");
            }
        });
    }

    /**
     * 设置顶部背景文字
     */
    public void setTitleBarWithe() {
        // Light title style: color_333333 for the title and right text, a black back arrow and a
        // white bar; the status bar is left as it is.
        int color = ContextCompat.getColor(this, R.color.color_333333);
        titleBarBase.getTvTitle().setTextColor(color);
        titleBarBase.getTvRight().setTextColor(color);
        titleBarBase.getImgBack().setImageResource(R.drawable.ic_arraw_left_black);
        titleBarBase.setBackgroundColor(ContextCompat.getColor(this, R.color.color_ffffff));
    }

    /**
     * 设置顶部背景文字
     */
    public void setTitleBarColor(int colorid) {
        // colorid is a color value, not a resource id: it goes straight to setBackgroundColor and
        // the status bar, while the text and back arrow turn white and the status bar icons turn
        // light.
        int color = ContextCompat.getColor(this, R.color.color_ffffff);
        titleBarBase.getTvTitle().setTextColor(color);
        titleBarBase.getTvRight().setTextColor(color);
        titleBarBase.getImgBack().setImageResource(R.drawable.left_back_white);
        titleBarBase.setBackgroundColor(colorid);
        StatusBarUtil.setDarkMode(this);
        StatusBarUtil.setColor(this, colorid, 0);
    }

    /**
     * 设置顶部序状态栏白色，文字是灰色
     */
    public void setTitleLight() {
        // Adds a white, light-mode status bar to the light title style.
        setTitleBarWithe();
        StatusBarUtil.setLightMode(this);
        StatusBarUtil.setColor(this, ContextCompat.getColor(this, R.color.color_ffffff), 0);
    }

    /**
     * 标题栏黑色背景，标题文字白色，状态栏透明
     */
    public void setTitleBlackColor() {
        // Only the title text turns white here; the right-side text keeps its current color.
        StatusBarUtil.setDarkMode(this);
        int color = ContextCompat.getColor(MVPBaseActivity.this, R.color.color_ffffff);
        titleBarBase.getTvTitle().setTextColor(color);
        StatusBarUtil.setColor(this, ContextCompat.getColor(MVPBaseActivity.this, R.color.color_transparent), 0);
        titleBarBase.setBackgroundColor(ContextCompat.getColor(MVPBaseActivity.this, R.color.color_000000));

        titleBarBase.getImgBack().setImageResource(R.drawable.left_back_white);
    }

    /**
     * 标题栏透明，标题文字白色，状态栏透明且为浅色模式
     */
    public void setTitleTransparentColor() {
        // Starts from the light style, then turns only the title white and makes the bar and
        // status bar transparent, so the right text stays color_333333 and the status bar icons
        // stay dark.
        setTitleBarWithe();
        StatusBarUtil.setLightMode(this);
        int color = ContextCompat.getColor(MVPBaseActivity.this, R.color.color_ffffff);
        titleBarBase.getTvTitle().setTextColor(color);
        StatusBarUtil.setColor(this, ContextCompat.getColor(MVPBaseActivity.this, R.color.color_transparent), 0);
        titleBarBase.setBackgroundColor(ContextCompat.getColor(MVPBaseActivity.this, R.color.color_transparent));

        titleBarBase.getImgBack().setImageResource(R.drawable.left_back_white);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusEvent(Event event) {
    }

    @Override
    public Context getContext() {
        return this;
    }

}

/*
 * Base fragment that wires the MVP pieces in onCreateView: inflate the subclass layout, bind
 * views, build the presenter from the second type argument by reflection, attach it, register on
 * EventBus, then call handleIntent and initView in that order. onDestroyView undoes the presenter,
 * binding and EventBus steps. Subclasses can therefore use bound views and mPresenter inside
 * initView, but not after the view is destroyed.
 */
package com.calretix.social.ui.mvp;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.calretix.social.Event.Event;

import java.lang.reflect.ParameterizedType;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Fragment基类，mvp，与 MVPBaseActivity 相同的流程
 */
public abstract class MVPBaseFragment<V extends BaseView, T extends BasePresenterImpl<V>> extends Fragment implements BaseView {

    public T mPresenter;
    protected Context context;
    private Unbinder unbinder;
    private boolean visible;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // Index 1 picks T from MVPBaseFragment<V, T>; the presenter class needs a public
        // no-argument constructor.
        mPresenter = getInstance(this, 1);
        mPresenter.attachView(this);
        // EventBus registration requires at least one @Subscribe method, which EventBusEvent below
        // supplies for subclasses that declare none.
        EventBus.getDefault().register(this);
        handleIntent(getArguments());
        initView(savedInstanceState);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mPresenter != null) {
            mPresenter.detachView();
        }
        unbinder.unbind();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 通过反射创建父类第i个泛型参数类型的实例
     */
    @SuppressWarnings("unchecked")
    public <T> T getInstance(Object o, int i) {
        try {
            // Reads only the direct superclass, so the concrete fragment must extend
            // MVPBaseFragment with concrete type arguments; for MyFragment index 1 yields
            // MyPresenter.
            ParameterizedType type = ((ParameterizedType) o.getClass().getGenericSuperclass());
            return ((Class<T>) type.getActualTypeArguments()[i]).newInstance();
        } catch (ReflectiveOperationException | ClassCastException e) {
            e.printStackTrace();
        }
        // Reached after logging when the lookup, cast or construction fails.
        return null;
    }

    /**
     * 为顶部加上状态栏高度
     */
    public void setTitle(View titleView) {
        // Does nothing when the host activity is not an MVPBaseActivity.
        if (getActivity() instanceof MVPBaseActivity) {
            ((MVPBaseActivity<?, ?>) getActivity()).setTitle(titleView);
        }
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    /**
     * Empty hook; MyFragment overrides it to refresh its user card.
     */
    public void onVisible() {
    }

    public void onInvisible() {
    }

    // 获取布局文件
    protected abstract int getLayoutId();

    // 处理 arguments
    protected abstract void handleIntent(Bundle bundle);

    // 初始化视图
    protected abstract void initView(Bundle savedInstanceState);

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventBusEvent(Event event) {
    }
}

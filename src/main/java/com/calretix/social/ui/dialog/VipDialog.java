/*
 * Presents a purchase sheet anchored to the bottom of the screen. It holds a seven-item carousel
 * of member benefits, a horizontal list of products loaded from the server, an Alipay/WeChat
 * toggle and a pay button. onCreateView binds the views, registers on EventBus, starts the product
 * request and builds the carousel. The pay button reads payData at the adapter's selected index
 * and uses the payAli flag to pick the payment call. A successful PayEvent dismisses the sheet,
 * while the close icon and the search key notify the ConfrimListener.
 */
package com.calretix.social.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.calretix.social.Event.PayEvent;
import com.calretix.social.R;
import com.calretix.social.api.Api;
import com.calretix.social.api.ApiCallback;
import com.calretix.social.entity.HttpEntity;
import com.calretix.social.entity.Power;
import com.calretix.social.entity.Product;
import com.calretix.social.entity.WxPayResult;
import com.calretix.social.utils.DisplayUtil;
import com.calretix.social.utils.UIUtil;
import com.calretix.social.wxapi.WXPayEntryActivity;
import com.move.commen.ARouteConfig;
import com.stx.xhb.androidx.XBanner;

import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VipDialog extends DialogFragment {

  Unbinder unbinder;
  @BindView(R.id.rl_title) RelativeLayout rl_title;
  @BindView(R.id.v_banner)
  XBanner v_banner;
  @BindView(R.id.rv_type)
  RecyclerView rv_type;
  @BindView(R.id.ll_ali)
  LinearLayout ll_ali;
  @BindView(R.id.ll_wechat)
  LinearLayout ll_wechat;

  @BindView(R.id.iv_close) ImageView iv_close;
  /**
   * Chosen payment channel: true means Alipay, false means WeChat, and it starts as Alipay.
   */
  boolean payAli=true;
  PayTypeAdapter typeAdapter;
  /**
   * Shared with typeAdapter, so filling this list in place updates the product list on screen.
   */
  ArrayList<Product> payData =new ArrayList<>();
  /**
   * names and imgs are parallel arrays, where index i of each describes the same benefit; the loop
   * in onCreateView reads imgs by the indices of names, so imgs must be at least as long.
   */
  String[] names={"查看访客","会员铭牌","免费聊天","延长阅焚","发布动态","解锁联系方式","新人推荐"};
  int[] imgs={R.drawable.vip_1,R.drawable.vip_2,R.drawable.vip_3,R.drawable.vip_4,R.drawable.vip_5,R.drawable.vip_6,R.drawable.vip_7};
  ArrayList<Power> mData=new ArrayList<>();
  /**
   * Item views collected from loadBanner, capped at seven, and restyled by showBanner.
   */
  ArrayList<View> bannerView=new ArrayList<>();
  XBanner.XBannerAdapter bannerAdapter;
  ConfrimListener confrimListener;
  /**
   * Index of the currently selected carousel page; it is 0 until the user swipes.
   */
  int selectPosition;


  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState) {
    Dialog dialog = super.onCreateDialog(savedInstanceState);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setCanceledOnTouchOutside(false);
    dialog.onBackPressed();

    // The search key reports close to the listener but returns false, so the key event is not
    // consumed and the dialog stays open.
    dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
      @Override
      public boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
           if(keyCode== KeyEvent.KEYCODE_SEARCH){
             if(null!=confrimListener){
               confrimListener.close();
             }
           }
        return false;
      }
    });
    return dialog;
  }

  @Nullable
  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.dialog_vip, null, false);
    unbinder = ButterKnife.bind(this, view);
    EventBus.getDefault().register(this);
    // Lets the back key cancel the sheet; outside touches still cannot, as set in onCreateDialog.
    setCancelable(true);

    initMoney();
    initPayType();
    for (int i = 0; i <names.length ; i++) {
      Power power=new Power();
      power.setImg(imgs[i]);
      power.setName(names[i]);
      mData.add(power);
    }
    v_banner.setBannerData(R.layout.vip_type_item,mData);
    // Keeping seven pages alive on each side keeps all seven item views created, so the views held
    // in bannerView stay the ones on screen.
    v_banner.getViewPager().setOffscreenPageLimit(7);
    bannerAdapter = new XBanner.XBannerAdapter() {
      @Override
      public void loadBanner(XBanner banner, Object model, View view, int position) {
       // loadBanner can run more than once, so the cap stops the list growing past the seven
       // benefits; every call still reapplies the selection styling.
       if(bannerView.size()<7){
         bannerView.add(view);
       }
        showBanner();
      }
    };
    v_banner.loadImage(bannerAdapter);
    v_banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override
      public void onPageScrolled(int i, float v, int i1) {

      }
      @Override
      public void onPageSelected(int position) {
        selectPosition=position;
        // Refreshes the pager before restyling, so the newly selected item grows to 60dp and the
        // others shrink to 50dp.
        v_banner.getViewPager().getAdapter().notifyDataSetChanged();
        showBanner();
      }

      @Override
      public void onPageScrollStateChanged(int i) {

      }
    });
    rl_title.getLayoutParams().width= UIUtil.getScreenWidth();
    // The close icon notifies the listener and then dismisses, whereas the search-key path only
    // notifies.
    iv_close.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        if(null!=confrimListener){
          confrimListener.close();
        }
        dismiss();
      }
    });
    return view;
  }

  @OnClick(R.id.tv_pay)
  public void onPayClick(){
    // There is nothing to pay for until getVip has returned products; with an empty list the tap
    // does nothing.
    if(null==payData||payData.size()==0){
      return;
    }
    if(payAli){
      // The product is picked by the adapter's selected index; for example, selecting the second
      // product sends payData.get(1).getId() as productId.
      aliPay(payData.get(typeAdapter.getSelect()).getId());
    }else{
      wechatPay(payData.get(typeAdapter.getSelect()).getId());
    }
  }


  @OnClick(R.id.tv_xy)
  public void onXyClick() {
    ARouter.getInstance().build(ARouteConfig.getWeb("增值业务服务协议","http://www.app.example/agreement/rechange.html")).navigation();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Delivered on the main thread. Any successful PayEvent closes the sheet, whichever channel was
   * used, while a failed one leaves it open.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void aliPayEvent(PayEvent payEvent) {
    if(payEvent.isSuccess()){
      dismiss();
    }
  }


  private void aliPay(String id) {
    HashMap<String, Object> params = new HashMap<>();
    params.put("productId",id);
    Api.vipAliPay(getContext(), params, new ApiCallback<String>() {
      @Override public void onSuccess(String result, HttpEntity<String> entity) {
        // The server's result string is passed unchanged to the Alipay route. On failure nothing
        // happens and the sheet stays open.
        ARouter.getInstance().build(ARouteConfig.getAliPay(result)).navigation();
      }

      @Override public void onFail(int code, String msg) {
      }
    });
  }
  private void wechatPay(String id) {
    HashMap<String, Object> params = new HashMap<>();
    params.put("productId",id);
    Api.vipWechat(getContext(), params, new ApiCallback<WxPayResult>() {
      @Override public void onSuccess(WxPayResult result, HttpEntity<WxPayResult> entity) {
        // The WeChat order data goes straight to WXPayEntryActivity; the sheet is closed only by a
        // PayEvent, not here.
        WXPayEntryActivity.startWechatPay(result);
      }

      @Override public void onFail(int code, String msg) {

      }
    });
  }


  private void initPayType(){
   ll_ali.setOnClickListener(new View.OnClickListener() {
     @Override public void onClick(View view) {
       payAli=true;
       showPayType();
     }
   });
    ll_wechat.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        payAli=false;
        showPayType();
      }
    });
  }

  private void showPayType(){
    // Resets both options to unselected, then highlights only the chosen one, so exactly one
    // appears selected.
    ll_ali.setBackgroundResource(R.drawable.bg_ali_pay_un);
    ll_wechat.setBackgroundResource(R.drawable.bg_wechat_pay_un);
    if(payAli){
      ll_ali.setBackgroundResource(R.drawable.bg_ali_pay);
    }else{
      ll_wechat.setBackgroundResource(R.drawable.bg_wechat_pay);
    }
  }

  private void initMoney() {
    LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
    linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
    rv_type.setLayoutManager(linearLayoutManager);

    typeAdapter = new PayTypeAdapter(payData);
    rv_type.setAdapter(typeAdapter);
    typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
      @Override public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        typeAdapter.setSelect(position);
      }
    });
    // Products arrive asynchronously with no request parameters; until then the list is empty and
    // the pay button does nothing.
    Api.getVip(getContext(), null , new ApiCallback<ArrayList<Product>>() {
      @Override public void onSuccess(ArrayList<Product> result, HttpEntity<ArrayList<Product>> entity) {
          // Replacing the contents keeps the same list object the adapter holds, so
          // notifyDataSetChanged is enough to redraw it.
          payData.clear();
          payData.addAll(result);
          typeAdapter.notifyDataSetChanged();
      }

      @Override public void onFail(int code, String msg) {

      }
    });
  }


  private void showBanner(){
    // Entry i of bannerView is treated as carousel position i, and mData.get(i) supplies its icon
    // and name.
    for (int i = 0; i <bannerView.size(); i++) {
      View view=bannerView.get(i);
      TextView tv_name=view.findViewById(R.id.tv_name);
      ImageView iv_img=view.findViewById(R.id.iv_img);
      LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) iv_img.getLayoutParams(); //取图片当前的布局参数

      if(selectPosition==i){
        linearParams.width = DisplayUtil.dp2px(60);// 选中项放大
        linearParams .height=DisplayUtil.dp2px(60);
        tv_name.setVisibility(View.VISIBLE);
      }else{
        linearParams.width = DisplayUtil.dp2px(50);
        linearParams.height=DisplayUtil.dp2px(50);
        // INVISIBLE rather than GONE keeps the label's space, so items do not shift when the
        // selection changes.
        tv_name.setVisibility(View.INVISIBLE);
      }
      iv_img.setImageResource(mData.get(i).getImg());
      tv_name.setText(mData.get(i).getName());
    }
  }

    @Override
  public void onStart() {
    super.onStart();
    Window window = getDialog().getWindow();
    if (window != null) {
      window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      WindowManager.LayoutParams lp = window.getAttributes();
      // Anchors the sheet to the bottom edge, over a transparent window background.
      lp.gravity = Gravity.BOTTOM;
      window.setAttributes(lp);
    }
  }


  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clears the view fields; EventBus unregistration waits until onDestroy.
    unbinder.unbind();
  }

  public void setConfrimListener(ConfrimListener confrimListener) {
    this.confrimListener = confrimListener;
  }

  public interface ConfrimListener{
    void onConfirm(int payType);
    void close();
  }
}

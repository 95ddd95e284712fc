/*
 * Connects MyMsgActivity's annotated fields and click handlers to views in its layout. The
 * constructor looks up each required view by id, assigns the display fields, and attaches
 * debouncing listeners that call the matching handler. It keeps each clickable view so that unbind
 * can detach its listener. unbind clears everything, and calling it a second time throws.
 */
package com.calretix.social.ui.activity.MyMsg;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretix.social.R;

public class MyMsgActivity_ViewBinding implements Unbinder {
  private MyMsgActivity target;

  /**
   * These are the click targets, kept only so unbind can remove their listeners. Most of them are
   * not fields of the activity.
   */
  private View headerView;
  private View birthdayView;
  private View nameView;
  private View heightView;
  private View widthView;
  private View occView;
  private View introduceView;
  private View labelView;

  public MyMsgActivity_ViewBinding(MyMsgActivity target) {
    // Searching from the window's decor view covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public MyMsgActivity_ViewBinding(final MyMsgActivity target, View source) {
    this.target = target;

    View view;
    // iv_header is both a field and a click target, so it is looked up once, cast for the field,
    // and kept as headerView.
    view = Utils.findRequiredView(source, R.id.iv_header, "field 'iv_header' and method 'onHeaderClick'");
    target.iv_header = Utils.castView(view, R.id.iv_header, "field 'iv_header'", ImageView.class);
    headerView = view;
    // Butter Knife's debouncing listener drops a click that comes too soon after another one, so a
    // double tap does not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeaderClick();
      }
    });
    // Each lookup throws if the id is missing from the layout or the view has the wrong type. This
    // makes a layout mismatch fail at bind time.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_sex, "field 'tv_sex'", TextView.class);
    target.tv_birthday = Utils.findRequiredViewAsType(source, R.id.tv_birthday, "field 'tv_birthday'", TextView.class);
    target.tv_height = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tv_height'", TextView.class);
    target.tv_width = Utils.findRequiredViewAsType(source, R.id.tv_width, "field 'tv_width'", TextView.class);
    target.tv_occ = Utils.findRequiredViewAsType(source, R.id.tv_occ, "field 'tv_occ'", TextView.class);
    target.tv_label = Utils.findRequiredViewAsType(source, R.id.tv_label, "field 'tv_label'", TextView.class);
    // The layout id tv_introduce is bound to the field tv_indroduce, keeping the field's spelling.
    target.tv_indroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tv_indroduce'", TextView.class);
    // Rows that only handle clicks are kept locally and never assigned to the activity.
    view = Utils.findRequiredView(source, R.id.my_birthday, "method 'onBirthdayClick'");
    birthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBirthdayClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_name, "method 'onNameClick'");
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNameClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_height, "method 'onHeightClick'");
    heightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeightClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_width, "method 'onWidthClick'");
    widthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onWidthClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_occ, "method 'onOccClick'");
    occView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOccClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_introduce, "method 'onIntroduceClick'");
    introduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIntroduceClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.my_label, "method 'onLabelClick'");
    labelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLabelClick();
      }
    });
  }

  @Override
  public void unbind() {
    MyMsgActivity target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of dereferencing
    // null listeners.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the check above catches any later call.
    this.target = null;

    // Nulling the activity's view fields drops its references to the destroyed layout.
    target.iv_header = null;
    target.tv_name = null;
    target.tv_sex = null;
    target.tv_birthday = null;
    target.tv_height = null;
    target.tv_width = null;
    target.tv_occ = null;
    target.tv_label = null;
    target.tv_indroduce = null;

    // Removing each listener releases the anonymous listener, which holds the activity as target.
    headerView.setOnClickListener(null);
    headerView = null;
    birthdayView.setOnClickListener(null);
    birthdayView = null;
    nameView.setOnClickListener(null);
    nameView = null;
    heightView.setOnClickListener(null);
    heightView = null;
    widthView.setOnClickListener(null);
    widthView = null;
    occView.setOnClickListener(null);
    occView = null;
    introduceView.setOnClickListener(null);
    introduceView = null;
    labelView.setOnClickListener(null);
    labelView = null;
  }
}

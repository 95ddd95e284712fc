/*
 * Connects ReportActivity to its layout: the constructor looks up each annotated view by id under
 * a root view and routes clicks on the report button to onReportClick, and unbind drops those
 * references again.
 */
package com.calretix.social.ui.activity.report;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calretix.social.R;

public class ReportActivity_ViewBinding implements Unbinder {
  private ReportActivity target;

  private View tvReportView;

  public ReportActivity_ViewBinding(ReportActivity target) {
    // Without an explicit root, the activity's window decor view is searched, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ReportActivity_ViewBinding(final ReportActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view has another type, so a layout mismatch
    // fails here at bind time.
    target.rv_img = Utils.findRequiredViewAsType(source, R.id.rv_img, "field 'rv_img'", RecyclerView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_success_name = Utils.findRequiredViewAsType(source, R.id.tv_success_name, "field 'tv_success_name'", TextView.class);
    target.rv_type = Utils.findRequiredViewAsType(source, R.id.rv_type, "field 'rv_type'", RecyclerView.class);
    target.et_desc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'et_desc'", EditText.class);
    target.ll_msg = Utils.findRequiredViewAsType(source, R.id.ll_msg, "field 'll_msg'", LinearLayout.class);
    target.ll_success = Utils.findRequiredViewAsType(source, R.id.ll_success, "field 'll_success'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_report, "method 'onReportClick'");
    tvReportView = view;
    // The debouncing listener ignores clicks that arrive right after one was handled, so a double
    // tap does not start two token requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReportClick();
      }
    });
  }

  @Override
  public void unbind() {
    ReportActivity target = this.target;
    // Calling unbind a second time throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_img = null;
    target.tv_name = null;
    target.tv_success_name = null;
    target.rv_type = null;
    target.et_desc = null;
    target.ll_msg = null;
    target.ll_success = null;

    // Removing the listener drops the button's reference back to the activity.
    tvReportView.setOnClickListener(null);
    tvReportView = null;
  }
}

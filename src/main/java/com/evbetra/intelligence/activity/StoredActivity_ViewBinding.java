/*
 * Looks up StoredActivity's twelve bound views in a source view and assigns them to its fields. It
 * then attaches debounced click listeners to the back view and the three tab views, and each
 * listener forwards the clicked view to onClick, which switches on its id. Only the four click
 * views are kept here, so unbind can detach their listeners; the field views are just nulled in
 * the activity. unbind clears target first, so a repeated call throws IllegalStateException.
 */
package com.evbetra.intelligence.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.evbetra.intelligence.R;
import com.evbetra.intelligence.utils_view.LastInputEditText;

public class StoredActivity_ViewBinding implements Unbinder {
  private StoredActivity target;

  private View view7f090209;

  private View view7f0903ea;

  private View view7f0903ef;

  private View view7f0903ed;

  /**
   * Uses the window's decor view as the root, so the activity's layout must already be inflated.
   */
  public StoredActivity_ViewBinding(StoredActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StoredActivity_ViewBinding(final StoredActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception naming the field when the id is missing from the
    // layout or the view has another type.
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.tvRecord = Utils.findRequiredViewAsType(source, R.id.tv_record, "field 'tvRecord'", TextView.class);
    target.cz_List = Utils.findRequiredViewAsType(source, R.id.property_list, "field 'cz_List'", XRecyclerView.class);
    // The input must be a LastInputEditText in the layout, or the typed lookup fails.
    target.inpuTxt = Utils.findRequiredViewAsType(source, R.id.input_num, "field 'inpuTxt'", LastInputEditText.class);
    target.paMent = Utils.findRequiredViewAsType(source, R.id.btn_payment, "field 'paMent'", TextView.class);
    target.dianfeiTxt = Utils.findRequiredViewAsType(source, R.id.dianfei_txt, "field 'dianfeiTxt'", TextView.class);
    target.shuifeiTxt = Utils.findRequiredViewAsType(source, R.id.shuifei_txt, "field 'shuifeiTxt'", TextView.class);
    target.tongyongTxt = Utils.findRequiredViewAsType(source, R.id.tongyong_txt, "field 'tongyongTxt'", TextView.class);
    target.tyLines = Utils.findRequiredViewAsType(source, R.id.tylines, "field 'tyLines'", ImageView.class);
    target.dfLines = Utils.findRequiredViewAsType(source, R.id.dianfeilines, "field 'dfLines'", ImageView.class);
    target.sfLines = Utils.findRequiredViewAsType(source, R.id.shuifeilines, "field 'sfLines'", ImageView.class);
    target.twoLayout = Utils.findRequiredViewAsType(source, R.id.two_layout, "field 'twoLayout'", LinearLayout.class);
    // left_iv gets no field here, only a click binding; the lookup still fails if the view is
    // absent.
    view = Utils.findRequiredView(source, R.id.left_iv, "method 'onClick'");
    view7f090209 = view;
    // The debouncing listener ignores repeat clicks that arrive before the previous click has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // Each tab view is bound the same way; the order of these blocks has no effect, because
    // onClick dispatches on the view id.
    view = Utils.findRequiredView(source, R.id.tab_dianfei, "method 'onClick'");
    view7f0903ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_tongyong, "method 'onClick'");
    view7f0903ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tab_shuifei, "method 'onClick'");
    view7f0903ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    StoredActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, so the activity no longer holds its views after
    // unbinding.
    target.title_tv = null;
    target.tvRecord = null;
    target.cz_List = null;
    target.inpuTxt = null;
    target.paMent = null;
    target.dianfeiTxt = null;
    target.shuifeiTxt = null;
    target.tongyongTxt = null;
    target.tyLines = null;
    target.dfLines = null;
    target.sfLines = null;
    target.twoLayout = null;

    // Detaching the listeners removes the views' references to the activity through these
    // anonymous listeners.
    view7f090209.setOnClickListener(null);
    view7f090209 = null;
    view7f0903ea.setOnClickListener(null);
    view7f0903ea = null;
    view7f0903ef.setOnClickListener(null);
    view7f0903ef = null;
    view7f0903ed.setOnClickListener(null);
    view7f0903ed = null;
  }
}

/*
 * Connects MarketFragment's annotated fields to views found in the root view, and routes clicks
 * from six views to onViewClicked through Butterknife's debouncing listeners. The constructor
 * fills the target's fields and keeps each clickable view in a field of its own. unbind reverses
 * this by nulling the target's fields and removing those listeners. A binding can be unbound only
 * once, since unbind clears target and throws when target is already null.
 */
package com.bridenia.volins.ui.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridenia.volins.R;
import com.bridenia.volins.widget.FlowTagLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MarketFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the binding as cleared.
   */
  private MarketFragment target;

  /**
   * These six view references exist so unbind can detach the click listeners set here.
   */
  private View tvFastView;

  private View tvHighView;

  private View tvLongView;

  private View tvHighAccessView;

  private View llShaixuanView;

  private View ivCloseView;

  public MarketFragment_ViewBinding(final MarketFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent from the layout or the view has another
    // type, so a layout mismatch fails at bind time.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.ib_back = Utils.findRequiredViewAsType(source, R.id.ib_back, "field 'ib_back'", ImageButton.class);
    // For each clickable view, the view is found once, cast into the fragment field, and kept
    // here. The description string names both the field and the method for the error message.
    view = Utils.findRequiredView(source, R.id.tv_fast, "field 'tv_fast' and method 'onViewClicked'");
    target.tv_fast = Utils.castView(view, R.id.tv_fast, "field 'tv_fast'", TextView.class);
    tvFastView = view;
    // The debouncing listener filters out rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_high, "field 'tv_high' and method 'onViewClicked'");
    target.tv_high = Utils.castView(view, R.id.tv_high, "field 'tv_high'", TextView.class);
    tvHighView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_long, "field 'tv_long' and method 'onViewClicked'");
    target.tv_long = Utils.castView(view, R.id.tv_long, "field 'tv_long'", TextView.class);
    tvLongView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_high_access, "field 'tv_high_access' and method 'onViewClicked'");
    target.tv_high_access = Utils.castView(view, R.id.tv_high_access, "field 'tv_high_access'", TextView.class);
    tvHighAccessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_shaixuan, "field 'll_shaixuan' and method 'onViewClicked'");
    target.ll_shaixuan = Utils.castView(view, R.id.ll_shaixuan, "field 'll_shaixuan'", LinearLayout.class);
    llShaixuanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.flow_layout_1 = Utils.findRequiredViewAsType(source, R.id.flow_layout_1, "field 'flow_layout_1'", FlowTagLayout.class);
    target.flow_layout_2 = Utils.findRequiredViewAsType(source, R.id.flow_layout_2, "field 'flow_layout_2'", FlowTagLayout.class);
    target.flow_layout_3 = Utils.findRequiredViewAsType(source, R.id.flow_layout_3, "field 'flow_layout_3'", FlowTagLayout.class);
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.drawerLayout, "field 'drawerLayout'", DrawerLayout.class);
    target.main_right_drawer_layout = Utils.findRequiredViewAsType(source, R.id.main_right_drawer_layout, "field 'main_right_drawer_layout'", LinearLayout.class);
    target.rl_notice = Utils.findRequiredViewAsType(source, R.id.rl_notice, "field 'rl_notice'", RelativeLayout.class);
    // iv_close is bound for its click only; the fragment has no field for it, so ivCloseView is
    // the only reference kept.
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onViewClicked'");
    ivCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MarketFragment target = this.target;
    // A second unbind call stops here with an exception instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After unbinding the fragment holds no views, so any fragment code that touches these fields
    // afterwards sees null.
    target.tv_title = null;
    target.ib_back = null;
    target.tv_fast = null;
    target.tv_high = null;
    target.tv_long = null;
    target.tv_high_access = null;
    target.ll_shaixuan = null;
    target.recyclerView = null;
    target.refresh = null;
    target.flow_layout_1 = null;
    target.flow_layout_2 = null;
    target.flow_layout_3 = null;
    target.drawerLayout = null;
    target.main_right_drawer_layout = null;
    target.rl_notice = null;

    // The listeners are removed so the views no longer reach the fragment through the click
    // callbacks.
    tvFastView.setOnClickListener(null);
    tvFastView = null;
    tvHighView.setOnClickListener(null);
    tvHighView = null;
    tvLongView.setOnClickListener(null);
    tvLongView = null;
    tvHighAccessView.setOnClickListener(null);
    tvHighAccessView = null;
    llShaixuanView.setOnClickListener(null);
    llShaixuanView = null;
    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}

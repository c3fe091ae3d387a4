/*
 * Connects MarketUserFragment to its inflated layout. The constructor looks up each required view
 * by id, fills the five annotated fields, and gives six clickable views a
 * DebouncingOnClickListener that forwards to onViewClicked. The clickable views are also held
 * here, including the four rows the fragment has no field for, so that unbind can remove their
 * listeners. unbind clears the fragment's fields and this object's references, and may run only
 * once.
 */
package com.bridenia.volins.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bridenia.volins.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MarketUserFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private MarketUserFragment target;

  /**
   * These view references exist only so unbind can detach the click listeners.
   */
  private View logoutView;

  private View aboutusView;

  private View feedbackView;

  private View phoneView;

  private View unregisterView;

  private View versionView;

  public MarketUserFragment_ViewBinding(final MarketUserFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the bound layout, so every id looked up
    // here must exist there.
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", CircleImageView.class);
    // tv_phone is both a bound field and a click source, so one lookup serves both, and the
    // description text names both for the error message.
    view = Utils.findRequiredView(source, R.id.tv_phone, "field 'tv_phone' and method 'onViewClicked'");
    target.tv_phone = Utils.castView(view, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    phoneView = view;
    // Debouncing ignores a second click that arrives before the first has been handled, so a
    // double tap does not, for example, open two dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tv_version = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tv_version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_logout, "field 'btn_logout' and method 'onViewClicked'");
    target.btn_logout = Utils.castView(view, R.id.btn_logout, "field 'btn_logout'", Button.class);
    logoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The rl_ rows have no field in the fragment; they are looked up only to attach the listener.
    view = Utils.findRequiredView(source, R.id.rl_aboutus, "method 'onViewClicked'");
    aboutusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedback, "method 'onViewClicked'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_version, "method 'onViewClicked'");
    versionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_unregister, "method 'onViewClicked'");
    unregisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MarketUserFragment target = this.target;
    // A second call throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_head = null;
    target.tv_phone = null;
    target.tv_version = null;
    target.btn_logout = null;
    target.recyclerView = null;

    // Listeners are removed before the references are dropped, so the views no longer reach the
    // fragment through target.
    phoneView.setOnClickListener(null);
    phoneView = null;
    logoutView.setOnClickListener(null);
    logoutView = null;
    aboutusView.setOnClickListener(null);
    aboutusView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    versionView.setOnClickListener(null);
    versionView = null;
    unregisterView.setOnClickListener(null);
    unregisterView = null;
  }
}

/*
 * Attaches FragmentHome's two list fields and six buttons to views in the inflated layout. Each
 * button forwards its clicks to FragmentHome.onClick through a debouncing listener. Every
 * clickable view is kept in a field so that unbind can later detach its listener. unbind then
 * nulls the fragment's view fields, and calling it a second time throws.
 */
package com.galnoto.winning.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnoto.winning.R;
import com.galnoto.winning.widget.NoScrollListView;

public class FragmentHome_ViewBinding implements Unbinder {
  private FragmentHome target;

  /**
   * Each of these fields keeps one clicked view only so that unbind can remove its listener.
   */
  private View view7f0900e4;

  private View view7f0900df;

  private View view7f0900e8;

  private View view7f0900ea;

  private View view7f0900e3;

  private View view7f0900b7;

  @UiThread
  public FragmentHome_ViewBinding(final FragmentHome target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id or the view is not a NoScrollListView, naming
    // the field in the message.
    target.listView_kecheng = Utils.findRequiredViewAsType(source, R.id.listView_kecheng, "field 'listView_kecheng'", NoScrollListView.class);
    target.listView_mingshi = Utils.findRequiredViewAsType(source, R.id.listView_mingshi, "field 'listView_mingshi'", NoScrollListView.class);
    view = Utils.findRequiredView(source, R.id.text_english, "method 'onClick'");
    view7f0900e4 = view;
    // The debouncing listener drops a second click delivered before the first has been handled, so
    // a double tap does not open two activities.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_draw, "method 'onClick'");
    view7f0900df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_music, "method 'onClick'");
    view7f0900e8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_write, "method 'onClick'");
    view7f0900ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_study_all, "method 'onClick'");
    view7f0900e3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.text_teacher_all, "method 'onClick'");
    view7f0900b7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must run before the fragment drops its views; afterwards the fragment holds none of them.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragmentHome target = this.target;
    // Clearing target first makes any repeated call fail here instead of dereferencing nulled
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView_kecheng = null;
    target.listView_mingshi = null;

    // Removing each listener stops the views from keeping the fragment reachable through the click
    // callbacks.
    view7f0900e4.setOnClickListener(null);
    view7f0900e4 = null;
    view7f0900df.setOnClickListener(null);
    view7f0900df = null;
    view7f0900e8.setOnClickListener(null);
    view7f0900e8 = null;
    view7f0900ea.setOnClickListener(null);
    view7f0900ea = null;
    view7f0900e3.setOnClickListener(null);
    view7f0900e3 = null;
    view7f0900b7.setOnClickListener(null);
    view7f0900b7 = null;
  }
}

/*
 * Attaches FragmentTeach's grid field and six subject buttons to views in the inflated layout.
 * Each button forwards its clicks to FragmentTeach.onClick through a debouncing listener. Every
 * button view is kept in a field so that unbind can detach its listener. unbind then nulls the
 * grid field, and a second unbind throws.
 */
package com.galnoto.winning.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galnoto.winning.R;
import com.galnoto.winning.widget.NoScrollGridView;

public class FragmentTeach_ViewBinding implements Unbinder {
  private FragmentTeach target;

  /**
   * Kept only so that unbind can clear this view's click listener.
   */
  private View view7f090117;

  private View view7f0900fb;

  private View view7f090118;

  private View view7f090115;

  private View view7f09011a;

  private View view7f0900f8;

  @UiThread
  public FragmentTeach_ViewBinding(final FragmentTeach target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout or its view is not a NoScrollGridView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.listView, "field 'listView'", NoScrollGridView.class);
    view = Utils.findRequiredView(source, R.id.lin_yingyu, "method 'onClick'");
    view7f090117 = view;
    // All six buttons share the one onClick, which picks the action by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_huahua, "method 'onClick'");
    view7f0900fb = view;
    // Debouncing drops a second click delivered before the first is handled, so a double tap opens
    // one list.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_yinyue, "method 'onClick'");
    view7f090118 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_xiezi, "method 'onClick'");
    view7f090115 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_yuwen, "method 'onClick'");
    view7f09011a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_shuxue, "method 'onClick'");
    view7f0900f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must be called once; the first call clears target, and any later call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragmentTeach target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the grid field means the fragment keeps no view after unbinding.
    target.listView = null;

    // Removing each listener breaks the path from the views back to the fragment.
    view7f090117.setOnClickListener(null);
    view7f090117 = null;
    view7f0900fb.setOnClickListener(null);
    view7f0900fb = null;
    view7f090118.setOnClickListener(null);
    view7f090118 = null;
    view7f090115.setOnClickListener(null);
    view7f090115 = null;
    view7f09011a.setOnClickListener(null);
    view7f09011a = null;
    view7f0900f8.setOnClickListener(null);
    view7f0900f8 = null;
  }
}

/*
 * Binds the activity_databing_main layout's three views, a DrawerLayout root and two
 * LinearLayouts, to fields and clears their binding tags. The static bind methods check the root's
 * tag before constructing. Each inflate overload either inflates and then binds, or hands off to
 * DataBindingUtil. A dirty-flag word guarded by synchronized(this) tracks pending work:
 * invalidateAll sets it and requests a rebind, executeBindings clears it, and hasPendingBindings
 * reports whether it is nonzero.
 */
package com.dalrania.lightinquiry.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v4.widget.DrawerLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.netbean.NetBean;

public class ActivityDatabingMainBinding
  extends ViewDataBinding
{
  /**
   * With both null there are no included layouts and no id-only views, so mapBindings finds the
   * three views through their binding tags alone.
   */
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  public final DrawerLayout dlMain;
  /**
   * Starting at -1, every bit is set, so hasPendingBindings is true even before the constructor's
   * invalidateAll sets the flags to 2.
   */
  private long mDirtyFlags = -1L;
  private final LinearLayout mboundView1;
  private final LinearLayout mboundView2;
  
  public ActivityDatabingMainBinding(DataBindingComponent bindingComponent, View root)
  {
    // The 0 declares no observed local fields, which fits onFieldChange always returning false.
    super(bindingComponent, root, 0);
    // The count of 3 sizes the array; indexes 0, 1 and 2 become dlMain, mboundView1 and
    // mboundView2.
    Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
    this.dlMain = ((DrawerLayout)bindings[0]);
    this.dlMain.setTag(null);
    this.mboundView1 = ((LinearLayout)bindings[1]);
    this.mboundView1.setTag(null);
    this.mboundView2 = ((LinearLayout)bindings[2]);
    this.mboundView2.setTag(null);
    // Registers this binding on the root view, after the child tags have been cleared.
    setRootTag(root);
    invalidateAll();
  }
  
  public static ActivityDatabingMainBinding bind(View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  
  public static ActivityDatabingMainBinding bind(View view, DataBindingComponent bindingComponent)
  {
    // A view from another layout, or one with no tag, fails here; a null tag prints as "null" in
    // the message.
    if (!"layout/activity_databing_main_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new ActivityDatabingMainBinding(bindingComponent, view);
  }
  
  public static ActivityDatabingMainBinding inflate(LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  
  public static ActivityDatabingMainBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent)
  {
    // A null parent with attachToRoot false leaves the inflated view detached.
    return bind(inflater.inflate(R.layout.activity_databing_main, null, false), bindingComponent);
  }
  
  public static ActivityDatabingMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot)
  {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  
  public static ActivityDatabingMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent)
  {
    return (ActivityDatabingMainBinding)DataBindingUtil.inflate(inflater, R.layout.activity_databing_main, root, attachToRoot, bindingComponent);
  }
  
  @Override
  protected void executeBindings()
  {
    synchronized (this)
    {
      // Reading and zeroing the flags under the same lock means an invalidateAll that lands after
      // this point counts as new pending work.
      long dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
      return;
    }
  }
  
  public NetBean getMain()
  {
    return null;
  }
  
  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      if (this.mDirtyFlags != 0L) {
        return true;
      }
      return false;
    }
  }
  
  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Any nonzero value reads as pending; requestRebind then schedules executeBindings.
      this.mDirtyFlags = 2L;
    }
    requestRebind();
  }
  
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }
  
  public void setMain(NetBean main) {}
  
  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    switch (variableId)
    {
    // Id 1 is BR.main and is reported as handled; other ids return false.
    case 1: 
      return true;
    default: 
      return false;
    }
  }
}

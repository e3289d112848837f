/* Stand-in for DialogPlus (com.orhanobut.dialogplus; both the newDialog(...) chain and the older
   new DialogPlus.Builder(...) chain): a Dialog showing a Holder's content (a list of the adapter's rows)
   at the given gravity, passing row clicks, dismiss and cancel to the given listeners. */
package com.orhanobut.dialogplus;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;

/**
 * Shows its content in a plain title-less Android Dialog, where the library draws its own views
 * over the activity window with in and out animations; header, footer, margin and the other
 * library options are absent.
 */
public class DialogPlus {
  private final Dialog dialog;

  public static Builder newDialog(Context context) {
    return new Builder(context);
  }

  DialogPlus(final Builder builder) {
    dialog = new Dialog(builder.context);
    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    dialog.setCancelable(builder.cancelable);
    dialog.setCanceledOnTouchOutside(builder.cancelable);
    if (builder.holder != null) {
      builder.holder.setAdapter(builder.adapter);
      builder.holder.setOnItemClickListener(new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
          if (builder.onItemClickListener != null) {
            builder.onItemClickListener.onItemClick(DialogPlus.this, parent.getItemAtPosition(position), view,
                position);
          }
        }
      });
      dialog.setContentView(builder.holder.getView(builder.context));
    }
    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override public void onDismiss(DialogInterface d) {
        if (builder.onDismissListener != null) {
          builder.onDismissListener.onDismiss(DialogPlus.this);
        }
      }
    });
    dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
      @Override public void onCancel(DialogInterface d) {
        if (builder.onCancelListener != null) {
          builder.onCancelListener.onCancel(DialogPlus.this);
        }
      }
    });
    Window window = dialog.getWindow();
    if (window != null) {
      window.setGravity(builder.gravity);
      // An expanded dialog here fills the whole window height, where the library shows a partly
      // expanded content that can be dragged.
      window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
          builder.expanded ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT);
    }
  }

  public void show() {
    dialog.show();
  }

  public boolean isShowing() {
    return dialog.isShowing();
  }

  public void dismiss() {
    dialog.dismiss();
  }

  /** Collects the settings of a DialogPlus; create() builds it. */
  public static class Builder {
    final Context context;
    Holder holder;
    int gravity = Gravity.BOTTOM;
    BaseAdapter adapter;
    OnItemClickListener onItemClickListener;
    OnDismissListener onDismissListener;
    OnCancelListener onCancelListener;
    boolean expanded;
    boolean cancelable = true;

    public Builder(Context context) {
      this.context = context;
    }

    public Builder setContentHolder(Holder holder) {
      this.holder = holder;
      return this;
    }

    public Builder setGravity(int gravity) {
      this.gravity = gravity;
      return this;
    }

    public Builder setAdapter(BaseAdapter adapter) {
      this.adapter = adapter;
      return this;
    }

    public Builder setOnItemClickListener(OnItemClickListener listener) {
      this.onItemClickListener = listener;
      return this;
    }

    public Builder setOnDismissListener(OnDismissListener listener) {
      this.onDismissListener = listener;
      return this;
    }

    public Builder setOnCancelListener(OnCancelListener listener) {
      this.onCancelListener = listener;
      return this;
    }

    public Builder setExpanded(boolean expanded) {
      this.expanded = expanded;
      return this;
    }

    public Builder setCancelable(boolean cancelable) {
      this.cancelable = cancelable;
      return this;
    }

    public DialogPlus create() {
      return new DialogPlus(this);
    }
  }
}

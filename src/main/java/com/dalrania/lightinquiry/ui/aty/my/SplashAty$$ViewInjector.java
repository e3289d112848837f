/*
 * Binds the splash screen's two launcher images into a SplashAty. inject lets the base injector
 * bind its views first, then finds each required view by id, casts it to ImageView and stores it
 * in the target field. reset clears the base bindings and then nulls both fields.
 */
package com.dalrania.lightinquiry.ui.aty.my;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.base.BaseActivity$$ViewInjector;

public class SplashAty$$ViewInjector<T extends SplashAty>
        extends BaseActivity$$ViewInjector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        super.inject(finder, target, source);

        View downView = finder.findRequiredView(source, R.id.launcher_icon_down, "field 'mLauncherDown'");
        target.mLauncherDown = (ImageView) finder.castView(downView, R.id.launcher_icon_down, "field 'mLauncherDown'");

        View upView = finder.findRequiredView(source, R.id.launcher_icon_up, "field 'mLauncherUp'");
        target.mLauncherUp = (ImageView) finder.castView(upView, R.id.launcher_icon_up, "field 'mLauncherUp'");

    }

    @Override
    public void reset(T target) {
        super.reset(target);
        target.mLauncherDown = null;
        target.mLauncherUp = null;
    }
}

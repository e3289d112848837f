/*
 * Shows an intro screen, using parallax pages on newer devices or one static layout on older ones.
 * Tapping image_v8 stores the first-launch flag and the current version name in Hawk, posts
 * SplashCloseEvent, opens MainActivity and finishes. Pressing back also posts SplashCloseEvent,
 * after the default back handling.
 */
package com.dalrania.lightinquiry.ui.widget.parallax;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.ui.aty.MainActivity;
import com.dalrania.lightinquiry.ui.event.SplashCloseEvent;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.dalrania.lightinquiry.utils.SystemTool;
import com.orhanobut.hawk.Hawk;

public class ParallaxAty extends Activity {

    ParallaxContainer parallaxContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_parallax);

        // Parallax pages are built only above API 10, with looping off and four page layouts in
        // order.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
            parallaxContainer = (ParallaxContainer) findViewById(R.id.parallax_container);
            if (parallaxContainer != null) {
                parallaxContainer.setLooping(false);
                parallaxContainer.setupChildren(getLayoutInflater(), R.layout.item_layout_5, R.layout.item_layout_6, R.layout.item_layout_7, R.layout.item_layout_8);
            }
        } else{
            // This second setContentView replaces aty_parallax entirely.
            setContentView(R.layout.item_layout_4);
        }


        // image_v8 is looked up after either branch, so it must be reachable in whichever layout
        // is shown, or this call gets null.
        findViewById(R.id.image_v8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Hawk.put(Config.isFirstLunch, true);
                Hawk.put(Config.currentVersionCode, SystemTool.getAppVersionName(ParallaxAty.this));
                BusProvider.getInstance().post(new SplashCloseEvent());
                MainActivity.startAty(ParallaxAty.this, MainActivity.class);
                finish();
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

        BusProvider.getInstance().post(new SplashCloseEvent());
    }
}

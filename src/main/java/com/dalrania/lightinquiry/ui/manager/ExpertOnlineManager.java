/*
 * Keeps one process-wide instance that remembers a Context from init and later opens the inquiry
 * screen with it; init returns the instance so the two calls can be chained.
 */
package com.dalrania.lightinquiry.ui.manager;

import android.content.Context;

import com.dalrania.lightinquiry.ui.aty.advisory.InquiryAty;

/**
 * "Expert online" entry of the old home: opens the consultation with the experts.
 */
public class ExpertOnlineManager {
    private static ExpertOnlineManager instance = new ExpertOnlineManager();
    private Context context;

    private ExpertOnlineManager() {
    }

    public static ExpertOnlineManager getInstance() {
        return instance;
    }

    public ExpertOnlineManager init(Context context) {
        this.context = context;
        return this;
    }

    public void startExpertOnline() {
        // Before init, or after init(null), the call does nothing.
        if (context != null) {
            InquiryAty.startAty(context);
        }
    }
}

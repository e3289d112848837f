package com.dalrania.lightinquiry.ui.holder.home;

import com.dalrania.lightinquiry.ui.aty.home.LotteryAty;
import com.dalrania.lightinquiry.ui.utils.login.After;

/**
 * After login, the sign tap of the home header opens the sign-in lottery.
 */
class LoginCallback implements After {
    private final HomeHeadHolder holder;

    LoginCallback(HomeHeadHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        LotteryAty.startAty(holder.itemView.getContext(), true);
    }
}

/*
 * Tests the car-app settings screen. In Hawk, the pushNoEnable key set to "enable" means push is
 * off, and turning push on removes the key, as both tests assert. The first test starts with push
 * off, turns it on by touching the switch's label and checks the push token, the version text and
 * two rows. The second logs a user in, turns push off and confirms the logout dialog, after which
 * a new visitor account is stored in place of the user's.
 */
package com.dalrania.lightinquiry.account;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.Account;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.ui.aty.my.SetingAty;
import com.dalrania.lightinquiry.ui.widget.ShSwitchView;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/** Car-app settings: push on keeps the push token, push off, then log out, which falls back to a new visitor account. */
public class SetingAtyTest extends AccountBase {

    @Test
    public void turningPushOnStaysOnAndKeepsTheToken() throws Exception {
        // With this value stored, the switch must start unchecked, which the assert below checks.
        Hawk.put(Config.pushNoEnable, "enable");
        SetingAty aty = Robolectric.buildActivity(SetingAty.class).setup().get();
        // The version row shows the app's version name, 1.0 here.
        assertEquals("1.0", ((TextView) aty.findViewById(R.id.mVersion)).getText().toString());
        ShSwitchView push = aty.findViewById(R.id.invoiceSwitch);
        assertFalse(push.isChecked());
        touch(aty.getWindow().getDecorView(), find(aty, "消息推送"));   // a finger on the switch's label
        // Turning push on removes pushNoEnable, so the wait ends once that key is gone.
        waitFor(() -> Hawk.get(Config.pushNoEnable) == null);
        settle();
        assertTrue(push.isChecked());
        // Once push is on a push token must be stored.
        assertNotNull(Hawk.get(Config.xinGeToken));
        // The update label must sit directly inside the force-update row, so touching the label
        // reaches that row.
        assertSame(aty.findViewById(R.id.rl_forceUpdate), find(aty, "检查更新").getParent());
        touch(aty.getWindow().getDecorView(), find(aty, "给个好评"));
        // The rate-us row opens a market: URI for an app store.
        assertEquals("market", startedBy(aty).getData().getScheme());
    }

    @Test
    public void turnsPushOffAndLogsOut() throws Exception {
        Account user = loggedIn(serverUser("13911110004", "x"));
        Hawk.put(Config.xinGeToken, "push-token");   // as XinGeReceiver keeps it once push is registered
        // The mIsLogin extra opens settings for a logged-in user, whose screen has the logout
        // button tapped below.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SetingAty.class).putExtra("mIsLogin", true);
        SetingAty aty = Robolectric.buildActivity(SetingAty.class, intent).setup().get();

        tap(aty, R.id.invoiceSwitch);
        // Turning push off stores pushNoEnable as "enable", the same value that started the first
        // test with push off.
        waitFor(() -> Hawk.get(Config.pushNoEnable) != null);
        assertEquals("enable", Hawk.get(Config.pushNoEnable));

        tap(aty, R.id.button);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Logging out only happens after the confirmation dialog's positive button is clicked.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(aty::isFinishing);

        Account temp = Hawk.get(Config.Account);
        assertFalse(temp.loginState);
        assertTrue(temp.isCreateTempAccount);
        // After logout the stored Account is a new visitor: not logged in, marked as a temporary
        // account and with a different id from the user's.
        assertNotEquals(user.accountId, temp.accountId);
    }
}

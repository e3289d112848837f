/*
 * Eager singleton that shows one of four main fragments in R.id.middle_content. Each switch runs a
 * single transaction that hides every known fragment and then adds or shows the chosen one. init
 * must supply the FragmentManager before the first OnChangeUI. Fragments are created the first
 * time their page is shown, unless a setter has supplied them before.
 */
package com.dalrania.lightinquiry.ui.manager;

import android.support.annotation.IntDef;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.frg.HomeFrg;
import com.dalrania.lightinquiry.ui.frg.MessageFrg;
import com.dalrania.lightinquiry.ui.frg.MyFrg;
import com.dalrania.lightinquiry.ui.frg.NourishFrg;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Deprecated
public class ContentManager {
    /**
     * -1 until the first showFragment. After that it is the last value passed, even one with no
     * matching case.
     */
    public  int UI_Current = -1;

    public static final int HOME = 0;
    public static final int MESSAGE = 1;
    public static final int NOURISH = 2;
    public static final int MY = 3;

    /**
     * Source-only lint check. At run time any int is accepted, and a value outside 0 to 3 hides
     * all fragments and shows none.
     */
    @IntDef({HOME, MESSAGE, NOURISH, MY})
    @Retention(RetentionPolicy.SOURCE)
    public @interface UIType {
    }


    private FragmentManager fragmentManager;

    private HomeFrg homeFrg;
    private MessageFrg messageFrg;
    private NourishFrg nourishFrg;
    private MyFrg myFrg;

    /**
     * A fragment given through a setter is only shown or hidden later, never added by this class.
     */
    public void setMessageFrg(MessageFrg messageFrg) {
        this.messageFrg = messageFrg;
    }

    public void setHomeFrg(HomeFrg homeFrg) {
        this.homeFrg = homeFrg;
    }

    public void setMyFrg(MyFrg myFrg) {
        this.myFrg = myFrg;
    }

    public void setNourishFrg(NourishFrg nourishFrg) {
        this.nourishFrg = nourishFrg;
    }

    public MessageFrg getMessageFrg() {
        return messageFrg;
    }

    public HomeFrg getHomeFrg() {
        return homeFrg;
    }

    public MyFrg getMyFrg() {
        return myFrg;
    }

    public NourishFrg getNourishFrg() {
        return nourishFrg;
    }

    private static ContentManager instance = new ContentManager();

    public static ContentManager getInstance() {
        return instance;
    }

    public void init(@NonNull FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /**
     * Null slots are skipped, so fragments that were never created are left alone.
     */
    private void hideAllFragments(FragmentTransaction transaction) {
        if (homeFrg != null)
            transaction.hide(homeFrg);
        if (messageFrg != null)
            transaction.hide(messageFrg);
        if (nourishFrg != null)
            transaction.hide(nourishFrg);
        if (myFrg != null)
            transaction.hide(myFrg);
    }

    /**
     * For example, the first MESSAGE call hides any existing fragments, creates a MessageFrg and
     * adds it to middle_content. Later MESSAGE calls only show the same instance again.
     */
    private void showFragment(@UIType int value) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideAllFragments(transaction);

        switch (value) {
            case HOME:
                if (homeFrg == null) {
                    homeFrg = new HomeFrg();
                    transaction.add(R.id.middle_content, homeFrg);
                } else {
                    transaction.show(homeFrg);
                }
                break;
            case MESSAGE:
                if (messageFrg == null) {
                    messageFrg = new MessageFrg();
                    transaction.add(R.id.middle_content, messageFrg);
                } else
                    transaction.show(messageFrg);
                break;
            case NOURISH:
                if (nourishFrg == null) {
                    nourishFrg = new NourishFrg();
                    transaction.add(R.id.middle_content, nourishFrg);
                } else
                    transaction.show(nourishFrg);

                break;
            case MY:
                if (myFrg == null) {
                    myFrg = new MyFrg();
                    transaction.add(R.id.middle_content, myFrg);
                } else {
                    transaction.show(myFrg);
                }

                break;
        }

        UI_Current = value;
        // Commits even after the activity state is saved, so this change may be lost if that state
        // is restored.
        transaction.commitAllowingStateLoss();
    }

    public void OnChangeUI(@UIType int value) {
        showFragment(value);
    }
}

/*
 * Switches one container between three test fragments using three buttons, and keeps each fragment
 * alive once it is created. Each show method builds one transaction that adds or shows its own
 * fragment and hides the other two if they are attached, so only one is visible while the hidden
 * ones keep their views and state. Fragments are created on first click and added under a fixed
 * tag. After recreation, onCreate finds them again by those tags, so the show methods reuse the
 * restored instances instead of adding duplicates into the container.
 */
package com.dalrania.lightinquiry.frame.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.ui.fragment.TestBaseFragment;
import com.dalrania.lightinquiry.frame.ui.fragment.TestBaseListFragment;
import com.dalrania.lightinquiry.frame.ui.fragment.TestBaseNormalFragment;

public class TestFragmentActivity extends AppCompatActivity implements View.OnClickListener{

    private Button fbtn1;
    private Button fbtn2;
    private Button fbtn3;
    /**
     * Null until this fragment is first shown or restored by tag; each show method treats null as
     * never created.
     */
    private TestBaseFragment testbasefragment;
    private FrameLayout frameLayout;
    private TestBaseNormalFragment testBaseNormalFragment;
    private TestBaseListFragment testBaseListFragment;
    /**
     * Each tag must stay unique, because findFragmentByTag returns one fragment per tag and the
     * casts in onCreate assume the matching type.
     */
    private static final String TAG_BASE = "test_base";
    private static final String TAG_NORMAL = "test_base_normal";
    private static final String TAG_LIST = "test_base_list";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_fragment);
        initView();
        frameLayout = (FrameLayout) findViewById(R.id.test_fragment);
        // The FragmentManager already holds the fragments only on recreation. Without this lookup
        // the fields would be null, and the next click would add a second copy on top of the
        // restored one.
        if (savedInstanceState != null) {
            FragmentManager fm = getSupportFragmentManager();
            testbasefragment = (TestBaseFragment) fm.findFragmentByTag(TAG_BASE);
            testBaseNormalFragment = (TestBaseNormalFragment) fm.findFragmentByTag(TAG_NORMAL);
            testBaseListFragment = (TestBaseListFragment) fm.findFragmentByTag(TAG_LIST);
        }
    }

    private void initView() {
        fbtn1 = (Button) findViewById(R.id.fbtn1);
        fbtn2 = (Button) findViewById(R.id.fbtn2);
        fbtn3 = (Button) findViewById(R.id.fbtn3);
        fbtn1.setOnClickListener(this);
        fbtn2.setOnClickListener(this);
        fbtn3.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Any other view id falls through and does nothing.
        switch (v.getId()) {
            case R.id.fbtn1:
                showBaseFragment();
                break;
            case R.id.fbtn2:
               showNormalFragment();
                break;
            case R.id.fbtn3:
                showListFragment();
                break;
        }
    }

    public void showBaseFragment(){
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction beginTransaction = fm.beginTransaction();
        // On first show the new fragment becomes visible when added, so only the other two need
        // hiding before the add.
        if(testbasefragment==null){
            testbasefragment= new TestBaseFragment();
            if (testBaseNormalFragment!=null && testBaseNormalFragment.isAdded()){
                beginTransaction.hide(testBaseNormalFragment);
            }
            if(testBaseListFragment!=null && testBaseListFragment.isAdded()){
                beginTransaction.hide(testBaseListFragment);
            }

            // Added under TAG_BASE so onCreate can find it again after recreation.
            beginTransaction.add(R.id.test_fragment, testbasefragment, TAG_BASE).commit();
        }else {
            // An instance that is still attached is just made visible again, keeping its state.
            if(testbasefragment.isAdded()){
                beginTransaction.show(testbasefragment);
            }else {
                // An instance that is referenced but not attached is added back under the same
                // tag, which also makes it visible.
                beginTransaction.add(R.id.test_fragment, testbasefragment, TAG_BASE);
            }
            // The hides are queued in the same transaction, so the whole switch takes effect
            // together at commit.
            if (testBaseNormalFragment!=null && testBaseNormalFragment.isAdded()){
                beginTransaction.hide(testBaseNormalFragment);
            }
            if(testBaseListFragment!=null && testBaseListFragment.isAdded()){
                beginTransaction.hide(testBaseListFragment);
            }
            // commit schedules the transaction rather than running it at once, so the visibility
            // change happens on a later pass of the main thread.
            beginTransaction.commit();
        }
    }

    /**
     * Same pattern as showBaseFragment, with testBaseNormalFragment as the visible one.
     */
    public void showNormalFragment(){
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction beginTransaction = fm.beginTransaction();
        if (testBaseNormalFragment ==null){
            testBaseNormalFragment = new TestBaseNormalFragment();
            if (testbasefragment!=null && testbasefragment.isAdded()){
                beginTransaction.hide(testbasefragment);
            }
            if(testBaseListFragment!=null && testBaseListFragment.isAdded()){
                beginTransaction.hide(testBaseListFragment);
            }
                // Added under TAG_NORMAL so the lookup in onCreate restores this reference.
                beginTransaction.add(R.id.test_fragment, testBaseNormalFragment, TAG_NORMAL).commit();
        }else {
            if (testBaseNormalFragment.isAdded()){
                beginTransaction.show(testBaseNormalFragment);
            }else {
                beginTransaction.add(R.id.test_fragment, testBaseNormalFragment, TAG_NORMAL);
            }
            if (testbasefragment!=null && testbasefragment.isAdded()){
                beginTransaction.hide(testbasefragment);
            }
            if(testBaseListFragment!=null && testBaseListFragment.isAdded()){
                beginTransaction.hide(testBaseListFragment);
            }
            beginTransaction.commit();
        }
    }

    /**
     * Same pattern as showBaseFragment, with testBaseListFragment as the visible one.
     */
    public void showListFragment(){
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction beginTransaction = fm.beginTransaction();
        if (testBaseListFragment ==null){
            testBaseListFragment = new TestBaseListFragment();
            if (testbasefragment!=null && testbasefragment.isAdded()){
                beginTransaction.hide(testbasefragment);
            }
            if (testBaseNormalFragment!=null && testBaseNormalFragment.isAdded()){
                beginTransaction.hide(testBaseNormalFragment);
            }
            // Added under TAG_LIST for the same lookup in onCreate.
            beginTransaction.add(R.id.test_fragment, testBaseListFragment, TAG_LIST).commit();
        }else {
            if (testBaseListFragment.isAdded()){
                beginTransaction.show(testBaseListFragment);
            }else {
                beginTransaction.add(R.id.test_fragment, testBaseListFragment, TAG_LIST);
            }
            if (testbasefragment!=null && testbasefragment.isAdded()){
                beginTransaction.hide(testbasefragment);
            }
            if (testBaseNormalFragment!=null && testBaseNormalFragment.isAdded()){
                beginTransaction.hide(testBaseNormalFragment);
            }
            beginTransaction.commit();
        }
    }
}

/*
 * Gives the attention screen one list fragment for each tab position, through a singleton that is
 * created when first needed. get maps position 0 to the person fragment, 1 to the XJ fragment and
 * 2 to the boke fragment. Each helper looks up its own key in the map and builds a new fragment
 * when nothing is found. Any other position falls through the switch and returns null.
 */
package com.dalrania.lightinquiry.frame.ui.fragment;

import com.dalrania.lightinquiry.frame.base.base_frg.BaseListFragment;

import java.util.HashMap;

public class AttentionFragmentFractory {
    private HashMap<String,BaseListFragment> fragmentHashMap;
    private static AttentionFragmentFractory fractory;

    public BaseListFragment get(int position){
        // This makes sure the singleton exists. Its return value is ignored because the call
        // already runs on an instance.
        initFragmentFractory();
        BaseListFragment fragment=null;
        switch (position){
            case 0:
                fragment=getAttantionFragment();
                break;
            case 1:
                fragment=getXiaoJiangFragment();
                break;
            case 2:
                fragment=getBokeFragment();
                break;
        }
        return fragment;
    }

    public static AttentionFragmentFractory initFragmentFractory(){
        if(fractory==null){
            // The null check is done again inside the lock so that two threads that both saw null
            // outside it do not each create an instance.
            synchronized (AttentionFragmentFractory.class){
                if(fractory==null){
                    fractory=new AttentionFragmentFractory(new HashMap<String,BaseListFragment>());
                }
            }
        }
        return fractory;
    }

    private AttentionFragmentFractory(HashMap<String, BaseListFragment> fragmentHashMap) {
        this.fragmentHashMap = fragmentHashMap;
    }

    private BaseListFragment getXiaoJiangFragment(){
        BaseListFragment xiaojiang=fragmentHashMap.get("xj");
        // This class only reads from the map and never writes to it, so each call builds a new
        // AttentionXJFragment whenever the key is absent.
        if(xiaojiang==null){
            xiaojiang=new AttentionXJFragment();
        }
        return xiaojiang;
    }
    private BaseListFragment getBokeFragment(){
        BaseListFragment boke=fragmentHashMap.get("boke");
        if(boke==null){
            boke=new AttentionBokeFragment();
        }
        return boke;
    }
    private BaseListFragment getAttantionFragment(){
        BaseListFragment person=fragmentHashMap.get("");
        if(person==null){
            person=new AttentionPersionFragment();
        }
        return person;
    }

}

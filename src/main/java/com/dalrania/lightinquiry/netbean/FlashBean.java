/*
 * Pairs an ad entry and a kuaixun entry from RecomedBean with an int type. Nothing here links type
 * to which entry is set, so callers decide what each type value means and which bean to read.
 */
package com.dalrania.lightinquiry.netbean;

public class FlashBean {
    private RecomedBean.RecomedDataBean.AdBean mAdBean;
    private RecomedBean.RecomedDataBean.KuaixunBean mKuaixunBean;
    private int type;

    public int getType()
    {
        return type;
    }

    public void setType(int type)
    {
        this.type = type;
    }

    public RecomedBean.RecomedDataBean.KuaixunBean getKuaixunBean()
    {
        return mKuaixunBean;
    }

    public void setKuaixunBean(RecomedBean.RecomedDataBean.KuaixunBean kuaixunBean)
    {
        mKuaixunBean = kuaixunBean;
    }

    public RecomedBean.RecomedDataBean.AdBean getAdBean()
    {
        return mAdBean;
    }

    public void setAdBean(RecomedBean.RecomedDataBean.AdBean adBean)
    {
        mAdBean = adBean;
    }
}

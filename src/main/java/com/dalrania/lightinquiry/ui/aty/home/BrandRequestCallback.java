/*
 * Turns the brand-list answer into CarBrandAty's state and then builds its index screen.
 * onCompleted fills three views of the same rows in server order: the Brand list, the static
 * brandNames array and the SortBean array. Index i of each therefore refers to the same brand.
 * Only after all three are set does it call setupSidebar and then setupSearch, so both run with
 * the new fields in place.
 */
package com.dalrania.lightinquiry.ui.aty.home;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.bean.Brand;
import com.dalrania.lightinquiry.bean.normalBean.SortBean;
import com.dalrania.lightinquiry.net.request.BrandRequest;
import com.dalrania.lightinquiry.net.utils.NetHelper;

import java.util.ArrayList;

/**
 * Brand list of CarBrandAty: keeps the brands (id by name), makes the sidebar's items from their
 * names and sets up the sidebar and the search.
 */
class BrandRequestCallback implements NetHelper.NetCallback<BrandRequest.Res> {
    private final CarBrandAty aty;

    BrandRequestCallback(CarBrandAty aty) {
        this.aty = aty;
    }

    @Override
    public void onCompleted(VolleyError error, BrandRequest.Res res) {
        // A finished screen, a missing body, a code other than 200 or a null list each end the
        // call with nothing changed; the VolleyError itself is never read.
        if (aty.isFinishing() || res == null || res.code != 200 || res.data == null) {
            return;
        }
        aty.brands = new ArrayList<>();
        SortBean[] beans = new SortBean[res.data.size()];
        String[] names = new String[res.data.size()];
        for (int i = 0; i < res.data.size(); i++) {
            BrandRequest.Res.DataEntity entity = res.data.get(i);
            aty.brands.add(new Brand(entity.id, entity.name));
            names[i] = entity.name;
            beans[i] = new SortBean(null, entity.name);
        }
        CarBrandAty.brandNames = names;
        aty.brandBeans = beans;
        aty.setupSidebar();
        aty.setupSearch();
    }
}

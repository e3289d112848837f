/*
 * names1, names2 and names3 are static and hold the last city tree loaded. builder's listener
 * reads them when confirm is pressed, so every window built here reports names from the latest
 * setPickerData call. setPickerData rebuilds the three lists as parallel nested lists: province i
 * owns names2[i] and names3[i], and city j of that province owns names3[i][j]. It then hands the
 * same list objects to the window and preselects a province and city by name.
 */
package com.dalrania.lightinquiry.ui.widget.pickerview;

import android.content.Context;

import com.dalrania.lightinquiry.net.request.AllCityRequest;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds the province/city/district picker of the address form and fills it from the server's
 * city tree; the listener gets the three chosen names.
 */
public class OptionsWindowHelper {

    public interface OnOptionsSelectListener {
        void onOptionsSelect(String name1, String name2, String name3);
    }

    private static final List<String> names1 = new ArrayList<>();
    private static final List<List<String>> names2 = new ArrayList<>();
    private static final List<List<List<String>>> names3 = new ArrayList<>();

    public static CharacterPickerWindow builder(Context context, final OnOptionsSelectListener listener) {
        CharacterPickerWindow window = new CharacterPickerWindow(context);
        window.setOnOptionsSelectListener((o1, o2, o3) -> {
            // An out-of-range province position gives no callback. An out-of-range city or
            // district position is reported as "".
            if (listener != null && o1 < names1.size()) {
                String name2 = o2 < names2.get(o1).size() ? names2.get(o1).get(o2) : "";
                String name3 = o2 < names3.get(o1).size() && o3 < names3.get(o1).get(o2).size() ? names3.get(o1).get(o2).get(o3) : "";
                listener.onOptionsSelect(names1.get(o1), name2, name3);
            }
        });
        return window;
    }

    /**
     * Fills the picker with the city tree and preselects the province and city named cityName.
     */
    public static void setPickerData(CharacterPickerWindow window, List<AllCityRequest.Res.DataEntity> data, String cityName) {
        names1.clear();
        names2.clear();
        names3.clear();
        // Both stay 0 when no city matches cityName. When several cities match, the last one wins,
        // because later matches overwrite earlier ones.
        int select1 = 0, select2 = 0;
        for (AllCityRequest.Res.DataEntity province : data) {
            names1.add(province.cityName);
            List<String> cities = new ArrayList<>();
            List<List<String>> districts = new ArrayList<>();
            if (province.cityList != null) {
                for (AllCityRequest.Res.DataEntity.CityListEntity city : province.cityList) {
                    if (city.cityName != null && city.cityName.equals(cityName)) {
                        select1 = names1.size() - 1;
                        // Taken before the add below, so it is the index this city is about to
                        // get.
                        select2 = cities.size();
                    }
                    cities.add(city.cityName);
                    List<String> items = new ArrayList<>();
                    // A null district list becomes an empty one rather than being skipped, keeping
                    // names3[i][j] aligned with names2[i][j].
                    if (city.cityItme != null) {
                        for (AllCityRequest.Res.DataEntity.CityListEntity.CityItmeEntity item : city.cityItme) {
                            items.add(item.cityName);
                        }
                    }
                    districts.add(items);
                }
            }
            names2.add(cities);
            names3.add(districts);
        }
        window.setPicker(names1, names2, names3);
        // setPicker has just reset every wheel to 0; this moves the wheels to the matched province
        // and city and leaves the district at 0.
        window.setSelectOptions(select1, select2, 0);
    }
}

package com.dalrania.lightinquiry.ui.aty.home;

/**
 * Scroll of the index list (CarBrandAty, CitySelectAty): hides the keyboard once the user drags, as the search list does.
 */
class SidebarScrollListener extends SearchScrollListener {

    SidebarScrollListener(CarBrandAty aty) {
        super(aty);
    }

    SidebarScrollListener(CitySelectAty aty) {
        super(aty);
    }
}

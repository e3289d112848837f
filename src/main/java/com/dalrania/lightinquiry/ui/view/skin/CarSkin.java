/*
 * Builds the file paths for one skin from a single root directory and fills in optional text
 * colors from a JSON file stored in that same directory. The constructor creates the three nested
 * holders, and each one appends fixed asset names to the root. It then copies the main background
 * path into the ask tab and finally reads the color file. The colors are read last because
 * readConfig writes into the nested holders, so those must already exist.
 */
package com.dalrania.lightinquiry.ui.view.skin;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONObject;

public class CarSkin {
    public MainSkin mainSkin;
    public AskSkin askSkin;
    public FoundSkin foundSkin;


    public String file;
    public String configColor;

    public CarSkin(String file) {
        this.file = file;
        // With the Android separator "/", a root of "/sdcard/skin" gives
        // "/sdcard/skin/skin_config_color.json".
        this.configColor = file + File.separator + "skin_config_color.json";

        mainSkin = new MainSkin(file);
        askSkin = new AskSkin(file);
        foundSkin = new FoundSkin(file);

        // AskSkin's constructor never sets tabBg, so the ask tab background is the same path
        // string as the main background.
        askSkin.tabBg = mainSkin.bg;

        // Must run after the three holders are created, since every key it finds is written into
        // one of them.
        readConfig();
    }


    /**
     * Reads the whole color file into one string, one line plus "\n" at a time. Any read error is
     * swallowed, so a missing file leaves result empty and the JSON step is skipped. A JSON error
     * is also swallowed, and any color not assigned before it stays null.
     */
    private void readConfig() {

        String result = "";
        InputStream inputStream;
        BufferedReader bufferedReader;
        String line;

        try {
            inputStream = new FileInputStream(configColor);

            if (inputStream != null) {
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                bufferedReader = new BufferedReader(inputStreamReader);

                while ((line = bufferedReader.readLine()) != null) {
                    result += line + "\n";
                }
                inputStream.close();
            }
        } catch (Exception e) {
        }

        if (!TextUtils.isEmpty(result)) {
            try {
                JSONObject object = new JSONObject(result);
                // Each key is optional and is checked on its own. A key that is absent leaves its
                // field at its prior value. Values are stored as raw strings and are not parsed as
                // colors here.
                if (object.has("ask_tab_selected_rect_color")) {
                    askSkin.tabTextSelectedRectColor = object.getString("ask_tab_selected_rect_color");
                }

                if (object.has("ask_tab_text_color")) {
                    askSkin.tabTextNormalColor = object.getString("ask_tab_text_color");
                }

                if (object.has("main_bottom_tab_text_normal_color")) {
                    mainSkin.tabTextNormalColor = object.getString("main_bottom_tab_text_normal_color");
                }

                if (object.has("main_bottom_tab_text_selected_color")) {
                    mainSkin.tabTextSelectedColor = object.getString("main_bottom_tab_text_selected_color");
                }

            } catch (Exception e) {
            }
        }


    }


    /**
     * Paths for the main screen's tab icons, backgrounds and menu images, all under the skin root
     * and with no file extension. The two tab text colors are not set by the constructor; only
     * CarSkin.readConfig assigns them.
     */
    public static class MainSkin {
        public String tab1Normal;
        public String tab1Selected;
        public String tab2Normal;
        public String tab2Selected;
        public String tab3Normal;
        public String tab3Selected;
        public String bg;
        public String bgAsk;
        public String bgFound;
        public String bottomTabBg;
        public String bottomTabRightIcon;
        public String menuLogoIcon;
        public String menuHeadBg;
        /**
         * The three repeat flags start true and nothing in this class changes them.
         */
        public boolean bgRepeat = true;
        public boolean bgAskRepeat = true;
        public boolean bgFoundRepeat = true;
        public String tabTextNormalColor;
        public String tabTextSelectedColor;


        public MainSkin(String file) {
            tab1Normal = file + File.separator + "skin_main_tab_1_normal";
            tab1Selected = file + File.separator + "skin_main_tab_1_selected";
            tab2Normal = file + File.separator + "skin_main_tab_2_normal";
            tab2Selected = file + File.separator + "skin_main_tab_2_selected";
            tab3Normal = file + File.separator + "skin_main_tab_3_normal";
            tab3Selected = file + File.separator + "skin_main_tab_3_selected";
            bg = file + File.separator + "skin_main_bg";
            bgAsk = file + File.separator + "skin_main_ask_bg";
            bgFound = file + File.separator + "skin_main_found_bg";
            bottomTabBg = file + File.separator + "skin_main_bottom_tab_bg";
            bottomTabRightIcon = file + File.separator + "skin_main_bottom_tab_icon";
            menuLogoIcon = file + File.separator + "skin_main_menu_logo";
            menuHeadBg = file + File.separator + "skin_main_menu_head_bg";


        }
    }


    /**
     * Paths for the ask screen's title and tab edge images. tabBg and both tab text colors are
     * left unset here and are filled in by CarSkin.
     */
    public static class AskSkin {
        public String titleBg;
        public String titleBgFit;
        public String tabEdgeLeft;
        public String tabEdgeRight;
        public String tabBg;
        public String titleHeadBg;
        public boolean bgTabRepeat = true;
        public String tabTextSelectedRectColor;
        public String tabTextNormalColor;


        public AskSkin(String file) {
            titleBg = file + File.separator + "skin_main_title_bg";
            titleBgFit = file + File.separator + "skin_main_title_fits_bg";
            tabEdgeLeft = file + File.separator + "skin_main_ask_edge_left";
            tabEdgeRight = file + File.separator + "skin_main_ask_edge_right";
            titleHeadBg = file + File.separator + "skin_main_title_head_bg";

        }
    }


    /**
     * Paths for the found screen's title images and eight icons. titleBg and titleHeadBg resolve
     * to the same files as AskSkin's fields of the same names.
     */
    public static class FoundSkin {
        public String titleBg;
        public String titleHeadBg;
        public String icon10;
        public String icon11;
        public String icon12;
        public String icon13;
        public String icon20;
        public String icon21;
        public String icon22;
        public String icon23;


        public FoundSkin(String file) {
            titleBg = file + File.separator + "skin_main_title_bg";
            titleHeadBg = file + File.separator + "skin_main_title_head_bg";
            icon10 = file + File.separator + "skin_main_found_icon_10";
            icon11 = file + File.separator + "skin_main_found_icon_11";
            icon12 = file + File.separator + "skin_main_found_icon_12";
            icon13 = file + File.separator + "skin_main_found_icon_13";
            icon20 = file + File.separator + "skin_main_found_icon_20";
            icon21 = file + File.separator + "skin_main_found_icon_21";
            icon22 = file + File.separator + "skin_main_found_icon_22";
            icon23 = file + File.separator + "skin_main_found_icon_23";
        }

    }
}

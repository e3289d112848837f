/*
 * Holds the recommend page reply. One data object holds five lists: slides, news flashes, music,
 * quick news and ads. Music reuses MusicModel, and quick news extends InfoModel with its own
 * picture list, so those entries share fields with the models used on other screens.
 */
package com.dalrania.lightinquiry.netbean;

import com.dalrania.lightinquiry.netbean.model.InfoModel;
import com.dalrania.lightinquiry.netbean.model.MusicModel;
import java.util.List;

/**
 * Reply of getHomePageData: the slides, news flashes, music, quick news and ads of the recommend page.
 */
public class RecomedBean extends NetBean {
    private RecomedDataBean data;

    public RecomedDataBean getData() {
        return data;
    }

    /**
     * Any of the five lists is null when the reply leaves it out, so each should be checked before
     * use.
     */
    public static class RecomedDataBean {
        private List<SlideBean> slide;
        private List<NewsFlashBean> news_flash;
        private List<MusicModel> music;
        private List<KuaixunBean> kuaixun;
        private List<AdBean> ad;

        public List<SlideBean> getSlide() {
            return slide;
        }

        public List<NewsFlashBean> getNews_flash() {
            return news_flash;
        }

        public List<MusicModel> getMusic() {
            return music;
        }

        public List<KuaixunBean> getKuaixun() {
            return kuaixun;
        }

        public List<AdBean> getAd() {
            return ad;
        }

        public static class SlideBean {
            /**
             * The slide id is a String, while a news flash id is an int.
             */
            private String id;
            private String image;
            private String link;
            /**
             * The type, mid and have_link_url values are plain ints; their meaning is not set by
             * this class.
             */
            private int type;
            private int mid;
            private int have_link_url;

            public String getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getLink() {
                return link;
            }

            public int getType() {
                return type;
            }

            public int getMid() {
                return mid;
            }

            public int getHave_link_url() {
                return have_link_url;
            }
        }

        /**
         * One news flash: an id and a name to show.
         */
        public static class NewsFlashBean {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }

        /** A knowledge item of the quick news, its pictures under "img". */
        public static class KuaixunBean extends InfoModel {
            /**
             * A picture list separate from InfoModel's inherited all_img. The two are filled
             * independently.
             */
            private List<String> img;

            public List<String> getImg() {
                return img;
            }
        }

        /**
         * One ad. All four fields are strings, including create_time.
         */
        public static class AdBean {
            private String headline;
            private String img_url;
            private String link_url;
            private String create_time;

            public String getHeadline() {
                return headline;
            }

            public String getImg_url() {
                return img_url;
            }

            public String getLink_url() {
                return link_url;
            }

            public String getCreate_time() {
                return create_time;
            }
        }
    }
}

/*
 * Response for a two-level car category tree. Each top-level DataEntity has a name, id, level,
 * parent id and image URL, and nests a list of CarStandardListEntity children with the same name,
 * id, level and parent fields. In the sample, top entries have parentID -1 and level "2". Children
 * have level "3" and a parentID equal to their parent's stdID, so each child also links to its
 * parent by id.
 */
package com.dalrania.lightinquiry.bean.normalBean;

import com.dalrania.lightinquiry.net.retrofit.common.CommonResponse;

import java.util.List;

public class SeriesSelectResponse extends CommonResponse {

    /**
     * data : [{"imageUrl":"tp","stdName":"经济车","stdID":2410,"level":"2","parentID":-1,"carStandardList":[{"stdName":"东风日产","stdID":3060,"level":"3","parentID":2410},{"stdName":"一汽丰田","stdID":2789,"level":"3","parentID":2410}]},{"imageUrl":"tp","stdName":"豪华车","stdID":2408,"level":"2","parentID":-1,"carStandardList":[{"stdName":"奥迪","stdID":32,"level":"3","parentID":2408},{"stdName":"宝马","stdID":33,"level":"3","parentID":2408},{"stdName":"一汽大众奥迪","stdID":2796,"level":"3","parentID":2408},{"stdName":"劳斯莱斯","stdID":72,"level":"3","parentID":2408},{"stdName":"克莱斯勒","stdID":65,"level":"3","parentID":2408},{"stdName":"沃尔沃","stdID":22,"level":"3","parentID":2408},{"stdName":"雷克萨斯","stdID":20,"level":"3","parentID":2408},{"stdName":"泰卡特","stdID":2877,"level":"3","parentID":2408},{"stdName":"凯迪拉克","stdID":27,"level":"3","parentID":2408},{"stdName":"捷豹","stdID":31,"level":"3","parentID":2408},{"stdName":"USA萨拉","stdID":2881,"level":"3","parentID":2408},{"stdName":"成都斯威","stdID":2880,"level":"3","parentID":2408},{"stdName":"北京奔驰","stdID":2789,"level":"3","parentID":2408},{"stdName":"宝时捷","stdID":28,"level":"3","parentID":2408},{"stdName":"领克","stdID":3070,"level":"3","parentID":2408}]}]
     * message : 【使用问题】请在本页面 右上角 切换，自动成功
     */

    public String message;
    /**
     * imageUrl : tp
     * stdName : 经济车
     * stdID : 2410
     * level : 2
     * parentID : -1
     * carStandardList : [{"stdName":"东风日产","stdID":3060,"level":"3","parentID":2410},{"stdName":"一汽丰田","stdID":2789,"level":"3","parentID":2410}]
     */

    public List<DataEntity> data;

    public static class DataEntity {
        public String imageUrl;
        public String stdName;
        public int stdID;
        /**
         * level is a String because the JSON sends it quoted, for example "2", so compare it as
         * text, not as a number.
         */
        public String level;
        public int parentID;
        /**
         * stdName : 东风日产
         * stdID : 3060
         * level : 3
         * parentID : 2410
         */

        public List<CarStandardListEntity> carStandardList;

        /**
         * A child stores its parent's stdID in parentID, for example 3060 under 2410, which
         * repeats what the nesting already shows.
         */
        public static class CarStandardListEntity {
            public String stdName;
            public int stdID;
            public String level;
            public int parentID;
        }
    }
}

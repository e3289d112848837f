package com.dalrania.lightinquiry.netbean;

import com.dalrania.lightinquiry.netbean.model.CollectedModel;
import java.util.List;

/**
 * Reply of followList: a page of the user's collected items.
 */
public class CollectNetBean extends NetBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<CollectedModel> data;

        public List<CollectedModel> getData() {
            return data;
        }
    }
}

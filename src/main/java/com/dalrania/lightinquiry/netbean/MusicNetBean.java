package com.dalrania.lightinquiry.netbean;

import com.dalrania.lightinquiry.netbean.model.MusicModel;
import java.util.List;

/**
 * Reply of getAudioInfo: a page of audios in data.data.
 */
public class MusicNetBean extends NetBean {
    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {
        private List<MusicModel> data;

        public List<MusicModel> getData() {
            return data;
        }
    }
}

/*
 * Turns one group of server icon entries into local entries that record whether each icon matches
 * the current account's head image. The constructor copies iconID, image, iconType and photoType,
 * then compares each image with the head URL of the Account read from Hawk under Config.Account.
 */
package com.dalrania.lightinquiry.bean.normalBean;

import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.request.ChoiceDefaultHeadRequest;
import com.orhanobut.hawk.Hawk;

import java.util.ArrayList;
import java.util.List;

public class DesignHeadSelectBean {

    private String typeName;
    private List<IconListEntity> iconList;

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setIconList(List<IconListEntity> iconList) {
        this.iconList = iconList;
    }

    public String getTypeName() {
        return typeName;
    }

    public List<IconListEntity> getIconList() {
        return iconList;
    }

    public DesignHeadSelectBean(String typeName, List<ChoiceDefaultHeadRequest.AnswerMyRes.DataEntity.IconListEntity> iconListbeans) {
        this.typeName = typeName;
        // With null or empty input the constructor returns here, so getIconList returns null
        // rather than an empty list.
        if (iconListbeans == null || iconListbeans.size() < 1) {
            return;
        }
        if (iconList == null) {
            iconList = new ArrayList<>();
        }

        // 当前用户设置信息
        com.dalrania.lightinquiry.bean.normalBean.Account account = Hawk.get(Config.Account);
        // The account is read once before the loop, so every entry is compared against the same
        // head URL; a null account leaves all entries unselected.
        for (int i = 0; i < iconListbeans.size(); i++) {
            IconListEntity lNewEntity = new IconListEntity();
            lNewEntity.setIconID(iconListbeans.get(i).iconID);
            // A null image becomes an empty string, so getIconImage never returns null for entries
            // built here.
            lNewEntity.setIconImage(iconListbeans.get(i).iconImage == null ? "" : iconListbeans.get(i).iconImage);
            lNewEntity.setIconType(iconListbeans.get(i).iconType);
            lNewEntity.setPhotoType(iconListbeans.get(i).photoType);

            // 是否选中
            if (account != null && account.accountHeadUrl != null && lNewEntity.getIconImage() != null && account.accountHeadUrl.equals(lNewEntity.getIconImage())) {
                // Every entry whose image equals the head URL is flagged; if two entries share
                // that image, both are selected.
                lNewEntity.setIsSelect(true);
            } else {
                lNewEntity.setIsSelect(false);
            }
            iconList.add(lNewEntity);
        }
    }

    /**
     * Local icon record; isSelect is the only field not copied from the server entry and starts
     * false unless the constructor sets it.
     */
    public static class IconListEntity {
        private int iconID;
        private String iconImage;
        private int iconType;
        private int photoType;
        private boolean isSelect;

        public boolean isSelect() {
            return isSelect;
        }

        public void setIsSelect(boolean isSelect) {
            this.isSelect = isSelect;
        }

        public void setIconID(int iconID) {
            this.iconID = iconID;
        }

        public void setIconType(int iconType) {
            this.iconType = iconType;
        }

        public void setIconImage(String iconImage) {
            this.iconImage = iconImage;
        }

        public void setPhotoType(int photoType) {
            this.photoType = photoType;
        }

        public int getIconID() {
            return iconID;
        }

        public int getIconType() {
            return iconType;
        }

        public String getIconImage() {
            return iconImage;
        }

        public int getPhotoType() {
            return photoType;
        }
    }
}

/*
 * Sorts a list of beans by the upper-cased first letter of their name's pinyin. buildList first
 * writes that letter into each bean's topc, then sorts the list in place with compare. compare
 * puts "@" ahead of all other keys and "#" behind them.
 */
package com.dalrania.lightinquiry.ui.widget.indexView;

import com.dalrania.lightinquiry.bean.normalBean.ComparatorBean;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class PinyinComparator implements Comparator<ComparatorBean> {
    public int compare(ComparatorBean o1, ComparatorBean o2) {
        // For example, "A" against "#" gives -1, so A comes first, and "@" against "B" gives -1 as
        // well. Every other pair of keys is ordered alphabetically by the final branch.
        if (o1.topc.equals("@")
                || o2.topc.equals("#")) {
            return -1;
        } else if (o1.topc.equals("#")
                || o2.topc.equals("@")) {
            return 1;
        } else {
            return o1.topc.compareTo(o2.topc);
        }
    }

    /**
     * 传入的对象必需继承{@link ComparatorBean}才可传入进来排序
     */
    public static void buildList(List<? extends ComparatorBean> list) {
        PinyinComparator mPinyinComparator = new PinyinComparator();
        CharacterParser mCharacterParser = CharacterParser.getInstance();
        for (ComparatorBean indexModel : list) {
            String pinyin = mCharacterParser.getSelling(indexModel.name);
            // Only the first pinyin character is kept, so a name whose pinyin starts with "b" gets
            // topc "B".
            String sortString = pinyin.substring(0, 1).toUpperCase();
            indexModel.topc = sortString;
            if (indexModel.name.equals("重庆"))// 重庆 is indexed under C
                indexModel.topc = "C";
        }
        // The list passed in is reordered in place, and nothing is returned.
        Collections.sort(list, mPinyinComparator);
    }
}

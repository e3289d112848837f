/*
 * Shows search history as a single list whose rows change role by position. Row 0 holds a flow
 * layout of tappable hot words, row 1 is a header, the last row is a footer, and the rows between
 * are the recorded searches. setDatas pads the caller's list with placeholder strings so that
 * these fixed rows take up adapter positions. getItemViewType maps a position to a layout, and
 * fillData fills in the words row or a record row. Taps on a hot word go to the IWordsClick set
 * with setIWordClick.
 */
package com.dalrania.lightinquiry.ui.adapter.advisory;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.widget.TagFlowLayout.FlowLayout;
import com.dalrania.lightinquiry.ui.widget.TagFlowLayout.TagAdapter;
import com.dalrania.lightinquiry.ui.widget.TagFlowLayout.TagFlowLayout;
import com.dalrania.rvhelpperlib.adapter.RecyclerViewAdapter;
import com.dalrania.rvhelpperlib.adapter.ViewHolderHelper;

import java.util.ArrayList;
import java.util.List;

public class RecordAdapter extends RecyclerViewAdapter<String> {
    private List<String> words = new ArrayList<>();

    public RecordAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_search_record);
    }

    /**
     * Only row 0 is refreshed, since the hot words appear in that row alone.
     */
    public void setWordsList(List<String> words) {
        this.words = words;
        notifyItemChanged(0);
    }

    public List<String> getWords() {
        return words;
    }

    /**
     * Maps each row role to its layout; the Normal layout matches the one passed to the
     * constructor.
     */
    @Override
    protected int getItemViewResId(int viewType) {
        switch (viewType) {
            case VIEW_TYPES.Header:
                return R.layout.layout_clear_search_record_header;
            case VIEW_TYPES.Normal:
                return R.layout.item_search_record;
            case VIEW_TYPES.Footer:
                return R.layout.layout_clear_search_record;
            case VIEW_TYPES.Words:
                return R.layout.item_search_head_hot_word;
            default:
                return super.getItemViewResId(viewType);// 一般不用处理自己调用父类方法
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is tested first, so a one-item list, where 0 is also the last position, still
        // gets the Words type. For 5 items: 0 Words, 1 Header, 2 and 3 Normal, 4 Footer.
        return position == 0 ? VIEW_TYPES.Words : (position == 1 ? VIEW_TYPES.Header : (position == getItemCount() - 1 ? VIEW_TYPES.Footer : VIEW_TYPES.Normal));
    }

    /**
     * The caller's list is changed in place. ["a","b"] becomes
     * ["words","header","a","b","footer"]; an empty list becomes three rows, Words, Header and
     * Footer; null becomes just ["words"], so no header or footer is shown.
     */
    @Override
    public void setDatas(List<String> datas) {
        if (datas != null) {
            datas.add(0, "words");
            datas.add(1, "header");
            datas.add("footer");
        } else {
            datas = new ArrayList<>();
            datas.add(0, "words");
        }
        super.setDatas(datas);
    }

    @Override
    protected void fillData(final ViewHolderHelper viewHolderHelper, int position, final String model) {

        // With no words, no adapter is set, and the flow layout keeps whatever it showed before.
        if (getItemViewType(position) == VIEW_TYPES.Words && words != null && words.size() > 0) {
            TagAdapter<String> tagAdapter = new TagAdapter<String>(words) {
                @Override
                public View getView(FlowLayout parent, int position, final String o) {
                    // The flow layout is passed as the parent only to size the tag; false keeps
                    // the tag from being attached here.
                    TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_expert_info_search,
                            (ViewGroup) viewHolderHelper.getView(R.id.flowLayout), false);
                    tv.setText(o);
                    tv.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (wordsClick != null) {
                                wordsClick.onClick(o);
                            }
                        }
                    });
                    return tv;
                }

            };

            ((TagFlowLayout) viewHolderHelper.getView(R.id.flowLayout)).setAdapter(tagAdapter);
        }

        if (getItemViewType(position) == VIEW_TYPES.Normal) {
            viewHolderHelper.getTextView(R.id.tvReSearch).setText(model);
            if (position <= getItemCount() - 2) {
                // The record just before the footer is the last one. With 5 items that is position
                // 3, which shows bottonLeft in place of botton.
                if (position == getItemCount() - 2) {//倒数第二个
                    viewHolderHelper.getView(R.id.botton).setVisibility(View.GONE);
                    viewHolderHelper.getView(R.id.bottonLeft).setVisibility(View.VISIBLE);
                } else {
                    viewHolderHelper.getView(R.id.botton).setVisibility(View.VISIBLE);
                    viewHolderHelper.getView(R.id.bottonLeft).setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Receives the text of the hot word that was tapped.
     */
    public interface IWordsClick {
        void onClick(String word);
    }

    /**
     * While this is null, taps on hot words do nothing.
     */
    private IWordsClick wordsClick;

    /**
     * The numbers only have to differ from one another, because getItemViewResId and
     * getItemViewType compare against them.
     */
    public static class VIEW_TYPES {
        public static final int Header = 1;
        public static final int Normal = 2;
        public static final int Footer = 3;
        public static final int Words = 4;
    }

    public void setIWordClick(IWordsClick wordsClick) {
        this.wordsClick = wordsClick;
    }
}

package com.dalrania.lightinquiry.ui.frg.advisory;

import com.dalrania.lightinquiry.ui.adapter.advisory.AskAdapter;
import com.dalrania.lightinquiry.ui.aty.advisory.ImgDetailAty;
import com.dalrania.lightinquiry.ui.event.StartPickImgEvent;
import com.dalrania.lightinquiry.ui.utils.BusProvider;

/**
 * Picture grid of the ask page: the add tile picks photos, a picture opens full size (with delete),
 * its cross removes it.
 */
public class AskImageClickListener implements AskAdapter.OnItemCallback {
    private final InquiryAskFrg frg;

    public AskImageClickListener(InquiryAskFrg frg) {
        this.frg = frg;
    }

    @Override
    public void onAddImg() {
        frg.AddImg(new StartPickImgEvent());
    }

    @Override
    public void onDeleteImg(int position) {
        ImgDetailAty.startAty(frg.getActivity(), frg.adapter.getImgItems(), position, ImgDetailAty.MODE_DELETE);
    }

    @Override
    public void onDelete(int position) {
        frg.adapter.deleteImg(position);
        frg.adjustRecyclerViewHeight(null);
    }
}

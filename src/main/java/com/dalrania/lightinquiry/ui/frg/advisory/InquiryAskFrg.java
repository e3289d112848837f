/*
 * Sets up an ask form with a title, a description and a four-column image grid whose height grows
 * with the number of images. initData sizes the grid to one row and seeds the adapter with one
 * tail item. Bus events then drive the form: a pick request asks for as many photos as still fit,
 * and added paths are appended up to ten items before the grid is resized. Deletions go to the
 * adapter, and a focus event puts the cursor in the description and opens the keyboard.
 */
package com.dalrania.lightinquiry.ui.frg.advisory;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.InjectView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.AdvisoryAsk;
import com.dalrania.lightinquiry.ui.adapter.advisory.AskAdapter;
import com.dalrania.lightinquiry.ui.base.BaseFragment;
import com.dalrania.lightinquiry.ui.event.AddImageViewEvent;
import com.dalrania.lightinquiry.ui.event.AddPhotoEvent;
import com.dalrania.lightinquiry.ui.event.AdvisoryDelImgEvent;
import com.dalrania.lightinquiry.ui.event.EditRequestFocusEvent;
import com.dalrania.lightinquiry.ui.event.StartPickImgEvent;
import com.dalrania.lightinquiry.ui.event.UpdateRecyclerViewHeightEvent;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.dalrania.lightinquiry.utils.DensityUtils;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.rengwuxian.materialedittext.MaterialEditText;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;

@Deprecated
public class InquiryAskFrg extends BaseFragment {

    @InjectView(R.id.mTitle)
    MaterialEditText titleEdit;
    @InjectView(R.id.mDesc)
    EditText descEdit;
    @InjectView(R.id.mRecycleView)
    SuperRecyclerView imageRecycler;

    AskAdapter adapter;
    String[] sampleImageUrls = new String[]{
            "http://e.hiphotos.baidu.com/image/pic/item/30adcbef76094b36503e59eca1cc7cd98d109d07.jpg",
            "http://e.hiphotos.baidu.com/image/pic/item/5243fbf2b2119313c4d3242166380cd790238d8b.jpg",
            "http://f.hiphotos.baidu.com/image/pic/item/8b13632762d0f7035486c57d0bfa513d2697c55f.jpg",
            "http://g.hiphotos.baidu.com/image/pic/item/730e0cf3d7ca7bcbfc62b856bc096b63f624a8aa.jpg",
            "http://b.hiphotos.baidu.com/image/pic/item/a9d3fd1f4134970a59186f5697cad1c8a7865d5b.jpg",
            "http://h.hiphotos.baidu.com/image/pic/item/dbb44aed2e738bd424ebf02ba28b87d6267ff9e6.jpg",
            "http://b.hiphotos.baidu.com/image/pic/item/503d269759ee3d6decc9cad140166d224f4ade99.jpg",
            "http://d.hiphotos.baidu.com/image/pic/item/8b82b9014a90f603f87ade5d3a12b31bb151ede6.jpg",
            "http://d.hiphotos.baidu.com/image/pic/item/622762d0f703918f13f270d0523d269759eec48d.jpg",
    };

    ArrayList<AdvisoryAsk> askItems = new ArrayList<>();
    /**
     * Height of one grid row, a quarter of the screen width; it is set in initData and is zero
     * before that.
     */
    int itemHeight = 0;

    @Override
    protected int setLayout() {
        return R.layout.item_inquiry_ask;
    }

    @Override
    protected void initData(View view) {
        // Each entry is marked as the tail only when it is the last URL.
        ArrayList<AdvisoryAsk> askItems = new ArrayList<>();
        for (int i = 0; i < sampleImageUrls.length; i++) {
            boolean isATail = false;
            if (i == sampleImageUrls.length - 1) isATail = true;
            askItems.add(new AdvisoryAsk(sampleImageUrls[i], isATail));
        }
        // Four columns across the screen width make one row a quarter of that width; the grid
        // starts one row tall plus 2dp.
        itemHeight = DensityUtils.getScreenW(mContext) / 4;
        imageRecycler.setLayoutManager(new GridLayoutManager(mContext, 4));
        adapter = new AskAdapter(mContext);
        imageRecycler.setAdapter(adapter);
        imageRecycler.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                itemHeight + DensityUtils.dip2px(mContext, 2.0F)));
        // The grid starts with a single item whose path is empty and whose tail flag is set.
        adapter.addImgAndRefresh(new AdvisoryAsk("", true));
        adapter.setItemClick(new AskImageClickListener(this));
    }


    @Subscribe
    public void deleteImg(AdvisoryDelImgEvent event) {
        adapter.deleteImg(event.pos);
    }

    @Subscribe
    public void AddImg(StartPickImgEvent event) {
        // Up to nine items, a request goes out for 10 minus the current count: 1 item asks for 9
        // and 9 items ask for 1. Ten or more items show a toast instead.
        if (adapter.getImgItems().size() > 9) {
            Toast.makeText(mContext, "已达最大图片数", Toast.LENGTH_SHORT).show();
        } else {
            BusProvider.getInstance().post(new AddPhotoEvent(9 - adapter.getImgItems().size() + 1));
        }
    }

    @Subscribe
    public void onAddImg(AddImageViewEvent event) {
        // Paths are added one by one only while the adapter holds fewer than 10 items, so any
        // surplus paths are dropped.
        int PHOTOS = 10;
        for (int i = 0; i < event.imgPaths.size(); i++) {
            if (adapter.getImgItems().size() < PHOTOS) {
                adapter.addImgAndRefresh(new AdvisoryAsk(event.imgPaths.get(i)));
            }
        }

        // Called directly with null, which works because the handler never reads its event.
        adjustRecyclerViewHeight(null);

    }

    @Subscribe
    public void adjustRecyclerViewHeight(UpdateRecyclerViewHeightEvent event) {
        // columnCount multiplies the row height: fewer than 5 items gives 1, 5 to 8 gives 2, and 9
        // or more gives 3. For example, 6 items with a screen width of 1080 give 2 * 270 + 2dp.
        int columnCount = 1;
        if (adapter.getImgItems().size() < 5) {
            columnCount = 1;
        } else if (adapter.getImgItems().size() < 9) {
            columnCount = 2;
        } else {
            columnCount = 3;
        }
        imageRecycler.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                columnCount * itemHeight + DensityUtils.dip2px(mContext, 2.0F)));
    }

    @Subscribe
    public void inputEditRequestFocus(EditRequestFocusEvent event) {
        // Making the field focusable in touch mode first lets requestFocus take effect while the
        // device is in touch mode.
        descEdit.setFocusableInTouchMode(true);
        descEdit.requestFocus();
        //打开软键盘
        InputMethodManager inputManager = (InputMethodManager) descEdit
                .getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(descEdit, 0);
    }


}

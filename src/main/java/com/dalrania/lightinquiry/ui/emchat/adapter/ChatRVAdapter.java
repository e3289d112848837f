/*
 * Fills each Message row of a generic RecyclerViewAdapter with the item's length as text, and
 * gives its voice view a VoiceClickListener built around this adapter.
 */
package com.dalrania.lightinquiry.ui.emchat.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.ui.emchat.bean.Message;
import com.dalrania.lightinquiry.ui.utils.recyclerView.RecyclerViewAdapter;
import com.dalrania.lightinquiry.ui.utils.recyclerView.ViewHolderHelper;

public class ChatRVAdapter extends RecyclerViewAdapter<Message> {

    public ChatRVAdapter(Context context, int itemLayoutId) {
        super(context, itemLayoutId);
    }

    @Override
    protected void fillData(ViewHolderHelper helper, int position, final Message item) {
        TextView length = (TextView) helper.getView(R.id.length);
        // Appending "" turns the length into its string form.
        length.setText(item.length+"");
        helper.getView(R.id.voice).setOnClickListener(new VoiceClickListener(this));
    }
}

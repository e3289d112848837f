/*
 * Deprecated detail screen for one free question, opened with a question id, an asker id, a name
 * and an avatar URL. Its launchers parse the ids from strings and reject bad ones. onCreate reads
 * the extras, decides whether the viewer is the asker, sets up the list, and starts the detail
 * request, whose callback object receives this activity. Its buttons add to the question in
 * FreeAskAty, which reloads the thread when it returns RESULT_OK, or adopt an answer once an
 * expert has replied.
 */
package com.dalrania.lightinquiry.ui.aty.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.request.FreeAskAdoptRequest;
import com.dalrania.lightinquiry.net.request.FreeAskDetailRequest;
import com.dalrania.lightinquiry.ui.adapter.message.FressMessageDetailAdapter;
import com.dalrania.lightinquiry.ui.aty.advisory.FreeAskAty;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.utils.DividerItemDecoration;

@Deprecated
public class FreeMessageDetailAty extends BaseActivity {

    @InjectView(R.id.recycleView)
    RecyclerView recycleView;
    @InjectView(R.id.btnContain)
    LinearLayout btnContainer;
    @InjectView(R.id.mHeadItem)
    LinearLayout headItem;
    @InjectView(R.id.adoptContain)
    LinearLayout adoptContainer;
    @InjectView(R.id.mHeadImage)
    ImageView headImage;
    @InjectView(R.id.mHeadText)
    TextView headText;
    @InjectView(R.id.guideImage)
    ImageView guideImage;

    FressMessageDetailAdapter adapter;

    /**
     * -1 marks an id that was not supplied; the launchers never pass 0.
     */
    int detailId = -1;
    int askUserId = -1;
    String askUserName = "";

    String headUrl = "";

    boolean isSelf;

    /**
     * -1 means no inquiry is known, and appendAsk does nothing while it stays -1.
     */
    int inquiryId = -1;

    String appendTitle = "";

    int expertId = -1;

    /**
     * adoptionAsk only sends a request when this is true.
     */
    boolean hasExpertAnswer;

    /**
     * A non-numeric id shows a toast and returns. A zero id returns silently; for example "12" and
     * "0" start nothing and show nothing.
     */
    public static void startAty(Context activity, String detailId, String askUserId, String userName, String headUrl) {
        int id = -1;
        int userId = -1;
        try {
            id = Integer.valueOf(detailId);
            userId = Integer.valueOf(askUserId);
        } catch (Exception e) {
            Toast.makeText(activity, "参数错误", Toast.LENGTH_SHORT).show();
            return;
        }
        if (id == 0 || userId == 0) {
            return;
        }
        Intent intent = new Intent(activity, FreeMessageDetailAty.class);
        intent.putExtra("id", id);
        intent.putExtra("userId", userId);
        intent.putExtra("userName", userName);
        intent.putExtra("headUrl", headUrl);
        activity.startActivity(intent);
    }

    /**
     * Same checks as startAty, plus FLAG_ACTIVITY_NEW_TASK for launching from a Context that is
     * not an Activity.
     */
    public static void startAtyForPush(Context activity, String detailId, String askUserId, String userName, String headUrl) {
        int id = -1;
        int userId = -1;
        try {
            id = Integer.valueOf(detailId);
            userId = Integer.valueOf(askUserId);
        } catch (Exception e) {
            Toast.makeText(activity, "参数错误", Toast.LENGTH_SHORT).show();
            return;
        }
        if (id == 0 || userId == 0) {
            return;
        }
        Intent intent = new Intent(activity, FreeMessageDetailAty.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("id", id);
        intent.putExtra("userId", userId);
        intent.putExtra("userName", userName);
        intent.putExtra("headUrl", headUrl);

        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_freemessagedetail);
        if (getIntent() != null) {
            detailId = getIntent().getIntExtra("id", -1);
            askUserId = getIntent().getIntExtra("userId", -1);
            askUserName = getIntent().getStringExtra("userName");
            headUrl = getIntent().getStringExtra("headUrl");

            // A path without the image host gets the host added in front, for example "/a.png"
            // becomes IMAGE_HOST + "/a.png". A URL that already contains the host is left
            // unchanged.
            if (!TextUtils.isEmpty(headUrl) && !headUrl.contains(Config.IMAGE_HOST)) {
                headUrl = Config.IMAGE_HOST + headUrl;
            }
            // accountId is a String, so the int id is turned into a string for the check; "42"
            // matches 42.
            if (getAccount() != null && getAccount().accountId.equals("" + askUserId)) {
                isSelf = true;
            }
        }

        // vertical list divider
        recycleView.addItemDecoration(new DividerItemDecoration(mContext, DividerItemDecoration.VERTICAL));
        recycleView.setLayoutManager(new LinearLayoutManager(mContext));
        recycleView.addOnScrollListener(new DetailScrollListener(this));
        adapter = new FressMessageDetailAdapter(mContext);
        recycleView.setAdapter(adapter);

        // The adapter is set first, before the request whose callback fills it is made.
        loadDetail(detailId, askUserId);

        if (isSelf) {
            // The first-use guide image is shown only to the asker.
            super.firstShowPage(guideImage);
        }
    }

    final void loadDetail(int detailId, int askUserId) {
        FreeAskDetailRequest request = new FreeAskDetailRequest(mContext, detailId, askUserId);
        request.setLog(false);
        request.setCallbacks(new FreeDetailResponseCallback(this));
    }

    //region Btn Action ----------

    public void appendAsk(View view) {
        // 10086 is the request code that onActivityResult checks before reloading.
        if (inquiryId != -1) {
            Intent intent = new Intent(this, FreeAskAty.class);
            intent.putExtra("inquiryId", inquiryId);
            intent.putExtra("appendTitle", appendTitle);
            startActivityForResult(intent, 10086);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the append screen reloads the thread; a cancel leaves it as
        // it is.
        if (requestCode == 10086 && resultCode == RESULT_OK) {
            loadDetail(detailId, askUserId);
        }
    }

    public void adoptionAsk(View view) {
        // Without an expert answer there is nothing to adopt, so only a toast is shown.
        if (!hasExpertAnswer) {
            Toast.makeText(mContext, "尚未有专家解答", Toast.LENGTH_SHORT).show();
        } else {
            FreeAskAdoptRequest request = new FreeAskAdoptRequest(mContext);
            request.setLog(false);
            request.setParameter(new FreeAskAdoptRequest.Req(inquiryId, askUserId));
            request.setCallbacks(new FreeAdoptResponseCallback(this));
        }
    }
    //endregion -----

    @Override
    protected String getToolbarTitle() {
        return "免费提问";
    }

    @Override
    protected void onToolBarDoubleClick() {
        // A toolbar double-click scrolls back to the top, but only when the list exists and has
        // items.
        if (recycleView != null && adapter != null && adapter.getItemCount() > 0) {
            recycleView.smoothScrollToPosition(0);
        }
    }
}

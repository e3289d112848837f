/*
 * Shows the material images for one user/boke pair in a two-column grid, lets the user drag them
 * into a new order, switch an edit mode, and pick up to nine images to upload. getPresenter reads
 * the two ids from the intent and creates the presenter. initChildView then builds the views, the
 * progress dialog and the drag helper, and fires the first material request, whose reply replaces
 * the list in bindDataToView. Picked image paths come back through onActivityResult, and each one
 * is sent as its own multipart upload. Each upload reply reaches bindMoreDataToView, which appends
 * an entry and sends the whole list back as JSON. The adapter and the drag callback share one
 * list, so every swap or append changes what the grid draws.
 */
package com.dalrania.lightinquiry.frame.ui.activity;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.frame.base.BasePresenter;
import com.dalrania.lightinquiry.frame.base.base_aty.BaseListActivity;
import com.dalrania.lightinquiry.frame.net.NetBean;
import com.dalrania.lightinquiry.frame.net.bean.MaterialBean;
import com.dalrania.lightinquiry.frame.net.bean.UploadImageBean;
import com.dalrania.lightinquiry.frame.presenter.iml.MaterialPresenterIml;
import com.dalrania.lightinquiry.frame.ui.adapter.MaterialAdapter;
import com.dalrania.lightinquiry.utils.JsonUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelectorActivity;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MaterialAdminActivity extends BaseListActivity<NetBean> implements View.OnClickListener{

    /**
     * This is the same list instance handed to MaterialAdapter, so it must be changed in place
     * (clear, addAll, swap, add) and never reassigned, or the adapter would keep drawing the old
     * list.
     */
    private List<MaterialBean.DataBean.MatterBean> datas = new ArrayList<>();
   private MaterialAdapter mMaterialAdapter;
   private ImageView mIvBack;
    private TextView mTvEdit;

    private LinearLayout lyBotton;

    private TextView mTvUpPic;

    private String podcast_id;
    private String boke_user_id;

    private MaterialPresenterIml presenterIml;
    /**
     * Holds the ProgressDialog built in initChildView; each upload shows it and passes it to the
     * presenter's upFile.
     */
    AlertDialog mProgressDialog;
    /**
     * Paths from the most recent image pick; cleared before each new result so earlier picks are
     * not uploaded again.
     */
    private   List<String> mPhotoList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_material;
    }

    @Override
    protected BasePresenter getPresenter() {
        // initListsner uses these ids and presenterIml, so they must be set here before
        // initChildView runs.
        boke_user_id = getIntent().getStringExtra("user_id");
        podcast_id = getIntent().getStringExtra("boke_id");
        presenterIml = new MaterialPresenterIml(this);
        return presenterIml;
    }

    @Override
    protected RecyclerView.Adapter getChildAdapter() {
        // Assigning the field while returning keeps a reference for the later notify calls and for
        // setCloseTrue.
        return mMaterialAdapter = new MaterialAdapter(this, datas);
    }

    @Override
    protected void initChildView() {
        super.initChildView();

        spring_list.setEnable(false);
        mIvBack = (ImageView) getView(R.id.iv_back);
        mTvEdit = (TextView) getView(R.id.tv_edit);
        lyBotton = (LinearLayout) getView(R.id.ly_button);
        mTvUpPic = (TextView) getView(R.id.tv_up_pic);

        mProgressDialog = new ProgressDialog(this);
        // Back can cancel the dialog but a touch outside it cannot.
        mProgressDialog.setCancelable(true);
        mProgressDialog.setCanceledOnTouchOutside(false);
        mProgressDialog.setMessage("正在发送");
        mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {

            }
        });

        // Besides wiring the clicks, this sends the first material request; it depends on
        // presenterIml already existing.
        initListsner();

        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.Callback() {
            @Override
            public int getMovementFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // With the grid layout set below, neighbours also sit side by side, so dragging is
                // allowed in four directions; other layouts allow only up and down. A swipe flag
                // of 0 turns swiping off.
                if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                    final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN |
                            ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT;
                    final int swipeFlags = 0;
                    return makeMovementFlags(dragFlags, swipeFlags);
                } else {
                    final int dragFlags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
                    final int swipeFlags = 0;
                    return makeMovementFlags(dragFlags, swipeFlags);
                }
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                int fromPosition = viewHolder.getAdapterPosition();
                int toPosition = target.getAdapterPosition();
                // Adjacent swaps shift every item in between by one place, matching
                // notifyItemMoved. For example, moving 0 to 3 on [A,B,C,D] swaps 0-1, 1-2, 2-3 and
                // gives [B,C,D,A]; a single swap would give [D,B,C,A] instead.
                if (fromPosition < toPosition) {
                    for (int i = fromPosition; i < toPosition; i++) {
                        Collections.swap(datas, i, i + 1);
                    }
                } else {
                    for (int i = fromPosition; i > toPosition; i--) {
                        Collections.swap(datas, i, i - 1);
                    }
                }
                mMaterialAdapter.notifyItemMoved(fromPosition, toPosition);
                upDateSort();
                return true;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {

            }

            @Override
            public void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState) {
                // Greys the item while it is being dragged; clearView puts white back, because
                // recycled item views would otherwise keep the grey.
                if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                    viewHolder.itemView.setBackgroundColor(Color.LTGRAY);
                }
                super.onSelectedChanged(viewHolder, actionState);

            }
            @Override
            public void clearView(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                super.clearView(recyclerView, viewHolder);
                viewHolder.itemView.setBackgroundColor(Color.WHITE);
            }
        });
        mItemTouchHelper.attachToRecyclerView(recyclerView);
    }

    private void upDateSort() {
    }

    private void initListsner() {
        mIvBack.setOnClickListener(this);

        mTvEdit.setOnClickListener(this);

        mTvUpPic.setOnClickListener(this);

        presenterIml.requestGetMaterial(podcast_id,boke_user_id);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    int sortIndex;

    @Override
    protected void setRecyclerLayoutManager() {
        // Two columns; this is why getMovementFlags takes its four-direction branch.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
    }

    @Override
    public void bindDataToView(NetBean netBean) {
        // Replaces the whole list with the server's matter entries, then redraws everything.
        if(netBean instanceof MaterialBean) {
            datas.clear();
            datas.addAll(((MaterialBean) netBean).getData().getMatter());
            mMaterialAdapter.notifyDataSetChanged();
        }else if(netBean instanceof NetBean){

        }
    }

    @Override
    public void bindMoreDataToView(NetBean netBean) {
        if(netBean instanceof UploadImageBean){
            // One of these replies arrives for each uploaded image, carrying that image's url.
            postmatter(((UploadImageBean) netBean).url);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_edit://编辑

                // The button's own label holds the mode: while it reads "编辑", a tap enters edit
                // mode, relabels it "提交" and hides ly_button; the next tap reverses each step.
                if("编辑".equals(mTvEdit.getText().toString())) {
                    mMaterialAdapter.setCloseTrue(true);
                    mTvEdit.setText("提交");
                    mTvEdit.setTextColor(getResources().getColor(R.color.blue_007fd4));
                    lyBotton.setVisibility(View.GONE);
                }else{
                    mMaterialAdapter.setCloseTrue(false);
                    mTvEdit.setText("编辑");
                    mTvEdit.setTextColor(getResources().getColor(R.color.black));
                    lyBotton.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.tv_up_pic://上传图片
                Intent intent = new Intent(MaterialAdminActivity.this, MultiImageSelectorActivity.class);
                intent.putExtra("show_camera", false);
                // Nine images at most, no camera, multi-select; request code 11 is matched in
                // onActivityResult.
                intent.putExtra("max_select_count", 9);
                intent.putExtra("select_count_mode", MultiImageSelectorActivity.MODE_MULTI);
                startActivityForResult(intent, 11);
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 11) {
            if (resultCode == RESULT_OK) { // 获取返回的图片列表
                List<String> path = data.getStringArrayListExtra("select_result");

                mPhotoList.clear();
                mPhotoList.addAll(path);
                // Every picked path starts its own upload.
                loopUpPic();
            }
        }
    }

    private void loopUpPic() {
        // Uploads are started one after another without waiting for earlier ones to finish.
        for(int i = 0; i < mPhotoList.size(); i++){
            //循环上传图片
            takePhoto(mPhotoList.get(i));
        }
    }

    private void takePhoto(String path) {
        File file = new File(path);
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);
        uploadImage(body);
    }

    private void uploadImage(MultipartBody.Part body) {

        mProgressDialog.show();
        presenterIml.upFile(this, body, mProgressDialog);
    }

    private void postmatter(String url) {

        MaterialBean.DataBean.MatterBean matterBean = new MaterialBean.DataBean.MatterBean();
        // Sort is one past the current count, computed before the add: with 4 entries the new one
        // gets "5".
        matterBean.setSort(datas.size()+1+"");
        matterBean.setUrl(url);

        // Added locally first so the JSON sent below already includes it.
        datas.add(matterBean);
        mMaterialAdapter.notifyItemInserted(datas.size() - 1);

        try {
            // The whole list is sent, not just the new entry; any exception is printed and
            // swallowed, and the local entry stays.
            presenterIml.upLoadMaterilPic(podcast_id, boke_user_id, JsonUtil.convertToArray(datas).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}

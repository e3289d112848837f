/*
 * Shows the signed-in account's system messages as a paged, pull-to-refresh list where a row can
 * be opened, deleted or marked read. initWidget wires the list, adapter and click handlers, then
 * starts the first page load. getSystemMessageData turns each server page into FreeAskMessage
 * rows: on refresh it replaces the list and the Hawk cache, and on load-more it appends. getCache
 * fills an empty list from that cache on resume. Long presses, from the adapter or from an Otto
 * bus event, open a DialogPlus menu whose choice runs behind doSomethingAfterLogin. List changes
 * are announced with Event.MESSAGE_NOTIFY_ALL_MESSAGE on the bus.
 */
package com.dalrania.lightinquiry.ui.frg.menuleft;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.Event;
import com.dalrania.lightinquiry.bean.normalBean.FreeAskMessage;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.request.OneSystemMessageReadRequest;
import com.dalrania.lightinquiry.net.request.SystemMessageRequest;
import com.dalrania.lightinquiry.net.request.SystemRequestDeleteRequest;
import com.dalrania.lightinquiry.net.retrofit.library.CommonApiUtils;
import com.dalrania.lightinquiry.net.utils.NetHelper;
import com.dalrania.lightinquiry.ui.aty.message.SystemMessageDetailAty;
import com.dalrania.lightinquiry.ui.base.BaseFragment;
import com.dalrania.lightinquiry.ui.emchat.adapter.MessageLongClinkAdapter;
import com.dalrania.lightinquiry.ui.event.RefreshSystemListEvent;
import com.dalrania.lightinquiry.ui.frg.HasExpandDialogEvent;
import com.dalrania.lightinquiry.ui.holder.menuleft.MySystemMessageHolder;
import com.dalrania.lightinquiry.ui.utils.BusProvider;
import com.dalrania.lightinquiry.ui.utils.login.After;
import com.dalrania.rvhelpperlib.adapter.OnRVItemClickListener;
import com.dalrania.rvhelpperlib.adapter.OnRVItemLongClickListener;
import com.dalrania.rvhelpperlib.adapter.RecyclerViewAdapter;
import com.dalrania.rvhelpperlib.adapter.ViewHolderHelper;
import com.malinskiy.superrecyclerview.SuperRecyclerView;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ListHolder;
import com.orhanobut.hawk.Hawk;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.functions.Action1;

public class SystemMessageFrg extends BaseFragment
{

	@InjectView(R.id.recycleView)
	SuperRecyclerView mRecycleView;

	private RecyclerViewAdapter<FreeAskMessage> mAdapter;
	/**
	 * Current 1-based page: the load-more listener increments it before requesting, a refresh
	 * resets it to 1, and a failed load-more steps it back. So if page 2 fails, the value returns
	 * to 1 and the next scroll asks for 2 again.
	 */
	public int loadPage = 1;
	@InjectView(R.id.textImage)
	TextView mTextImage;

	public static final int REFRESH = 10010;

	DialogPlus mDialog;

	@Override
	protected void initWidget()
	{
		mRecycleView.setLayoutManager(new LinearLayoutManager(mContext));
		mRecycleView.setRefreshingColorResources(R.color.swiperefresh_color1, R.color.swiperefresh_color2, R.color.swiperefresh_color3, R.color.swiperefresh_color4);
		// Pull-to-refresh always reloads from page 1 and replaces the rows.
		mRecycleView.setRefreshListener(() -> getSystemMessageData(true));
		// Load-more bumps the page first, then requests without refresh, so the results are
		// appended.
		mRecycleView.setupMoreListener((overallItemsCount, itemsBeforeMore, maxLastVisiblePosition) -> {
			loadPage++;
			getSystemMessageData(false);
		}, 1);


		mAdapter = new RecyclerViewAdapter<FreeAskMessage>(mRecycleView.getRecyclerView(), R.layout.item_message_system)
		{
			@Override
			protected void fillData(ViewHolderHelper viewHolderHelper, int position, FreeAskMessage model)
			{
				// Unread messages are drawn in black, read ones in gray.
				viewHolderHelper.getTextView(R.id.appendContent).setTextColor(Color.parseColor(model.isUnRead ? "#000000" : "#999999"));
				viewHolderHelper.getTextView(R.id.appendContent).setText(model.content);
				viewHolderHelper.getTextView(R.id.time).setText(model.mTime);
				// Only row 0 shows the head view; the last row hides system_Botton and shows
				// system_leftBotton instead. With three items, row 0 shows the head, rows 0 and 1
				// show system_Botton, and row 2 shows system_leftBotton.
				viewHolderHelper.getView(R.id.system_head).setVisibility(position == 0 ? View.VISIBLE : View.GONE);
				viewHolderHelper.getView(R.id.system_Botton).setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
				viewHolderHelper.getView(R.id.system_leftBotton).setVisibility(position == getItemCount() - 1 ? View.VISIBLE : View.GONE);
			}
		};

		mRecycleView.setAdapter(mAdapter);
		mAdapter.setOnRVItemClickListener(new OnRVItemClickListener()
		{
			@Override
			public void onRVItemClick(ViewGroup parent, View itemView, int position)
			{
				// Opening a message marks it read only in the local model and redraws the row; the
				// detail screen receives the message id and the row position.
				FreeAskMessage item = mAdapter.getItem(position);
				Intent intent = new Intent(mContext, SystemMessageDetailAty.class);
				intent.putExtra("id", item.id);
				intent.putExtra("position", position);
				item.isUnRead = false;
				mAdapter.notifyItemChanged(position);
				startActivity(intent);
			}
		});

		mAdapter.setOnRVItemLongClickListener(new OnRVItemLongClickListener()
		{
			@Override
			public boolean onRVItemLongClick(ViewGroup parent, View itemView, int position)
			{

				final FreeAskMessage item = mAdapter.getItem(position);
				List<String> menus = new ArrayList<>();
				// The adapter long-press offers only the delete entry, unlike the bus-driven
				// onLongClick menu.
				Collections.addAll(menus, "删除消息");
				MessageLongClinkAdapter adapter = new MessageLongClinkAdapter(mContext, menus, R.layout.em_item_menu, true);

				return showLongClickDialog(adapter, item, position);
			}
		});

		getSystemMessageData(true);
	}

	/**
	 * Builds and shows a centered list dialog for the given menu, keeping it in mDialog so the
	 * delete callback and dismisDialog can close it. The chosen entry is matched by its label:
	 * delete goes to deleteSystemMessage and mark-read to readSystemMessage, each wrapped in
	 * doSomethingAfterLogin with dialog::dismiss passed along. Returns true so the long press
	 * counts as handled.
	 */
	private boolean showLongClickDialog(MessageLongClinkAdapter adapter, final FreeAskMessage entity, final int position)
	{
		mDialog = DialogPlus.newDialog(mContext)
				.setContentHolder(new ListHolder())
				.setGravity(Gravity.CENTER)
				.setAdapter(adapter)
				.setOnItemClickListener((dialog, item, view, position1) -> {
					doSomethingAfterLogin(mContext, dialog::dismiss, new After()
					{
						@Override
						public void run()
						{
							if ("删除消息".equals(item))
							{
								deleteSystemMessage(entity.id, entity, position);
							}
							else if ("标记已读".equals(item))
							{
								readSystemMessage(entity);
							}
						}
					}, mClass);
				})
				.setOnDismissListener(null)
				.setOnCancelListener(null)
				.setExpanded(false)
				.setCancelable(true)
				.create();
		mDialog.show();
		// Subscribers to HasExpandDialogEvent receive each dialog instance as it opens.
		BusProvider.getInstance().post(new HasExpandDialogEvent(mDialog));
		return true;
	}

	/**
	 * Passing true shows the tip text and hides the list; false does the reverse. Callers pass
	 * whether the adapter is empty after a successful load.
	 */
	private void setStatus(boolean isShowTipImage)
	{
		mRecycleView.setVisibility(isShowTipImage ? View.GONE : View.VISIBLE);
		mTextImage.setVisibility(isShowTipImage ? View.VISIBLE : View.GONE);
		mRecycleView.setExceptionStatus();
	}

	@Override
	protected int setLayout()
	{
		return R.layout.frg_my_result;
	}

	@Override
	protected void initData(View view)
	{
	}

	@Override
	protected void onRealResume()
	{
		super.onRealResume();
		// The null check covers a resume before initWidget has built the adapter. An empty list is
		// filled from the cache first, and then a full refresh replaces it.
		if (mAdapter != null && mAdapter.getItemCount() == 0)
		{
			getCache();
			getSystemMessageData(true);
		}
	}

	@Subscribe
	public void onLongClick(MySystemMessageHolder.LongClick longClick)
	{
		List<String> menus = new ArrayList<>();
		if (longClick.position == 0)
		{
			Collections.addAll(menus, "标记已读");
		}
		else
		{
			if (longClick.bean.isUnRead)
			{
				Collections.addAll(menus, "标记已读");
				Collections.addAll(menus, "删除消息");
			}
			else
			{
				Collections.addAll(menus, "删除消息");
			}
		}
		MessageLongClinkAdapter adapter = new MessageLongClinkAdapter(mContext, menus, R.layout.em_item_menu, true);
		showLongClickDialog(adapter, longClick.bean, longClick.position);
	}

	/**
	 * 删除消息
	 *
	 * @param messageId
	 */
	public void deleteSystemMessage(int messageId, FreeAskMessage msg, final int position)
	{
		SystemRequestDeleteRequest request = new SystemRequestDeleteRequest();
		request.setLog(true);
		request.setParameter(new SystemRequestDeleteRequest.Req(messageId));
		request.setCallbacks(new NetHelper.NetCallback<SystemRequestDeleteRequest.Res>()
		{
			@Override
			public void onCompleted(VolleyError e, SystemRequestDeleteRequest.Res res)
			{
				// On success the row that holds the message now is removed. A failure with a message
				// shows a toast while the screen is still there; a null response does nothing.
				if (res != null && res.code == 200)
				{
					// The row is looked up again by the message object rather than the captured
					// position, because rows may have shifted while the request ran; a message no
					// longer in the list is skipped.
					int row = mAdapter.getDatas().indexOf(msg);
					if (row >= 0) mAdapter.removeItem(row);
					if (mDialog.isShowing())
					{
						mDialog.dismiss();
					}
					// Bus subscribers are told the message set changed.
					BusProvider.getInstance().post(new Event(Event.MESSAGE_NOTIFY_ALL_MESSAGE));
				}
				else if (res != null && !TextUtils.isEmpty(res.message) && getActivity() != null)
				{
					Toast.makeText(getActivity(), "" + res.message, Toast.LENGTH_SHORT).show();
				}
			}
		});

	}

	/**
	 * 标记一条消息已读
	 */
	public void readSystemMessage(FreeAskMessage msg)
	{
		OneSystemMessageReadRequest request = new OneSystemMessageReadRequest();
		// The message id is sent as a string inside the request's Res type.
		request.setParameter(new OneSystemMessageReadRequest.Res(String.valueOf(msg.id)));
		request.setCallbacks((e, res) -> {
			// On success the row that holds the message now is redrawn as read.
			if (res != null && res.code == 200)
			{
				// The model is updated before the redraw so fillData picks the read color.
				msg.isUnRead = false;
				int row = mAdapter.getDatas().indexOf(msg);
				if (row >= 0) mAdapter.notifyItemChanged(row);
				BusProvider.getInstance().post(new Event(Event.MESSAGE_NOTIFY_ALL_MESSAGE));
			}
		});
	}

	public void dismisDialog()
	{
		if (mDialog.isShowing())
		{
			mDialog.dismiss();
		}
	}


	/**
	 * Reads the list saved under Config.SystemMessageFrgList by the last successful refresh. It
	 * shows that list only when it is non-empty and the adapter is still empty at delivery, so
	 * rows already fetched from the network are not overwritten.
	 */
	public void getCache()
	{
		Observable cacheObservable = Observable.create(new Observable.OnSubscribe<List<FreeAskMessage>>()
		{
			@Override
			public void call(Subscriber<? super List<FreeAskMessage>> subscriber)
			{
				List<FreeAskMessage> freeAskMessages = Hawk.get(Config.SystemMessageFrgList);
				subscriber.onNext(freeAskMessages);
			}
		});

		CommonApiUtils.getObservableNoFilter(cacheObservable).subscribe(new Action1<List<FreeAskMessage>>()
		{
			@Override
			public void call(List<FreeAskMessage> freeAskMessages)
			{
				if (freeAskMessages != null && freeAskMessages.size() > 0)
				{
					if (mAdapter.getItemCount() == 0)
					{
						mAdapter.setDatas(freeAskMessages);
					}
				}
			}
		});
	}


	/**
	 * Passing true reloads page 1 and replaces the rows; false requests the current loadPage and
	 * appends. A result is used only when the response is non-null, its code is 200 and the
	 * fragment is visible; anything else takes the failure branch.
	 */
	public void getSystemMessageData(final boolean refresh)
	{
		if (refresh)
		{
			loadPage = 1;
		}

		SystemMessageRequest request = new SystemMessageRequest();
		request
				.bind(this)
				.setParam(new SystemMessageRequest.Req(getAccount().accountId, loadPage))
				.setCallBack((e, o) -> {
					SystemMessageRequest.Res res = o;
					if (res != null && res.code == 200 && isVisible())
					{
						BusProvider.getInstance().post(new Event(Event.MESSAGE_NOTIFY_ALL_MESSAGE));
						//还能进这里来就说明服务器请求的状态码是200，代码是正常的...无需判断
						mTextImage.setVisibility(View.GONE);
						List<FreeAskMessage> messages = new ArrayList<>();
						for (SystemMessageRequest.Res.DataEntity.PageDataEntity entry : res.data.pageData)
						{
							FreeAskMessage message = new FreeAskMessage();
							message.id = entry.msgID;
							message.content = entry.content;
							message.mTime = entry.createTime;
							message.mTitle = "系统消息";
							message.type = 0;
							// A readStatus of 1 is stored as unread; any other value is stored as
							// read.
							message.isUnRead = entry.readStatus == 1;
							message.commentNoReadCount = entry.commentNoReadCount;
							message.msgType = entry.msgType;
							messages.add(message);
						}
						if (refresh)
						{
							// Only page-one results are cached, so the cache never holds more than
							// the first page.
							Hawk.put(Config.SystemMessageFrgList, messages);
							mAdapter.setDatas(messages);
							BusProvider.getInstance().post(new Event(Event.MESSAGE_NOTIFY_ALL_MESSAGE));
						}
						else
						{
							mAdapter.addMoreDatas(messages);
						}
						// The tip text appears only when the merged list is empty.
						setStatus(mAdapter.getItemCount() == 0);

						// When the list is empty and this page added nothing, the empty-state
						// message is shown.
						if (mAdapter.getItemCount() == 0 && messages.size() == 0)
						{
							onEmptyError(null);
						}
					}
					else
					{
						// A failed load-more undoes the increment made by the more listener, so
						// the same page is retried next time.
						if (!refresh)
						{
							loadPage--;
						}
						// Both the load-more and refresh indicators are stopped; mRecycleView is
						// null-checked because the callback can arrive after the views are reset.
						if (mRecycleView != null)
						{
							mRecycleView.hideMoreProgress();
							mRecycleView.setRefreshing(false);
						}
						onError(e);
					}
				});
	}


	/**
	 * Acts only when the list is empty, so a failed or empty page never hides rows that are
	 * already shown; it shows the empty-state message.
	 */
	public void onEmptyError(VolleyError e)
	{
		if (mRecycleView != null && mTextImage != null && mAdapter.getItemCount() == 0)
		{
			mRecycleView.setExceptionStatus();
			mTextImage.setVisibility(View.VISIBLE);
			mTextImage.setText("咦,这里是空的");
		}
	}

	/**
	 * Same rule as onEmptyError, but the tip view is shown with blank text.
	 */
	public void onError(VolleyError e)
	{
		if (mRecycleView != null && mTextImage != null && mAdapter.getItemCount() == 0)
		{
			mRecycleView.setExceptionStatus();
			mTextImage.setVisibility(View.VISIBLE);
			mTextImage.setText("");
		}
	}

	/**
	 * Any RefreshSystemListEvent on the bus triggers a full reload from page 1.
	 */
	@Subscribe
	public void onRefreshList(RefreshSystemListEvent e)
	{
		getSystemMessageData(true);
	}
}

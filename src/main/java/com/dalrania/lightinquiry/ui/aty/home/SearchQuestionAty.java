/*
 * A search entry screen: typing filters the locally stored search history, switches the button
 * between search and cancel, fades a suggestion list in or out, and after a 150 ms pause asks the
 * server for matching suggestions. Hot words load from a local cache first and are then replaced
 * by a network fetch. Each way of choosing a query sets mSearchSh, stores it through
 * doSearchOperation, and opens the results list: the Enter key, the button, a history row, a hot
 * word or a suggestion. The history adapter is only created on the first onResume, and text
 * watchers that use it are attached after any prefilled text is set. Voice input appends
 * recognised text to the box.
 */
package com.dalrania.lightinquiry.ui.aty.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.InjectView;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.dalrania.lightinquiry.R;
import com.dalrania.lightinquiry.bean.normalBean.SearchRecord;
import com.dalrania.lightinquiry.bean.normalBean.SearchSnap;
import com.dalrania.lightinquiry.db.database.SearchRecordService;
import com.dalrania.lightinquiry.global.Config;
import com.dalrania.lightinquiry.net.request.CalSearchRequest;
import com.dalrania.lightinquiry.net.request.HotSearchRequest;
import com.dalrania.lightinquiry.net.retrofit.impl.ApiUtils;
import com.dalrania.lightinquiry.net.retrofit.library.CommonApiUtils;
import com.dalrania.lightinquiry.net.retrofit.response.main.SnapSearchResponse;
import com.dalrania.lightinquiry.net.volley.NetSetter;
import com.dalrania.lightinquiry.ui.adapter.advisory.RecordAdapter;
import com.dalrania.lightinquiry.ui.base.BaseActivity;
import com.dalrania.lightinquiry.ui.event.BackToMainEvent;
import com.dalrania.lightinquiry.ui.event.FreeaskCloseEvent;
import com.dalrania.lightinquiry.ui.frg.home.NonDefaultCarSearchFrg;
import com.dalrania.lightinquiry.ui.utils.PropertiesAnimUtils;
import com.dalrania.lightinquiry.ui.widget.baidusound.BaiduSoundAtyNew;
import com.dalrania.lightinquiry.utils.SystemTool;
import com.dalrania.rvhelpperlib.adapter.OnRVItemClickListener;
import com.dalrania.rvhelpperlib.adapter.RecyclerViewAdapter;
import com.dalrania.rvhelpperlib.adapter.ViewHolderHelper;
import com.jakewharton.rxbinding.widget.RxTextView;
import com.orhanobut.hawk.Hawk;
import com.squareup.otto.Subscribe;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import retrofit.RetrofitError;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

public class SearchQuestionAty extends BaseActivity implements OnRVItemClickListener, TextWatcher {
    @InjectView(R.id.btn_search)
    TextView btnSearch;
    @InjectView(R.id.et_search)
    EditText etSearch;
    @InjectView(R.id.rv_record)
    RecyclerView rvRecord;
    @InjectView(R.id.snapRv)
    RecyclerView snapRv;

    @InjectView(R.id.voiceBtn)
    ImageView voiceBtn;

    private SearchRecordService mRecordService;
    private RecordAdapter mReCordAdapter;
    /**
     * Query being submitted; every path assigns it before calling doSearchOperation, which reads
     * this field instead of taking a parameter.
     */
    private String mSearchSh;
    private List<String> recordList;
    private NonDefaultCarSearchFrg fragment;
    private InputMethodManager imm;


    /**
     * @param SearchResult 要查询的内容
     */
    public static void startAty(Context ctx, String SearchResult) {
        // ctx must be an Activity, because the cast for the slide-in transition throws otherwise;
        // onCreate reads back the "SearchResult" extra.
        Intent intent = new Intent(ctx, SearchQuestionAty.class);
        intent.putExtra("SearchResult", SearchResult);
        ctx.startActivity(intent);
        ((Activity) ctx).overridePendingTransition(R.anim.slide_botton_in, R.anim.slide_botton_out);
    }

    /**
     * Opens with an empty box, so onCreate keeps the default button label and leaves the voice
     * button visible.
     */
    public static void startAty(Context ctx) {
        Intent intent = new Intent(ctx, SearchQuestionAty.class);
        ctx.startActivity(intent);
        ((Activity) ctx).overridePendingTransition(R.anim.slide_botton_in, R.anim.slide_botton_out);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_search_question);
        String searchResult = getIntent().getStringExtra("SearchResult");
        // A prefilled query puts the cursor at its end, shows the search label and hides the voice
        // button.
        if (!TextUtils.isEmpty(searchResult)) {
            etSearch.setText(searchResult);
            etSearch.setSelection(searchResult.length());
            btnSearch.setText("搜索");
            voiceBtn.setVisibility(View.GONE);
        }
        // The watcher is added after the prefill's setText, so afterTextChanged does not run
        // before the history adapter exists.
        etSearch.addTextChangedListener(this);
        mRecordService = new SearchRecordService(this);
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only an Enter key-down is handled. Returning false for a null event or a key-up
                // leaves them to default handling.
                if (event == null || event.getKeyCode() != KeyEvent.KEYCODE_ENTER || event.getAction() != KeyEvent.ACTION_DOWN)
                    return false;
                mSearchSh = etSearch.getText().toString().trim();
                // Empty input shows a toast rather than closing the screen; the button behaves
                // differently.
                if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    doSearchOperation();
                    SearchResultListAty.startAty(SearchQuestionAty.this, mSearchSh);
                } else {
                    Toast.makeText(mContext, "输入为空", Toast.LENGTH_SHORT).show();
                }
                return true;
            }
        });

        // Hides the keyboard when a touch on the history list starts, and returns false so
        // scrolling and row clicks still receive the event.
        rvRecord.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    SystemTool.hideKeyboardSafe(mContext);
                }
                return false;
            }
        });
        getHotWords();

        snapSearch();
    }

    private void snapSearch() {
        snapRv.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        snapAdapter = new RecyclerViewAdapter<SearchSnap>(snapRv, R.layout.item_search_snap) {
            @Override
            protected void fillData(ViewHolderHelper viewHolderHelper, int position, SearchSnap model) {
                viewHolderHelper.setText(R.id.content, model.content);
                viewHolderHelper.setText(R.id.count, model.count);
            }
        };

        snapAdapter.setOnRVItemClickListener(new OnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {

                // A chosen suggestion is stored and opened like typed text. Its id is then sent to
                // the server, and that reply is ignored.
                mSearchSh = snapAdapter.getItem(position).content;
                doSearchOperation();
                SearchResultListAty.startAty(mContext, mSearchSh);
                new CalSearchRequest().bind(SearchQuestionAty.this).setParam(new CalSearchRequest.Req(snapAdapter.getItem(position).id)).setCallBack(new NetSetter.NetCallback<CalSearchRequest.Res>() {
                    @Override
                    public void onCompleted(VolleyError error, CalSearchRequest.Res result) {

                    }
                });
            }
        });

        snapRv.setAdapter(snapAdapter);

        // textChanges emits the current text on subscribe, so a prefilled query also triggers a
        // lookup. Debounce sends a request only once typing pauses for 150 ms: typing "abc"
        // quickly yields one request for "abc". switchMap drops the previous in-flight lookup, so
        // a slow reply for "ab" cannot overwrite the list for "abc".
        RxTextView.textChanges(etSearch).subscribeOn(AndroidSchedulers.mainThread())
                .debounce(150, TimeUnit.MILLISECONDS).switchMap(new Func1<CharSequence, Observable<List<SearchSnap>>>() {
            @Override
            public Observable<List<SearchSnap>> call(CharSequence charSequence) {
                return getSnapList(charSequence.toString().trim());
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new CommonApiUtils.SubscriberWrapper<List<SearchSnap>>() {
            @Override
            public void onNexts(List<SearchSnap> searchSnaps) {
                snapAdapter.setDatas(searchSnaps);
            }

            // A failed lookup leaves the current suggestions as they are.
            @Override
            public void onRetrofitError(RetrofitError error) {

            }
        });

    }


    private Observable<List<SearchSnap>> getSnapList(String text) {
        // Empty text completes without emitting, so the old suggestions are not cleared;
        // afterTextChanged fades the list out instead. onErrorResumeNext turns a failed request
        // into an empty completion, so one failure does not end the outer switchMap stream and
        // later keystrokes still fetch suggestions.
        return TextUtils.isEmpty(text) ? Observable.empty() : ApiUtils.createApi().querySnapList(text).filter(new Func1<SnapSearchResponse, Boolean>() {
            @Override
            public Boolean call(SnapSearchResponse snapSearchResponse) {
                // Replies without code 200 or with null data are dropped, emitting nothing for
                // that query.
                return snapSearchResponse != null && snapSearchResponse.code == 200 && snapSearchResponse.data != null;
            }
        }).map(new Func1<SnapSearchResponse, List<SearchSnap>>() {
            @Override
            public List<SearchSnap> call(SnapSearchResponse snapSearchResponse) {


                SearchSnap snap;
                List<SearchSnap> snaps = new ArrayList<>();
                // Copies each entry's question text, count and content id into a SearchSnap; the
                // id is what the click handler reports back.
                for (SnapSearchResponse.DataEntity entity : snapSearchResponse.data) {
                    snap = new SearchSnap();
                    snap.content = entity.questionContent;
                    snap.count = entity.questionCount;
                    snap.id = entity.contentID;
                    snaps.add(snap);
                }

                return snaps;
            }
        }).onErrorResumeNext(Observable.<List<SearchSnap>>empty());
    }

    private void getHotWords() {
        // The cache is read before the network request, so saved words can show before the reply
        // arrives.
        getWordsCache();
        HotSearchRequest searchRequest = new HotSearchRequest();
        searchRequest.bind(this).setCallBack(new NetSetter.NetCallback<HotSearchRequest.Res>() {
            @Override
            public void onCompleted(VolleyError error, HotSearchRequest.Res result) {
                // A null rvRecord means the views have been released, so a reply arriving after
                // teardown is discarded.
                if (rvRecord == null || result == null)
                    return;
                // Only a successful, non-empty reply replaces the shown words and the cache, so a
                // failed fetch keeps the cached list.
                if (result.code == 200 && result.data != null && result.data.size() > 0) {
                    List<String> words = new ArrayList<String>();
                    for (HotSearchRequest.Res.DataEntity entity : result.data) {
                        words.add(entity.hotContent);
                    }
                    mReCordAdapter.setWordsList(words);
                    Hawk.put(Config.myWordList, words);
                }
            }
        });
    }

    private void getWordsCache() {
        CommonApiUtils.getObservableNoFilter(Observable.create(new Observable.OnSubscribe<List<String>>() {
            @Override
            public void call(Subscriber<? super List<String>> subscriber) {

                List<String> words = (List<String>) Hawk.get(Config.myWordList);
                subscriber.onNext(words);

            }
        })).subscribe(new Action1<List<String>>() {
            @Override
            public void call(List<String> strings) {
                // A missing cache entry arrives as null and is ignored. Cached words only fill an
                // adapter that has no words yet, so they never replace words already set from the
                // network.
                if (strings != null && strings.size() > 0) {
                    if (mReCordAdapter.getWords().size() == 0) {
                        mReCordAdapter.setWordsList(strings);
                    }
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // First resume builds the adapter. Later resumes, such as returning from the results
        // screen, reload the history for the current input, because searches made there added
        // records.
        if (mReCordAdapter == null) {
            initRecordAdapter();
        } else {
            String inputStr = etSearch.getText().toString().trim();
            refreshSourceSet(inputStr);
        }
    }

    private void initRecordAdapter() {
        mReCordAdapter = new RecordAdapter(rvRecord);
        // A hot word goes through the same store-then-open path as typed text.
        mReCordAdapter.setIWordClick(new RecordAdapter.IWordsClick() {
            @Override
            public void onClick(String str) {
                mSearchSh = str;
                doSearchOperation();
                SearchResultListAty.startAty(SearchQuestionAty.this.mContext, mSearchSh);
            }
        });
        recordList = this.mRecordService.searchAll();
        // The activity itself handles history row clicks, through onRVItemClick.
        mReCordAdapter.setOnRVItemClickListener(this);
        rvRecord.setLayoutManager(new LinearLayoutManager(this.mContext));
        mReCordAdapter.setDatas(this.recordList);
        rvRecord.setAdapter(mReCordAdapter);
    }

    @OnClick({R.id.btn_search})
    public void doClick(View view) {
        mSearchSh = etSearch.getText().toString().trim();
        switch (view.getId()) {
            case R.id.btn_search:
                // The button doubles as cancel: with empty trimmed input it closes the screen
                // instead of searching.
                if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
                    doSearchOperation();
                    SearchResultListAty.startAty(SearchQuestionAty.this, mSearchSh);
                } else {
                    finish();
                }
                break;
        }
    }


    private void doSearchOperation() {
        // 若存在相同的搜索数据则先删除
        if (mRecordService.isHasSpecifiedRecord(mSearchSh)) {
            mRecordService.deleteSpecifiedRecord(mSearchSh);
        }
        mRecordService.add(new SearchRecord(mSearchSh));
    }

    private void refreshSourceSet(String inputStr) {
        // Empty input lists the whole history; otherwise only records matching the input are
        // shown.
        if (TextUtils.isEmpty(inputStr)) {
            recordList = mRecordService.searchAll();
        } else {
            recordList = mRecordService.search(inputStr);
        }
        if (recordList != null && recordList.size() != 0) {
            mReCordAdapter.setDatas(recordList);
        } else {
            // An empty or null result clears the list rather than keeping earlier rows.
            mReCordAdapter.setDatas(null);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }


    @Override
    public void afterTextChanged(Editable s) {
        String inputStr = s.toString().trim();
        refreshSourceSet(inputStr);
        // The label switches to cancel when the trimmed input is empty, so whitespace alone counts
        // as empty.
        btnSearch.setText(TextUtils.isEmpty(inputStr) ? "取消" : "搜索");

        boolean show = !TextUtils.isEmpty(inputStr);

        // The suggestions show while the trimmed input is non-empty and hide when it is empty.
        PropertiesAnimUtils.alphaAnim(snapRv, show ? PropertiesAnimUtils.SHOW : PropertiesAnimUtils.HIDE, null);

    }

    @Subscribe
    public void backToMainAty(BackToMainEvent event) {
        finish();
    }

    @Subscribe
    public void onClose(FreeaskCloseEvent e) {
        // Skips finish while already finishing, so the close transition is not applied twice.
        if (!isFinishing()) {
            finish();
        }
    }

    private RecyclerViewAdapter<SearchSnap> snapAdapter;


    final int REQUEST_CODE_BAIDU_SOUND = 1;

    /**
     * 语音输入
     */
    public void voiceInput(View view) {
        startActivityForResult(new Intent(mContext, BaiduSoundAtyNew.class), REQUEST_CODE_BAIDU_SOUND);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only resultCode is checked, not the request code; code 2 carries the recognised text in
        // the "Result" extra. It is appended to the trimmed current text with no separator, so
        // "engine " plus "noise" becomes "enginenoise". The new text fires the watcher and the
        // suggestion stream.
        switch (resultCode) {
            case 2:
                etSearch.setText(String.format("%s%s", etSearch.getText().toString().trim(), data.getExtras().getString("Result")));
                // Moves the cursor to the end of the combined text.
                etSearch.setSelection(etSearch.getText().length());
                break;
        }
    }

    @Override
    public void finish() {
        super.finish();
        // Each finish, whether from the button, an event or the system, leaves with the slide-up
        // transition.
        overridePendingTransition(R.anim.slide_top_in, R.anim.slide_top_out);
    }


    @Override
    public void onRVItemClick(ViewGroup parent, View itemView, int position) {
        int itemType = mReCordAdapter.getItemViewType(position);
        switch (itemType) {
            // A normal row searches that history entry again.
            case RecordAdapter.VIEW_TYPES.Normal:
                mSearchSh = mReCordAdapter.getItem(position);
                doSearchOperation();
                SearchResultListAty.startAty(SearchQuestionAty.this, mSearchSh);
                break;
            // The footer row deletes every stored record and empties the list.
            case RecordAdapter.VIEW_TYPES.Footer:
                mRecordService.clear();
                mReCordAdapter.setDatas(null);
                break;
        }

    }
}

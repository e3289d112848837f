/*
 * List fragment on top of BaseFrameFragment, with a SpringView around a SwipeMenuRecyclerView that
 * uses a linear layout manager. Row taps go to setOnItemClick. A subclass that calls deleteMethod
 * gets a right-side delete menu on each row, and taps on it reach setPosition. The adapter from
 * getChildAdapter is created in initChildView but attached only in initChildEvent. A pull down
 * calls initData and a pull up calls the presenter's loadMoreNetData, and the success and error
 * callbacks end each cycle.
 */
package com.dalrania.lightinquiry.frame.base.base_frg;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.dalrania.lightinquiry.R;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.yanzhenjie.recyclerview.swipe.SwipeItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenu;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuBridge;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuCreator;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItem;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuItemClickListener;
import com.yanzhenjie.recyclerview.swipe.SwipeMenuRecyclerView;

public abstract class BaseListFragment<T> extends BaseFrameFragment<T> {
    private SpringView spring_list;
    private SwipeMenuRecyclerView recyclerView;


    @Override
    protected void initChildView(View view) {
        // This runs from BaseFrameFragment.onViewCreated once the list layout is in the container,
        // so both views can be found through view.
        spring_list = ((SpringView) view.findViewById(R.id.spring_list));
        spring_list.setType(SpringView.Type.FOLLOW);
        spring_list.setHeader(new DefaultHeader(getContext()));
        spring_list.setFooter(new DefaultFooter(getContext()));
        recyclerView = ((SwipeMenuRecyclerView) view.findViewById(R.id.recycle_list));
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // SwipeMenuRecyclerView refuses listeners and the menu creator once it has an adapter, so
        // the adapter is made here but set in initChildEvent, after a subclass's deleteMethod().
        childAdapter = getChildAdapter();
        recyclerView.setSwipeItemClickListener(new SwipeItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                setOnItemClick(itemView, position);
            }
        });
    }

    private RecyclerView.Adapter childAdapter;

    /**
     * Opt-in. Call it from initChildView, after super.initChildView has assigned recyclerView; earlier
     * throws a NullPointerException.
     */
    protected void deleteMethod() {
        SwipeMenuCreator mSwipeMenuCreator = new SwipeMenuCreator() {
            // The width is computed once, when the creator is built. Every row's delete item uses
            // this width and the full row height.
            int width = getResources().getDimensionPixelSize(R.dimen.dp_70);
            int height = ViewGroup.LayoutParams.MATCH_PARENT;
            @Override
            public void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType) {
                // 1. MATCH_PARENT 自适应高度，保持和Item一样高;
                // 2. 指定具体的高，比如80;
                // 3. WRAP_CONTENT，自身高度，不推荐;
                SwipeMenuItem deleteItem = new SwipeMenuItem(getContext())
                        .setBackground(R.drawable.selector_red)
                        .setText("删除")
                        .setWidth(width)
                        .setHeight(height);
                // Only the right-side menu gets an item, and the left menu stays empty.
                rightMenu.addMenuItem(deleteItem);// 在Item右侧添加一个菜单。
            }
        };
        recyclerView.setSwipeMenuCreator(mSwipeMenuCreator);
        SwipeMenuItemClickListener menuItemClickListener = new SwipeMenuItemClickListener() {
            /**
             * RecyclerView的Item的Menu点击监听。
             *
             */
            @Override
            public void onItemClick(SwipeMenuBridge menuBridge) {
                // The menu is closed before the subclass is told, so it does not stay open
                // whatever setPosition does with the data.
                menuBridge.closeMenu();
                // 左侧还是右侧菜单：
                int direction = menuBridge.getDirection();
                // 菜单在RecyclerView的Item中的Position：
                int adapterPosition = menuBridge.getAdapterPosition();
                // 菜单的索引：
                menuBridge.getPosition();
                // Only a tap in the right menu counts as a delete. setPosition receives the swiped
                // row's adapter position, for example 2 for the third row.
                if (direction == SwipeMenuRecyclerView.RIGHT_DIRECTION) {
                    setPosition(adapterPosition);
                }
            }
        };
        recyclerView.setSwipeMenuItemClickListener(menuItemClickListener);// 菜单点击监听。

    }

    /**
     * This is the hook for a delete tap. It is empty by default, so deleteMethod alone shows the
     * menu but removes nothing.
     */
    protected void setPosition(int adapterPosition) {

    }

    protected void setOnItemClick(View itemView, int position) {

    }

    protected abstract RecyclerView.Adapter getChildAdapter();

    @Override
    protected void initChildEvent() {
        recyclerView.setAdapter(childAdapter);
        spring_list.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                // The list stays disabled until showSuccessView or showErrorView calls
                // closeRefreshView, so another pull cannot start a parallel request.
                spring_list.setEnable(false);
                closeProgressView();
                initData();
            }

            @Override
            public void onLoadmore() {
                spring_list.setEnable(false);
                closeProgressView();
                // Without a presenter, the load-more cycle ends at once through showSuccessView.
                if(presenter ==null)
                    showSuccessView();
                else
                    presenter.loadMoreNetData();
            }
        });
    }



    @Override
    protected int getLayoutId() {
        return R.layout.base_list_activity_layout;
    }

    private void closeProgressView() {
        loadingView.hideLoading();
        contanier.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSuccessView() {
        super.showSuccessView();
        closeRefreshView();
    }

    @Override
    public void showErrorView() {
        super.showErrorView();
        closeRefreshView();
    }


    /**
     * 关闭刷新UI
     */
    private void closeRefreshView() {
        // This is called by both outcome callbacks, including after the first load from initData,
        // when no pull is in progress.
        spring_list.setEnable(true);
        spring_list.onFinishFreshAndLoad();

    }
}

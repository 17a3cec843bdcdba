/*
 * Stand-in for XRecyclerView (com.jcodecraeer.xrecyclerview), which no registry serves.
 * A RecyclerView whose adapter is wrapped so the header views come before the items and the foot
 * views after them; adapter positions count the headers (the first item sits at the number of
 * headers). On a GridLayoutManager headers and foot views take the full row.
 * Pull-to-refresh: lifting the finger after dragging down at least REFRESH_DISTANCE_DP while the
 * list is at its top calls onRefresh. Load-more: the list coming to rest with its last row
 * visible calls onLoadMore. Each stays pending, and does not fire again, until refreshComplete()
 * or loadMoreComplete(). There are no progress views.
 */
package com.jcodecraeer.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class XRecyclerView extends RecyclerView {

    private static final int HEADER_TYPE_BASE = -1000;
    private static final int FOOT_TYPE_BASE = -2000;
    private static final int REFRESH_DISTANCE_DP = 60;

    private final List<View> mHeaderViews = new ArrayList<>();
    private final List<View> mFootViews = new ArrayList<>();
    private WrapAdapter mWrapAdapter;
    private LoadingListener mLoadingListener;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private boolean isRefreshing;
    private boolean isLoadingData;
    private float mLastY = -1;
    private float mPullDistance;

    public XRecyclerView(Context context) {
        super(context);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public interface LoadingListener {

        void onRefresh();

        void onLoadMore();
    }

    public void setLoadingListener(LoadingListener listener) {
        mLoadingListener = listener;
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
    }

    /** No progress views are shown, so the style is not used. */
    public void setRefreshProgressStyle(int style) {
    }

    /** No progress views are shown, so the style is not used. */
    public void setLoadingMoreProgressStyle(int style) {
    }

    public void refreshComplete() {
        isRefreshing = false;
    }

    public void loadMoreComplete() {
        isLoadingData = false;
    }

    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    public void addFootView(View view) {
        mFootViews.add(view);
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void setAdapter(Adapter adapter) {
        mWrapAdapter = new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        if (layout instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layout;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return mWrapAdapter != null && !mWrapAdapter.isItem(position) ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        if (mLastY == -1) {
            mLastY = e.getRawY();
        }
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = e.getRawY();
                mPullDistance = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = e.getRawY() - mLastY;
                mLastY = e.getRawY();
                if (!canScrollVertically(-1)) {
                    mPullDistance += dy;
                }
                break;
            default:
                if (e.getActionMasked() == MotionEvent.ACTION_UP && pullRefreshEnabled
                        && mLoadingListener != null && !isRefreshing
                        && mPullDistance >= REFRESH_DISTANCE_DP * getResources().getDisplayMetrics().density) {
                    isRefreshing = true;
                    mLoadingListener.onRefresh();
                }
                mLastY = -1;
                mPullDistance = 0;
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        LayoutManager layout = getLayoutManager();
        if (state != SCROLL_STATE_IDLE || mLoadingListener == null || !loadingMoreEnabled
                || isLoadingData || isRefreshing || !(layout instanceof LinearLayoutManager)) {
            return;
        }
        int lastVisible = ((LinearLayoutManager) layout).findLastVisibleItemPosition();
        if (lastVisible >= layout.getItemCount() - 1 && layout.getItemCount() > layout.getChildCount()) {
            isLoadingData = true;
            mLoadingListener.onLoadMore();
        }
    }

    private class WrapAdapter extends Adapter<ViewHolder> {

        private final Adapter<ViewHolder> adapter;

        @SuppressWarnings("unchecked")
        WrapAdapter(Adapter<?> adapter) {
            this.adapter = (Adapter<ViewHolder>) adapter;
            adapter.registerAdapterDataObserver(new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart + mHeaderViews.size(), itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    notifyItemRangeChanged(positionStart + mHeaderViews.size(), itemCount, payload);
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + mHeaderViews.size(), itemCount);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + mHeaderViews.size(), itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyItemMoved(fromPosition + mHeaderViews.size(), toPosition + mHeaderViews.size());
                }
            });
        }

        boolean isItem(int position) {
            int inner = position - mHeaderViews.size();
            return inner >= 0 && inner < adapter.getItemCount();
        }

        @Override
        public int getItemCount() {
            return mHeaderViews.size() + adapter.getItemCount() + mFootViews.size();
        }

        @Override
        public int getItemViewType(int position) {
            if (position < mHeaderViews.size()) {
                return HEADER_TYPE_BASE - position;
            }
            int inner = position - mHeaderViews.size();
            if (inner < adapter.getItemCount()) {
                return adapter.getItemViewType(inner);
            }
            return FOOT_TYPE_BASE - (inner - adapter.getItemCount());
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view;
            if (viewType <= HEADER_TYPE_BASE && viewType > FOOT_TYPE_BASE) {
                view = mHeaderViews.get(HEADER_TYPE_BASE - viewType);
            } else if (viewType <= FOOT_TYPE_BASE && viewType > FOOT_TYPE_BASE + HEADER_TYPE_BASE) {
                view = mFootViews.get(FOOT_TYPE_BASE - viewType);
            } else {
                return adapter.onCreateViewHolder(parent, viewType);
            }
            if (view.getLayoutParams() == null) {
                view.setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT));
            }
            return new ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            if (isItem(position)) {
                adapter.onBindViewHolder(holder, position - mHeaderViews.size());
            }
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position, List<Object> payloads) {
            if (isItem(position)) {
                adapter.onBindViewHolder(holder, position - mHeaderViews.size(), payloads);
            }
        }
    }
}

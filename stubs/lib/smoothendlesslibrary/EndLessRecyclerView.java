// Stand-in for smoothendlesslibrary (not served): a RecyclerView that, scrolled to its end, moves to the next page index
// and asks its EndLessListener for that page; completeLoadMore allows the next request.
package smoothendlesslibrary;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class EndLessRecyclerView extends RecyclerView {
    private EndLessListener endLessListener;
    private int currentPage;
    private boolean loading;

    public EndLessRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStartPageIndex(int index) {
        currentPage = index;
    }

    public int getCurrentPageIndex() {
        return currentPage;
    }

    public void setEndLessListener(EndLessListener listener) {
        endLessListener = listener;
    }

    public void completeLoadMore() {
        loading = false;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        if (endLessListener != null && !loading && !canScrollVertically(1) && canScrollVertically(-1)) {
            loading = true;
            endLessListener.onLoadMoreData(++currentPage);
        }
    }
}

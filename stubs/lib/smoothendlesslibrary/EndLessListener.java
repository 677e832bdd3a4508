// Stand-in for smoothendlesslibrary (not served): asked for the next page of an EndLessRecyclerView.
package smoothendlesslibrary;

public interface EndLessListener {
    void onLoadMoreData(int currentPage);
}

package unnamed;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * One page of the wallet activity feed: the items shown and the server's cursor for the next
 * page, null when the answer carried none.
 */
public final class FeedData {
    @Nullable
    public final List<FeedItem> feedList;
    @Nullable
    public final PaginationBody paginationInfo;

    public FeedData(@Nullable List<FeedItem> feedList, @Nullable PaginationBody paginationInfo) {
        this.feedList = feedList;
        this.paginationInfo = paginationInfo;
    }
}

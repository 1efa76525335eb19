/*
 * RxJava consumer whose behaviour is fixed by the constructor overload used, since each overload
 * stores a kind, a target view model and a long. Kinds 0 to 3 react to a newly posted Comment by
 * finding the item with the stored id in the target's list, bumping its comment count LiveData by
 * one and, except in kind 1, replacing its latest comments and refreshing the target's source.
 * Kind 4 ignores the emission and updates the login countdown text and resend flag. Every LiveData
 * write uses postValue, so observers see it on the main thread after accept returns.
 */
package app.viewmodel2;

import java.util.Iterator;
import java.util.List;

import app.onboarding3.LoginViewModel;
import app.paging.BasePagingStore;

import se.velrivik.pitch.model.entities.response.Comment;
import se.velrivik.pitch.model.entities.response.Feed;
import se.velrivik.pitch.model.entities.team.Match;

public final class CommentCountConsumer implements io.reactivex.functions.Consumer {
    /**
     * Set only by the constructors, one value per target type, and accept casts target according
     * to it.
     */
    public final int kind;
    public final Object target;
    /**
     * In kinds 0 to 3 this is the id compared against each list item's getId().
     */
    public final long matchId;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0: {
                FixturesViewModel2 fixturesViewModel2 = (FixturesViewModel2) this.target;
                long id = this.matchId;
                // The emitted value is cast to Comment, so a value of another type throws
                // ClassCastException.
                Comment comment = (Comment) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fixturesViewModel2, "this$0");
                Object found = null;
                // The fixtures LiveData may hold null before a first value, and then found stays
                // null, no LiveData is touched and only the refresh at the end runs.
                Iterable iterable = (List) fixturesViewModel2.fixtures.getValue();
                if (iterable != null) {
                    Iterator it = iterable.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        // Non-Match items are skipped, and the search stops at the first Match
                        // whose id equals the stored one.
                        if ((next instanceof Match) && ((Match) next).getId() == id) {
                            found = next;
                            break;
                        }
                    }
                }
                Match match = found instanceof Match ? (Match) found : null;
                // Each step on the found Match is null-guarded: the match, its LiveData and that
                // LiveData's current value.
                if (match != null) {
                    androidx.lifecycle.MutableLiveData commentsCount = match.getCommentsCount();
                    if (commentsCount != null) {
                        Long count = (Long) commentsCount.getValue();
                        if (count != null) {
                            // Only a present count is incremented, so 4 becomes 5, while a null
                            // value is left as it is rather than started at 1.
                            commentsCount.postValue(Long.valueOf(count.longValue() + 1));
                        }
                    }
                }
                if (match != null) {
                    androidx.lifecycle.MutableLiveData latestComments = match.getLatestComments();
                    if (latestComments != null) {
                        // Replaces the latest comments with a one-element list holding just the
                        // new comment, without appending it.
                        latestComments.postValue(kotlin.collections.CollectionsKt.listOf(comment));
                    }
                }
                // The refresh runs whether or not a matching item was found.
                fixturesViewModel2.dataSource.refresh(false);
                return;
            }
            case 1: {
                DiscussViewModel discussViewModel = (DiscussViewModel) this.target;
                long id = this.matchId;
                Comment comment = (Comment) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(discussViewModel, "this$0");
                Object found = null;
                // The paged feed list can be null, in which case nothing is updated.
                androidx.paging.PagedList feeds = (androidx.paging.PagedList) discussViewModel.feedsLive.getValue();
                if (feeds != null) {
                    Iterator it = feeds.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        // Every item is cast to Feed with no type check, unlike the Match
                        // searches.
                        if (((Feed) next).getId() == id) {
                            found = next;
                            break;
                        }
                    }
                }
                Feed feed = (Feed) found;
                // Kind 1 only bumps the count and neither sets latest comments nor refreshes a
                // source.
                if (feed != null) {
                    androidx.lifecycle.MutableLiveData commentsCount = feed.getCommentsCount();
                    if (commentsCount != null) {
                        Long count = (Long) commentsCount.getValue();
                        if (count != null) {
                            commentsCount.postValue(Long.valueOf(count.longValue() + 1));
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            }
            case 2: {
                FixturesViewModel fixturesViewModel = (FixturesViewModel) this.target;
                long id = this.matchId;
                Comment comment = (Comment) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(fixturesViewModel, "this$0");
                Object found = null;
                // Unlike kind 0, getFixtures() is iterated directly without a null check.
                Iterator it = ((Iterable) fixturesViewModel.getFixtures()).iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    if ((next instanceof Match) && ((Match) next).getId() == id) {
                        found = next;
                        break;
                    }
                }
                Match match = found instanceof Match ? (Match) found : null;
                // Same updates as kind 0, but the latest comments are posted before the count.
                if (match != null) {
                    androidx.lifecycle.MutableLiveData latestComments = match.getLatestComments();
                    if (latestComments != null) {
                        latestComments.postValue(kotlin.collections.CollectionsKt.listOf(comment));
                    }
                }
                if (match != null) {
                    androidx.lifecycle.MutableLiveData commentsCount = match.getCommentsCount();
                    if (commentsCount != null) {
                        Long count = (Long) commentsCount.getValue();
                        if (count != null) {
                            commentsCount.postValue(Long.valueOf(count.longValue() + 1));
                        }
                    }
                }
                fixturesViewModel.repository.refresh(false);
                return;
            }
            case 3: {
                TeamsViewModel teamsViewModel = (TeamsViewModel) this.target;
                long id = this.matchId;
                Comment comment = (Comment) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(teamsViewModel, "this$0");
                Object found = null;
                Iterator it = teamsViewModel.matchList.iterator();
                while (it.hasNext()) {
                    Object next = it.next();
                    // Items that are not a Match become null and fail the id test, so they are
                    // skipped.
                    Match candidate = next instanceof Match ? (Match) next : null;
                    if (candidate != null && candidate.getId() == id) {
                        found = next;
                        break;
                    }
                }
                Match match = found instanceof Match ? (Match) found : null;
                if (match != null) {
                    androidx.lifecycle.MutableLiveData latestComments = match.getLatestComments();
                    if (latestComments != null) {
                        latestComments.postValue(kotlin.collections.CollectionsKt.listOf(comment));
                    }
                }
                // A second search matches on the comment's owner id rather than the stored id, so
                // the count can be bumped on a different Match than the one given the latest
                // comment, or on none when the comment is null.
                Object ownerFound = null;
                Iterator ownerIterator = teamsViewModel.matchList.iterator();
                while (ownerIterator.hasNext()) {
                    Object next = ownerIterator.next();
                    if (next instanceof Match && comment != null && ((Match) next).getId() == comment.getOwnerId()) {
                        ownerFound = next;
                        break;
                    }
                }
                Match ownerMatch = ownerFound instanceof Match ? (Match) ownerFound : null;
                if (ownerMatch != null) {
                    androidx.lifecycle.MutableLiveData commentsCount = ownerMatch.getCommentsCount();
                    if (commentsCount != null) {
                        Long count = (Long) commentsCount.getValue();
                        if (count != null) {
                            commentsCount.postValue(Long.valueOf(count.longValue() + 1));
                        }
                    }
                }
                // Kind 3 refreshes with true, where kinds 0 and 2 pass false.
                teamsViewModel.teamsSource.refresh(true);
                return;
            }
            default: {
                LoginViewModel loginViewModel = (LoginViewModel) this.target;
                // Kind 4 reads the stored number as seconds. The incoming value is cast to Disposable
                // but not used.
                long seconds = this.matchId;
                io.reactivex.disposables.Disposable disposable = (io.reactivex.disposables.Disposable) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(loginViewModel, "this$0");
                // The value is appended without padding, so 45 gives "0:45" but 5 gives "0:5".
                loginViewModel.getCountdownText().postValue(kotlin.jvm.internal.Intrinsics.stringPlus("0:", Long.valueOf(seconds)));
                // Resend is disabled each time this runs, whatever the seconds value.
                loginViewModel.resendEnabled.postValue(Boolean.FALSE);
                return;
            }
        }
    }

    /**
     * Each overload fixes kind from the target's type: 2 here, then 0, 3, 1 and 4 in the overloads
     * below.
     */
    public CommentCountConsumer(FixturesViewModel fixturesViewModel, long id) {
        this.kind = 2;
        this.target = fixturesViewModel;
        this.matchId = id;
    }

    public CommentCountConsumer(FixturesViewModel2 fixturesViewModel2, long id) {
        this.kind = 0;
        this.target = fixturesViewModel2;
        this.matchId = id;
    }

    public CommentCountConsumer(TeamsViewModel teamsViewModel, long id) {
        this.kind = 3;
        this.target = teamsViewModel;
        this.matchId = id;
    }

    public CommentCountConsumer(DiscussViewModel discussViewModel, long id) {
        this.kind = 1;
        this.target = discussViewModel;
        this.matchId = id;
    }

    public CommentCountConsumer(LoginViewModel loginViewModel, long id) {
        this.kind = 4;
        this.target = loginViewModel;
        this.matchId = id;
    }
}

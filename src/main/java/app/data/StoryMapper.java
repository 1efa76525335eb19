/*
 * Mirrors the feed mapper for stories. Kind 0 turns a StoryItem into an Observable that loads its
 * likes and maps them through a StoryLikesFunction built around the item. Any other kind saves a
 * page of a DataResponse into the story repository's storage.
 */
package app.data;

import io.reactivex.Single;
import se.velrivik.pitch.model.entities.response.DataResponse;
import se.velrivik.pitch.model.entities.story.StoryItem;

public final class StoryMapper implements io.reactivex.functions.Function<Object, Object> {
    public final StoryRepository repository;
    public final int kind;

    public StoryMapper(StoryRepository repository, int kind) {
        this.kind = kind;
        this.repository = repository;
    }
    @Override
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0: {
            StoryRepository owner = this.repository;
            StoryItem item = (StoryItem) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(owner, "this$0");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "story");
                // Likes are looked up by the story's id and the string id of its type.
                io.reactivex.Single likes = owner.likeRepository.getLikes(item.getId(), item.getType().getStrId());
                StoryLikesFunction mappingFunction = new StoryLikesFunction(item);
                return likes.map(mappingFunction).toObservable();
            }
            default: {
            StoryRepository repository = this.repository;
                DataResponse it = (DataResponse) obj;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(repository, "$storyRepo");
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(it, "it");
                // The response's page number and page size tell saveRange where the data goes, and
                // its return value becomes the mapped item.
                return repository.storage.saveRange(it.getData(), it.getPageNumber(), it.getPageSize());
            }
        }
    }
}

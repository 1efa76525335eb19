package yg;

import java.util.List;

/**
 * Missing in the first commit; written from its caller (app.pipeline.DispatchingConsumer): a
 * receiver of a whole list of items.
 */
public interface ListConsumer {
    void accept(List list);
}

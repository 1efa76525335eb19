package yg;

import java.util.List;

/**
 * A receiver of a whole list of items; app.pipeline.DispatchingConsumer calls it.
 */
public interface ListConsumer {
    void accept(List list);
}

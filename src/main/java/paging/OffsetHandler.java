package paging;

import app.network.Callback;
import kotlin.Unit;

/** Start callback of one works page request (app.raldera.TaskViewModel); the page is known by its offset. */
public final class OffsetHandler implements Callback<Unit> {
    public final int offset;

    public OffsetHandler(int offset) {
        this.offset = offset;
    }

    @Override
    public void onResult(Unit value) {
    }
}

package app.dao;

import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Only deletion is exposed here; deleteAll removes every row of sma_attachment.
 */
public final class SmaAttachmentDao implements AttachmentDao {
    public final d1.t_2 database;
    public final d1.w_2 clearStatement;

    public SmaAttachmentDao(d1.t_2 database) {
        this.database = database;
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        this.clearStatement = new d1.w_2(database) {
            @Override
            public String c() {
                return "DELETE FROM sma_attachment";
            }
        };
    }

    @Override
    public ag.a_2 deleteAll() {
        return new jg.i_2(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                // acquire is handed back in finally even if W() throws; m() follows only a
                // successful W(), while i() always runs.
                i1.e_2 acquire = clearStatement.a();
                database.a();
                database.h();
                try {
                    acquire.W();
                    database.m();
                    return null;
                } finally {
                    database.i();
                    clearStatement.d(acquire);
                }
            }
        });
    }

}

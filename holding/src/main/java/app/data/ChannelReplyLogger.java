package app.data;

import se.velrivik.pitch.utils.NavigationUtils;

/**
 * Only writes each reply to the debug log, tagged with the match id. It emits nothing and changes
 * no state.
 */
public final class ChannelReplyLogger implements om.h_2 {
    public final om.b_2 channel;
    public final long matchId;

    public ChannelReplyLogger(om.b_2 channel, long matchId) {
        this.channel = channel;
        this.matchId = matchId;
    }

    @Override
    public final void a(om.f_2 reply) {
        om.b_2 channel = this.channel;
        long matchId = this.matchId;
        o3.j_2.e(channel, "$this_observeChannel");
        NavigationUtils.logger(channel).debug.log("Socket channel match " + matchId + " reply event: " + reply);
    }
}

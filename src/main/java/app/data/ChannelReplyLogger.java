/*
 * Socket channel callback that writes each reply envelope for one match to the debug log, tagging
 * the line with the match id so replies from different match channels can be told apart.
 */
package app.data;

import org.phoenixframework.channels.Channel;
import org.phoenixframework.channels.Envelope;
import org.phoenixframework.channels.IMessageCallback;

import se.velrivik.pitch.utils.NavigationUtils;

public final class ChannelReplyLogger implements IMessageCallback {
    public final Channel channel;
    /**
     * Used only in the log text; the reply itself arrives through onMessage.
     */
    public final long matchId;

    public ChannelReplyLogger(Channel channel, long matchId) {
        this.channel = channel;
        this.matchId = matchId;
    }

    @Override
    public final void onMessage(Envelope reply) {
        Channel channel = this.channel;
        long matchId = this.matchId;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(channel, "$this_observeChannel");
        NavigationUtils.logger(channel).getDebug().log("Socket channel match " + matchId + " reply event: " + reply);
    }
}

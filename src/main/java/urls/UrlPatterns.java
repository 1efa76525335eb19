package urls;

import java.util.regex.Pattern;

/**
 * The scheme patterns by which a socket URL gets its default port: 80 for http/ws, 443 for
 * https/wss. (socket.io-client keeps the same two patterns private in its Url class.)
 */
public final class UrlPatterns {
    public static final Pattern httpPattern = Pattern.compile("^http|ws$");
    public static final Pattern httpsPattern = Pattern.compile("^(http|ws)s$");

    private UrlPatterns() {
    }
}

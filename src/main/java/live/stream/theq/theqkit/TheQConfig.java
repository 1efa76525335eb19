package live.stream.theq.theqkit;

import android.content.Context;

/**
 * The kit's settings, made with {@link Builder}: the app's context, the trivia service's base URL,
 * the partner code and the debug flag. The REST API and the game page both live under
 * {@code <baseUrl>theq/}.
 */
public final class TheQConfig {
    private final Context context;
    private final String baseUrl;
    private final String partnerCode;
    private final boolean debuggable;

    private TheQConfig(Context context, String baseUrl, String partnerCode, boolean debuggable) {
        this.context = context;
        this.baseUrl = baseUrl;
        this.partnerCode = partnerCode;
        this.debuggable = debuggable;
    }

    public Context getContext() {
        return context;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /** Base URL of the trivia REST API. */
    public String getApiBaseUrl() {
        return baseUrl == null ? null : baseUrl + "theq/";
    }

    /** Base URL of the web game page; the page is {@code partner/<code>} under it. */
    public String getGameBaseUrl() {
        return getApiBaseUrl();
    }

    public String getPartnerCode() {
        return partnerCode;
    }

    /** The partner's access code, sent with sign-up and log-in. */
    public String getAccessToken() {
        return partnerCode;
    }

    public boolean isDebuggable() {
        return debuggable;
    }

    public static final class Builder {
        private final Context context;
        private String baseUrl;
        private String partnerCode;
        private boolean debuggable;

        public Builder(Context context) {
            this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        }

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl == null || baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
            return this;
        }

        public Builder partnerCode(String partnerCode) {
            this.partnerCode = partnerCode;
            return this;
        }

        public Builder debuggable(boolean debuggable) {
            this.debuggable = debuggable;
            return this;
        }

        public TheQConfig build() {
            if (baseUrl == null) throw new IllegalStateException("TheQConfig needs a baseUrl");
            return new TheQConfig(context, baseUrl, partnerCode, debuggable);
        }
    }
}

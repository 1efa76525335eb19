/*
 * A protobuf-lite message that holds an integer version (field 1) and a byte-string key value
 * (field 2). The static block builds one default instance and registers it when the class loads.
 * Builders and parsing both start from that instance. The protobuf runtime calls dynamicMethod to
 * get new instances, builders, message info and the parser. The static setters change the instance
 * they are given in place.
 */
package app.crypto.key;

import com.google.crypto.tink.shaded.protobuf.ByteString;
import com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite;
import com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import protolite.MessageLiteOrBuilder;
import protolite.Parser;
import protolite.RawMessageInfo;

import java.util.Objects;

public final class VersionedKey extends GeneratedMessageLite<VersionedKey, VersionedKey.Builder> implements MessageLiteOrBuilder {
    /**
     * Assigned only in the static initializer, so every static method here relies on class
     * initialization having finished.
     */
    private static final VersionedKey DEFAULT_INSTANCE;
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    /**
     * Volatile so that the double-checked locking in GET_PARSER hands other threads a fully built
     * parser.
     */
    private static volatile Parser<VersionedKey> PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    private ByteString keyValue_;
    private int version_;

    public VersionedKey() {
        // Starts as the empty byte string rather than null, so getKeyValue never returns null on a
        // fresh instance, while version_ starts at 0.
        ByteString byteString = ByteString.EMPTY;
        this.keyValue_ = byteString;
    }

    public static final class Builder extends GeneratedMessageLite.Builder<VersionedKey, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            super(VersionedKey.getDefaultInstance());
        }
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.n();
    }

    public static VersionedKey parseKey(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.t(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static VersionedKey getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Changes the given instance directly, so after setVersion(k, 3) the call k.getVersion()
     * returns 3.
     */
    public static void setVersion(VersionedKey instance, int value) {
        instance.version_ = value;
    }

    public static void setKeyValue(VersionedKey instance, ByteString value) {
        // Throws NullPointerException on null, which keeps keyValue_ non-null.
        Objects.requireNonNull(value);
        instance.keyValue_ = value;
    }

    public ByteString getKeyValue() {
        return this.keyValue_;
    }

    public int getVersion() {
        return this.version_;
    }

    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new VersionedKey();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                {
                    // Lists the field names in order, version_ then keyValue_, matching field
                    // numbers 1 and 2.
                    Object[] objects = {"version_", "keyValue_"};
                    return new RawMessageInfo(DEFAULT_INSTANCE, "", objects);
                }
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<VersionedKey> parser = PARSER;
                if (parser == null) {
                    synchronized (VersionedKey.class) {
                        // Reads PARSER again under the lock so two racing threads do not each
                        // create and publish a parser.
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                // Returns 1 unconditionally, so every instance counts as initialized and the SET
                // case has nothing to store.
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    static {
        VersionedKey defaultInstance = new VersionedKey();
        DEFAULT_INSTANCE = defaultInstance;
        GeneratedMessageLite.registerDefaultInstance(VersionedKey.class, defaultInstance);
    }
}

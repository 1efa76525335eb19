/*
 * Holds a public key as a protobuf-lite message with two fields, an integer version and a
 * byte-string key value, on the shaded Tink runtime. dynamicMethod is the single entry the runtime
 * uses to get new instances, builders, the field layout, the shared default instance and a parser
 * built on first request. getDefaultInstance and defaultInstance return the same object, which
 * PrivateKey2 hands out when its public key is unset.
 */
package app.crypto.key;

import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;

import java.util.Objects;

import protobuf.MessageLiteOrBuilder;
import protobuf.Parser;
import protobuf.RawMessageInfo;

public final class PublicKey2 extends
        com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite<PublicKey2, PublicKey2.Builder> implements
        MessageLiteOrBuilder {
    /**
     * Wire tag numbers: version is field 1 and keyValue field 2.
     */
    public static final int KEY_VALUE_FIELD_NUMBER = 2;
    public static final int VERSION_FIELD_NUMBER = 1;

    public PublicKey2() {
        keyValue_ = com.google.crypto.tink.shaded.protobuf.ByteString.EMPTY;
    }

    public static final class Builder extends
            com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.Builder<
                    PublicKey2, Builder> implements MessageLiteOrBuilder {
        public Builder() {
            // Every builder is seeded from the shared default instance, which the static block
            // below creates when the class is initialized.
            super(DEFAULT_INSTANCE);
        }
    }

    @SuppressWarnings({"unchecked", "fallthrough"})
    @Override
    public final Object dynamicMethod(
            com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        // Any operation not handled here ends in UnsupportedOperationException.
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new PublicKey2();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                // Must list the private field names exactly and in field-number order.
                Object[] objects = new Object[]{
                        "version_",
                        "keyValue_",
                };
                String info = "";
                return new RawMessageInfo(
                        DEFAULT_INSTANCE,
                        info,
                        objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<PublicKey2> parser = PARSER;
                if (parser == null) {
                    synchronized (PublicKey2.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.DefaultInstanceBasedParser<PublicKey2>(DEFAULT_INSTANCE);
                            // Assigned only after construction; because PARSER is volatile, other
                            // threads see a completely built parser.
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte) 1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                // Returns null: the initialized state is fixed at 1 above, so there is nothing to
                // store.
                return null;
            }
        }
        throw new UnsupportedOperationException();
    }


    private static final PublicKey2 DEFAULT_INSTANCE;
    static {
        PublicKey2 defaultInstance = new PublicKey2();
        DEFAULT_INSTANCE = defaultInstance;
        com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.registerDefaultInstance(
                PublicKey2.class, defaultInstance);
    }

    public static PublicKey2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static PublicKey2 defaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Null until the first GET_PARSER request.
     */
    private static volatile Parser<PublicKey2> PARSER;

    private int version_;

    private com.google.crypto.tink.shaded.protobuf.ByteString keyValue_;

    public com.google.crypto.tink.shaded.protobuf.ByteString getKeyValue() {
        return keyValue_;
    }

    // Field setters used by the builder.
    public static void setVersion(PublicKey2 key, int value) {
        key.version_ = value;
    }

    public static void setKeyValue(PublicKey2 key, com.google.crypto.tink.shaded.protobuf.ByteString value) {
        // Null throws NullPointerException, so this setter never stores null in keyValue_.
        value = Objects.requireNonNull(value);

        key.keyValue_ = value;
    }


    public static PublicKey2 parseFrom(
            com.google.crypto.tink.shaded.protobuf.ByteString data,
            com.google.crypto.tink.shaded.protobuf.ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        // The default instance serves as the template for the new message; malformed data raises
        // InvalidProtocolBufferException.
        return com.google.crypto.tink.shaded.protobuf.GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public int getVersion() {
        return version_;
    }

}

/*
 * Defines a protobuf-lite message whose only known field is a repeated list of ItemMessage entries
 * in field 1, with the bytes of any unrecognised fields kept alongside. Parsing goes through
 * PARSER into the stream constructor, which collects items into a private list, wraps it as
 * unmodifiable and keeps unknown tags in a side buffer. The nested Builder gathers items from
 * other messages or from a stream, and buildPartial hands its list to a new message. The
 * serialized size is computed once and cached, and the write method runs that size pass before
 * emitting bytes.
 */
package app.items;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.reflect.jvm.internal.impl.protobuf.AbstractMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.AbstractParser;
import kotlin.reflect.jvm.internal.impl.protobuf.ByteString;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedInputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.CodedOutputStream;
import kotlin.reflect.jvm.internal.impl.protobuf.ExtensionRegistryLite;
import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.InvalidProtocolBufferException;
import kotlin.reflect.jvm.internal.impl.protobuf.MessageLite;
import kotlin.reflect.jvm.internal.impl.protobuf.Parser;
import kotlin.reflect.jvm.internal.impl.protobuf.UninitializedMessageException;

import messages.ItemListMessageOrBuilder;
import support.AccessMarker;

public final class ItemListMessage extends GeneratedMessageLite implements ItemListMessageOrBuilder {
    /**
     * Each parse constructs a new message through the stream constructor, passing a null marker.
     */
    public static Parser<ItemListMessage> PARSER = new AbstractParser() {
        @Override
        public Object a(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return new ItemListMessage(input, extensionRegistry, null);
        }
    };
    public static final ItemListMessage DEFAULT_INSTANCE = new ItemListMessage();
    /**
     * -1 means not yet checked, 1 initialised, 0 not initialised; e() in this class only ever
     * stores 1.
     */
    public byte memoizedIsInitialized = -1;
    /**
     * -1 means not yet computed; c() fills it on its first call and never clears it.
     */
    public int memoizedSerializedSize = -1;
    public final ByteString unknownFields;
    /**
     * Lists are shared by reference between messages and builders (see mergeFrom), so nothing
     * outside the stream constructor may modify one.
     */
    public List<ItemMessage> items;

    static {
        // The no-argument constructor leaves items null, so the shared default instance gets an
        // empty list here before any code reads it.
        DEFAULT_INSTANCE.items = Collections.emptyList();
    }

    // The marker parameter only tells this constructor apart; it is always null.
    public ItemListMessage(GeneratedMessageLite.Builder builder, AccessMarker marker) {
        super(builder);
        this.unknownFields = builder.b;
    }

    /**
     * Merging DEFAULT_INSTANCE is a no-op, so newBuilder(DEFAULT_INSTANCE) yields an empty
     * builder.
     */
    public static Builder newBuilder(ItemListMessage prototype) {
        Builder builder = new Builder();
        builder.mergeFrom(prototype);
        return builder;
    }

    @Override
    public MessageLite.Builder b() {
        return newBuilder(this);
    }

    /**
     * Adds the encoded size of each item as field 1, plus the retained unknown bytes, then caches
     * the total. With no items and no unknown bytes the total is 0, which is cached and returned
     * at once on later calls because 0 is not -1.
     */
    @Override
    public int c() {
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;
        for (int i = 0; i < items.size(); i++) {
            size += CodedOutputStream.e(1, items.get(i));
        }
        size += unknownFields.size();
        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public MessageLite.Builder d() {
        return new Builder();
    }

    /**
     * With no required fields to check, the first call stores 1 and every later call returns true.
     */
    @Override
    public final boolean e() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) return true;
        if (isInitialized == 0) return false;

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public void f(CodedOutputStream output) throws IOException {
        // Runs the size pass before any bytes are written; items and unknown bytes are then
        // written in the same order c() counts them.
        c();
        for (int i = 0; i < items.size(); i++) {
            output.r(1, items.get(i));
        }
        output.u(unknownFields);
    }

    public Builder toBuilder() {
        return newBuilder(this);
    }

    public ItemListMessage() {
        this.unknownFields = ByteString.b;
    }

    public ItemListMessage(CodedInputStream input, ExtensionRegistryLite extensionRegistry,
            AccessMarker marker) throws InvalidProtocolBufferException {
        // A message with no field-1 entries keeps the shared empty list and allocates nothing.
        items = Collections.emptyList();
        // Bit 0 records that a private ArrayList has been created for items.
        int mutable_bitField0 = 0;
        ByteString.Output unknownFields = ByteString.t();
        CodedOutputStream output = CodedOutputStream.k(unknownFields, 1);
        try {
            boolean done = false;
            while (!done) {
                int tag = input.o();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Tag 10 is field 1 with the length-delimited wire type ((1 << 3) | 2). Each
                    // occurrence appends one item, so three such records give three items in
                    // stream order.
                    case 10: {
                        if ((mutable_bitField0 & 1) != 1) {
                            items = new ArrayList<ItemMessage>();
                            mutable_bitField0 |= 1;
                        }
                        items.add(input.h(ItemMessage.PARSER, extensionRegistry));
                        break;
                    }
                    default: {
                        // Unknown tags are copied into the side buffer; a false result ends the
                        // loop.
                        if (!input.r(tag, output)) {
                            done = true;
                        }
                        break;
                    }
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Attaching the partly built message lets mergeFromStream keep the items parsed before
            // the error.
            e.b = this;
            throw e;
        } catch (IOException e) {
            // Other I/O errors are wrapped, so callers see a single exception type that carries
            // the same partial message.
            InvalidProtocolBufferException inv = new InvalidProtocolBufferException(e.getMessage());
            inv.b = this;
            throw inv;
        } finally {
            // Runs on success and on failure, so even a partial message carries an unmodifiable
            // list.
            if ((mutable_bitField0 & 1) == 1) {
                items = Collections.unmodifiableList(items);
            }
            try {
                // A flush error is ignored, and the inner finally still assigns unknownFields on
                // every path.
                output.j();
            } catch (IOException e) {
            } finally {
                this.unknownFields = unknownFields.d();
            }
        }
    }

    public static final class Builder extends GeneratedMessageLite.Builder implements ItemListMessageOrBuilder {
        /**
         * Bit 0 set means itemsBuilder is a private ArrayList this builder may append to; clear
         * means the list may be shared or immutable and must be copied before adding.
         */
        public int bitField0;
        public List<ItemMessage> itemsBuilder = Collections.emptyList();

        @Override
        public MessageLite build() {
            ItemListMessage result = buildPartial();
            if (!result.e()) {
                throw new UninitializedMessageException();
            }
            return result;
        }

        /**
         * buildPartial freezes the list and clears bit 0, so both this builder and the clone copy
         * it before their next append.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            Builder builder = new Builder();
            builder.mergeFrom(buildPartial());
            return builder;
        }

        @Override
        public AbstractMessageLite.Builder g_5(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            mergeFromStream(input, extensionRegistry);
            return this;
        }

        @Override
        public GeneratedMessageLite.Builder h_4() {
            Builder builder = new Builder();
            builder.mergeFrom(buildPartial());
            return builder;
        }

        @Override
        public MessageLite.Builder i0(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            mergeFromStream(input, extensionRegistry);
            return this;
        }

        @Override
        public GeneratedMessageLite.Builder j(GeneratedMessageLite message) {
            mergeFrom((ItemListMessage) message);
            return this;
        }

        public ItemListMessage buildPartial() {
            ItemListMessage result = new ItemListMessage(this, null);
            if ((bitField0 & 1) == 1) {
                // Freezing and clearing bit 0 makes later merges copy the list instead of changing
                // the one now owned by result.
                itemsBuilder = Collections.unmodifiableList(itemsBuilder);
                bitField0 = (bitField0 & -2);
            }
            result.items = itemsBuilder;
            return result;
        }

        /**
         * An empty builder adopts the other message's list by reference. Otherwise the list is
         * copied once and then appended to: a builder holding [A] merging [B, C] ends with [A, B,
         * C] and bit 0 set.
         */
        public Builder mergeFrom(ItemListMessage other) {
            if (other == ItemListMessage.DEFAULT_INSTANCE) return this;
            if (!other.items.isEmpty()) {
                if (itemsBuilder.isEmpty()) {
                    itemsBuilder = other.items;
                    bitField0 = (bitField0 & -2);
                } else {
                    if ((bitField0 & 1) != 1) {
                        itemsBuilder = new ArrayList<ItemMessage>(itemsBuilder);
                        bitField0 |= 1;
                    }
                    itemsBuilder.addAll(other.items);
                }
            }
            this.b = b.b(other.unknownFields);
            return this;
        }

        public Builder mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
            ItemListMessage parsedMessage = null;
            try {
                parsedMessage = (ItemListMessage) PARSER.a(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                // keep whatever was parsed before the failure
                parsedMessage = (ItemListMessage) e.b;
                throw e;
            } finally {
                if (parsedMessage != null) {
                    mergeFrom(parsedMessage);
                }
            }
            return this;
        }
    }
}

/*
 * Request config for a chunk: RequestHeader gets the shared values, and this class adds optional
 * span, size, offset, position and enabled values, a mode, policy and style, and a list of nested
 * requests.
 */
package model;

import java.util.List;
import java.util.Optional;

public final class ChunkConfig extends RequestHeader {

    /**
     * Each Optional is empty when the value was not given, distinct from the header's limit and
     * count.
     */
    public final Optional<Integer> span;

    public final Optional<Mode> mode;

    public final Optional<Integer> size;

    public final Optional<Integer> offset;

    public final Optional<Integer> position;

    public final List<Request> requests;

    public final Optional<Policy> policy;

    public final Optional<Boolean> enabled;

    public final Optional<Style> style;

    public ChunkConfig(RequestMeta meta, Optional<RequestKind> requestKind, Optional<ResultKind> resultKind, Optional<Double> weight, List<HeaderEntry> headers, ResponseConfig responseConfig, Optional<Integer> count, Optional<Integer> span, Optional<Mode> mode, Optional<Integer> size, Optional<Integer> offset, List<RouteEntry> routes, TargetInfo targetInfo, ResponseMeta responseMeta, String name, Optional<Integer> position, List<Request> requests, ValueConfig valueConfig, Optional<Policy> policy, ValueConfig secondaryValueConfig, Optional<Boolean> enabled, Optional<Integer> limit, Optional<Style> style, List<RequestField> pendingFields, List<MessageOption> messageOptions, DeliveryConfig delivery, RetryPolicy retryPolicy, ChannelInfo inputChannel, ChannelInfo outputChannel, List<RequestId> requestIds, Optional<ReplyKind> replyKind, ReplyOption replyOption, List<ReplyOption> replyOptions, ResponseMeta extraResponseMeta) {
        // Positional: span, size, offset, position and limit are all Optional<Integer> here, so
        // reordering them still compiles but mixes the values.
        super(meta, requestKind, resultKind, weight, headers, responseConfig, count, routes, targetInfo, responseMeta, name, valueConfig, secondaryValueConfig, limit, pendingFields, messageOptions, delivery, retryPolicy, inputChannel, outputChannel, requestIds, replyKind, replyOption, replyOptions, extraResponseMeta);
        this.span = span;
        this.mode = mode;
        this.size = size;
        this.offset = offset;
        this.position = position;
        // Held as given; each element carries its own config.
        this.requests = requests;
        this.policy = policy;
        this.enabled = enabled;
        this.style = style;
    }

    /**
     * Classes with no members, used only as Optional types.
     */
    public static final class Mode {
    }

    public static final class Policy {
    }

    public static final class Style {
    }
}

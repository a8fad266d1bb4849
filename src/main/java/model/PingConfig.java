/*
 * Request config for a ping: shared values go to RequestHeader, and this class adds an optional
 * position, mode and enabled flag, a target, a status and nested requests.
 */
package model;

import java.util.List;
import java.util.Optional;

public final class PingConfig extends RequestHeader {

    public final Optional<Integer> position;

    /**
     * Unlike position, mode and enabled, target and status are plain references, with no Optional
     * to mark absence.
     */
    public final PingTarget pingTarget;

    /**
     * Each element is a Request whose config field holds the nested settings.
     */
    public final List<Request> requests;

    public final PingStatus status;

    public final Optional<Mode> mode;

    public final Optional<Boolean> enabled;

    public PingConfig(RequestMeta meta, Optional<RequestKind> requestKind, Optional<ResultKind> resultKind, Optional<Double> weight, List<HeaderEntry> headers, ResponseConfig responseConfig, Optional<Integer> count, Optional<Integer> position, List<RouteEntry> routes, TargetInfo targetInfo, ResponseMeta responseMeta, String name, PingTarget pingTarget, List<Request> requests, PingStatus status, ValueConfig valueConfig, Optional<Mode> mode, ValueConfig secondaryValueConfig, Optional<Boolean> enabled, Optional<Integer> limit, List<RequestField> pendingFields, List<MessageOption> messageOptions, DeliveryConfig delivery, RetryPolicy retryPolicy, ChannelInfo inputChannel, ChannelInfo outputChannel, List<RequestId> requestIds, Optional<ReplyKind> replyKind, ReplyOption replyOption, List<ReplyOption> replyOptions, ResponseMeta extraResponseMeta) {
        // Same positional hand-off as the other configs; mixing up valueConfig and
        // secondaryValueConfig would still compile.
        super(meta, requestKind, resultKind, weight, headers, responseConfig, count, routes, targetInfo, responseMeta, name, valueConfig, secondaryValueConfig, limit, pendingFields, messageOptions, delivery, retryPolicy, inputChannel, outputChannel, requestIds, replyKind, replyOption, replyOptions, extraResponseMeta);
        this.position = position;
        this.pingTarget = pingTarget;
        this.requests = requests;
        this.status = status;
        this.mode = mode;
        this.enabled = enabled;
    }

    /**
     * Member-less type, seen here only inside an Optional.
     */
    public static final class Mode {
    }
}

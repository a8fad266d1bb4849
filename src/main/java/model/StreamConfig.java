/*
 * Request config for a stream: shared values go to RequestHeader, and this class keeps a primary
 * field and target, field lists, an optional span, per-item request and result kinds and nested
 * requests. Its layout is BundleConfig's, with span in place of mode, policy and the two sections.
 */
package model;

import java.util.List;
import java.util.Optional;

public final class StreamConfig extends RequestHeader {

    public final RequestField field;

    public final RequestTarget target;

    public final List<RequestField> fields;

    /**
     * Empty when no span is given; ChunkConfig has a field of the same name and type.
     */
    public final Optional<Integer> span;

    /**
     * Per-item kinds, separate from the header's requestKind and resultKind received in the same
     * constructor.
     */
    public final Optional<RequestKind> itemRequestKind;

    public final Optional<ResultKind> itemResultKind;

    public final List<RequestField> extraFields;

    /**
     * Nested requests of any kind.
     */
    public final List<Request> requests;

    public final List<RequestField> selectedFields;

    public StreamConfig(RequestMeta meta, RequestField field, RequestTarget target, List<RequestField> fields, Optional<RequestKind> requestKind, Optional<ResultKind> resultKind, Optional<Double> weight, List<HeaderEntry> headers, ResponseConfig responseConfig, Optional<Integer> count, Optional<Integer> span, Optional<RequestKind> itemRequestKind, Optional<ResultKind> itemResultKind, List<RequestField> extraFields, List<RouteEntry> routes, TargetInfo targetInfo, ResponseMeta responseMeta, String name, List<Request> requests, List<RequestField> selectedFields, ValueConfig valueConfig, ValueConfig secondaryValueConfig, Optional<Integer> limit, List<RequestField> pendingFields, List<MessageOption> messageOptions, DeliveryConfig delivery, RetryPolicy retryPolicy, ChannelInfo inputChannel, ChannelInfo outputChannel, List<RequestId> requestIds, Optional<ReplyKind> replyKind, ReplyOption replyOption, List<ReplyOption> replyOptions, ResponseMeta extraResponseMeta) {
        // Positional: three List<RequestField> values here plus pendingFields for the header are
        // all interchangeable to the compiler.
        super(meta, requestKind, resultKind, weight, headers, responseConfig, count, routes, targetInfo, responseMeta, name, valueConfig, secondaryValueConfig, limit, pendingFields, messageOptions, delivery, retryPolicy, inputChannel, outputChannel, requestIds, replyKind, replyOption, replyOptions, extraResponseMeta);
        this.field = field;
        this.target = target;
        this.fields = fields;
        this.span = span;
        this.itemRequestKind = itemRequestKind;
        this.itemResultKind = itemResultKind;
        this.extraFields = extraFields;
        this.requests = requests;
        this.selectedFields = selectedFields;
    }
}

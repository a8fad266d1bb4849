/*
 * Request config for a batch: it extends RequestHeader, handing the shared values to it, and adds
 * an optional label, a key, a list of Entry items and an optional state. Each Entry pairs two
 * targets with a nested Request, an id and its fields, so a batch can hold further requests of any
 * kind.
 */
package model;

import java.util.List;
import java.util.Optional;

public final class BatchConfig extends RequestHeader {

    public final Optional<String> label;

    public final String key;

    public final List<Entry> entries;

    public final Optional<RequestState> state;

    public BatchConfig(RequestMeta meta, Optional<RequestKind> requestKind, Optional<ResultKind> resultKind, Optional<Double> weight, List<HeaderEntry> headers, ResponseConfig responseConfig, Optional<Integer> count, Optional<String> label, String key, List<RouteEntry> routes, TargetInfo targetInfo, ResponseMeta responseMeta, String name, ValueConfig valueConfig, ValueConfig secondaryValueConfig, Optional<Integer> limit, List<RequestField> pendingFields, List<Entry> entries, List<MessageOption> messageOptions, DeliveryConfig delivery, Optional<RequestState> state, RetryPolicy retryPolicy, ChannelInfo inputChannel, ChannelInfo outputChannel, List<RequestId> requestIds, Optional<ReplyKind> replyKind, ReplyOption replyOption, List<ReplyOption> replyOptions, ResponseMeta extraResponseMeta) {
        // Arguments go to the superclass by position; ValueConfig, ChannelInfo and ResponseMeta
        // each appear twice, so swapping such a pair still compiles.
        super(meta, requestKind, resultKind, weight, headers, responseConfig, count, routes, targetInfo, responseMeta, name, valueConfig, secondaryValueConfig, limit, pendingFields, messageOptions, delivery, retryPolicy, inputChannel, outputChannel, requestIds, replyKind, replyOption, replyOptions, extraResponseMeta);
        // Stored as given: lists are not copied and nothing is checked for null.
        this.label = label;
        this.key = key;
        this.entries = entries;
        this.state = state;
    }

    public static final class Entry {

        public final RequestTarget target;

        public final RequestTarget secondaryTarget;

        public final Request request;

        /**
         * A plain String, separate from the nested request's getId().
         */
        public final String id;

        public final List<RequestField> fields;

        public Entry(RequestTarget target, RequestTarget secondaryTarget, Request request, String id, List<RequestField> fields) {
            this.target = target;
            this.secondaryTarget = secondaryTarget;
            this.request = request;
            this.id = id;
            this.fields = fields;
        }
    }
}

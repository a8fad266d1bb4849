/*
 * Base of every request config, holding the settings all kinds share: kinds, weight, headers,
 * routes, target and response data, a name, value configs, limits, pending fields, message
 * options, delivery, retry policy, two channels, request ids and reply options. Subclasses pass
 * these up in one fixed order from their constructors, and getId exposes the name.
 */
package model;

import java.util.List;
import java.util.Optional;

/**
 * Fields every request config carries; a config's id is its name.
 */
public abstract class RequestHeader {

    public final RequestMeta meta;

    /**
     * Optional fields use an empty Optional for not set; the field itself is not checked for null.
     */
    public final Optional<RequestKind> requestKind;

    public final Optional<ResultKind> resultKind;

    public final Optional<Double> weight;

    public final List<HeaderEntry> headers;

    public final ResponseConfig responseConfig;

    public final Optional<Integer> count;

    public final List<RouteEntry> routes;

    public final TargetInfo targetInfo;

    public final ResponseMeta responseMeta;

    /**
     * Doubles as the id returned by getId(), so two configs with equal names share an id.
     */
    public final String name;

    /**
     * The secondary and extra variants below are separate values of the same types, told apart
     * only by position.
     */
    public final ValueConfig valueConfig;

    public final ValueConfig secondaryValueConfig;

    public final Optional<Integer> limit;

    public final List<RequestField> pendingFields;

    public final List<MessageOption> messageOptions;

    public final DeliveryConfig delivery;

    public final RetryPolicy retryPolicy;

    /**
     * Input and output channels are both ChannelInfo, so only the field names distinguish them.
     */
    public final ChannelInfo inputChannel;

    public final ChannelInfo outputChannel;

    public final List<RequestId> requestIds;

    public final Optional<ReplyKind> replyKind;

    public final ReplyOption replyOption;

    public final List<ReplyOption> replyOptions;

    public final ResponseMeta extraResponseMeta;

    /**
     * Every argument is stored as given, with no copies of the lists and no validation.
     */
    protected RequestHeader(RequestMeta meta, Optional<RequestKind> requestKind, Optional<ResultKind> resultKind, Optional<Double> weight, List<HeaderEntry> headers, ResponseConfig responseConfig, Optional<Integer> count, List<RouteEntry> routes, TargetInfo targetInfo, ResponseMeta responseMeta, String name, ValueConfig valueConfig, ValueConfig secondaryValueConfig, Optional<Integer> limit, List<RequestField> pendingFields, List<MessageOption> messageOptions, DeliveryConfig delivery, RetryPolicy retryPolicy, ChannelInfo inputChannel, ChannelInfo outputChannel, List<RequestId> requestIds, Optional<ReplyKind> replyKind, ReplyOption replyOption, List<ReplyOption> replyOptions, ResponseMeta extraResponseMeta) {
        this.meta = meta;
        this.requestKind = requestKind;
        this.resultKind = resultKind;
        this.weight = weight;
        this.headers = headers;
        this.responseConfig = responseConfig;
        this.count = count;
        this.routes = routes;
        this.targetInfo = targetInfo;
        this.responseMeta = responseMeta;
        this.name = name;
        this.valueConfig = valueConfig;
        this.secondaryValueConfig = secondaryValueConfig;
        this.limit = limit;
        this.pendingFields = pendingFields;
        this.messageOptions = messageOptions;
        this.delivery = delivery;
        this.retryPolicy = retryPolicy;
        this.inputChannel = inputChannel;
        this.outputChannel = outputChannel;
        this.requestIds = requestIds;
        this.replyKind = replyKind;
        this.replyOption = replyOption;
        this.replyOptions = replyOptions;
        this.extraResponseMeta = extraResponseMeta;
    }

    public final String getId() {
        // A null name gives a null id.
        return this.name;
    }
}

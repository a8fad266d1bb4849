/*
 * Request config for a group: shared values pass to RequestHeader, and this class adds optional
 * enabled, active, selectable and visible flags, a position and offset, a style, two more value
 * configs and a list of Item entries, each tying a nested Request to an optional title and a
 * field.
 */
package model;

import java.util.List;
import java.util.Optional;

public final class GroupConfig extends RequestHeader {

    public final Optional<Boolean> enabled;

    public final Optional<Boolean> active;

    public final List<Item> items;

    public final Optional<Boolean> selectable;

    public final Optional<Integer> position;

    public final Optional<Integer> offset;

    /**
     * Apart from the header's valueConfig and secondaryValueConfig, so a group carries four
     * ValueConfig values in all.
     */
    public final ValueConfig extraValueConfig;

    public final Optional<Boolean> visible;

    public final Style style;

    public final ValueConfig itemValueConfig;

    public GroupConfig(RequestMeta meta, Optional<RequestKind> requestKind, Optional<ResultKind> resultKind, Optional<Double> weight, List<HeaderEntry> headers, ResponseConfig responseConfig, Optional<Integer> count, Optional<Boolean> enabled, List<RouteEntry> routes, TargetInfo targetInfo, Optional<Boolean> active, ResponseMeta responseMeta, String name, List<Item> items, ValueConfig valueConfig, ValueConfig secondaryValueConfig, Optional<Boolean> selectable, Optional<Integer> position, List<RequestField> pendingFields, Optional<Integer> limit, Optional<Integer> offset, ValueConfig extraValueConfig, Optional<Boolean> visible, Style style, ValueConfig itemValueConfig, List<MessageOption> messageOptions, DeliveryConfig delivery, RetryPolicy retryPolicy, ChannelInfo inputChannel, ChannelInfo outputChannel, List<RequestId> requestIds, Optional<ReplyKind> replyKind, ReplyOption replyOption, List<ReplyOption> replyOptions, ResponseMeta extraResponseMeta) {
        // Four ValueConfig arguments and four Optional<Boolean> flags travel by position; a swap
        // among them compiles without notice.
        super(meta, requestKind, resultKind, weight, headers, responseConfig, count, routes, targetInfo, responseMeta, name, valueConfig, secondaryValueConfig, limit, pendingFields, messageOptions, delivery, retryPolicy, inputChannel, outputChannel, requestIds, replyKind, replyOption, replyOptions, extraResponseMeta);
        this.enabled = enabled;
        this.active = active;
        this.items = items;
        this.selectable = selectable;
        this.position = position;
        this.offset = offset;
        this.extraValueConfig = extraValueConfig;
        this.visible = visible;
        this.style = style;
        this.itemValueConfig = itemValueConfig;
    }

    /**
     * Style is required here, unlike the Optional style in ChunkConfig.
     */
    public static final class Style {
    }

    public static final class Item {

        /**
         * The nested request may itself be a GroupRequest, so groups can nest.
         */
        public final Request request;

        /**
         * An empty Optional means the item has no title.
         */
        public final Optional<String> title;

        public final RequestField field;

        public Item(Request request, Optional<String> title, RequestField field) {
            this.request = request;
            this.title = title;
            this.field = field;
        }
    }
}

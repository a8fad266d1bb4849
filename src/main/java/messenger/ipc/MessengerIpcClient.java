/*
 * Four unrelated helpers share one class, each tied to the constructor that filled the target and
 * extra slots. With Resources, getResourceString looks up a string resource by name in the package
 * recorded at construction. With a binder, the constructor accepts either a platform Messenger or
 * a compat wrapper and rejects any other descriptor. With an Rpc and a Bundle, then() acts as a
 * task continuation that sends the stored bundle a second time when the first result carries a
 * messenger key. expandRequest and expandRequests walk a request tree depth-first, rebuilding each
 * container request's config around its expanded children.
 */
package messenger.ipc;

import model.BatchConfig;
import model.BundleConfig;
import model.ChannelInfo;
import model.ChunkConfig;
import model.DeliveryConfig;
import model.GroupConfig;
import model.HeaderEntry;
import model.MessageOption;
import model.PingConfig;
import model.PingStatus;
import model.PingTarget;
import model.ReplyKind;
import model.ReplyOption;
import model.Request;
import model.RequestField;
import model.RequestHeader;
import model.RequestId;
import model.RequestKind;
import model.RequestMeta;
import model.RequestState;
import model.RequestTarget;
import model.ResponseConfig;
import model.ResponseMeta;
import model.ResultKind;
import model.RetryPolicy;
import model.RouteEntry;
import model.StreamConfig;
import model.TargetInfo;
import model.ValueConfig;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.cloudmessaging.Rpc;
import com.google.android.gms.cloudmessaging.zzd;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.common.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Optional;

import service.ServiceContext;

/**
 * Holds two untyped slots whose meaning depends on the constructor used: resources plus a package
 * name, a Messenger or zzd binder wrapper, an Rpc plus a Bundle, or a ServiceContext
 * plus a LinkedHashSet. Each method casts the slots to the types its own constructor stored, so
 * calling a method on an instance built by another constructor throws ClassCastException.
 */
public final class MessengerIpcClient implements Continuation {

    /**
     * Set once by each constructor and never reassigned; the IBinder constructor leaves it null
     * for the compat descriptor, and each method casts it to the type its own constructor stored.
     */
    public final Object target;

    /**
     * Holds the package name searched by getResourceString, null or a zzd for binders, the Bundle
     * sent again by then(), or a fresh LinkedHashSet for the ServiceContext form.
     */
    public final Object extra;

    /**
     * Needs the Context constructor, so extra holds a package name; that name is passed as the
     * default package, so a bare name such as "foo" is looked up as a string resource in that
     * package only.
     */
    public final String getResourceString(String str) {
        Resources resources = (Resources) this.target;
        // The type is fixed to string, so a bare name that exists only as a drawable or layout
        // still resolves to 0 here.
        int identifier = resources.getIdentifier(str, "string", (String) this.extra);
        // getIdentifier returns 0 for a name it cannot find; returning null at this point keeps
        // getString from throwing Resources.NotFoundException for an invalid id.
        if (identifier == 0) {
            return null;
        }
        return resources.getString(identifier);
    }

    /**
     * Flattens the per-request lists from expandRequest in input order; each call that returns
     * yields exactly one element, so three requests in give three requests out, and an empty list
     * gives an empty ArrayList.
     */
    public final ArrayList expandRequests(List requestList) {
        ArrayList result = new ArrayList();
        // A null list fails here with NullPointerException; a null element fails inside
        // expandRequest when its header is read.
        Iterator iterator = requestList.iterator();
        while (iterator.hasNext()) {
            // Recursion point: expandRequest calls back into this method for nested request lists,
            // so the tree is expanded depth-first and each nesting level adds stack frames.
            result.addAll(expandRequest((Request) iterator.next()));
        }
        return result;
    }

    public MessengerIpcClient(Context context) {
        // Fails fast on a null context before getResources is touched.
        Preconditions.checkNotNull(context);
        Resources resources = context.getResources();
        this.target = resources;
        // The resource id comes from the library's R class; the package that owns it becomes the
        // only search scope for getResourceString.
        this.extra = resources.getResourcePackageName(R.string.common_google_play_services_unknown_issue);
    }

    /**
     * Exactly one slot is set on success: target gets a Messenger for the platform interface, or
     * extra gets a zzd for the compat one. getInterfaceDescriptor can itself throw RemoteException
     * for a dead binder.
     */
    public MessengerIpcClient(IBinder iBinder) throws RemoteException {
        String interfaceDescriptor = iBinder.getInterfaceDescriptor();
        // The constant is on the left, so a null descriptor falls through to the next check
        // instead of throwing NullPointerException.
        if ("android.os.IMessenger".equals(interfaceDescriptor)) {
            this.target = new Messenger(iBinder);
            this.extra = null;
            // The early return keeps the compat path below from assigning the final fields a
            // second time, which the compiler would reject.
            return;
        }
        // Reached only when the descriptor is not the platform one; a null descriptor also ends up
        // in this branch.
        if (!"com.google.android.gms.iid.IMessengerCompat".equals(interfaceDescriptor)) {
            // A null descriptor is logged as the text "null".
            Log.w("MessengerIpcClient", "Invalid interface descriptor: " + interfaceDescriptor);
            // Any unrecognized descriptor is rejected with a message-less RemoteException, so
            // callers see the same exception type as a binder failure.
            throw new RemoteException();
        }
        // Both final fields are assigned on this path too, with target null so only the wrapper is
        // usable.
        this.extra = new zzd(iBinder);
        this.target = null;
    }

    // Resends the stored bundle when the result asks for a messenger.
    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task taskResult) {
        // Requires the Rpc and Bundle constructor.
        Rpc clientConnection = (Rpc) this.target;
        // The Bundle passed to the constructor is sent again unchanged; nothing from the first
        // result is merged into it.
        Bundle bundle = (Bundle) this.extra;
        // getClass() only dereferences the connection, so a null Rpc fails with
        // NullPointerException before the task is inspected.
        clientConnection.getClass();
        // A failed or cancelled task is not successful and is returned as is, so its exception
        // reaches whatever chains on this continuation.
        if (taskResult.isSuccessful()) {
            Bundle bundle2 = (Bundle) taskResult.getResult();
            // Only a non-null result containing the google.messenger key triggers the second send;
            // for example, a result Bundle holding only other keys is returned unchanged.
            if (bundle2 != null && bundle2.containsKey("google.messenger")) {
                // The second send's task replaces taskResult; Runnable::run executes the
                // continuation on the completing thread, and Task::getResult unwraps its Bundle,
                // rethrowing if that send failed.
                taskResult = clientConnection.send(bundle).continueWith(Runnable::run, Task::getResult);
            }
        }
        // Returns a Task on every path: the original one, or the continuation of the second send.
        return taskResult;
    }

    // Rebuilds a container request with its nested requests expanded.
    public final List expandRequest(Request request) {
        // getHeader() is dereferenced before any type check, so every request passed in must carry
        // a non-null header.
        if (request.getHeader().getId() != null) {
            ServiceContext serviceContext = (ServiceContext) this.target;
            serviceContext.getClass();
            throw null;
        }
        // Dispatch on the concrete subtype; a request matching none of the six branches skips the
        // rebuild and is returned as given.
        if (request instanceof Request.BundleRequest) {
            // Every BundleConfig field is read into a local so a new config can be built in which
            // only the nested request list differs from the old one.
            BundleConfig config = ((Request.BundleRequest) request).config;
            RequestMeta meta = config.meta;
            RequestField field = config.field;
            RequestTarget target = config.target;
            List<RequestField> fields = config.fields;
            Optional<RequestKind> requestKind = config.requestKind;
            Optional<ResultKind> resultKind = config.resultKind;
            Optional<Double> weight = config.weight;
            List<HeaderEntry> headers = config.headers;
            ResponseConfig responseConfig = config.responseConfig;
            Optional<Integer> count = config.count;
            Optional<RequestKind> itemRequestKind = config.itemRequestKind;
            Optional<ResultKind> itemResultKind = config.itemResultKind;
            List<RequestField> extraFields = config.extraFields;
            List<RouteEntry> routes = config.routes;
            TargetInfo targetInfo = config.targetInfo;
            ResponseMeta responseMeta = config.responseMeta;
            String name = config.name;
            // Children are expanded before the parent config is rebuilt, so the new BundleConfig
            // already holds expanded children; a child that is itself a container recurses back
            // into this method.
            ArrayList expandedRequests = expandRequests(config.requests);
            Optional<BundleConfig.Mode> mode = config.mode;
            BundleConfig.Section section = config.section;
            List<RequestField> selectedFields = config.selectedFields;
            ValueConfig valueConfig = config.valueConfig;
            Optional<BundleConfig.Policy> policy = config.policy;
            ValueConfig secondaryValueConfig = config.secondaryValueConfig;
            Optional<Integer> limit = config.limit;
            List<RequestField> pendingFields = config.pendingFields;
            BundleConfig.Section secondarySection = config.secondarySection;
            List<MessageOption> messageOptions = config.messageOptions;
            DeliveryConfig delivery = config.delivery;
            RetryPolicy retryPolicy = config.retryPolicy;
            ChannelInfo inputChannel = config.inputChannel;
            ChannelInfo outputChannel = config.outputChannel;
            List<RequestId> requestIds = config.requestIds;
            Optional<ReplyKind> replyKind = config.replyKind;
            ReplyOption replyOption = config.replyOption;
            List<ReplyOption> replyOptions = config.replyOptions;
            ResponseMeta extraResponseMeta = config.extraResponseMeta;
            // Arguments follow the BundleConfig constructor's positional order; swapping
            // same-typed neighbours such as the two ValueConfig or the two Section values would
            // still compile but silently mix them.
            config = new BundleConfig(meta, field, target, fields, requestKind, resultKind, weight, headers, responseConfig, count, itemRequestKind, itemResultKind, extraFields, routes, targetInfo, responseMeta, name, expandedRequests, mode, section, selectedFields, valueConfig, policy, secondaryValueConfig, limit, pendingFields, secondarySection, messageOptions, delivery, retryPolicy, inputChannel, outputChannel, requestIds, replyKind, replyOption, replyOptions, extraResponseMeta);
            // The request passed in is only read; the local is rebound to a new BundleRequest
            // wrapping the rebuilt config.
            request = new Request.BundleRequest(config);
        } else if (request instanceof Request.StreamRequest) {
            // Same pattern as the bundle branch, for StreamConfig, which also takes span right
            // after count and has no mode, section or policy slots.
            StreamConfig config = ((Request.StreamRequest) request).config;
            RequestMeta meta = config.meta;
            RequestField field = config.field;
            RequestTarget target = config.target;
            List<RequestField> fields = config.fields;
            Optional<RequestKind> requestKind = config.requestKind;
            Optional<ResultKind> resultKind = config.resultKind;
            Optional<Double> weight = config.weight;
            List<HeaderEntry> headers = config.headers;
            ResponseConfig responseConfig = config.responseConfig;
            Optional<Integer> count = config.count;
            Optional<Integer> span = config.span;
            Optional<RequestKind> itemRequestKind = config.itemRequestKind;
            Optional<ResultKind> itemResultKind = config.itemResultKind;
            List<RequestField> extraFields = config.extraFields;
            List<RouteEntry> routes = config.routes;
            TargetInfo targetInfo = config.targetInfo;
            ResponseMeta responseMeta = config.responseMeta;
            String name = config.name;
            // Only the requests list changes; every other StreamConfig value goes to the
            // constructor as read.
            ArrayList expandedRequests = expandRequests(config.requests);
            List<RequestField> selectedFields = config.selectedFields;
            ValueConfig valueConfig = config.valueConfig;
            ValueConfig secondaryValueConfig = config.secondaryValueConfig;
            Optional<Integer> limit = config.limit;
            List<RequestField> pendingFields = config.pendingFields;
            List<MessageOption> messageOptions = config.messageOptions;
            DeliveryConfig delivery = config.delivery;
            RetryPolicy retryPolicy = config.retryPolicy;
            ChannelInfo inputChannel = config.inputChannel;
            ChannelInfo outputChannel = config.outputChannel;
            List<RequestId> requestIds = config.requestIds;
            Optional<ReplyKind> replyKind = config.replyKind;
            ReplyOption replyOption = config.replyOption;
            List<ReplyOption> replyOptions = config.replyOptions;
            ResponseMeta extraResponseMeta = config.extraResponseMeta;
            // count, span and limit are all Optional<Integer> and the two ChannelInfo values share
            // a type, so the compiler cannot catch a swap between them; positions must match the
            // StreamConfig constructor.
            config = new StreamConfig(meta, field, target, fields, requestKind, resultKind, weight, headers, responseConfig, count, span, itemRequestKind, itemResultKind, extraFields, routes, targetInfo, responseMeta, name, expandedRequests, selectedFields, valueConfig, secondaryValueConfig, limit, pendingFields, messageOptions, delivery, retryPolicy, inputChannel, outputChannel, requestIds, replyKind, replyOption, replyOptions, extraResponseMeta);
            request = new Request.StreamRequest(config);
        } else if (request instanceof Request.ChunkRequest) {
            // ChunkConfig has no field, target or fields entries but adds mode, size, offset,
            // position, policy, enabled and style, all copied the same way.
            ChunkConfig config = ((Request.ChunkRequest) request).config;
            RequestMeta meta = config.meta;
            Optional<RequestKind> requestKind = config.requestKind;
            Optional<ResultKind> resultKind = config.resultKind;
            Optional<Double> weight = config.weight;
            List<HeaderEntry> headers = config.headers;
            ResponseConfig responseConfig = config.responseConfig;
            Optional<Integer> count = config.count;
            Optional<Integer> span = config.span;
            Optional<ChunkConfig.Mode> mode = config.mode;
            Optional<Integer> size = config.size;
            Optional<Integer> offset = config.offset;
            List<RouteEntry> routes = config.routes;
            TargetInfo targetInfo = config.targetInfo;
            ResponseMeta responseMeta = config.responseMeta;
            String name = config.name;
            Optional<Integer> position = config.position;
            // The expanded list replaces requests between position and valueConfig, the slot it
            // takes in the ChunkConfig constructor.
            ArrayList expandedRequests = expandRequests(config.requests);
            ValueConfig valueConfig = config.valueConfig;
            Optional<ChunkConfig.Policy> policy = config.policy;
            ValueConfig secondaryValueConfig = config.secondaryValueConfig;
            Optional<Boolean> enabled = config.enabled;
            Optional<Integer> limit = config.limit;
            Optional<ChunkConfig.Style> style = config.style;
            List<RequestField> pendingFields = config.pendingFields;
            List<MessageOption> messageOptions = config.messageOptions;
            DeliveryConfig delivery = config.delivery;
            RetryPolicy retryPolicy = config.retryPolicy;
            ChannelInfo inputChannel = config.inputChannel;
            ChannelInfo outputChannel = config.outputChannel;
            List<RequestId> requestIds = config.requestIds;
            Optional<ReplyKind> replyKind = config.replyKind;
            ReplyOption replyOption = config.replyOption;
            List<ReplyOption> replyOptions = config.replyOptions;
            ResponseMeta extraResponseMeta = config.extraResponseMeta;
            // Six Optional<Integer> arguments (count, span, size, offset, position, limit) are
            // interchangeable to the compiler, so their order must match the ChunkConfig
            // constructor exactly.
            config = new ChunkConfig(meta, requestKind, resultKind, weight, headers, responseConfig, count, span, mode, size, offset, routes, targetInfo, responseMeta, name, position, expandedRequests, valueConfig, policy, secondaryValueConfig, enabled, limit, style, pendingFields, messageOptions, delivery, retryPolicy, inputChannel, outputChannel, requestIds, replyKind, replyOption, replyOptions, extraResponseMeta);
            request = new Request.ChunkRequest(config);
        } else if (request instanceof Request.PingRequest) {
            // PingConfig carries a pingTarget and status alongside the usual fields; only the
            // nested requests are replaced.
            PingConfig config = ((Request.PingRequest) request).config;
            RequestMeta meta = config.meta;
            Optional<RequestKind> requestKind = config.requestKind;
            Optional<ResultKind> resultKind = config.resultKind;
            Optional<Double> weight = config.weight;
            List<HeaderEntry> headers = config.headers;
            ResponseConfig responseConfig = config.responseConfig;
            Optional<Integer> count = config.count;
            Optional<Integer> position = config.position;
            List<RouteEntry> routes = config.routes;
            TargetInfo targetInfo = config.targetInfo;
            ResponseMeta responseMeta = config.responseMeta;
            String name = config.name;
            PingTarget pingTarget = config.pingTarget;
            ArrayList expandedRequests = expandRequests(config.requests);
            PingStatus status = config.status;
            ValueConfig valueConfig = config.valueConfig;
            Optional<PingConfig.Mode> mode = config.mode;
            ValueConfig secondaryValueConfig = config.secondaryValueConfig;
            Optional<Boolean> enabled = config.enabled;
            Optional<Integer> limit = config.limit;
            List<RequestField> pendingFields = config.pendingFields;
            List<MessageOption> messageOptions = config.messageOptions;
            DeliveryConfig delivery = config.delivery;
            RetryPolicy retryPolicy = config.retryPolicy;
            ChannelInfo inputChannel = config.inputChannel;
            ChannelInfo outputChannel = config.outputChannel;
            List<RequestId> requestIds = config.requestIds;
            Optional<ReplyKind> replyKind = config.replyKind;
            ReplyOption replyOption = config.replyOption;
            List<ReplyOption> replyOptions = config.replyOptions;
            ResponseMeta extraResponseMeta = config.extraResponseMeta;
            // The expanded list goes between pingTarget and status, where requests was read from
            // the old config.
            config = new PingConfig(meta, requestKind, resultKind, weight, headers, responseConfig, count, position, routes, targetInfo, responseMeta, name, pingTarget, expandedRequests, status, valueConfig, mode, secondaryValueConfig, enabled, limit, pendingFields, messageOptions, delivery, retryPolicy, inputChannel, outputChannel, requestIds, replyKind, replyOption, replyOptions, extraResponseMeta);
            request = new Request.PingRequest(config);
        } else if (request instanceof Request.BatchRequest) {
            // BatchConfig has no flat request list; nested requests sit inside entries, so they
            // are expanded entry by entry rather than through expandRequests.
            BatchConfig config = ((Request.BatchRequest) request).config;
            RequestMeta meta = config.meta;
            Optional<RequestKind> requestKind = config.requestKind;
            Optional<ResultKind> resultKind = config.resultKind;
            Optional<Double> weight = config.weight;
            List<HeaderEntry> headers = config.headers;
            ResponseConfig responseConfig = config.responseConfig;
            Optional<Integer> count = config.count;
            Optional<String> label = config.label;
            String key = config.key;
            List<RouteEntry> routes = config.routes;
            TargetInfo targetInfo = config.targetInfo;
            ResponseMeta responseMeta = config.responseMeta;
            String name = config.name;
            ValueConfig valueConfig = config.valueConfig;
            ValueConfig secondaryValueConfig = config.secondaryValueConfig;
            Optional<Integer> limit = config.limit;
            List<RequestField> pendingFields = config.pendingFields;
            Iterable<BatchConfig.Entry> entries = config.entries;
            // Filled in entry order with one element per original entry, so indices line up; for
            // example, three entries in give three entries out.
            ArrayList expandedEntries = new ArrayList();
            for (BatchConfig.Entry entry : entries) {
                Request entryRequest = entry.request;
                RequestHeader header;
                String id;
                // A null request or a request with a null header both leave id null, so such
                // entries bypass the id branch below.
                if (entryRequest != null && (header = entryRequest.getHeader()) != null) {
                    id = header.getId();
                } else {
                    id = null;
                }
                if (id != null) {
                    ServiceContext serviceContext = (ServiceContext) this.target;
                    serviceContext.getClass();
                    throw null;
                }
                Request subRequest = entry.request;
                List expanded;
                // An entry without a request has nothing to expand; expanded stays null and the
                // entry is kept as is.
                if (subRequest == null) {
                    expanded = null;
                } else {
                    expanded = expandRequest(subRequest);
                }
                // True for any non-null request at this point, because expandRequest returns a
                // one-element list.
                boolean single = expanded != null && expanded.size() == 1;
                if (single) {
                    RequestTarget entryTarget = entry.target;
                    RequestTarget secondaryTarget = entry.secondaryTarget;
                    Request expandedRequest = (Request) expanded.get(0);
                    String entryId = entry.id;
                    List<RequestField> entryFields = entry.fields;
                    // The new Entry copies target, secondaryTarget, id and fields from the old one
                    // and takes the expanded request, in the Entry constructor's argument order.
                    expandedEntries.add(new BatchConfig.Entry(entryTarget, secondaryTarget, expandedRequest, entryId, entryFields));
                } else {
                    // The existing Entry object is reused, not copied.
                    expandedEntries.add(entry);
                }
            }
            List<MessageOption> messageOptions = config.messageOptions;
            DeliveryConfig delivery = config.delivery;
            Optional<RequestState> state = config.state;
            RetryPolicy retryPolicy = config.retryPolicy;
            ChannelInfo inputChannel = config.inputChannel;
            ChannelInfo outputChannel = config.outputChannel;
            List<RequestId> requestIds = config.requestIds;
            Optional<ReplyKind> replyKind = config.replyKind;
            ReplyOption replyOption = config.replyOption;
            List<ReplyOption> replyOptions = config.replyOptions;
            ResponseMeta extraResponseMeta = config.extraResponseMeta;
            // expandedEntries takes the place of entries, and state sits between delivery and
            // retryPolicy, matching the BatchConfig constructor.
            config = new BatchConfig(meta, requestKind, resultKind, weight, headers, responseConfig, count, label, key, routes, targetInfo, responseMeta, name, valueConfig, secondaryValueConfig, limit, pendingFields, expandedEntries, messageOptions, delivery, state, retryPolicy, inputChannel, outputChannel, requestIds, replyKind, replyOption, replyOptions, extraResponseMeta);
            request = new Request.BatchRequest(config);
        } else if (request instanceof Request.GroupRequest) {
            // Items are expanded before the other fields are read; each item's request goes
            // straight to expandRequest, so it must be non-null and carry a header.
            GroupConfig config = ((Request.GroupRequest) request).config;
            ArrayList expandedItems = new ArrayList();
            for (GroupConfig.Item item : config.items) {
                List expanded = expandRequest(item.request);
                // A one-element result rebuilds the item with its expanded request, carrying title
                // and field over unchanged.
                if (expanded.size() == 1) {
                    Request expandedRequest = (Request) expanded.get(0);
                    Optional<String> title = item.title;
                    RequestField itemField = item.field;
                    expandedItems.add(new GroupConfig.Item(expandedRequest, title, itemField));
                } else {
                    expandedItems.add(item);
                }
            }
            RequestMeta meta = config.meta;
            Optional<RequestKind> requestKind = config.requestKind;
            Optional<ResultKind> resultKind = config.resultKind;
            Optional<Double> weight = config.weight;
            List<HeaderEntry> headers = config.headers;
            ResponseConfig responseConfig = config.responseConfig;
            Optional<Integer> count = config.count;
            Optional<Boolean> enabled = config.enabled;
            List<RouteEntry> routes = config.routes;
            TargetInfo targetInfo = config.targetInfo;
            Optional<Boolean> active = config.active;
            ResponseMeta responseMeta = config.responseMeta;
            String name = config.name;
            ValueConfig valueConfig = config.valueConfig;
            ValueConfig secondaryValueConfig = config.secondaryValueConfig;
            Optional<Boolean> selectable = config.selectable;
            Optional<Integer> position = config.position;
            List<RequestField> pendingFields = config.pendingFields;
            Optional<Integer> limit = config.limit;
            Optional<Integer> offset = config.offset;
            ValueConfig extraValueConfig = config.extraValueConfig;
            Optional<Boolean> visible = config.visible;
            GroupConfig.Style style = config.style;
            ValueConfig itemValueConfig = config.itemValueConfig;
            List<MessageOption> messageOptions = config.messageOptions;
            DeliveryConfig delivery = config.delivery;
            RetryPolicy retryPolicy = config.retryPolicy;
            ChannelInfo inputChannel = config.inputChannel;
            ChannelInfo outputChannel = config.outputChannel;
            List<RequestId> requestIds = config.requestIds;
            Optional<ReplyKind> replyKind = config.replyKind;
            ReplyOption replyOption = config.replyOption;
            List<ReplyOption> replyOptions = config.replyOptions;
            ResponseMeta extraResponseMeta = config.extraResponseMeta;
            // A separate groupConfig local is used while config still names the old GroupConfig;
            // expandedItems goes between name and valueConfig, where items belongs in the
            // constructor.
            GroupConfig groupConfig = new GroupConfig(meta, requestKind, resultKind, weight, headers, responseConfig, count, enabled, routes, targetInfo, active, responseMeta, name, expandedItems, valueConfig, secondaryValueConfig, selectable, position, pendingFields, limit, offset, extraValueConfig, visible, style, itemValueConfig, messageOptions, delivery, retryPolicy, inputChannel, outputChannel, requestIds, replyKind, replyOption, replyOptions, extraResponseMeta);
            request = new Request.GroupRequest(groupConfig);
        }
        // Wraps the possibly rebuilt request in a one-element list, giving every caller the same
        // list shape.
        return Collections.singletonList(request);
    }

    /**
     * Neither argument is checked here, so a null Rpc only surfaces as a NullPointerException when
     * then() runs.
     */
    public MessengerIpcClient(Rpc clientConnection, Bundle bundle) {
        this.target = clientConnection;
        this.extra = bundle;
    }

    public MessengerIpcClient(ServiceContext serviceContext) {
        this.target = serviceContext;
        // Each instance gets its own new, empty set in insertion order; the set is never shared
        // between clients.
        this.extra = new LinkedHashSet();
    }
}

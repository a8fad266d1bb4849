package messenger.ipc;

import android.os.Bundle;

import com.google.android.gms.tasks.TaskCompletionSource;

import errors.ResponseError;

/**
 * A request sent to the messaging service; its outcome is read from the task of its completion
 * source.
 */
public abstract class BaseRequest<T> {

    public final int requestId;

    public final int what;

    public final Bundle data;

    /**
     * Created with the request, so a caller can hold its task before any reply arrives.
     */
    public final TaskCompletionSource<T> taskCompletionSource = new TaskCompletionSource<>();

    public BaseRequest(int requestId, int what, Bundle data) {
        this.requestId = requestId;
        this.what = what;
        this.data = data;
    }

    public abstract void handleResponse(Bundle bundle);

    public abstract boolean isOneWay();

    /**
     * A TaskCompletionSource completes once; a second complete or fail throws
     * IllegalStateException.
     */
    public final void complete(T result) {
        this.taskCompletionSource.setResult(result);
    }

    public final void fail(ResponseError error) {
        this.taskCompletionSource.setException(error);
    }
}

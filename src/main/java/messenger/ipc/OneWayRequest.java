/*
 * Completes a one-way request with a null result only when the response's "ack" boolean is true; a
 * missing or false flag fails it with a ResponseError instead.
 */
package messenger.ipc;

import android.os.Bundle;

import errors.ResponseError;

public final class OneWayRequest extends BaseRequest<Void> {
    public OneWayRequest(int requestId, Bundle bundle) {
        super(requestId, 2, bundle);
    }

    @Override // messenger.ipc.BaseRequest
    public final void handleResponse(Bundle bundle) {
        if (bundle.getBoolean("ack", false)) {
            complete(null);
        } else {
            fail(new ResponseError(null, "Invalid response to one way request"));
        }
    }

    @Override // messenger.ipc.BaseRequest
    public final boolean isOneWay() {
        return true;
    }
}

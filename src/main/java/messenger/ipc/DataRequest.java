/*
 * Completes a two-way request with the response's nested "data" Bundle, substituting Bundle.EMPTY
 * when that key is missing or null, so callers never receive null.
 */
package messenger.ipc;

import android.os.Bundle;

public final class DataRequest extends BaseRequest<Bundle> {
    public DataRequest(int requestId, Bundle bundle) {
        super(requestId, 1, bundle);
    }

    @Override // messenger.ipc.BaseRequest
    public final void handleResponse(Bundle bundle) {
        Bundle bundle2 = bundle.getBundle("data");
        if (bundle2 == null) {
            bundle2 = Bundle.EMPTY;
        }
        complete(bundle2);
    }

    @Override // messenger.ipc.BaseRequest
    public final boolean isOneWay() {
        return false;
    }
}

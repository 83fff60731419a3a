/*
 * Stand-in for the asset-delivery library's service callback: the service answers each call with
 * a result bundle, or an error bundle holding "error_code".
 */
package core;

import android.os.Bundle;

public interface AssetModuleServiceCallback {
    void onResult(Bundle result);

    void onError(Bundle error);
}

/*
 * Single-method sink that is notified with a Bundle through onResolved.
 */
package unnamed;

import android.os.Bundle;

public interface BundleReceiver {
    void onResolved(Bundle bundle);
}

/*
 * Single-method sink that is handed a Bundle through resolve.
 */
package unnamed;

import android.os.Bundle;

public interface BundlePromise {
    void resolve(Bundle bundle);
}

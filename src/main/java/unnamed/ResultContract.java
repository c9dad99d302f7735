/*
 * Contract that builds a launch Intent from an input, and turns a result code and Intent back into
 * a result.
 */
package unnamed;

import android.content.Intent;

import java.io.Serializable;

public interface ResultContract {
    Intent createIntent(HostActivity host, Serializable input);

    Object parseResult(Serializable input, int resultCode, Intent intent);
}

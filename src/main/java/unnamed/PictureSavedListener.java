/*
 * Single-method listener that receives a Bundle through onPictureSaved.
 */
package unnamed;

import android.os.Bundle;

public interface PictureSavedListener {
    void onPictureSaved(Bundle bundle);
}

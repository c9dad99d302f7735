package unnamed;

import android.content.IntentSender;

public class ScanSession {
    // Set before launch.
    public IntentSender intentSender;
}

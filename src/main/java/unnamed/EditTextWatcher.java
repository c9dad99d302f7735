/*
 * Pairs an EditText with an int kind. The class has no methods.
 */
package unnamed;

import android.widget.EditText;

public class EditTextWatcher {
    private final EditText editText;
    private final int kind;

    public EditTextWatcher(EditText editText, int kind) {
        this.editText = editText;
        this.kind = kind;
    }
}

// Stand-in for the dialog library's host activity; f() gives what DialogBuilder.a takes: the
// activity that receives the dialog's results.
package unnamed;

import android.app.Activity;

public class BaseDialogActivity extends Activity {
    public Activity f() {
        return this;
    }
}

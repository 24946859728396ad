// Stand-in for the dialog library's host activity; getDialogHost() gives what
// DialogBuilder.createBuilder takes: the activity that receives the dialog's results.
package unnamed;

import android.app.Activity;

public class BaseDialogActivity extends Activity {
    public Activity getDialogHost() {
        return this;
    }
}

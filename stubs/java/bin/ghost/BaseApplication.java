// Stand-in for bin.ghost.BaseApplication, the base class of an outside wrapper library that is
// not served: a plain Application that takes the library's flags and does nothing with them.
package bin.ghost;

import android.app.Application;

public class BaseApplication extends Application {
    public BaseApplication(int flags) {
    }
}

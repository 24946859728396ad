// Stand-in for the native integrity bridge, whose native library is not in the project. It can
// verify nothing, so it always answers "not same": the check stays in force.
package safe.data.app;

public class getData {
    public String invokeMemberFuncFromNative(getData bridge) {
        return "not same";
    }
}

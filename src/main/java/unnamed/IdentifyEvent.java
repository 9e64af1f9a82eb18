/*
 * Immutable pair of an int what code and an identify string; AdCoreStartTest receives one on
 * EventBus after setUserIdentify.
 */
package unnamed;

/**
 * 用户标识变更事件
 */
public class IdentifyEvent {

    private final int what;
    private final String identify;

    public IdentifyEvent(int what, String identify) {
        this.what = what;
        this.identify = identify;
    }

    public int getWhat() {
        return what;
    }

    public String getIdentify() {
        return identify;
    }
}

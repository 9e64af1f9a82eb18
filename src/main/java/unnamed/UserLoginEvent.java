/*
 * Immutable pair of an int what code and a UserLoginInfo; AdCoreStartTest receives one on EventBus
 * from postLoginEvent.
 */
package unnamed;

/**
 * 用户登录事件
 */
public class UserLoginEvent {

    private final int what;
    private final UserLoginInfo info;

    public UserLoginEvent(int what, UserLoginInfo info) {
        this.what = what;
        this.info = info;
    }

    public int getWhat() {
        return what;
    }

    public UserLoginInfo getInfo() {
        return info;
    }
}

/*
 * Plugin contract with a single init step taking a Context.
 */
package unnamed;

import android.content.Context;

/**
 * 按类名加载的小游戏插件
 */
public interface GamePlugin {

    void init(Context context);
}

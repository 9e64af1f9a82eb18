package androidx.lifecycle.component;

/**
 * Activity 生命周期代理，按类名创建
 */
public interface IActivityLifecycle {
}

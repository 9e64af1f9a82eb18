/*
 * execute only records the launch time through LaunchTimeStore.saveLaunchTime.
 */
package unnamed;

/**
 * 启动后在工作线程执行的任务
 */
public class LaunchTasks {

    public static void execute() {
        LaunchTimeStore.saveLaunchTime();
    }
}

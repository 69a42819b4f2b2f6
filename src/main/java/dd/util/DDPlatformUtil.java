/*
 * Lets Unity code check whether another app is installed, launch that app, and send the Unity
 * app's task to the background, all through the current Unity activity. Activity calls are posted
 * to the UI thread, so callers return before they run.
 */
package dd.util;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.unity3d.player.UnityPlayer;

public class DDPlatformUtil {
  /*
   * 判断 PackageName 是否存在
   */
  public static boolean HasPackage(String packageName) {
    // Any failure, such as the error thrown for an absent package, is reported as false rather
    // than thrown.
    try {
      PackageManager pm = UnityPlayer.currentActivity.getPackageManager();
      PackageInfo pi = pm.getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
      return (pi != null);
    } catch (Throwable ex) {
      return false;
    }
  }

  /*
   * 运行 PackageName
   * activityName 未使用, 启动的是该包的默认启动 Activity
   */
  public static boolean StartPackage(String packageName, String activityName) {
    if (HasPackage(packageName) == true) {
      try {
        PackageManager pm = UnityPlayer.currentActivity.getPackageManager();
        final Intent intent = pm.getLaunchIntentForPackage(packageName);
        // An installed package with no launcher activity gives null here.
        if (intent == null) return false;
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        UnityPlayer.currentActivity.runOnUiThread(
          new Runnable(){
            @Override
            public void run() {
              UnityPlayer.currentActivity.startActivity(intent);
            }
          }
        );
        // True only means the launch was queued; errors inside startActivity on the UI thread are
        // not caught here.
        return true;
      } catch (Throwable ex) {
        return false;
      }
    }
    return false;
  }

  /*
   * 后台运行 Unity App
   */
  public static void MoveUnityAppToBack() {
    UnityPlayer.currentActivity.runOnUiThread(
      new Runnable(){
        @Override
        public void run() {
          // Passing true moves the task back even when this activity is not the task's root.
          UnityPlayer.currentActivity.moveTaskToBack(true);
        }
      }
    );
  }
}

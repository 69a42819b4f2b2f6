/*
 * Fakes the Unity side for tests: host makes a fresh Robolectric Activity the current one and
 * registers each given package as launchable. run takes the installed apps and the target package
 * from system properties, calls the three DDPlatformUtil methods in order, idles the main looper
 * so posted work runs, and prints the results.
 */
package dd.util;

import static dd.util.DDPlatformUtil.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Activity;
import android.content.*;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

// Plays Unity: its Activity, the apps installed (-Dinstalled), a script's calls (-Dpackage).
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
  static Activity host(String... installed) {
    UnityPlayer.currentActivity = Robolectric.setupActivity(Activity.class);
    ShadowPackageManager pm = shadowOf(UnityPlayer.currentActivity.getPackageManager());
    // With no arguments, as in host(), nothing is installed.
    for (String packageName : installed) {
      ComponentName main = new ComponentName(packageName, "Main");
      IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
      filter.addCategory(Intent.CATEGORY_LAUNCHER);
      // A MAIN/LAUNCHER filter on activity Main is what makes the package launchable, which a bare
      // addPackage would not.
      pm.addActivityIfNotPresent(main);
      pm.addIntentFilterForActivity(main, filter);
    }
    return UnityPlayer.currentActivity;
  }

  @Test
  public void run() {
    // A list such as game,other installs both names.
    Activity activity = host(System.getProperty("installed").split(","));
    String packageName = System.getProperty("package");
    System.out.println(HasPackage(packageName));
    System.out.println(StartPackage(packageName, null));
    MoveUnityAppToBack();
    idleMainLooper();
    System.out.println(shadowOf(activity).getNextStartedActivity());
    System.out.println(shadowOf(activity).isTaskMovedToBack());
  }
}

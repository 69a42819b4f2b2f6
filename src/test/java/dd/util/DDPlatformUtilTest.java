/*
 * Checks DDPlatformUtil against the fake Unity host: each test calls host to set
 * UnityPlayer.currentActivity and its installed apps, calls a utility, idles the main looper, then
 * reads what the shadow Activity recorded.
 */
package dd.util;

import static dd.util.DDPlatformUtil.*;
import static dd.util.UnityHostExample.host;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.app.Activity;
import android.content.Intent;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DDPlatformUtilTest {
  @Test
  public void hasPackage() {
    host("game");
    assertTrue(HasPackage("game"));
    assertFalse(HasPackage("missing"));
    // With no current Activity, the same installed package must report false.
    UnityPlayer.currentActivity = null;
    assertFalse(HasPackage("game"));
  }

  @Test
  public void startPackage() {
    Activity activity = host("game");
    // This package is installed but has no launcher activity, so StartPackage must refuse it.
    shadowOf(activity.getPackageManager()).addPackage("service");
    assertTrue(StartPackage("game", null));
    idleMainLooper();
    Intent started = shadowOf(activity).getNextStartedActivity();
    assertEquals("game", started.getPackage());
    // The match is exact, so no flag other than FLAG_ACTIVITY_NEW_TASK may be set.
    assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());
    assertFalse(StartPackage("service", null));
    assertFalse(StartPackage("missing", null));
    idleMainLooper();
    // The first start was already taken off the queue, so null shows the two refused calls started
    // nothing.
    assertNull(shadowOf(activity).getNextStartedActivity());
  }

  @Test
  public void moveUnityAppToBack() {
    Activity activity = host();
    MoveUnityAppToBack();
    idleMainLooper();
    assertTrue(shadowOf(activity).isTaskMovedToBack());
  }
}

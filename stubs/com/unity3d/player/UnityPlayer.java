// Stand-in for Unity's player class; whoever plays Unity sets currentActivity.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayer {
  public static Activity currentActivity;
}

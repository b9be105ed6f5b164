/*
 * Stand-in for the Cocos2d-x engine's activity. The engine and the game in its scripts are not
 * here: this is a plain Activity, so that Main's own code can run.
 */
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxActivity extends Activity {
}

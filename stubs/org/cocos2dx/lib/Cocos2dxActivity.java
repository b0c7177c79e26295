// Stand-in for the Cocos2d-x engine's activity, which runs the game's scripts; the engine is not rebuilt here.
package org.cocos2dx.lib;

import android.app.Activity;

/**
 * Empty here, so AppActivity starts no engine, unlike the real class.
 */
public class Cocos2dxActivity extends Activity {
}

package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;

/**
 * Stand-in for the cocos2d-x engine's activity: it loads the game's native library (MyGame) and
 * shows the game's view. The engine itself, its renderer and its GL thread are not rebuilt here.
 */
public class Cocos2dxActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        System.loadLibrary("MyGame");
        setContentView(new Cocos2dxGLSurfaceView(this));
    }
}

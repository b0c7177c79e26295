package org.cocos2dx.javascript;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * 游戏主界面，由引擎的 Cocos2dxActivity 运行游戏脚本
 */
public class AppActivity extends Cocos2dxActivity {
}

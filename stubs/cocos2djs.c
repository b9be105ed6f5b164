/* Stand-in for the Cocos2d-x engine's native library, libcocos2djs: empty, so that Main's
 * System.loadLibrary("cocos2djs") succeeds off a device. No engine, no game scripts. */

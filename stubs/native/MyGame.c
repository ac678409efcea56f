/*
 * Stand-in for the C++ game's native library (libMyGame.so): the JNI methods through which the
 * Java side answers the game. Each one logs the call and its arguments through android.util.Log
 * under the tag "MyGame", so that a run or a test reads what the game received.
 */
#include <jni.h>
#include <stdio.h>

static void game_log(JNIEnv *env, const char *call, jstring first, jstring second)
{
    const char *a = first ? (*env)->GetStringUTFChars(env, first, NULL) : NULL;
    const char *b = second ? (*env)->GetStringUTFChars(env, second, NULL) : NULL;
    char text[512];
    if (b)
        snprintf(text, sizeof text, "%s(%s, %s)", call, a ? a : "null", b);
    else if (a)
        snprintf(text, sizeof text, "%s(%s)", call, a);
    else
        snprintf(text, sizeof text, "%s()", call);
    if (a)
        (*env)->ReleaseStringUTFChars(env, first, a);
    if (b)
        (*env)->ReleaseStringUTFChars(env, second, b);

    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "MyGame"), (*env)->NewStringUTF(env, text));
}

static void reward_log(JNIEnv *env, jint type)
{
    char number[16];
    snprintf(number, sizeof number, "%d", (int) type);
    game_log(env, "RewardTypeCall", (*env)->NewStringUTF(env, number), NULL);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_AdAllMakes_RewardTypeCall(JNIEnv *env, jclass cls, jint type)
{
    reward_log(env, type);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_MaxADRewardVideoAd_RewardTypeCall(JNIEnv *env, jclass cls, jint type)
{
    reward_log(env, type);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_PivotIAP_sendIapInfo(JNIEnv *env, jclass cls, jstring name, jstring price)
{
    game_log(env, "sendIapInfo", name, price);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_PivotIAP_sendIapInfoRestore(JNIEnv *env, jclass cls, jstring name)
{
    game_log(env, "sendIapInfoRestore", name, NULL);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_PivotIAP_sendBuyItemInfo(JNIEnv *env, jclass cls, jstring name)
{
    game_log(env, "sendBuyItemInfo", name, NULL);
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_PivotIAP_IapClose(JNIEnv *env, jclass cls)
{
    game_log(env, "IapClose", NULL, NULL);
}

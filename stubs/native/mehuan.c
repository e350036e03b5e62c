/*
 * Stand-in for the native game, libmehuan.so: the JNI functions behind the Java side's native
 * methods. Each logs its name and arguments through android.util.Log (tag "game"), so that runs and
 * tests can read what the game received.
 */
#include <jni.h>
#include <stdio.h>

static void game_log(JNIEnv *env, const char *message)
{
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "game"),
                                (*env)->NewStringUTF(env, message));
}

static const char *chars(JNIEnv *env, jstring text)
{
    return text ? (*env)->GetStringUTFChars(env, text, NULL) : "null";
}

static void release(JNIEnv *env, jstring text, const char *utf)
{
    if (text) (*env)->ReleaseStringUTFChars(env, text, utf);
}

static void log_strings(JNIEnv *env, const char *name, jstring first, jstring second)
{
    const char *a = chars(env, first);
    const char *b = chars(env, second);
    char message[1024];
    snprintf(message, sizeof message, "%s(%s, %s)", name, a, b);
    release(env, first, a);
    release(env, second, b);
    game_log(env, message);
}

static void log_int(JNIEnv *env, const char *name, jint value)
{
    char message[128];
    snprintf(message, sizeof message, "%s(%d)", name, (int) value);
    game_log(env, message);
}

static void log_bool(JNIEnv *env, const char *name, jboolean value)
{
    char message[128];
    snprintf(message, sizeof message, "%s(%s)", name, value ? "true" : "false");
    game_log(env, message);
}

JNIEXPORT void JNICALL Java_com_talvevan_nativelib_NativeSdk_nativesetsdknum(JNIEnv *env, jclass cls, jint num)
{
    log_int(env, "nativesetsdknum", num);
}

JNIEXPORT void JNICALL Java_com_talvevan_nativelib_NativeSdk_nativegoBackLogin(JNIEnv *env, jclass cls)
{
    game_log(env, "nativegoBackLogin()");
}

JNIEXPORT void JNICALL Java_com_talvevan_nativelib_NativeSdk_nativeSetLogoutStatus(JNIEnv *env, jclass cls, jint status)
{
    log_int(env, "nativeSetLogoutStatus", status);
}

JNIEXPORT void JNICALL Java_com_talvevan_nativelib_NativeSdk_nativeSDKLogining(JNIEnv *env, jclass cls, jstring data, jstring playerId)
{
    log_strings(env, "nativeSDKLogining", data, playerId);
}

JNIEXPORT void JNICALL Java_com_talvevan_nativelib_NativeGame_exitgame(JNIEnv *env, jclass cls)
{
    game_log(env, "exitgame()");
}

JNIEXPORT void JNICALL Java_com_talvevan_publiclib_GameActivity_nativeSetSdkLogin(JNIEnv *env, jclass cls, jboolean on)
{
    log_bool(env, "nativeSetSdkLogin", on);
}

JNIEXPORT void JNICALL Java_com_talvevan_publiclib_GameActivity_nativeSetLoginBtnVisible(JNIEnv *env, jclass cls, jboolean visible)
{
    log_bool(env, "nativeSetLoginBtnVisible", visible);
}

/*
 * Stand-in for the game engine's native library: the three JNI functions that SNSGameHelper
 * declares. Each prints what it received to stdout and to the Android log (tag GameEngine).
 */
#include <jni.h>
#include <stdio.h>

static void say(JNIEnv *env, const char *msg) {
    printf("GameEngine: %s\n", msg);
    fflush(stdout);
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "GameEngine"),
                                (*env)->NewStringUTF(env, msg));
}

JNIEXPORT void JNICALL Java_com_evsara_apphelper_SNSGameHelper_exitHolaAnalysisNative(JNIEnv *env, jobject self) {
    say(env, "exitHolaAnalysisNative()");
}

JNIEXPORT void JNICALL Java_com_evsara_apphelper_SNSGameHelper_showHolaOfferWallNative(JNIEnv *env, jobject self, jint type) {
    char msg[64];
    snprintf(msg, sizeof msg, "showHolaOfferWallNative(%d)", (int) type);
    say(env, msg);
}

JNIEXPORT void JNICALL Java_com_evsara_apphelper_SNSGameHelper_adCoinsHolaAnalysisNative(JNIEnv *env, jobject self, jint coins) {
    char msg[64];
    snprintf(msg, sizeof msg, "adCoinsHolaAnalysisNative(%d)", (int) coins);
    say(env, msg);
}

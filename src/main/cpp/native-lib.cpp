#include <jni.h>

// The app server's address, Base64-encoded: the stand-in on this machine.
extern "C" JNIEXPORT jstring JNICALL
Java_com_evdalia_balcryt_a_ChecksUpdates_MainString(JNIEnv *env, jobject) {
    return env->NewStringUTF("aHR0cHM6Ly9sb2NhbGhvc3QvYXBp");
}

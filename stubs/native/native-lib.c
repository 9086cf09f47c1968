/*
 * Stand-in for the app's native library `native-lib` (libnative-lib.so), which is not in the tree.
 * The real library hands the app's identity and keys to com.valdanex.cashreader.sdk.A (the package
 * name the app must run under), F (the three known signing-certificate keys) and L (a URL's host
 * and path). This stand-in always refuses: every call returns an empty string, so no key is made,
 * no package name or signature matches, and SecureCashReader throws its TamperException.
 * Built for the host JVM by the pom (exec `native-lib`, the C compiler `cc`) into
 * target/native/libnative-lib.so; the tests and the launcher run with java.library.path there.
 */
#include <jni.h>

static jstring none(JNIEnv *env) { return (*env)->NewStringUTF(env, ""); }

JNIEXPORT jstring JNICALL Java_com_valdanex_cashreader_sdk_A_get4(JNIEnv *env, jobject self) { return none(env); }
JNIEXPORT jstring JNICALL Java_com_valdanex_cashreader_sdk_F_get5(JNIEnv *env, jobject self) { return none(env); }
JNIEXPORT jstring JNICALL Java_com_valdanex_cashreader_sdk_F_get5a(JNIEnv *env, jobject self) { return none(env); }
JNIEXPORT jstring JNICALL Java_com_valdanex_cashreader_sdk_F_get5d(JNIEnv *env, jobject self) { return none(env); }
JNIEXPORT jstring JNICALL Java_com_valdanex_cashreader_sdk_L_get10(JNIEnv *env, jobject self) { return none(env); }
JNIEXPORT jstring JNICALL Java_com_valdanex_cashreader_sdk_L_get11(JNIEnv *env, jobject self) { return none(env); }

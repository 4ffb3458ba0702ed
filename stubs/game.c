/*
 * Stand-in for the game's native library "game" (the Cocos2d-x game itself can't be had here):
 * the JNI functions of the native methods that the Java side calls. Ads are available until a
 * purchase has gone through; the current picture is the placeholder asset of the first level.
 * Nothing is printed: what the game has to say goes to android.util.Log under the tag "game".
 */
#include <jni.h>

static jboolean ads_available = JNI_TRUE;

static void log_product(JNIEnv *env, const char *what, jstring product_id)
{
	jclass log = (*env)->FindClass(env, "android/util/Log");
	jmethodID info = (*env)->GetStaticMethodID(env, log, "i", "(Ljava/lang/String;Ljava/lang/String;)I");
	jclass string = (*env)->FindClass(env, "java/lang/String");
	jmethodID concat = (*env)->GetMethodID(env, string, "concat", "(Ljava/lang/String;)Ljava/lang/String;");
	jstring message = (*env)->CallObjectMethod(env, (*env)->NewStringUTF(env, what), concat, product_id);
	(*env)->CallStaticIntMethod(env, log, info, (*env)->NewStringUTF(env, "game"), message);
}

JNIEXPORT jboolean JNICALL Java_com_veltatro_utils_AdsUtility_adsAvailable(JNIEnv *env, jclass cls)
{
	return ads_available;
}

JNIEXPORT jstring JNICALL Java_com_veltatro_utils_GalleryUtility_fileAssetPath(JNIEnv *env, jclass cls)
{
	return (*env)->NewStringUTF(env, "picture.png");
}

JNIEXPORT jint JNICALL Java_com_veltatro_utils_GalleryUtility_levelId(JNIEnv *env, jclass cls)
{
	return 0;
}

JNIEXPORT void JNICALL Java_com_veltatro_utils_inapppurchase_InAppHandler_nativeResultPurchase(JNIEnv *env, jclass cls, jstring product_id)
{
	log_product(env, "purchased: ", product_id);
	ads_available = JNI_FALSE;
}

JNIEXPORT void JNICALL Java_com_veltatro_utils_inapppurchase_InAppHandler_nativeResultError(JNIEnv *env, jclass cls, jstring product_id)
{
	log_product(env, "purchase failed: ", product_id);
}

/* The native library "fg": Game.jniInitEngine hands back its scene; GameScene.compute asks GameScene.isGreater. */
#include <jni.h>

JNIEXPORT jobject JNICALL Java_com_midavel_nose_Game_jniInitEngine(JNIEnv *env, jobject thiz, jobject game, jobject scene)
{
	return scene;
}

JNIEXPORT jboolean JNICALL Java_com_midavel_nose_GameScene_compute(JNIEnv *env, jobject thiz, jfloat score, jfloat bestScore)
{
	jclass cls = (*env)->GetObjectClass(env, thiz);
	jmethodID isGreater = (*env)->GetMethodID(env, cls, "isGreater", "(FF)Z");
	if (isGreater == NULL)
		return JNI_FALSE;
	return (*env)->CallBooleanMethod(env, thiz, isGreater, score, bestScore);
}

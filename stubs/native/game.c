/*
 * Stand-in for the game's native side (libgame.so, the C++ game built on cocos2d-x, which is outside
 * this project). It implements the native callbacks that the Java side calls into the game and keeps
 * what the game receives: each call appends one line "function<TAB>arg<TAB>..." to the file named by
 * the environment variable XUEZU_GAME_LOG (game-received.log in the working folder when unset).
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>

static void put_str(JNIEnv *env, FILE *f, jstring s)
{
	const char *chars;
	fputc('\t', f);
	if (s == NULL) {
		fputs("null", f);
		return;
	}
	chars = (*env)->GetStringUTFChars(env, s, NULL);
	if (chars != NULL) {
		fputs(chars, f);
		(*env)->ReleaseStringUTFChars(env, s, chars);
	}
}

static FILE *open_log(const char *function)
{
	const char *path = getenv("XUEZU_GAME_LOG");
	FILE *f = fopen(path != NULL ? path : "game-received.log", "a");
	if (f != NULL)
		fputs(function, f);
	return f;
}

static void close_log(FILE *f)
{
	fputc('\n', f);
	fclose(f);
}

JNIEXPORT void JNICALL Java_com_quararex_ghome_cocos2d_NativeSdkHelper_callback(JNIEnv *env, jclass cls,
		jint what, jint errorCode, jstring errorMessage, jstring data)
{
	FILE *f = open_log("callback");
	if (f == NULL)
		return;
	fprintf(f, "\t%d\t%d", (int)what, (int)errorCode);
	put_str(env, f, errorMessage);
	put_str(env, f, data);
	close_log(f);
}

JNIEXPORT void JNICALL Java_com_belvatro_woool_xuezu_FenberixVoice_getLoginRes(JNIEnv *env, jclass cls,
		jboolean result, jlong openId)
{
	FILE *f = open_log("getLoginRes");
	if (f == NULL)
		return;
	fprintf(f, "\t%s\t%lld", result ? "true" : "false", (long long)openId);
	close_log(f);
}

JNIEXPORT void JNICALL Java_com_belvatro_woool_xuezu_FenberixVoice_getSendAck(JNIEnv *env, jclass cls,
		jboolean result, jstring flag)
{
	FILE *f = open_log("getSendAck");
	if (f == NULL)
		return;
	fprintf(f, "\t%s", result ? "true" : "false");
	put_str(env, f, flag);
	close_log(f);
}

JNIEXPORT void JNICALL Java_com_belvatro_woool_xuezu_FenberixVoice_getPlayVoicePreRes(JNIEnv *env, jclass cls,
		jboolean result)
{
	FILE *f = open_log("getPlayVoicePreRes");
	if (f == NULL)
		return;
	fprintf(f, "\t%s", result ? "true" : "false");
	close_log(f);
}

JNIEXPORT void JNICALL Java_com_belvatro_woool_xuezu_FenberixVoice_getMsg(JNIEnv *env, jclass cls,
		jint isChat, jint voiceDuration, jstring text, jstring translatetext, jstring flag)
{
	FILE *f = open_log("getMsg");
	if (f == NULL)
		return;
	fprintf(f, "\t%d\t%d", (int)isChat, (int)voiceDuration);
	put_str(env, f, text);
	put_str(env, f, translatetext);
	put_str(env, f, flag);
	close_log(f);
}

/*
 * Stand-in for the outside native IM library libYvImSdk and the IM service behind it (one user on
 * this machine). YvImSdk.YvSendCmd(cmd, module, packet) hands it a request packet (kept by the Java
 * packet store com.fenberix.sdk.YvPacketSdk); it answers at once through YvImSdk.YvImCallback with
 * a packet computed from what was sent: third-party login answers with the given user (its numeric
 * uid as id), channel and private sends come back as their ack (a private message to oneself also
 * arrives as a message), channel history answers with the channel messages sent since init, a
 * recording writes a file and answers its duration (ms, capped by the set maximum) and path,
 * recognition answers with the text in that file, play answers with progress 100 and done, or
 * fails when the file is missing.
 */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>
#include <unistd.h>

#define LEN 512
#define MAX_HISTORY 64

struct record {
	long long index, user;
	int type, duration;
	char time[32], nickname[128], body[LEN], attach[LEN], ext[LEN], wildcard[64];
};

static int inited, recording, max_record_ms = 60000, files;
static long long user_id, chat_index;
static long long record_start;
static char nickname[128], channel[64], record_path[LEN], record_ext[LEN];
static struct record history[MAX_HISTORY];
static int history_count;

static jmethodID packets(JNIEnv *env, jclass *c, const char *name, const char *sig)
{
	*c = (*env)->FindClass(env, "com/fenberix/sdk/YvPacketSdk");
	return (*env)->GetStaticMethodID(env, *c, name, sig);
}

static jint new_packet(JNIEnv *env)
{
	jclass c;
	jmethodID m = packets(env, &c, "yvpacket_get_parser", "()I");
	jint p = (*env)->CallStaticIntMethod(env, c, m);
	(*env)->DeleteLocalRef(env, c);
	return p;
}

static void free_packet(JNIEnv *env, jint p)
{
	jclass c;
	jmethodID m = packets(env, &c, "yvpacket_free", "(I)V");
	(*env)->CallStaticVoidMethod(env, c, m, p);
	(*env)->DeleteLocalRef(env, c);
}

static void set_int(JNIEnv *env, jint p, int tag, jint value)
{
	jclass c;
	jmethodID m = packets(env, &c, "parser_set_integer", "(IBI)V");
	(*env)->CallStaticVoidMethod(env, c, m, p, (jbyte)tag, value);
	(*env)->DeleteLocalRef(env, c);
}

static void set_long(JNIEnv *env, jint p, int tag, jlong value)
{
	jclass c;
	jmethodID m = packets(env, &c, "parser_set_long", "(IBJ)V");
	(*env)->CallStaticVoidMethod(env, c, m, p, (jbyte)tag, value);
	(*env)->DeleteLocalRef(env, c);
}

static void set_obj(JNIEnv *env, jint p, int tag, jint object)
{
	jclass c;
	jmethodID m = packets(env, &c, "parser_set_object", "(IBI)V");
	(*env)->CallStaticVoidMethod(env, c, m, p, (jbyte)tag, object);
	(*env)->DeleteLocalRef(env, c);
}

static void set_str(JNIEnv *env, jint p, int tag, const char *value)
{
	jclass c;
	jmethodID m = packets(env, &c, "parser_set_string", "(IBLjava/lang/String;)V");
	jstring s = (*env)->NewStringUTF(env, value);
	(*env)->CallStaticVoidMethod(env, c, m, p, (jbyte)tag, s);
	(*env)->DeleteLocalRef(env, s);
	(*env)->DeleteLocalRef(env, c);
}

static jint get_int(JNIEnv *env, jint p, int tag)
{
	jclass c;
	jmethodID m = packets(env, &c, "parser_get_integer", "(IBI)I");
	jint v = (*env)->CallStaticIntMethod(env, c, m, p, (jbyte)tag, 0);
	(*env)->DeleteLocalRef(env, c);
	return v;
}

static jlong get_long(JNIEnv *env, jint p, int tag)
{
	jclass c;
	jmethodID m = packets(env, &c, "parser_get_long", "(IBI)J");
	jlong v = (*env)->CallStaticLongMethod(env, c, m, p, (jbyte)tag, 0);
	(*env)->DeleteLocalRef(env, c);
	return v;
}

static void get_str(JNIEnv *env, jint p, int tag, int index, char *out, size_t size)
{
	jclass c;
	jmethodID m = packets(env, &c, "parser_get_string", "(IBI)Ljava/lang/String;");
	jstring s = (*env)->CallStaticObjectMethod(env, c, m, p, (jbyte)tag, index);
	const char *chars = s != NULL ? (*env)->GetStringUTFChars(env, s, NULL) : NULL;
	snprintf(out, size, "%s", chars != NULL ? chars : "");
	if (chars != NULL)
		(*env)->ReleaseStringUTFChars(env, s, chars);
	(*env)->DeleteLocalRef(env, s);
	(*env)->DeleteLocalRef(env, c);
}

/* Hands packet p to YvImCallback(module, cmd, p), then frees it. */
static void answer(JNIEnv *env, jobject sdk, int module, int cmd, jint p)
{
	jclass c = (*env)->GetObjectClass(env, sdk);
	jmethodID m = (*env)->GetMethodID(env, c, "YvImCallback", "(III)V");
	(*env)->CallVoidMethod(env, sdk, m, module, cmd, p);
	if ((*env)->ExceptionCheck(env)) {
		(*env)->ExceptionDescribe(env);
		(*env)->ExceptionClear(env);
	}
	(*env)->DeleteLocalRef(env, c);
	free_packet(env, p);
}

static long long now_ms(void)
{
	struct timespec ts;
	clock_gettime(CLOCK_MONOTONIC, &ts);
	return (long long)ts.tv_sec * 1000 + ts.tv_nsec / 1000000;
}

/* The string value of "key" in a flat JSON object, "" when absent. */
static void json_str(const char *json, const char *key, char *out, size_t size)
{
	char pattern[64];
	const char *s;
	size_t n = 0;
	snprintf(pattern, sizeof pattern, "\"%s\":\"", key);
	s = strstr(json, pattern);
	if (s != NULL)
		for (s += strlen(pattern); *s && *s != '"' && n + 1 < size; s++)
			out[n++] = *s;
	out[n] = '\0';
}

static void third_login(JNIEnv *env, jobject sdk, int module, jint p)
{
	char tt[LEN], uid[64], *end;
	long long id;
	jint r = new_packet(env);
	get_str(env, p, 1, 0, tt, sizeof tt);
	json_str(tt, "uid", uid, sizeof uid);
	json_str(tt, "nickname", nickname, sizeof nickname);
	get_str(env, p, 3, 0, channel, sizeof channel);
	id = strtoll(uid, &end, 10);
	user_id = uid[0] != '\0' && *end == '\0' && id > 0 ? id : 0;
	set_int(env, r, 1, user_id != 0 ? 0 : 1);
	set_str(env, r, 2, user_id != 0 ? "" : "unknown user");
	set_long(env, r, 3, user_id);
	set_str(env, r, 4, nickname);
	answer(env, sdk, module, 0x11003, r);
}

static void channel_send(JNIEnv *env, jobject sdk, int module, jint p)
{
	struct record rec;
	char text[LEN];
	time_t t = time(NULL);
	jint r = new_packet(env);
	memset(&rec, 0, sizeof rec);
	rec.type = get_int(env, p, 3);
	get_str(env, p, 4, 0, rec.wildcard, sizeof rec.wildcard);
	if (rec.wildcard[0] == '\0')
		snprintf(rec.wildcard, sizeof rec.wildcard, "%s", channel);
	get_str(env, p, 5, 0, text, sizeof text);
	get_str(env, p, 6, 0, rec.body, sizeof rec.body);
	rec.duration = get_int(env, p, 7);
	get_str(env, p, 8, 0, rec.ext, sizeof rec.ext);
	set_int(env, r, 1, user_id != 0 ? 0 : 1);
	set_str(env, r, 2, user_id != 0 ? "" : "not logged in");
	set_int(env, r, 3, rec.type);
	set_str(env, r, 4, rec.wildcard);
	set_str(env, r, 5, text);
	set_str(env, r, 6, rec.body);
	set_int(env, r, 7, rec.duration);
	set_str(env, r, 8, rec.ext);
	if (user_id != 0) {
		/* a voice message keeps its file in the body and its text as attach */
		if (rec.type == 1)
			snprintf(rec.attach, sizeof rec.attach, "%s", text);
		else
			snprintf(rec.body, sizeof rec.body, "%s", text);
		if (history_count == MAX_HISTORY)
			memmove(history, history + 1, sizeof history[0] * --history_count);
		rec.index = history_count > 0 ? history[history_count - 1].index + 1 : 1;
		rec.user = user_id;
		snprintf(rec.nickname, sizeof rec.nickname, "%s", nickname);
		strftime(rec.time, sizeof rec.time, "%Y-%m-%d %H:%M:%S", localtime(&t));
		history[history_count++] = rec;
	}
	answer(env, sdk, module, 0x16010, r);
	if (user_id == 0)
		return;
	/* the channel delivers the message to its members, the sender included */
	snprintf(text, sizeof text, "%d", rec.duration);
	r = new_packet(env);
	set_long(env, r, 1, user_id);
	set_str(env, r, 2, rec.body);
	set_str(env, r, 3, nickname);
	set_str(env, r, 5, rec.ext);
	set_str(env, r, 7, rec.attach);
	set_int(env, r, 9, rec.type);
	set_str(env, r, 10, text);
	answer(env, sdk, module, 0x16004, r);
}

/* The channel messages kept whose index is at least the one asked for, at most the count asked. */
static void channel_history(JNIEnv *env, jobject sdk, int module, jint p)
{
	long long from = get_long(env, p, 1);
	int count = get_int(env, p, 2), i;
	jint r = new_packet(env);
	for (i = 0; i < history_count && count > 0; i++) {
		struct record *rec = &history[i];
		jint o;
		if (rec->index < from)
			continue;
		o = new_packet(env);
		set_long(env, o, 1, rec->index);
		set_str(env, o, 2, rec->time);
		set_long(env, o, 3, rec->user);
		set_str(env, o, 4, rec->body);
		set_str(env, o, 5, rec->nickname);
		set_str(env, o, 6, rec->ext);
		set_str(env, o, 9, rec->wildcard);
		set_int(env, o, 10, rec->type);
		set_int(env, o, 11, rec->duration);
		set_str(env, o, 12, rec->attach);
		set_obj(env, r, 1, o);
		free_packet(env, o);
		count--;
	}
	answer(env, sdk, module, 0x16006, r);
}

static void chat_send(JNIEnv *env, jobject sdk, int module, jint p)
{
	int type = get_int(env, p, 3), audiotime = get_int(env, p, 9);
	long long target = get_long(env, p, 4);
	char data[LEN], attach[LEN], ext1[LEN], ext2[LEN];
	jint r = new_packet(env);
	get_str(env, p, 7, 0, data, sizeof data);
	get_str(env, p, 10, 0, attach, sizeof attach);
	get_str(env, p, 11, 0, ext1, sizeof ext1);
	get_str(env, p, 13, 0, ext2, sizeof ext2);
	set_int(env, r, 1, user_id != 0 ? 0 : 1);
	set_str(env, r, 2, user_id != 0 ? "" : "not logged in");
	set_int(env, r, 3, type);
	set_long(env, r, 4, target);
	set_long(env, r, 6, time(NULL));
	set_str(env, r, 7, data);
	set_int(env, r, 9, audiotime);
	set_str(env, r, 10, attach);
	set_str(env, r, 11, ext1);
	set_str(env, r, 13, ext2);
	answer(env, sdk, module, 0x14004, r);
	if (user_id == 0 || target != user_id)
		return;
	/* a message to oneself is delivered back */
	r = new_packet(env);
	set_long(env, r, 1, user_id);
	set_str(env, r, 2, nickname);
	set_long(env, r, 5, time(NULL));
	set_int(env, r, 6, type);
	set_str(env, r, 7, data);
	set_int(env, r, 9, audiotime);
	set_str(env, r, 10, attach);
	set_str(env, r, 11, ext1);
	set_long(env, r, 110, ++chat_index);
	set_str(env, r, 111, "P2P");
	answer(env, sdk, module, 0x14003, r);
}

static int record_stop(JNIEnv *env, jobject sdk, int module)
{
	int ms = (int)(now_ms() - record_start);
	FILE *f;
	jint r;
	if (!recording)
		return 1;
	recording = 0;
	if (ms > max_record_ms)
		ms = max_record_ms;
	f = fopen(record_path, "w");
	if (f == NULL)
		return 1;
	fprintf(f, "voice of %d ms", ms);
	fclose(f);
	r = new_packet(env);
	set_int(env, r, 1, ms);
	set_str(env, r, 2, record_ext);
	set_str(env, r, 3, record_path);
	answer(env, sdk, module, 0x19002, r);
	return 0;
}

static void recognize(JNIEnv *env, jobject sdk, int module, jint p)
{
	char path[LEN], ext[LEN], text[LEN] = "";
	const char *name;
	FILE *f;
	jint r = new_packet(env);
	get_str(env, p, 1, 0, path, sizeof path);
	get_str(env, p, 2, 0, ext, sizeof ext);
	f = fopen(path, "r");
	if (f != NULL) {
		if (fgets(text, sizeof text, f) == NULL)
			text[0] = '\0';
		fclose(f);
	}
	name = strrchr(path, '/');
	set_int(env, r, 1, f != NULL ? 0 : 1);
	set_str(env, r, 2, f != NULL ? text : "no such file");
	set_str(env, r, 3, ext);
	set_str(env, r, 4, path);
	set_str(env, r, 5, name != NULL ? name + 1 : path);
	answer(env, sdk, module, 0x19009, r);
}

static void play(JNIEnv *env, jobject sdk, int module, jint p)
{
	char url[LEN], path[LEN], ext[LEN];
	FILE *f;
	jint r;
	get_str(env, p, 1, 0, url, sizeof url);
	get_str(env, p, 2, 0, path, sizeof path);
	get_str(env, p, 3, 0, ext, sizeof ext);
	f = fopen(path[0] != '\0' ? path : url, "r");
	if (f != NULL) {
		fclose(f);
		r = new_packet(env);
		set_int(env, r, 1, 100);
		set_str(env, r, 2, ext);
		answer(env, sdk, module, 0x19016, r);
	}
	r = new_packet(env);
	set_int(env, r, 1, f != NULL ? 0 : 1);
	set_str(env, r, 2, f != NULL ? "" : "cannot open voice");
	set_str(env, r, 3, ext);
	answer(env, sdk, module, 0x19004, r);
}

JNIEXPORT jint JNICALL Java_com_fenberix_sdk_YvImSdk_YvInitSdk(JNIEnv *env, jobject sdk, jlong appid, jstring appkey,
		jboolean isDebug)
{
	inited = 1;
	return 0;
}

JNIEXPORT void JNICALL Java_com_fenberix_sdk_YvImSdk_YvRelease(JNIEnv *env, jobject sdk)
{
	inited = recording = 0;
	user_id = 0;
	history_count = 0;
}

JNIEXPORT jint JNICALL Java_com_fenberix_sdk_YvImSdk_YvSendCmd(JNIEnv *env, jobject sdk, jint cmd, jint module, jint p)
{
	if (!inited)
		return 1;
	switch (cmd) {
	case 0x11002:
		third_login(env, sdk, module, p);
		return 0;
	case 0x11004:
		user_id = 0;
		return 0;
	case 0x16002:
	case 0x16003:
		channel_send(env, sdk, module, p);
		return 0;
	case 0x16005:
		channel_history(env, sdk, module, p);
		return 0;
	case 0x14000:
	case 0x14002:
		chat_send(env, sdk, module, p);
		return 0;
	case 0x19014:
		if (get_int(env, p, 1) > 0)
			max_record_ms = get_int(env, p, 1) * 1000;
		return 0;
	case 0x19000: {
		const char *dir = getenv("TMPDIR");
		get_str(env, p, 1, 0, record_path, sizeof record_path);
		if (record_path[0] == '\0')
			snprintf(record_path, sizeof record_path, "%s/yvim-%d-%d.amr", dir != NULL ? dir : "/tmp",
					(int)getpid(), ++files);
		get_str(env, p, 2, 0, record_ext, sizeof record_ext);
		record_start = now_ms();
		recording = 1;
		return 0;
	}
	case 0x19001:
		return record_stop(env, sdk, module);
	case 0x19003:
		play(env, sdk, module, p);
		return 0;
	case 0x19006:
		recognize(env, sdk, module, p);
		return 0;
	case 0x19005:
	case 0x19008:
		return 0;
	default:
		return 1;
	}
}
